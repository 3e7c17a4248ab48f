package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * MD 추천 상품 조회
 */
fun MainViewModel.fetchRecommendMDProduct(dispCtgrNo: String) {

    viewModelScope.launch {
        // dispCtgrNo passes through unchanged; every emitted result is forwarded in order.
        repository.getRecommendMDProduct(dispCtgrNo)
                .collect{
                    recommendMdProductResult.value = it
                }
    }

}
