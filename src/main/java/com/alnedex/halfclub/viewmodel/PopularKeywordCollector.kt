/*
 * Puts every NetworkResult holding a PopularKeywordResponse into the view model's
 * popularKeywordResult, so each new emission overwrites the earlier value.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.PopularKeywordResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PopularKeywordCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<PopularKeywordResponse>> {
    override suspend fun emit(value: NetworkResult<PopularKeywordResponse>) {
        viewModel.popularKeywordResult.value = value
    }
}
