/*
 * Runs a filtered product search by passing the caller's keyword and filter strings to the
 * repository, along with a fixed range and a fixed code, and stores each emitted result in
 * searchFilterProductResult.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 필터 상품 검색
 */
fun MainViewModel.fetchSearchFilterProductList(
        keyword: String
        , gndCd: String
        , sgnCd: String
        , interFreeYn: String
        , cpnYn: String
        , dlvFreeYn: String
        , fSet: String
        , brandCd: String
        , reKeyword: String
        , strPrc: String
        , endPrc: String
        , dscRt: String
        , dscRtl: String
        , sortSeq: String
        , dpCtgrNo1: String
        , dpCtgrNo2: String
        , dpCtgrNo3: String)
{

    viewModelScope.launch {
        // Formats to "0,500", so every request asks for the span from 0 to 500 whatever filters
        // the caller passes.
        val range = String.format("%d,%d", 0, 500)
        // Every argument is a String, so a swapped position still compiles; keep range, keyword,
        // the filters gndCd to dpCtgrNo3, then the fixed code.
        repository.getSearchFilterProductList(
                range,
                keyword,                                 // 검색어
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
                "A6082"
        ).collect {
            // Each emission overwrites the previous value, so observers see only the latest
            // result, and calls that overlap can finish in either order.
            searchFilterProductResult.value = it
        }
    }
}
