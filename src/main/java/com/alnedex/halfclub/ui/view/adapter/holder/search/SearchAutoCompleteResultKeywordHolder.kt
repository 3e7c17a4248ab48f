/*
 * Shows up to ten keyword suggestions from an autocomplete result as rows in one container,
 * rebuilt on every bind. Labels are rendered from the entry's HTML keyword. A tap, however, sends
 * "keyword" with the plain keyword field, not a URL, to itemClick, and only the last row shows its
 * divider.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.ui.view.SearchItemClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseSearchViewHolder

@StabilityInferred(parameters = 0)
class SearchAutoCompleteResultKeywordHolder(
    view: View,
    val itemClick: SearchItemClickListener
) : BaseSearchViewHolder<SearchAutoCompleteModel>(view) {

    val container: LinearLayout = view.findViewById(R.id.container)

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Removes rows from the previous bind, so a recycled holder does not stack old and new
        // suggestions.
        container.removeAllViews()
        val startCount = baseIndex

        val endCount = if (element.searchAutoCompleteDTOList.size > 10) {
            10 //if there is more than 10 keywords. 10 have to be shown.
        } else {
            element.searchAutoCompleteDTOList.size
        }

        // Iterates from baseIndex, which is 0, up to endCount; with 12 entries that is indices 0
        // to 9, and with none the loop does not run.
        for (index in startCount until endCount) {
            val searchAutoCompleteKeyword = element.searchAutoCompleteDTOList[index]
            val item = rowView.inflate(R.layout.search_auto_complete_keyword_row, container,false)
            val text_txt_item = item.findViewById<TextView>(R.id.label_keyword)
            val lastItemLine = item.findViewById<View>(R.id.line_last_item_keyword)
            text_txt_item.text = HtmlCompat.fromHtml(searchAutoCompleteKeyword.hKeyword, HtmlCompat.FROM_HTML_MODE_LEGACY)
            item.setOnClickListener {
                itemClick("keyword", searchAutoCompleteKeyword.keyword)
            }
            // The divider shows only on index endCount - 1, for example index 9 when ten rows are
            // shown.
            if(index == (endCount - 1)) {
                lastItemLine.visibility = View.VISIBLE
            } else {
                lastItemLine.visibility = View.GONE
            }
            container.addView(item)
        }
    }

    companion object {
        const val baseIndex = 0
    }

}
