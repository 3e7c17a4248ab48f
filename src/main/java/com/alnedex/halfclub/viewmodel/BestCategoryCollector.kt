/*
 * Writes every best-category network result from the repository flow into the view model's
 * bestCategoryResult, one unmodified assignment per emission.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestCategoryResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestCategoryCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BestCategoryResponse>> {
    override suspend fun emit(value: NetworkResult<BestCategoryResponse>) {
        viewModel.bestCategoryResult.value = value
    }
}
