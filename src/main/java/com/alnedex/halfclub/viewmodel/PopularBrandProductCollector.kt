/*
 * Writes each NetworkResult carrying a BestOnlyHalfBrandResponse into popularBrandProductResult,
 * so an emission is visible in the holder only until the next one arrives.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PopularBrandProductCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<BestOnlyHalfBrandResponse>> {
    override suspend fun emit(value: NetworkResult<BestOnlyHalfBrandResponse>) {
        viewModel.popularBrandProductResult.value = value
    }
}
