package com.alnedex.halfclub.ui.view.adapter.holder.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseSearchViewHolder

/**
 * bindItem never returns normally, so this holder must not be bound.
 */
@StabilityInferred(parameters = 0)
class SearchAutoCompleteResultDealPlanHolder protected constructor(view: View) :
    BaseSearchViewHolder<SearchAutoCompleteModel>(view) {

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Binding is not supported for this holder.
        throw NullPointerException()
    }
}
