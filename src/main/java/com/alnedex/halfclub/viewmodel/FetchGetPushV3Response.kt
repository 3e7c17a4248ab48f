package com.alnedex.halfclub.viewmodel

/**
 * Value is set synchronously, so observers see every emission in order.
 */
suspend fun MainViewModel.fetchGetPushV3Response(requestId: String) =
    repository.getPushV3(requestId).collect {
        getPushV3ResponseLiveData.value = it
    }
