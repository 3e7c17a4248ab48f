/*
 * Suspending Repository extension that passes a caller-built options map to
 * remoteDataSource.getSearchTrendFilterProductList, yielding the same SearchFilterProductResponse
 * type as the positional filter search.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import retrofit2.Response

suspend fun Repository.fetchSearchTrendFilterProductList(
    options: Map<String, String>
): Response<SearchFilterProductResponse> {
    return remoteDataSource.getSearchTrendFilterProductList(options)
}
