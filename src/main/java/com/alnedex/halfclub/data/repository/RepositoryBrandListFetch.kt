/*
 * Passes the brand list query to remoteDataSource as four String arguments, in the same order, and
 * returns its Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BrandListResponse
import retrofit2.Response

internal suspend fun Repository.fetchBrandList(
    interval: String,
    offset: String,
    limit: String,
    plpLimit: String
): Response<BrandListResponse> = remoteDataSource.getBrandList(interval, offset, limit, plpLimit)
