/*
 * Stores each network result emitted by getBestOnlyHalfBrand in bestOnlyHalfBrandResult without
 * changing it; the collector holds only the view model reference and no state of its own.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestOnlyHalfBrandResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BestOnlyHalfBrandResponse>> {
    override suspend fun emit(value: NetworkResult<BestOnlyHalfBrandResponse>) {
        viewModel.bestOnlyHalfBrandResult.value = value
    }
}
