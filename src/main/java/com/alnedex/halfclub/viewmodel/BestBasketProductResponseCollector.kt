package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class BestBasketProductResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Overwrites on every emission, so observers see only the latest result.
        viewModel.bestBasketProductResult.value = value
    }
}
