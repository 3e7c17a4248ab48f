package com.alnedex.halfclub.viewmodel

/**
 * Always requests page 0 only, so later pages are never fetched here.
 */
private suspend fun MainViewModel.fetchBrandProductResponse(brandId: String) {
        repository.getBrandProductList(
            categoryId = "72",
            page = 0,
            onlyPrice = "N",
            brandId = brandId,
            tagCodes = "6"
        ).collect {
            brandProductResult.value = it
        }
    }
