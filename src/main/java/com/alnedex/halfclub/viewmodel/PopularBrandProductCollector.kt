package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PopularBrandProductCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Results are forwarded one by one to popularBrandProductResult, uninspected.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.popularBrandProductResult.value = value
    }
}
