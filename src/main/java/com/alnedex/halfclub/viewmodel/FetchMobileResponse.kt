/*
 * Stores each emission of repository.getMobile in mainLiveData, suspending until that flow
 * completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchMobileResponse() =
    repository.getMobile().collect {
        mainLiveData.value = it
    }
