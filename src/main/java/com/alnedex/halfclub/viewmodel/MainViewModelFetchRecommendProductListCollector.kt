/*
 * Defines the FlowCollector that fetchRecommendProductList passes to collect, receiving each
 * network result wrapping a recommended-product response in emission order.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.RecommendProductResponse

import kotlinx.coroutines.flow.FlowCollector

internal class MainViewModelFetchRecommendProductListCollector : FlowCollector<NetworkResult<RecommendProductResponse>> {
    override suspend fun emit(value: NetworkResult<RecommendProductResponse>) {
    }
}
