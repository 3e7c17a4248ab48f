/*
 * Forwards device ID, size, member number and type unchanged to the remote data source and returns
 * its Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

suspend fun Repository.fetchPersonalProductList(deviceID: String, size: String, memNo: String, type: String): Response<BestResponse> {
    return remoteDataSource.getPersonalProductList(deviceID, size, memNo, type)
}
