/*
 * Suspending Repository extension that forwards productNo, offset and limit to
 * remoteDataSource.getSimilarProductList. offset is an Int while limit is a String.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

suspend fun Repository.fetchSimilarProductList(
    productNo: String,
    offset: Int,
    limit: String
): Response<BestResponse> {
    return remoteDataSource.getSimilarProductList(productNo, offset, limit)
}
