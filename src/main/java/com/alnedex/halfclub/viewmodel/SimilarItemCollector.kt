/*
 * Assigns each emission to similarItemResult. It uses the same RecommendHomeResponse type as home
 * recommendations but writes to a separate field.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.RecommendHomeResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SimilarItemCollector<T>(private val viewModel: MainViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.similarItemResult.value = value as NetworkResult<RecommendHomeResponse>
    }
}
