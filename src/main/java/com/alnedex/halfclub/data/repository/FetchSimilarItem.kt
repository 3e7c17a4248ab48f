/*
 * Suspending Repository extension that forwards a list of product numbers to
 * remoteDataSource.getSimilarItem, returning a RecommendHomeResponse.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.RecommendHomeResponse
import retrofit2.Response

suspend fun Repository.fetchSimilarItem(
    prdNoList: List<String>
): Response<RecommendHomeResponse> {
    return remoteDataSource.getSimilarItem(prdNoList)
}
