/*
 * Shows autocomplete search results in a RecyclerView, one row per SearchAutoCompleteModel in
 * items. getItemViewType folds each model's viewType into 10, 11, 12 or 13, and onCreateViewHolder
 * uses that number to pick a brand, category, keyword or plan holder. All four holders inflate the
 * same item_search_auto_complete layout and receive the same listener. Binding hands the whole
 * model to the holder's bindItem.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.ui.view.SearchItemClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseSearchViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultBrandHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultCategoryHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultKeywordHolder
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchAutoCompleteResultPlanHolder
import java.util.ArrayList

class SearchAutoCompleteRvAdapter(
    context: Context,
    var items: ArrayList<SearchAutoCompleteModel>,
    val listener: SearchItemClickListener
) : RecyclerView.Adapter<BaseSearchViewHolder<SearchAutoCompleteModel>>() {

    /**
     * Reads the current items list on each call, so after items is replaced or changed
     * RecyclerView needs a notify call to match it.
     */
    override fun getItemCount() = items.size

    // 10: brand, 11: category, 13: plan, anything else: keyword
    override fun getItemViewType(position: Int): Int {
        // Any model viewType other than 10, 11 or 13, for example 5, becomes 12, so this method
        // only ever returns four values and keyword is the fallback.
        return when(items[position].viewType) {
            10 -> 10
            11 -> 11
            13 -> 13
            else -> 12
        }
    }

    override fun onBindViewHolder(holder: BaseSearchViewHolder<SearchAutoCompleteModel>, position: Int) {
        val item = items[position]
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchViewHolder<SearchAutoCompleteModel> {
        // viewType here is one of those four values, so else means 12; the branches differ only in
        // holder class.
        return when(viewType) {
            10 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_auto_complete, parent, false)
                SearchAutoCompleteResultBrandHolder(view, listener)
            }
            11 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_auto_complete, parent, false)
                SearchAutoCompleteResultCategoryHolder(view, listener)
            }
            13 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_auto_complete, parent, false)
                SearchAutoCompleteResultPlanHolder(view, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_auto_complete, parent, false)
                SearchAutoCompleteResultKeywordHolder(view, listener)
            }
        }
    }
}
