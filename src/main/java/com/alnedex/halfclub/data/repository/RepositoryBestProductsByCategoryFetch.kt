/*
 * Sends the best-products-by-category request, which takes no arguments, to remoteDataSource and
 * returns its raw Response unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.ProductsByCategoryResponse
import retrofit2.Response

internal suspend fun Repository.fetchBestProductsByCategory(): Response<List<ProductsByCategoryResponse>> =
    remoteDataSource.getBestProductsByCategory()
