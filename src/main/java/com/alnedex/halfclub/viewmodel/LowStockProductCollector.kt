package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted result, unchanged, to lowStockProductListResult on the view model.
 */
internal class LowStockProductCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        viewModel.lowStockProductListResult.value = value
    }
}
