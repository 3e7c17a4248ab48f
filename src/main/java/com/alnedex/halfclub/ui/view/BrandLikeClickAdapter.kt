/*
 * Turns a brand like or unlike tap on the list fragment into a login-gated favorite change.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils

internal class BrandLikeClickAdapter(
    val fragment: ListFragment
) : ClickInterface.OnBrandLikeClickListener {
    override fun onBrandLikeClick(
        key: String?,
        toLike: Boolean
    ) {
        // FavoriteBrandFunction gets the key, toLike, the fragment and the fixed value 1, and is
        // handed to checkLoginThen.
        Utils.checkLoginThen(
            fragment.requireContext(),
            fragment.customDialog,
            fragment.dataStoreViewModel,
            FavoriteBrandFunction(
                key,
                toLike,
                fragment,
                1
            )
        )
    }
}
