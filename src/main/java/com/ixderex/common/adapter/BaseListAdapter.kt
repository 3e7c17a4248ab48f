/*
 * Extends ListAdapter with a diff callback built from optional lambdas, which falls back to
 * equals. It serializes submitList: while one diff is in flight, later lists wait in a single
 * pending slot, and each commit callback submits the newest waiting list. Subclasses supply view
 * holder creation and binding.
 */
package com.ixderex.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixderex.common.logE

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val areItemsTheSame: ((T, T) -> Boolean)? = null,
    private val areContentsTheSame: ((T, T) -> Boolean)? = null
) : ListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // Without lambdas, the identity and content checks both use equals, so a changed item
        // shows up as a remove plus an insert rather than an update.
        return areItemsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return areContentsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

}) {

    private var isSubmitting = false
    // Holds only the newest list given during a submit; earlier waiting lists are replaced and
    // never shown.
    private var latestPendingList: List<T>? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        bindViewHolder(holder, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return createViewHolder(inflater, parent, viewType)
    }

    override fun submitList(list: List<T>?) {
        try {
            val finalList = list ?: listOf()

            // Submit A, then B and C before A commits: C overwrites B, and once A commits only C
            // is submitted.
            if (isSubmitting) {
                latestPendingList = finalList
                return
            }

            isSubmitting = true

            super.submitList(finalList) {
                resumePendingSubmit(this)
            }

        } catch (e: Exception) {
            "submitList error. list is $list".logE()
        }
    }

    // Clears the flag. If a list is waiting, it marks submitting again and chains itself as that
    // submit's commit callback.
    private fun resumePendingSubmit(adapter: BaseListAdapter<T, VH>) {
        adapter.isSubmitting = false
        
        adapter.latestPendingList?.let {
            // Reset before submitting to allow new pending submits
            adapter.latestPendingList = null
            adapter.isSubmitting = true
            super.submitList(it) {
                resumePendingSubmit(adapter)
            }
        }
    }
    
    abstract fun bindViewHolder(holder: VH, item: T, position: Int)

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VH
}
