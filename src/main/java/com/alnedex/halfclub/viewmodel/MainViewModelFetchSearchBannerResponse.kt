/*
 * Loads the search banner template for corner code HMO_B_007, forwarding each emitted result to
 * searchBannerResult within viewModelScope.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 검색 배너
 * 코너코드 HMO_B_007
 */
fun MainViewModel.fetchSearchBannerResponse() {

    viewModelScope.launch {
        repository.getTemplateByCornerCd("HMO_B_007")
                .collect{
                    searchBannerResult.value = it
                }
    }
}
