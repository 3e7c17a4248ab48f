/*
 * Shows category banners in a RecyclerView, where every row is a HolderB004 built with both view
 * models, the fixed "lnb/categories" path and the optional gnbList. Callers fill items and notify
 * the adapter. onCreateViewHolder stores the parent's Context, and every later bind passes that
 * Context on.
 */
package com.alnedex.halfclub.ui.view.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.databinding.ItemHolderB004Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB004
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class CategoryBannerRvAdapter(
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val gnbList : ArrayList<GnbList>?
) : RecyclerView.Adapter<BaseViewHolder<CategoryBannerItem>>() {
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before it binds that holder, so bind
     * never sees this field uninitialized.
     */
    private lateinit var context: Context
    private val menuPath: String = "lnb/categories"

    /**
     * Rows come from this list; gnbList (the GNB tabs, which a banner's link picks from) is only
     * handed to each HolderB004.
     */
    val items = arrayListOf<CategoryBannerItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryBannerItem>, position: Int) {
        // Each holder gets the whole list plus its own item and position. The selected-index
        // argument is fixed at 0 and the last three arguments are null.
        holder.bind(context, items, items[position], position, 0, null, null, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryBannerItem> {
        context = parent.context

        // The when has only an else branch, so every view type, including the default 0, produces
        // a HolderB004.
        val holder = when (viewType) {
            else -> {
                HolderB004(
                    ItemHolderB004Binding.inflate(LayoutInflater.from(context), parent, false),
                    mainViewModel, dataStoreViewModel, menuPath, gnbList)
            }
        }

        return holder
    }
}
