/*
 * Collects the repository's brand flow for categoryId, writing each emission to
 * bestTrendFashionBrandResult; every other argument stays fixed.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchBestTrendFashionBrandResponse(categoryId: String) {
        repository.getBestTrendFashionBrand(
            "72",
            categoryId,
            "0",
            "100",
            "3"
        ).collect { result ->
            bestTrendFashionBrandResult.value = result
        }
    }
