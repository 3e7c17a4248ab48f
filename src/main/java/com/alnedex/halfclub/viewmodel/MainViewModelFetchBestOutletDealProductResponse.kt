package com.alnedex.halfclub.viewmodel

/**
 * Only page and dispCtgr2 vary; every other request argument is the same on every call.
 */
suspend fun MainViewModel.fetchBestOutletDealProductResponse(page: Int, dispCtgr2: String) {
        repository.getBestOutletDealProduct(
            "168",
            page,
            "101",
            "Y",
            dispCtgr2
        ).collect { result ->
            bestOutletDealProductResult.value = result
        }
    }
