/*
 * Handles a tap on a product's like button: for members it flips the chosen button's selected
 * state, then asks the main view model to toggle the wish for that product.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.databinding.ProductP028Binding
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.ext.toSafe

class WishClickListener(
    val holder: HolderP028,
    val binding: ProductP028Binding,
    val item: RecommendHomeItem,
    // 0 toggles the first like button, anything else the second
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Non-members see no change on the button, yet toggleWish is still called for them.
        if (Utils.isMember(holder.dataStoreViewModel)) {
            val ivLike = if (variant == 0) binding.ivLike1 else binding.ivLike2
            ivLike.isSelected = !ivLike.isSelected
        }
        val wish = Wish(item.prdNo.toSafe().toInt())
        holder.mainViewModel.toggleWish(wish)
    }
}
