/*
 * Shows at most two plan suggestions from an autocomplete result in one container, rebuilt on
 * every bind. Each row shows the entry's HTML keyword and a fixed flag text from the
 * deal_plan_flag string resource. Tapping a row sends "plan" with the entry's app URL to
 * itemClick. Unlike the other suggestion holders, these rows have no last-item divider.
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
class SearchAutoCompleteResultPlanHolder(
    view: View,
    val itemClick: SearchItemClickListener
) : BaseSearchViewHolder<SearchAutoCompleteModel>(view) {

    val container: LinearLayout = view.findViewById(R.id.container)

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        container.removeAllViews()

        for (index in 0 until element.searchAutoCompleteDTOList.size) {
            // The cap comes from the container's child count, which starts at zero only because of
            // removeAllViews above; with 5 entries, indices 0 and 1 are added and the loop stops
            // at index 2.
            if(container.childCount == 2) { break } // Only 2 items will be shown.
            val searchAutoCompletePlan = element.searchAutoCompleteDTOList[index]
            val item = rowView.inflate(R.layout.search_auto_complete_plan_row, container, false)
            val label_1 = item.findViewById<TextView>(R.id.label_1)
            val label_2 = item.findViewById<TextView>(R.id.label_2)
            label_1.text = HtmlCompat.fromHtml(searchAutoCompletePlan.hKeyword, HtmlCompat.FROM_HTML_MODE_LEGACY)
            label_2.text = itemView.context.resources.getString(R.string.deal_plan_flag)
            item.setOnClickListener {
                itemClick("plan", searchAutoCompletePlan.appUrl)
            }
            container.addView(item)
        }
    }

}
