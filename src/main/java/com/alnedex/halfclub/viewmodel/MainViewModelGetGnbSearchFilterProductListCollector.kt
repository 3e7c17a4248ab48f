/*
 * Gives a flow of search filter product results a reusable collector object that writes into
 * MainViewModel's gnbSearchFilterProductListResult.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every emitted NetworkResult, with no filtering, to gnbSearchFilterProductListResult.
 */
internal class MainViewModelGetGnbSearchFilterProductListCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<SearchFilterProductResponse>> {

    /**
     * Called once per emission on the collecting coroutine; each value overwrites the previous
     * one, so only the latest result is kept.
     */
    override suspend fun emit(value: NetworkResult<SearchFilterProductResponse>) {
        viewModel.gnbSearchFilterProductListResult.value = value
    }
}
