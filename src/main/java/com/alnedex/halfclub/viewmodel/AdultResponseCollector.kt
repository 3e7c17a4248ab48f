/*
 * Stores each adult-info network result the repository flow emits into the view model's
 * errorLiveData, replacing whatever value that holder had before.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AdultInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AdultResponseCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<AdultInfoResponse>> {
    override suspend fun emit(value: NetworkResult<AdultInfoResponse>) {
        viewModel.errorLiveData.value = value
    }
}
