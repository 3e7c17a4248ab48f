package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class AdultResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Each emission overwrites the previous one; only the latest value remains.
        viewModel.adultResult.value = value
    }
}
