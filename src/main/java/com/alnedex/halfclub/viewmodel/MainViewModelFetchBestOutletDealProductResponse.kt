package com.alnedex.halfclub.viewmodel

/**
 * Only page and orderField vary; every other request argument is the same on every call.
 */
private suspend fun MainViewModel.fetchBestOutletDealProductResponse(page: Int, orderField: String) {
        repository.getBestOutletDealProduct(
            categoryId = "168",
            page = page,
            tagCodes = "101",
            onlyPrice = "Y",
            orderField = orderField
        ).collect { result ->
            bestOutletDealProductResult.value = result
        }
    }
