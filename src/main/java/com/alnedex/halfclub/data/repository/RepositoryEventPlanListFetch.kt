/*
 * Passes the event plan list query to remoteDataSource; pageSize and ctgrCd can be null and are
 * passed on as given.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.EventPlanResponse
import retrofit2.Response

internal suspend fun Repository.fetchEventPlanList(
    planType: String,
    sortCd: Int,
    pageNo: String,
    pageSize: String?,
    ctgrCd: String?
): Response<EventPlanResponse> = remoteDataSource.getEventPlanList(planType, sortCd, pageNo, pageSize, ctgrCd)
