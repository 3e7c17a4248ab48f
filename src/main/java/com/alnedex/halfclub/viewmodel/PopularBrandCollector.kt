/*
 * Stores every NetworkResult carrying a PopularBrandResponse in the view model's
 * popularBrandResult, so each emission replaces whatever that holder kept before.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.PopularBrandResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PopularBrandCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<PopularBrandResponse>> {
    override suspend fun emit(value: NetworkResult<PopularBrandResponse>) {
        viewModel.popularBrandResult.value = value
    }
}
