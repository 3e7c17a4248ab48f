/*
 * Binds a section title row by passing the item's title and the binding's header include to the
 * shared header-binding helper.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.databinding.ItemHolderB028TitleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils

@StabilityInferred(parameters = 0)
internal class HolderB028Title(
    binding: ViewBinding,
) : BaseViewHolder<ProductsDTO>(binding) {
    /**
     * This property is separate from the constructor parameter and must be assigned before bind
     * runs, because bind reads incHeader from it.
     */
    lateinit var binding: ItemHolderB028TitleBinding

    override fun bind(
        context: Context,
        items: List<ProductsDTO>,
        item: ProductsDTO,
        position: Int,
        type: Int,
        key: String?,
        label: String?,
        analytics: FirebaseAnalytics?,
    ) {
        if (key == "29944") {
        }
        // Of the parameters, only context and item are used to produce the header.
        val title = item.title
        Utils.bindHeaderTitle(context, title, binding.incHeader)
    }
}
