/*
 * Suspending Repository extension that passes one dispCtgrNo to
 * remoteDataSource.getRecommendMDProduct and returns the Retrofit Response unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.RecommendMdPrdResponse
import retrofit2.Response

suspend fun Repository.fetchRecommendMdProduct(
    dispCtgrNo: String,
): Response<RecommendMdPrdResponse> {
    return remoteDataSource.getRecommendMDProduct(dispCtgrNo)
}
