/*
 * Registers alarm info for push through the repository, copying each emitted result into
 * putPushResult while the view model lives.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import com.alnedex.halfclub.data.model.AlarmInfo
import kotlinx.coroutines.launch

/**
 * 푸시 정보 등록
 */
fun MainViewModel.fetchPutPushV3Response(alarmInfo: AlarmInfo) {

    viewModelScope.launch {
        // 푸시 정보 등록
        repository.setPushV3(alarmInfo).collect {
            putPushResult.value = it
        }
    }


}
