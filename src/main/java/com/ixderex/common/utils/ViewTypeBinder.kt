package com.ixderex.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * One view type of a MultiViewTypeListAdapter: which items it takes, how its binding is made and filled.
 */
interface ViewTypeBinder<T, VB : ViewBinding> {
    fun isForViewType(item: T): Boolean
    fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
    fun bind(binding: VB, item: T)
}
