/*
 * Suspending Repository extension that forwards nineteen search filter values to
 * remoteDataSource.getSearchFilterProductList and hands back the Retrofit Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import retrofit2.Response

/**
 * Every parameter is a non-null String.
 */
suspend fun Repository.fetchSearchFilterProductList(
    limit: String,
    incSet: String,
    gndCd: String,
    sgnCd: String,
    interFreeYn: String,
    cpnYn: String,
    dlvFreeYn: String,
    fSet: String,
    brandCd: String,
    reKeyword: String,
    strPrc: String,
    endPrc: String,
    dscRt: String,
    dscRtl: String,
    sortSeq: String,
    dpCtgrNo1: String,
    dpCtgrNo2: String,
    dpCtgrNo3: String,
    selAcntCd: String
): Response<SearchFilterProductResponse> {
    // Arguments are passed by position, so this order must match the data source's parameter
    // order; swapping two of them still compiles.
    return remoteDataSource.getSearchFilterProductList(
        limit,
        incSet,
        gndCd,
        sgnCd,
        interFreeYn,
        cpnYn,
        dlvFreeYn,
        fSet,
        brandCd,
        reKeyword,
        strPrc,
        endPrc,
        dscRt,
        dscRtl,
        sortSeq,
        dpCtgrNo1,
        dpCtgrNo2,
        dpCtgrNo3,
        selAcntCd
    )
}
