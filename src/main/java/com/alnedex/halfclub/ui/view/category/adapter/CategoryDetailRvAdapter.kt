/*
 * Lays out a category detail screen as a mixed list of BaseModel items, where each item's viewType
 * picks its holder: HolderB008, HolderB009 or CategoryRenewalHolder. Every bind passes the full
 * list, the item, its position, selectedIndex and the optional analytics instance. This lets a
 * holder compare its own position with the current selection. The Context stored when a holder is
 * created is reused by later binds.
 */
package com.alnedex.halfclub.ui.view.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderB008Binding
import com.alnedex.halfclub.databinding.ItemHolderB009Binding
import com.alnedex.halfclub.databinding.ItemHolderCategoryDetailRenewalBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.category.adapter.holder.CategoryRenewalHolder
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB008
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB009
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class CategoryDetailRvAdapter(
    val analytics: FirebaseAnalytics?,
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel
) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {
    private lateinit var context: Context
    /**
     * Passed to every bind. Assigning it does not refresh rows already on screen; they only pick
     * up the new value when they are rebound, for example after notifyDataSetChanged.
     */
    var selectedIndex: Int = 0
    private val menuPath: String = "lnb/categories"

    val items = arrayListOf<BaseModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The model decides the layout: an item whose viewType is 5 gets a HolderB008, and any
        // value other than 5 or 6, such as 0, falls through to CategoryRenewalHolder.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        holder.bind(context, items, items[position], position, selectedIndex, null, null, analytics)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        context = parent.context

        // view types 5 and 6 are the B008 and B009 items, everything else is a category row
        @Suppress("UNCHECKED_CAST")
        val holder = when (viewType) {
            5 -> {
                HolderB008(
                    ItemHolderB008Binding.inflate(LayoutInflater.from(context), parent, false),
                    menuPath) as BaseViewHolder<BaseModel>
            }
            6 -> {
                HolderB009(
                    ItemHolderB009Binding.inflate(LayoutInflater.from(context), parent, false),
                    menuPath) as BaseViewHolder<BaseModel>
            }
            else -> {
                CategoryRenewalHolder(
                    ItemHolderCategoryDetailRenewalBinding.inflate(LayoutInflater.from(context), parent, false),
                    dataStoreViewModel, mainViewModel) as BaseViewHolder<BaseModel>
            }
        }

        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    }
}
