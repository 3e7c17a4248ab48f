/*
 * Adapter that inflates a view binding per row and runs a caller-supplied bind lambda, logging any
 * exception it throws instead of rethrowing. In infinite mode a submitted list is repeated three
 * times, so scrolling runs past the real end, while the untripled list is kept for lookups.
 * Positions handed to onBind are folded back into the original range.
 */
package com.ixderex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixderex.common.ext.sendCrashlyticsLog

class BasicListAdapter<T : Any, VB : ViewBinding> constructor(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBind: VB.(item: T, position: Int) -> Unit,
    private val isInfinity: Boolean = false,
    areItemsTheSame: (T.(T) -> Boolean)? = null,
    areContentsTheSame: (T.(T) -> Boolean)? = null
) : BaseListAdapter<T, BaseListViewHolder<T, VB>>(areItemsTheSame, areContentsTheSame) {

    private var originalList: List<T> = listOf()

    fun getOriginalItem(index: Int): T? {
        if (originalList.isEmpty()) return null
        // Wraps the index around the original list, for example size 4 and index 9 give item 1.
        return originalList[index % originalList.size]
    }

    fun getPosition(item: T): Int {
        // Searches only the original list, so it returns the first matching index or -1 if absent.
        return originalList.indexOf(item)
    }

    override fun submitList(list: List<T>?) {
        originalList = list ?: listOf()
        // An empty list is never tripled and is passed on unchanged.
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
        val realItem = getItem(position)
        // In infinite mode the shown list is three copies, so dividing by 3 gives the original
        // size; with 5 items, position 12 becomes 12 % 5 = 2.
        val shownSize = if (isInfinity) currentList.size / 3 else currentList.size
        holder.bind(realItem, position % shownSize)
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
                    sendCrashlyticsLog("${this@BasicListAdapter.javaClass.simpleName} binding.onBind error", e)
                }
            }
        }
    }
}
