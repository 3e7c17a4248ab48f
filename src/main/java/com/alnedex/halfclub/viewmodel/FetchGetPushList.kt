/*
 * Stores each push-list emission for memNo in pushResponse, suspending until the repository flow
 * completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchGetPushList(memNo: Int) =
    repository.getPushList(memNo).collect {
        pushResponse.value = it
    }
