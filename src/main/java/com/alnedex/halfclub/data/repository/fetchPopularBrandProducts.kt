/*
 * Forwards brand paging values, a per-brand product limit and the isOnlyHalf flag to the remote
 * data source in positional order, returning its Response unchecked.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import retrofit2.Response

suspend fun Repository.fetchPopularBrandProducts(
    interval: String,
    brandOffset: String,
    brandLimit: String,
    productLimit: String,
    isOnlyHalf: Boolean
): Response<BestOnlyHalfBrandResponse> {
    return remoteDataSource.getPopularBrandProducts(
        interval, brandOffset, brandLimit, productLimit,isOnlyHalf
    )
}
