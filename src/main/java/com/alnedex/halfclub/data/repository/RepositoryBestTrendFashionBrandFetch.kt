/*
 * Passes the trend fashion brand query to remoteDataSource without mapping, caching or catching
 * errors.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import retrofit2.Response

/**
 * Only dispCtgr1 may be null, and it is handed on as it is.
 */
internal suspend fun Repository.fetchBestTrendFashionBrand(
    interval: String,
    dispCtgr1: String?,
    brandOffset: String,
    brandLimit: String,
    productLimit: String
): Response<BestTrendFashionBrandResponse> = remoteDataSource.getBestTrendFashionBrand(interval, dispCtgr1, brandOffset, brandLimit, productLimit)
