/*
 * Requests brand search filter products from item 0 up to size and stores each emitted result in
 * brandSearchFilterProductListResponse; the other arguments pass through unchanged.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.getBrandSearchFilterProductList(
    size: Int,
    sortSeq: String,
    dpCtgrNo1: String,
    prdGroupCd: String,
    isOnlyList: Boolean,
) {
    viewModelScope.launch {
        // Range of results requested, from the first item up to size
        val pagePair = String.format("%d,%d", 0, size)
        // With size 20, pagePair becomes "0,20"; a size of 0 gives "0,0".
        repository.getBrandSearchFilterProductList(pagePair, sortSeq, dpCtgrNo1, prdGroupCd, isOnlyList).collect {
            brandSearchFilterProductListResponse.value = it
        }
    }
}
