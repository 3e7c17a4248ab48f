package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PutPushV3Collector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Unlike the V2 collector, every result goes to one holder, pushV3Result.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.pushV3Result.value = value
    }
}
