/*
 * Assigns each NetworkResult from a best-product flow to the view model's productListResult, so
 * the holder keeps only the latest emission.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<BestResponse>> {
    override suspend fun emit(value: NetworkResult<BestResponse>) {
        viewModel.productListResult.value = value
    }
}
