/*
 * Copies each network result from the basket product flow into bestBasketProductResult,
 * overwriting the previous value on every emission.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestBasketProductResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BestResponse>> {
    /**
     * The value is stored as-is, with no filtering, whatever kind of NetworkResult it is.
     */
    override suspend fun emit(value: NetworkResult<BestResponse>) {
        viewModel.bestBasketProductResult.value = value
    }
}
