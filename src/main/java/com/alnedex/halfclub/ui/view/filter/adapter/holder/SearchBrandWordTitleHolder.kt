package com.alnedex.halfclub.ui.view.filter.adapter.holder

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.SearchBrandWordTitleModel
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandWordBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder

/**
 * Section title row. binding must be assigned before bind, and only the item argument is used.
 */
class SearchBrandWordTitleHolder(binding: ViewBinding) : BaseViewHolder<SearchBrandWordTitleModel>(binding) {
    lateinit var binding: ItemHolderFilterBrandWordBinding

    override fun bind(
        context: Context,
        items: MutableList<Any>,
        item: Any,
        position: Int,
        totalItemCount: Int,
        groupingColumn: String?,
        eventSource: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Throws ClassCastException for any other item type.
        val data = item as SearchBrandWordTitleModel

        binding.tvTitle.text = data.title
    }
}
