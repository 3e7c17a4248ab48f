/*
 * Assigns each network result from the best list flow to bestListResult, so a later emission
 * replaces an earlier one.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestListCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BestResponse>> {
    override suspend fun emit(value: NetworkResult<BestResponse>) {
        viewModel.bestListResult.value = value
    }
}
