/*
 * Shows up to three brand suggestions from an autocomplete result inside one container, with one
 * inflated row per entry. Each bind clears the container and rebuilds it. Every row gets a label
 * parsed from the entry's HTML keyword and a circular image from its image URL. Tapping a row
 * sends "brand" with the entry's app URL to itemClick, and only the last row shows its divider
 * line.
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
import com.alnedex.halfclub.util.loadCircleImage
import de.hdodenhof.circleimageview.CircleImageView

@StabilityInferred(parameters = 0)
class SearchAutoCompleteResultBrandHolder(
    view: View,
    val itemClick: SearchItemClickListener
) : BaseSearchViewHolder<SearchAutoCompleteModel>(view) {

    val container: LinearLayout = view.findViewById(R.id.container)

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The holder is reused for other results, so the container is cleared first. Without this,
        // rows from the previous bind would stay above the new ones.
        container.removeAllViews()
        val startCount = baseIndex

        // Caps the rows at three: a list of 5 gives endCount 3, a list of 2 gives 2, and an empty
        // list adds no rows.
        val endCount = if (element.searchAutoCompleteDTOList.size > 3) {
            3
        } else {
            element.searchAutoCompleteDTOList.size
        }

        for (index in startCount until endCount) {
            val searchAutoCompleteBrand = element.searchAutoCompleteDTOList[index]
            val item = rowView.inflate(R.layout.search_auto_complete_brand_row, container,false)
            val text_txt_item = item.findViewById<TextView>(R.id.label)
            val image_view = item.findViewById<CircleImageView>(R.id.image)
            val lastItemLine = item.findViewById<View>(R.id.line_last_item)
            text_txt_item.text = HtmlCompat.fromHtml(searchAutoCompleteBrand.hKeyword, HtmlCompat.FROM_HTML_MODE_LEGACY)
            image_view.loadCircleImage(searchAutoCompleteBrand.appImgUrl)
            item.setOnClickListener {
                itemClick("brand", searchAutoCompleteBrand.appUrl)
            }
            // Only the row at endCount - 1 shows line_last_item; with three rows, indices 0 and 1
            // hide it and index 2 shows it.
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
