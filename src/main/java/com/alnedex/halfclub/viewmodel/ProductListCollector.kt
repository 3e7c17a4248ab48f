package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Each result goes to productListResult in arrival order, with no filtering.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.productListResult.value = value
    }
}
