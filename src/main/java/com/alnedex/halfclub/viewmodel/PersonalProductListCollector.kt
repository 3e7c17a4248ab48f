/*
 * Writes each NetworkResult from a best-product flow into the view model's
 * personalProductListResult, so a newer emission overwrites the value held before it.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalProductListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult<BestResponse>> {
    override suspend fun emit(value: NetworkResult<BestResponse>) {
        viewModel.personalProductListResult.value = value
    }
}
