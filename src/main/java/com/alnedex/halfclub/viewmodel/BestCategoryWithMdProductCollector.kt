package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class BestCategoryWithMdProductCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Only the latest emission is kept; each one overwrites the previous result.
        viewModel.bestCategoryWithMdProductResult.value = value
    }
}
