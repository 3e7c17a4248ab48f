/*
 * Pairs a row's view binding with the ViewTypeBinder that created it; the binding's root is the
 * holder's view.
 */
package com.ixderex.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixderex.common.utils.ViewTypeBinder

class BinderViewHolder<T, VB : ViewBinding>(
    val binding: VB,
    val binder: ViewTypeBinder<T, VB>
) : RecyclerView.ViewHolder(binding.root)
