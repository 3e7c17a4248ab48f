/*
 * Declares two Retrofit POSTs that send a RequestData as the request body, one for click events
 * and one for page views.
 */
package com.alnedex.halfclub.api

import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.RequestData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LocalDBApi {
    @POST("api/event/half/")
    suspend fun setLocalDBClickEvent(@Body body: RequestData): Response<BestResponse>

    @POST("api/histroy/half/")
    suspend fun setLocalDBPageView(@Body body: RequestData): Response<BestResponse>
}
