/*
 * Sends the brand search filter product query to remoteDataSource unchanged and returns the
 * Retrofit Response, so the caller must check for success and a body.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import retrofit2.Response

internal suspend fun Repository.fetchBrandSearchFilterProductList(
    limit: String,
    sortSeq: String,
    dpCtgrNo1: String,
    prdGroupCd: String,
    isOnlyList: Boolean
): Response<SearchFilterProductResponse> = remoteDataSource.getBrandSearchFilterProductList(limit, sortSeq, dpCtgrNo1, prdGroupCd, isOnlyList)
