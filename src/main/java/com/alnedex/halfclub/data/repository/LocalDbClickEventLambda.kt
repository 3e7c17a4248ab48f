/*
 * Defers a local-DB click-event request, so the captured RequestData is sent only when this
 * suspending function is invoked.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.RequestData
import retrofit2.Response

internal class LocalDbClickEventLambda(private val repository: Repository, private val requestData: RequestData):
    suspend () -> Response<BestResponse> {
    /**
     * Invoking it again repeats the remote call with the same data.
     */
    override suspend fun invoke(): Response<BestResponse> {
        return repository.remoteDataSource.setLocalDBClickEvent(requestData)
    }
}
