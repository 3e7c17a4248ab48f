/*
 * Private, so only code in this file can call it; each emission replaces
 * favoriteProductListResult.
 */
package com.alnedex.halfclub.viewmodel

private suspend fun MainViewModel.fetchFavoriteProductList() {
        repository.getFavoriteProductList(
        ).collect {
            favoriteProductListResult.value = it
        }
    }
