package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class BestOnlyHalfBrandResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Each emission replaces the stored result rather than adding to it.
        viewModel.bestOnlyHalfBrandResult.value = value
    }
}
