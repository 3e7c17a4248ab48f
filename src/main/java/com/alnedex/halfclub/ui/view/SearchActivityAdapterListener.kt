package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.data.model.PopularBrandDTO

/**
 * The search screen's popular brand ranking: a tapped brand opens its page. A brand without
 * appUrl does nothing.
 */
class SearchActivityAdapterListener(val activity: SearchActivity) {
    fun onBrandClick(item: PopularBrandDTO) {
        item.appUrl?.let { activity.openSearchPage(it) }
    }
}
