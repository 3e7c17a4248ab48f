/*
 * Gets the favorite product list from remoteDataSource and returns the raw Response for the caller
 * to check.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.WishListResponse
import retrofit2.Response

internal suspend fun Repository.fetchFavoriteProductList(): Response<WishListResponse> = remoteDataSource.getFavoriteProductList()
