/*
 * Posts the product id to recentProductId with postValue, so callers may be off the main thread
 * and observers get it later.
 */
package com.alnedex.halfclub.viewmodel

internal fun MainViewModel.setIsRecentProduct(productId: String) {
    return this.recentProductId.postValue(productId)
}
