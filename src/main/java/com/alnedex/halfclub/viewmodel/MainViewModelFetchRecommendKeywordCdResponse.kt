/*
 * Loads the template for corner code HMO_F_008 and copies each emitted result into
 * recommendKeywordCdResult, stopping when viewModelScope is cancelled.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 추천 키워드
 * 코너코드 HMO_F_008
 */
fun MainViewModel.fetchRecommendKeywordCdResponse() {

    viewModelScope.launch {
        repository.getTemplateByCornerCd("HMO_F_008")
                .collect{
                    recommendKeywordCdResult.value = it
                }
    }
}
