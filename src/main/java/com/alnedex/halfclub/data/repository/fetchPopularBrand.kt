/*
 * Requests popular brands for an interval and limit from the remote data source and returns the
 * raw Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.PopularBrandResponse
import retrofit2.Response

suspend fun Repository.fetchPopularBrand(
    interval: String, limit: String
): Response<PopularBrandResponse> {
    return remoteDataSource.getPopularBrand(interval, limit)
}
