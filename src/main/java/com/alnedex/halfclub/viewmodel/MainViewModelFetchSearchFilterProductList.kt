package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 필터 상품 검색
 */
fun MainViewModel.fetchSearchFilterProductList(
        keyword: String
        , searchFilter2: String
        , searchFilter3: String
        , searchFilter4: String
        , searchFilter5: String
        , searchFilter6: String
        , searchFilter7: String
        , searchFilter8: String
        , searchFilter9: String
        , searchFilter10: String
        , searchFilter11: String
        , searchFilter12: String
        , searchFilter13: String
        , searchFilter14: String
        , searchFilter15: String
        , searchFilter16: String
        , searchFilter17: String)
{

    viewModelScope.launch {
        // Always yields "0,500"; it is passed first, ahead of the keyword.
        val range = String.format("%d,%d", 0, 500)
        // Every argument is a String, so a swapped position still compiles; keep range, keyword,
        // filters 2 to 17, then the fixed code.
        repository.getSearchFilterProductList(
                range,
                keyword,                                 // 검색어
                searchFilter2,
                searchFilter3,
                searchFilter4,
                searchFilter5,
                searchFilter6,
                searchFilter7,
                searchFilter8,
                searchFilter9,
                searchFilter10,
                searchFilter11,
                searchFilter12,
                searchFilter13,
                searchFilter14,
                searchFilter15,
                searchFilter16,
                searchFilter17,
                "A6082"
        ).collect {
            searchFilterProductResult.value = it
        }
    }
}
