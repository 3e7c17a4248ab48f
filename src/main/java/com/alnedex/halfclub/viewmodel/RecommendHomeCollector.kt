/*
 * Assigns every emission of the home-recommendation flow to recommendHomeResult, cast to a
 * NetworkResult of RecommendHomeResponse.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.RecommendHomeResponse

import kotlinx.coroutines.flow.FlowCollector

internal class RecommendHomeCollector<T>(private val viewModel: MainViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.recommendHomeResult.value = value as NetworkResult<RecommendHomeResponse>
    }
}
