package com.alnedex.halfclub.ui.view.adapter

import android.view.View
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchRecentKeywordHolder

class RecentKeywordClickListener(
    val adapter: SearchRecentRvAdapter,
    val holder: SearchRecentKeywordHolder,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode 0 sends "insert" and any other value sends "delete". The cast needs the label text to
     * be a plain String.
     */
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                adapter.listener.invoke("insert", holder.keywordText.text as String)
            }
            else -> {
                adapter.listener.invoke("delete", holder.keywordText.text as String)
            }
        }
    }
}
