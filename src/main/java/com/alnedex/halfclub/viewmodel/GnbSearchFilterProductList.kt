/*
 * Requests the search-filtered product list by passing every caller filter through to the
 * repository unchanged, with a fixed leading price string in front. Each emitted result is handed
 * to GnbSearchFilterProductListCollector, which stores it on this view model. The call suspends
 * until the repository flow completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.getGnbSearchFilterProductList(
    keyword: String,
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
    isOnlyList: Boolean,
) {
    // Formats 0 and 500 as "0,500". This always goes in first, ahead of keyword and the caller's
    // strPrc and endPrc.
    val defaultMinPriceString = String.format("%d,%d", 0, 500)
    // The collect call returns Unit, so this function returns nothing. A later emission replaces
    // an earlier result.
    return repository.getGnbSearchFilterProductList(
        defaultMinPriceString,
        keyword,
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
        isOnlyList,
    ).collect(GnbSearchFilterProductListCollector(this))
}
