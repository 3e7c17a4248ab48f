/*
 * Binds a section title row in the brand filter list by putting the model's title into the row's
 * text view, and it sets no click handling.
 */
package com.alnedex.halfclub.ui.view.filter.adapter.holder

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.SearchBrandWordTitleModel
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandWordBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder

/**
 * Section title row. Only the item argument is used.
 */
class SearchBrandWordTitleHolder(viewBinding: ViewBinding) : BaseViewHolder<SearchBrandWordTitleModel>(viewBinding) {
    /**
     * Construction throws ClassCastException unless the binding is an
     * ItemHolderFilterBrandWordBinding.
     */
    val binding = viewBinding as ItemHolderFilterBrandWordBinding

    override fun bind(
        context: Context,
        items: List<SearchBrandWordTitleModel>,
        item: SearchBrandWordTitleModel,
        position: Int,
        totalItemCount: Int,
        groupingColumn: String?,
        eventSource: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val data = item as SearchBrandWordTitleModel

        binding.tvTitle.text = data.title
    }
}
