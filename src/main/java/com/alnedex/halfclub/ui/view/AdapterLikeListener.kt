package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils

/**
 * A product's heart on the search screen: once the login check passes, the product is added to
 * the wish list, and the answer comes back to SearchResponseHandler's branch 6.
 */
class AdapterLikeListener(val activity: SearchActivity) : ClickInterface.OnProductLikeClickListener {
    override fun onProductLikeClicked(productId: String) {
        Utils.checkLoginThen(activity, activity.dialog, activity.dataStoreViewModel, WishSwitchListener(productId, activity, 0) as (Boolean) -> Unit)
    }
}
