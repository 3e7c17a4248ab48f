package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PopularBrandCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Forwards each emitted result to popularBrandResult without inspecting it.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.popularBrandResult.value = value
    }
}
