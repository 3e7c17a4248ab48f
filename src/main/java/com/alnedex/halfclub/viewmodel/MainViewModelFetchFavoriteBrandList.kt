/*
 * Collects favorite brands with fixed arguments, storing each emission in favoriteBrandListResult.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchFavoriteBrandList() {
        repository.getFavoriteBrandList("0",1000).collect {
            favoriteBrandListResult.value = it
        }
    }
