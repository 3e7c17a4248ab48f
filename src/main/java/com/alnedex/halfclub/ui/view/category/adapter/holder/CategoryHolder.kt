/*
 * Declares a view holder for MetaDataModel items that hands BaseViewHolder a null binding, so it
 * has no inflated layout of its own, and whose protected constructor keeps it from being built
 * outside the class.
 */
package com.alnedex.halfclub.ui.view.category.adapter.holder

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.MetaDataModel
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder

class CategoryHolder protected constructor() :
    BaseViewHolder<MetaDataModel>(null) {
    override fun bind(
        context: Context,
        items: List<Any?>,
        item: MetaDataModel,
        position: Int,
        screenIndex: Int,
        contsTypCd: String?,
        contsRefCd: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        item.metaItem!!
        throw NullPointerException()
    }
}
