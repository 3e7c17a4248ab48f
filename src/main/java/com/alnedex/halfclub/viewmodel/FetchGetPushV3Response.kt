package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Collected on the main dispatcher, so the value is set synchronously and observers see every
 * emission in order.
 */
fun MainViewModel.fetchGetPushV3Response(memNo: String) {
    viewModelScope.launch {
        repository.getPushV3(memNo).collect {
            getPushResponseV3.value = it
        }
    }
}
