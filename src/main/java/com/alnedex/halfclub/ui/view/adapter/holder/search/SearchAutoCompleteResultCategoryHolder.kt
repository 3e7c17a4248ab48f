/*
 * Shows at most two category suggestions from an autocomplete result in one container, rebuilding
 * the rows on every bind. Each row's label comes from the entry's HTML keyword. Tapping a row
 * sends "category" with the entry's app URL to itemClick, and a row shows its divider only if it
 * is the last one.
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
class SearchAutoCompleteResultCategoryHolder(
    view: View,
    val itemClick: SearchItemClickListener
) : BaseSearchViewHolder<SearchAutoCompleteModel>(view) {

    val container: LinearLayout = view.findViewById(R.id.container)

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Drops the rows of the previous bind, because the holder is recycled and new rows are
        // appended below whatever is already there.
        container.removeAllViews()

        // only 2 words will be shown.
        val endCount = if (element.searchAutoCompleteDTOList.size > 2) {
            2
        } else {
            element.searchAutoCompleteDTOList.size
        }

        // With a list of 4, endCount is 2 and rows 0 and 1 are added; with a list of 1, the only
        // row is also the last and shows its divider.
        for (index in 0 until endCount) {
            val searchAutoCompleteCategory = element.searchAutoCompleteDTOList[index]
            val item = rowView.inflate(R.layout.search_auto_complete_category_row, container,false)
            val text_txt_item = item.findViewById<TextView>(R.id.label_category)
            val lastItemLine = item.findViewById<View>(R.id.line_last_item_category)
            text_txt_item.text = HtmlCompat.fromHtml(searchAutoCompleteCategory.hKeyword, HtmlCompat.FROM_HTML_MODE_LEGACY)
            item.setOnClickListener {
                itemClick("category", searchAutoCompleteCategory.appUrl)
            }
            if(index == (endCount - 1)) {
                lastItemLine.visibility = View.VISIBLE
            } else {
                lastItemLine.visibility = View.GONE
            }
            container.addView(item)
        }
    }

}
