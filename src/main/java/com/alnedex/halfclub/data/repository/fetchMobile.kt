/*
 * Fetches the HalfResponse from the remote data source with no arguments and returns the raw
 * Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.HalfResponse
import retrofit2.Response

suspend fun Repository.fetchMobile(): Response<HalfResponse> {
    return remoteDataSource.getMobile()
}
