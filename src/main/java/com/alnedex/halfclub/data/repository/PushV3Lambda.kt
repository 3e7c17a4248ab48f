/*
 * Differs from PushV2Lambda only in the call it makes: the same kind of AlarmInfo goes to
 * setPushV3 when this is invoked.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import retrofit2.Response

internal class PushV3Lambda(private val repository: Repository, private val alarmInfo: AlarmInfo):suspend()->Response<AlarmInfoResponse>{
    override suspend fun invoke(): Response<AlarmInfoResponse> {
        return repository.remoteDataSource.setPushV3(alarmInfo)
    }
}
