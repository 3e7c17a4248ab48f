package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class BestCategoryCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Every emission replaces the stored result; earlier values are not kept.
        viewModel.bestCategoryResult.value = value
    }
}
