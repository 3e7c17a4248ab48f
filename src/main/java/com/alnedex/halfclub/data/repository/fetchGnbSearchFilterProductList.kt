/*
 * Forwards a filtered product search to the remote data source as a Repository extension. Every
 * filter passes through unchanged, and the Retrofit Response comes back without any check of its
 * status or body.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.SearchFilterProductResponse
import retrofit2.Response

suspend fun Repository.fetchGnbSearchFilterProductList(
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
    prdGroupCd: String,
    isOnlyList: Boolean
): Response<SearchFilterProductResponse> {
    // Arguments are passed by position and nineteen of them are Strings, so swapping two here
    // still compiles but sends values to the wrong filters.
    return remoteDataSource.getGnbSearchFilterProductList(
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
        prdGroupCd,
        isOnlyList
    )
}
