/*
 * Follows the same deferred-call shape as the click-event wrapper, but invoking it sends the
 * RequestData through setLocalDBPageView.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.RequestData
import retrofit2.Response

internal class LocalDbPageViewLambda(private val repository: Repository, private val requestData: RequestData):suspend()->Response<BestResponse>{
    /**
     * Returns the Retrofit Response as received.
     */
    override suspend fun invoke(): Response<BestResponse> {
        return repository.remoteDataSource.setLocalDBPageView(requestData)
    }
}
