package com.alnedex.halfclub.ui.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchRecentKeywordHolder

class RecentKeywordClickListener(
    val adapter: SearchRecentRvAdapter,
    val holder: SearchRecentKeywordHolder,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 sends "insert" and any other value sends "delete", each with the row's whole keyword
     * (the label shows a long one shortened).
     */
    override fun onClick(view: View?) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        when(mode) {
            0 -> {
                adapter.listener.invoke("insert", adapter.items[holder.bindingAdapterPosition])
            }
            else -> {
                adapter.listener.invoke("delete", adapter.items[holder.bindingAdapterPosition])
            }
        }
    }
}
