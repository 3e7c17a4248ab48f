/*
 * Binds a header title row by passing the model's title and the included header layout to
 * Utils.bindHeaderTitle, with the binding cast to LayoutTitleBinding once in init.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.databinding.LayoutTitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

class HolderP042Title(async: ViewBinding) :
    BaseViewHolder<HeaderTitleModel>(async) {
    var binding: LayoutTitleBinding
    override fun bind(
        context: Context,
        items: List<HeaderTitleModel>,
        item: HeaderTitleModel,
        dataPosition: Int,
        type: Int,
        title: String?,
        listType: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        val headerTitle = item.title
        // the result of this comparison is not used
        title == "29944"
        Utils.bindHeaderTitle(context, headerTitle, binding.incHeader)
    }
    /**
     * The cast throws ClassCastException if the holder is built with any other binding type, so a
     * wrong layout fails at construction rather than at bind.
     */
    init {
        binding = async as LayoutTitleBinding

    }

}
