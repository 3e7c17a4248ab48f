package com.alnedex.halfclub.viewmodel

/**
 * The categoryId parameter is sent as dispStoreSubCateCd, while the request's own categoryId is
 * always fixed.
 */
private suspend fun MainViewModel.fetchBestTrendFashionBrandResponse(categoryId: String) {
        repository.getBestTrendFashionBrand(
            categoryId = "72",
            dispStoreSubCateCd = categoryId,
            dispCornCd = "0",
            pageSize = "100",
            sortClass = "3"
        ).collect { result ->
            bestTrendFashionBrandResult.value = result
        }
    }
