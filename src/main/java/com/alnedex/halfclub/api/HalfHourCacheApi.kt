/*
 * Declares one Retrofit GET for recommend/similaritem. Map entries become query pairs, and each
 * list element adds its own prdNo pair.
 */
package com.alnedex.halfclub.api

import com.alnedex.halfclub.data.model.RecommendHomeResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HalfHourCacheApi {

    @GET("recommend/similaritem")
    suspend fun getSimilarItem(
        @QueryMap defaultParams: Map<String, String>,
        @Query("prdNo") prdNoList: List<String>
    ): Response<RecommendHomeResponse>

}
