/*
 * Shows a header by passing the model's title and the incHeader layout of the binding property to
 * Utils.bindHeaderTitle. Both branches of the sectionName check make the same call.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.HeaderTitleModel
import com.alnedex.halfclub.databinding.LayoutTitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

class HolderP027Title(binding: ViewBinding) :
    BaseViewHolder<HeaderTitleModel>(binding) {
    /**
     * This is separate from the constructor's binding parameter. bind reads incHeader from this
     * property, so it must be assigned before bind runs.
     */
    lateinit var binding: LayoutTitleBinding

    override fun bind(context: Context, items: List<HeaderTitleModel>, item: HeaderTitleModel, index: Int, groupIndex: Int, sectionName: String?, sectionId: String?, analytics: FirebaseAnalytics?) {
        val model = item
        val title = model.title
        if (sectionName == "29944") {
            Utils.bindHeaderTitle(context, title, binding.incHeader)
        } else {
            Utils.bindHeaderTitle(context, title, binding.incHeader)
        }
    }
}
