/*
 * Base for RecyclerView holders that wrap a view binding; subclasses fill each row in bind.
 */
package com.ixderex.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListViewHolder<T, VB : ViewBinding>(private val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T, position: Int)
}
