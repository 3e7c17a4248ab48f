/*
 * Binds a header row by passing only the model's title, with the context, to Utils.bindHeaderTitle
 * for the binding's incHeader views.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.databinding.LayoutTitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

class HolderP038Title(binding: ViewBinding) :
    BaseViewHolder<HeaderTitleModel>(binding) {

    lateinit var binding: LayoutTitleBinding

    /**
     * Nothing is returned; the result is the header's updated views, and the list, type, index,
     * toast and analytics arguments are not read.
     */
    override fun bind(
        context: Context,
        items: List<HeaderTitleModel>,
        item: HeaderTitleModel,
        type: Int,
        itemIndex: Int,
        holderType: String?,
        toastMessage: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

        val title = item.title
        val desc = item.cornerName
        val cornerDescList = item.cornerDesc

        // the header is bound the same way for every holder type
        val isTitleHolder = holderType == "29944"
        val incHeader = binding.incHeader
        Utils.bindHeaderTitle(context, title, incHeader)
    }
}
