/*
 * Loads the template for corner code HMO_P_044 in viewModelScope and copies each emitted result
 * into searchPersonalTitleResult.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchSearchPersonalTitleResponse() {
    viewModelScope.launch {
        repository.getTemplateByCornerCd("HMO_P_044").collect {
            searchPersonalTitleResult.value = it
        }
    }
}
