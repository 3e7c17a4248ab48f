/*
 * Requests recommendations with arguments 0 and 8 through fetchRecommon and hands every emission
 * to a dedicated collector.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 추천 상품 목록
 */
fun MainViewModel.fetchRecommendProductList() {

    viewModelScope.launch {
        fetchRecommon(0, 8)
                .collect(MainViewModelFetchRecommendProductListCollector())
    }
}
