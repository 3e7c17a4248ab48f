/*
 * Puts each AlarmInfoResponse result into pushV3Result alone, unlike PutPushV2Collector, which
 * chooses among several holders by type.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PutPushV3Collector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<AlarmInfoResponse>> {
    override suspend fun emit(value: NetworkResult<AlarmInfoResponse>) {
        viewModel.pushV3Result.value = value
    }
}
