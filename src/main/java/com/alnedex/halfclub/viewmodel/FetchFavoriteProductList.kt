/*
 * Stores each favorite-product emission in p040MyInterestProductListLiveData, suspending until the
 * repository flow completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchFavoriteProductList() =
    repository.getFavoriteProductList().collect {
        p040MyInterestProductListLiveData.value = it
    }
