/*
 * Serves as the FlowCollector that hands search personal-title template results to a
 * MainViewModel's LiveData; setting the value asserts the main thread, so the flow must be
 * collected there.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse

import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelFetchSearchPersonalTitleResponseCollector(private val viewModel: MainViewModel) : FlowCollector<NetworkResult<TemplateByCornerCdResponse>> {
    override suspend fun emit(value: NetworkResult<TemplateByCornerCdResponse>) {
        // Forwards every result unchanged through the given view model's
        // searchPersonalTitleResult.
        viewModel.searchPersonalTitleResult.value = value
    }
}
