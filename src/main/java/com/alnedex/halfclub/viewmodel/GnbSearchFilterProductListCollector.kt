/*
 * Copies each emission of the filtered search flow into the view model's
 * gnbSearchFilterProductListResult, cast to a NetworkResult of SearchFilterProductResponse.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.SearchFilterProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class GnbSearchFilterProductListCollector<T>(private val viewModel: MainViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.gnbSearchFilterProductListResult.value = value as NetworkResult<SearchFilterProductResponse>
    }
}
