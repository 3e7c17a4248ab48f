/*
 * Holds an AlarmInfo and, once invoked as a suspending function, passes it to setPushV2.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import retrofit2.Response

internal class PushV2Lambda(private val repository: Repository, private val alarmInfo: AlarmInfo):suspend()->Response<AlarmInfoResponse>{
    /**
     * Nothing here checks the Response; it goes back to the invoker as is.
     */
    override suspend fun invoke(): Response<AlarmInfoResponse> {
        return repository.remoteDataSource.setPushV2(alarmInfo)
    }
}
