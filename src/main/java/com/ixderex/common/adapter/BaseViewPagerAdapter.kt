/*
 * A plain RecyclerView adapter over its own mutable list. Each submit replaces the whole list and
 * calls notifyDataSetChanged, with no diffing. Subclasses create and bind the holders.
 */
package com.ixderex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewPagerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var dataList = mutableListOf<T>()
    /**
     * Returns the backing list itself, so edits through it change what the adapter shows without
     * any notify call.
     */
    val items
        get() = dataList

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = dataList[position]
        bindViewHolder(holder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    override fun getItemCount() = dataList.size

    open fun submitList(list: List<T>?) {
        dataList.clear()
        // A null list leaves the adapter empty.
        list?.run { dataList.addAll(this) }
        notifyDataSetChanged()
    }

    abstract fun bindViewHolder(holder: VH, item: T, position: Int)

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VH
}
