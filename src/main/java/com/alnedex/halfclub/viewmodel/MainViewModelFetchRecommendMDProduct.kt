package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * MD 추천 상품 조회
 */
fun MainViewModel.fetchRecommendMDProduct(mdCode: String) {

    viewModelScope.launch {
        // mdCode passes through unchanged; every emitted result is forwarded in order.
        repository.getRecommendMDProduct(mdCode)
                .collect{
                    recommendMdProductResult.value = it
                }
    }

}
