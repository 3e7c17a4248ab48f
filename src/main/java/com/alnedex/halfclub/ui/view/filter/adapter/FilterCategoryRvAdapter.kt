/*
 * Shows filter categories as a RecyclerView of plain rows and radio-style rows, and both kinds
 * report taps through one OnCategoryClickListener. addItems swaps the whole list and redraws it.
 * Each model's viewType picks the holder kind. Binding passes the dynamicPageCode given at
 * construction, along with the full list and the item.
 */
package com.alnedex.halfclub.ui.view.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnedex.halfclub.data.model.FilterCategoryItem
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderFilterCategoryBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterCategoryRadioBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.filter.adapter.holder.CategoryItemHolder
import com.alnedex.halfclub.ui.view.filter.adapter.holder.CategoryRadioItemHolder

class FilterCategoryRvAdapter(private val dynamicPageCode: String) :
    RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    enum class CategoryViewType {
        CATEGORY_ITEM,
        CATEGORY_RADIO_ITEM
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(item: FilterCategoryItem, depth: String)
    }

    val items: MutableList<BaseModel> = mutableListOf()
    private lateinit var context: Context
    /**
     * JvmName on the setter keeps the property's generated setter from clashing on the JVM with
     * the explicit setOnCategoryClickListener below, which has the same signature. The listener
     * must be assigned before any row is created, since both holder kinds read it.
     */
    @set:JvmName("assignOnCategoryClickListener") lateinit var onCategoryClickListener: OnCategoryClickListener

    fun setOnCategoryClickListener(clickListener: OnCategoryClickListener) {
        this.onCategoryClickListener = clickListener
    }

    /**
     * An empty list clears every row.
     */
    fun addItems(list: List<BaseModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        context = parent.context
        // Only the CATEGORY_RADIO_ITEM ordinal (1) yields a radio holder. 0 and any other value
        // yield a plain category holder.
        return when (viewType) {
            CategoryViewType.CATEGORY_RADIO_ITEM.ordinal -> {
                val binding = ItemHolderFilterCategoryRadioBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                CategoryRadioItemHolder(binding, onCategoryClickListener) as BaseViewHolder<BaseModel>
            }
            else -> {
                val binding = ItemHolderFilterCategoryBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                CategoryItemHolder(binding, onCategoryClickListener) as BaseViewHolder<BaseModel>
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // The context used here was stored in onCreateViewHolder. The same dynamicPageCode goes to
        // every row.
        holder.bind(context, items, items[position], position, 0, dynamicPageCode, "", null)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
