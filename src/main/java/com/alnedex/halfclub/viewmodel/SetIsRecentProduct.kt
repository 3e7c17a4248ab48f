package com.alnedex.halfclub.viewmodel

internal fun MainViewModel.setIsRecentProduct(productId: String) {
    // Returns whatever l returns for the product id.
    return this.recentProductId.l(productId)
}
