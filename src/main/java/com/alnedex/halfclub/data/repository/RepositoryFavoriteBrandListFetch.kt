/*
 * Passes the paged favorite brand request to remoteDataSource; pageNo is a String and pageSize is
 * an Int.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import retrofit2.Response

internal suspend fun Repository.fetchFavoriteBrandList(
    pageNo: String,
    pageSize: Int
): Response<FavoriteBrandResponse> = remoteDataSource.getFavoriteBrandList(pageNo, pageSize)
