/*
 * Passes random and size straight to the remote data source and returns its Retrofit Response as
 * is.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

suspend fun Repository.fetchLowStockProductList(random: String, size: String): Response<BestResponse> {
    return remoteDataSource.getLowStockProductList(random, size)
}
