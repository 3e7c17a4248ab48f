package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils

/**
 * A product's heart in the list: once the login check passes, the wish is put through the
 * fragment's wish callback (CategoryTabLambda), and its answer comes back to wishesResult.
 */
class ProductLikeClickListener(private val listFragment: ListFragment) : ClickInterface.OnProductLikeClickListener {
    override fun onProductLikeClicked(prdNo: String) {
        val context = listFragment.requireContext()
        Utils.checkLoginThen(context, listFragment.customDialog, listFragment.dataStoreViewModel) {
            CategoryTabLambda(prdNo, listFragment).invoke(it)
        }
    }
}
