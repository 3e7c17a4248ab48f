/*
 * Shows a corner list item's display corner code as a single debug-style text line.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderDefaultBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder

class HolderDefault(binding: ViewBinding) : BaseViewHolder<CornerListModel>(binding) {
    lateinit var binding: ItemHolderDefaultBinding
    override fun bind(context: Context, items: List<CornerListModel>, item: CornerListModel,
                      position: Int, offset: Int, eventId: String?,
                      prevScreenName: String?, mFirebaseAnalytics: FirebaseAnalytics?) {
        val model = item as CornerListModel
        // The code is reached through model.cornerList, so the bound model has to carry a corner
        // list.
        val data = model.cornerList
        val code = data.dispCornerCd

        // With dispCornerCd "A1" the label reads "data: A1".
        binding.tvCode.text = "data: $code"
    }

}
