/*
 * Gets the cart from remoteDataSource and returns the raw Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.CartResponse
import retrofit2.Response

internal suspend fun Repository.fetchCart(): Response<CartResponse> = remoteDataSource.getCart()
