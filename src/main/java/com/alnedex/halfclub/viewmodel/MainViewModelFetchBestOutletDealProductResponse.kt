package com.alnedex.halfclub.viewmodel

/**
 * Only page and orderField vary; every other request argument is the same on every call.
 */
suspend fun MainViewModel.fetchBestOutletDealProductResponse(page: Int, orderField: String) {
        repository.getBestOutletDealProduct(
            "168",
            page,
            "101",
            "Y",
            orderField
        ).collect { result ->
            bestOutletDealProductResult.value = result
        }
    }
