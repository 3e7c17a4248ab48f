package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PopularKeywordCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Each emitted result goes straight to popularKeywordResult, in order.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.popularKeywordResult.value = value
    }
}
