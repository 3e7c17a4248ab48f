/*
 * Collects brand products for brandId with all other arguments fixed, publishing each emission to
 * brandProductResult.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchBrandProductResponse(brandId: String) {
        repository.getBrandProductList(
            "72",
            0,
            "N",
            brandId,
            "6"
        ).collect {
            brandProductResult.value = it
        }
    }
