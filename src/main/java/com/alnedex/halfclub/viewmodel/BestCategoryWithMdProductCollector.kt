/*
 * Stores each BestCtgrWithRecmPrdResponse network result unchanged in
 * bestCategoryWithMdProductResult; BestCategoryWithMdProductAction creates this collector and
 * drives it by collecting the repository flow.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestCategoryWithMdProductCollector(
    private val viewModel: MainViewModel,
) : FlowCollector<NetworkResult<BestCtgrWithRecmPrdResponse>> {
    override suspend fun emit(value: NetworkResult<BestCtgrWithRecmPrdResponse>) {
        viewModel.bestCategoryWithMdProductResult.value = value
    }
}
