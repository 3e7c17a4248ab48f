/*
 * Suspending Repository extension that passes a list of product numbers and memNo straight to
 * remoteDataSource.getRecommendHome and returns its Retrofit Response unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.RecommendHomeResponse
import retrofit2.Response

suspend fun Repository.fetchRecommendHome(
    prdNoList: List<String>,
    memNo: String,
): Response<RecommendHomeResponse> {
    return remoteDataSource.getRecommendHome(prdNoList, memNo)
}
