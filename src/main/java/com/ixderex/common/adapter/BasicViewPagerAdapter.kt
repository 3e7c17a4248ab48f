/*
 * Pager adapter that inflates a view binding per page and runs a caller-supplied bind lambda,
 * logging any exception instead of rethrowing. In infinite mode the submitted list is repeated
 * three times, while the original list is kept for item and position lookups and for folding
 * positions back into range.
 */
package com.ixderex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixderex.common.ext.sendCrashlyticsLog

class BasicViewPagerAdapter<T : Any, VB : ViewBinding> constructor(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val isInfinity: Boolean = false,
    private val onBind: VB.(item: T, position: Int) -> Unit
) : BaseViewPagerAdapter<T, BaseListViewHolder<T, VB>>() {

    private var originalList: List<T> = listOf()

    fun getOriginalItem(index: Int): T? {
        if (originalList.isEmpty()) return null
        // Wraps the index around the original list, so index 7 of 3 items gives item 1.
        return originalList[index % originalList.size]
    }

    fun getPosition(item: T): Int {
        return originalList.indexOf(item)
    }

    override fun submitList(list: List<T>?) {
        originalList = list ?: listOf()
        // Empty input is not tripled, leaving an empty page list.
        if (isInfinity && originalList.isNotEmpty()) {
            val listConcat = ArrayList<T>()
            listConcat.addAll(originalList)
            listConcat.addAll(originalList)
            listConcat.addAll(originalList)
            super.submitList(listConcat)
        } else {
            super.submitList(originalList)
        }
    }

    override fun bindViewHolder(holder: BaseListViewHolder<T, VB>, item: T, position: Int) {
        // Folds by the original list's size, not the shown size, so with 3 items position 7 is
        // bound as 1.
        holder.bind(item, position % originalList.size)
    }

    override fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseListViewHolder<T, VB> {
        val binding = bindingInflater.invoke(inflater, parent, false)
        return object : BaseListViewHolder<T, VB>(binding) {
            override fun bind(item: T, position: Int) {
                try {
                    binding.onBind(item, position)
                } catch (e: Exception) {
                    sendCrashlyticsLog("${this@BasicViewPagerAdapter.javaClass.simpleName} bind error", e)
                }
            }
        }
    }
}
