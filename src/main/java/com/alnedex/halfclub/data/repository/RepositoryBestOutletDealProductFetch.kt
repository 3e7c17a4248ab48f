/*
 * Passes the best outlet deal product query from Repository straight to remoteDataSource.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

/**
 * The offset is an Int, but the limit stays a String.
 */
internal suspend fun Repository.fetchBestOutletDealProduct(
    interval: String,
    offset: Int,
    limit: String,
    dealYn: String,
    dispCtgr2: String
): Response<BestResponse> = remoteDataSource.getBestOutletDealProduct(interval, offset, limit, dealYn, dispCtgr2)
