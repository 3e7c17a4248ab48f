/*
 * Fetches alarm info for a member number given as a String and returns the remote Response
 * unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.AlarmInfoResponse
import retrofit2.Response

suspend fun Repository.fetchPushV3(memNo: String): Response<AlarmInfoResponse> {
    return remoteDataSource.getPushV3(memNo)
}
