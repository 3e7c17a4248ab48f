/*
 * List adapter that picks each row's layout from registered ViewTypeBinders: the first binder
 * whose isForViewType accepts the item decides the view type, and that type maps back to the
 * binder that creates and fills the binding. Binders must be registered before rows appear; null
 * items or items with no matching binder get EMPTY_VIEW_TYPE and a hidden EmptyViewHolder.
 * submitList runs one diff at a time, keeping only the newest list that arrives meanwhile.
 */
package com.ixderex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixderex.common.logE
import com.ixderex.common.ext.sendCrashlyticsLog
import com.ixderex.common.utils.ViewTypeBinder

abstract class MultiViewTypeListAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    private val binders = ArrayList<ViewTypeBinder<T, out ViewBinding>>()
    private val viewTypeToBinderMap = mutableMapOf<Int, ViewTypeBinder<T, out ViewBinding>>()
    private val binderToViewTypeMap = mutableMapOf<ViewTypeBinder<T, out ViewBinding>, Int>()
    /**
     * View types are handed out in registration order from 0, so the third binder registered gets
     * type 2.
     */
    private var nextViewType = 0

    private var isSubmitting: Boolean = false
    private var latestPendingList: List<T?>? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Registration order decides ties: the earliest registered binder that accepts the item
        // wins.
        val findBinder = item?.let { nonNull -> binders.firstOrNull { binder -> binder.isForViewType(nonNull) } }
        return findBinder?.let { binderToViewTypeMap[findBinder] } ?: EMPTY_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = getItem(position)
            val viewType = getItemViewType(position)
            // EMPTY_VIEW_TYPE has no binder, so such rows are left unbound.
            val binder = viewTypeToBinderMap[viewType] as? ViewTypeBinder<T, ViewBinding>?
                ?: return

            if (holder !is BinderViewHolder<*, *>) return
            @Suppress("UNCHECKED_CAST") val binding =
                (holder as BinderViewHolder<T, ViewBinding>).binding
            // A binder was found only for a non-null item at this position, so the item is
            // non-null here.
            binder.bind(binding, item!!)
        } catch (e: Exception) {
            sendCrashlyticsLog("${this.javaClass.simpleName} onBindViewHolder error", e)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return viewTypeToBinderMap[viewType]?.let { binder ->
            val binding = binder.createBinding(LayoutInflater.from(parent.context), parent)
            @Suppress("UNCHECKED_CAST")
            BinderViewHolder(binding, binder as ViewTypeBinder<T, ViewBinding>)
        } ?: EmptyViewHolder.create(parent.context).also {
            logE(
                "MultiViewTypeListAdapter", "error binder registered for viewType: $viewType"
            )
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun registerBinder(binder: ViewTypeBinder<T, out ViewBinding>) {
        // Registering the same binder twice is ignored, so it keeps its first view type.
        if (!binderToViewTypeMap.containsKey(binder)) {
            val newViewType = nextViewType++
            binderToViewTypeMap[binder] = newViewType
            viewTypeToBinderMap[newViewType] = binder
            binders.add(binder)
        }
    }

    override fun submitList(list: List<T?>?) {
        @Suppress("LocalVariableName") val _list = list ?: listOf()
        try {
            // While a diff is running only the latest list is kept: if B then C arrive during A's
            // diff, C replaces B and B is never submitted.
            if (isSubmitting) {
                latestPendingList = _list
            } else {
                isSubmitting = true
                // Once committed, submit the most recent list that arrived meanwhile
                super.submitList(_list) {
                    isSubmitting = false
                    val latestList = latestPendingList
                    if (latestList != null) {
                        latestPendingList = null
                        // Re-enters submitList, so a list arriving during this diff is held in
                        // turn.
                        submitList(latestList)
                    }
                }
            }
        } catch (e: Exception) {
            logE("submitList error. list is $list")
        }
    }

    companion object {
        /**
         * Has no entry in viewTypeToBinderMap, so onCreateViewHolder returns an EmptyViewHolder
         * for it.
         */
        private const val EMPTY_VIEW_TYPE = Int.MAX_VALUE
    }
}
