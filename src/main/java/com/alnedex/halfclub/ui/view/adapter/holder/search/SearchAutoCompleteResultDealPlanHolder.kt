package com.alnedex.halfclub.ui.view.adapter.holder.search

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseSearchViewHolder

/**
 * This holder is built with a null view, and bindItem never returns normally, so it must not be
 * bound.
 */
@StabilityInferred(parameters = 0)
class SearchAutoCompleteResultDealPlanHolder protected constructor() :
    BaseSearchViewHolder<SearchAutoCompleteModel>(null) {

    override fun bindItem(element: SearchAutoCompleteModel) {
        val rowView = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Binding is not supported for this holder.
        throw NullPointerException()
    }
}
