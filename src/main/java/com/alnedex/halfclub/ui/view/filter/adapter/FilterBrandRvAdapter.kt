/*
 * Shows a filter's brand list as a RecyclerView that mixes word-title rows and brand rows.
 * addItems replaces the list and triggers a full redraw. getItemViewType reads each model's
 * viewType, onCreateViewHolder turns it into a holder kind, and onBindViewHolder hands each holder
 * the whole list plus its own item. Only brand-row holders receive the click listener, and they
 * get it when they are created.
 */
package com.alnedex.halfclub.ui.view.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandWordBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.filter.adapter.holder.SearchBrandItemHolder
import com.alnedex.halfclub.ui.view.filter.adapter.holder.SearchBrandWordTitleHolder

class FilterBrandRvAdapter : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    enum class BrandViewType {
        BRAND_WORD_TITLE,
        BRAND_ITEM
    }

    interface OnItemClickListener {
        fun onItemClick(name: String, key: String, isSelected: Boolean)
    }

    val items: MutableList<BaseModel> = mutableListOf()
    private lateinit var context: Context
    private lateinit var onItemClickListener: OnItemClickListener

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.onItemClickListener = clickListener
    }

    /**
     * This replaces the contents rather than appending to them, so passing an empty list clears
     * every row.
     */
    fun addItems(list: List<BaseModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        // The context is kept here for onBindViewHolder. A holder is always created before it is
        // bound, so this lateinit field is set by the time bind reads it.
        context = parent.context
        // Only the BRAND_WORD_TITLE ordinal (0) makes a title holder. Every other viewType, such
        // as 1 or 7, falls to the brand-item branch.
        return when (viewType) {
            BrandViewType.BRAND_WORD_TITLE.ordinal -> {
                val binding = ItemHolderFilterBrandWordBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                SearchBrandWordTitleHolder(binding) as BaseViewHolder<BaseModel>
            }
            else -> {
                val binding = ItemHolderFilterBrandBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // setOnItemClickListener must be called before the first brand row is created, or
                // reading the lateinit listener throws.
                SearchBrandItemHolder(binding, onItemClickListener) as BaseViewHolder<BaseModel>
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        holder.bind(context, items, items[position], position, 0, "", "", null)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
