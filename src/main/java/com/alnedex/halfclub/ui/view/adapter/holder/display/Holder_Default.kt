/*
 * Fallback holder for CornerListModel items whose bind does nothing.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder

class Holder_Default(view: ViewBinding) : BaseViewHolder<CornerListModel>(view) {
    /**
     * Ignores every argument and updates no view, so the row keeps whatever its binding's layout
     * shows.
     */
    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        model: CornerListModel,
        position: Int,
        sliderPageNumber: Int,
        cornerDesc: String?,
        firstTag: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

    }
}
