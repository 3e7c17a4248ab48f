/*
 * Copies every NetworkResult that a best-product flow emits into the view model's
 * lowStockProductListResult, so each new emission replaces the previous value.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LowStockProductCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<BestResponse>> {
    override suspend fun emit(value: NetworkResult<BestResponse>) {
        viewModel.lowStockProductListResult.value = value
    }
}
