package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.util.Utils

/*
 * The best tab's listeners, handed to its holders through BestRvAdapter. Each keeps the fragment
 * that the holder's click acts on.
 */

/** The title's product/brand tab. */
class BestTabListener(val fragment: BestFragment) {
    fun onTabChanged(key: String) = fragment.onTabChanged(key)
}

/** The title's period label: opens the period sheet on [fragment]. */
class BestSortListener(val fragment: BestFragment)

/** The title's two/three-column switch. */
class BestListSortListener(val fragment: BestFragment)

/** The title's brand help tooltip. */
class BestHelpListener(val fragment: BestFragment)

/** The category tabs. */
class BestCategoryListener(val fragment: BestFragment)

/** A best brand's heart. */
class BestBrandLikeListener(val fragment: BestFragment)

/** A product's heart: the wish is put once the login check passes. */
class BestProductLikeListener(val fragment: BestFragment) {
    fun onProductLikeClicked(prdNo: String) {
        Utils.checkLoginThen(fragment.requireContext(), fragment.customDialog, fragment.dataStoreViewModel) { isMember ->
            if (isMember) fragment.mainViewModel.addWish(Wish(Integer.parseInt(prdNo)))
        }
    }
}
