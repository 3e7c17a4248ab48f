/*
 * Passes a brand's product list query to remoteDataSource; brandCode comes before limit here,
 * unlike the outlet deal fetch.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

internal suspend fun Repository.fetchBrandProductList(
    interval: String,
    offset: Int,
    dealYn: String,
    brandCode: String,
    limit: String
): Response<BestResponse> = remoteDataSource.getBrandProductList(interval, offset, dealYn, brandCode, limit)
