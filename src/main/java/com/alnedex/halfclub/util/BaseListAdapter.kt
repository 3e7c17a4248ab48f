package com.alnedex.halfclub.util

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * @param lifecycleOwner 바인딩 시 전달되는 LifecycleOwner
 * @param areItemsTheSame 없으면 equals로 비교
 * @param areContentsTheSame 없으면 equals로 비교
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    protected val lifecycleOwner: LifecycleOwner? = null,
    areItemsTheSame: ((T, T) -> Boolean)? = null,
    areContentsTheSame: ((T, T) -> Boolean)? = null
) : ListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // Without a lambda, identity falls back to equals, so an edited item counts as removed and
        // reinserted rather than changed.
        return areItemsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return areContentsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

}) {

    private var isSubmitting = false
    private var latestPendingList: List<T>? = null // 가장 최신 제출 요청 저장

    override fun submitList(list: List<T>?) {
        submitListInternal(list)
    }

    private fun submitListInternal(list: List<T>?) {
        try {
            // Null becomes an empty list, so submitting null clears the adapter.
            val newItems: List<T> = list ?: emptyList()
            // 현재 제출 중이면 새로운 리스트만 저장, 아래 함수는 실행 x
            if (isSubmitting) {
                // While a diff is running only the newest list is kept; any list queued before it
                // is dropped without being shown.
                latestPendingList = newItems
                return
            }

            // 새로운 제출 시작
            isSubmitting = true

            // The callback runs once this list is committed; the flag is cleared first so the
            // pending list starts a fresh submit instead of being queued again.
            super.submitList(newItems) {
                // 리스트 제출 완료 시
                isSubmitting = false

                // 대기 중인 최신 리스트가 있다면 한 번만 다시 제출
                latestPendingList?.let { pendingList ->
                    latestPendingList = null // 리스트를 다시 제출하기 전에 리셋
                    submitListInternal(pendingList)
                }
            }
        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, "submitList error. list is $list")
        }
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    // APP => UI
    abstract fun bindViewHolder(holder: VH, item: T, position: Int, lifecycleOwner: LifecycleOwner?)

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val holder = createViewHolder(inflater, parent, viewType)
        return holder
    }

    @Override
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        bindViewHolder(holder, item, position, lifecycleOwner)
    }

}
