package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted NetworkResult, with no filtering, to gnbSearchFilterProductListResponse
 * through k.
 */
internal class MainViewModelGetGnbSearchFilterProductListCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BasicProductSearchResponse>> {

    override suspend fun emit(value: NetworkResult<BasicProductSearchResponse>) {
        viewModel.gnbSearchFilterProductListResponse.value = value
    }
}
