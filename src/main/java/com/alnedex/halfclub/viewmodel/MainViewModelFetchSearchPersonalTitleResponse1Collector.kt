package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelFetchSearchPersonalTitleResponse1Collector(private val viewModel: MainViewModel) : FlowCollector<NetworkResult> {
    override suspend fun emit(value: NetworkResult) {
        // Forwards every result unchanged through the given view model's
        // searchPersonalTitleResult.
        viewModel.searchPersonalTitleResult.value = value
    }
}
