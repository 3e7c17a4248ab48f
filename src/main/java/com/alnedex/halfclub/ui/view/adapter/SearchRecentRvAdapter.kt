/*
 * Lists recent search keywords, one row per string in items, using the item_recent_keyword layout.
 * Each bind sets a label that may be shortened and attaches two RecentKeywordClickListener
 * instances, which pass the full keyword to listener.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.ui.view.SearchItemClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchRecentKeywordHolder
import java.util.ArrayList

class SearchRecentRvAdapter(
    activity: SearchActivity,
    val items: ArrayList<String>,
    val listener: SearchItemClickListener
) : RecyclerView.Adapter<SearchRecentKeywordHolder>() {

    override fun getItemCount() = items.size

    /**
     * Each position is its own view type, so a recycled holder only ever goes back to the same
     * position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: SearchRecentKeywordHolder, position: Int) {
        var item = items[position]
        // Keywords longer than 10 characters keep their first 10 plus "...": a 12-character
        // keyword shows 10 characters and then "...", while items keeps the full string.
        if(item?.length!! > 10)
            item = item.substring(0, 10) + "..."

        holder.keywordText.text = item
        // Mode 0 is the keyword tap and 1 is the delete icon. Both pass the whole keyword of the row.
        holder.keywordText.setOnClickListener(RecentKeywordClickListener(this, holder, 0))
        holder.deleteIcon.setOnClickListener(RecentKeywordClickListener(this, holder, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRecentKeywordHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_keyword, parent, false)
        // Both views are set here, before any bind, because onBindViewHolder writes to keywordText
        // and deleteIcon.
        return SearchRecentKeywordHolder(view).apply {
            keywordText = view.findViewById(R.id.recent_keyword_text)
            deleteIcon = view.findViewById(R.id.delete_icon)
        }
    }
}
