/*
 * Loads the template for corner code HMO_F_007 in viewModelScope and stores each emission in
 * settingKeywordCdResponse.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchSettingKeywordCdResponse() {
    viewModelScope.launch {
        repository.getTemplateByCornerCd("HMO_F_007").collect {
            settingKeywordCdResponse.value = it
        }
    }
}
