package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PersonalProductListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<NetworkResult> {
    /**
     * Every emission, in arrival order, is handed to personalProductListResult.
     */
    override suspend fun emit(value: NetworkResult) {
        viewModel.personalProductListResult.value = value
    }
}
