/*
 * Fetches the push list for a member number given as an Int and returns the remote Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.PushResponse
import retrofit2.Response

suspend fun Repository.fetchPushList(memNo: Int): Response<PushResponse> {
    return remoteDataSource.getPushList(memNo)
}
