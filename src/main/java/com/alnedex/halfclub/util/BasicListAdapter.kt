/*
 * Adapts BaseListAdapter to ViewBinding rows: each holder inflates a binding through
 * bindingInflater and hands it to the onBind lambda. submitList first stores the caller's list,
 * then passes either that list or a copy repeated three times to the base adapter, which queues
 * submissions. getOriginalItem and getPosition look up items in the stored, unrepeated list.
 */
package com.alnedex.halfclub.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.ixderex.common.adapter.BaseListViewHolder

class BasicListAdapter<T : Any, VB : ViewBinding>(
    lifecycleOwner: LifecycleOwner? = null,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onBind: (VB, T, LifecycleOwner?) -> Unit,
    private val isInfinity: Boolean = false,
    areItemsTheSame: ((T, T) -> Boolean)? = null,
    areContentsTheSame: ((T, T) -> Boolean)? = null
) : BaseListAdapter<T, BaseListViewHolder<T, VB>>(
    lifecycleOwner = lifecycleOwner,
    areItemsTheSame = areItemsTheSame,
    areContentsTheSame = areContentsTheSame
) {

    /**
     * Holds the list without repetition, so adapter positions in the tripled list can be mapped
     * back to it.
     */
    private var originalList: List<T> = emptyList()
    override fun submitList(list: List<T>?) {
        originalList = list ?: emptyList()
        // 무한 스크롤용으로 원본 리스트를 세 번 이어 붙임
        if (isInfinity && originalList.isNotEmpty()) {
            // Example: originalList [a, b] becomes adapter items [a, b, a, b, a, b], so itemCount
            // is 6.
            val infinityList: MutableList<T> = ArrayList()
            infinityList.addAll(originalList)
            infinityList.addAll(originalList)
            infinityList.addAll(originalList)
            super.submitList(infinityList)
        } else {
            super.submitList(originalList)
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseListViewHolder<T, VB> {
        // View => UI
        val binding = bindingInflater(inflater, parent, false)
        val holder = object : BaseListViewHolder<T, VB>(binding) {
            override fun bind(item: T, position: Int) {
                try {
                    onBind(binding, item, lifecycleOwner)
                } catch (e: Exception) {

                }
            }
        }
        return holder
    }

    @Override
    override fun bindViewHolder(
        holder: BaseListViewHolder<T, VB>,
        item: T,
        position: Int,
        lifecycleOwner: LifecycleOwner?
    ) {
        holder.bind(getItem(position), position)
    }

    fun getOriginalItem(index: Int): T? {
        return if (originalList.isNotEmpty()) {
            // Modulo maps a tripled-list position back to the original list: with 2 items, index 5
            // gives 5 % 2 = 1, which is b.
            originalList[index % originalList.size]
        } else null
    }

    fun getPosition(item: T): Int {
        // Uses equals and returns the first match in originalList, or -1 if the item is absent.
        return originalList.indexOf(item)
    }

}
