package com.alnedex.halfclub.viewmodel

/**
 * Returns only after the flow finishes; each emitted result overwrites the last.
 */
suspend fun MainViewModel.fetchGetPushList(index: Int) =
    repository.getPushList(index).collect {
        pushResponse.value = it
    }
