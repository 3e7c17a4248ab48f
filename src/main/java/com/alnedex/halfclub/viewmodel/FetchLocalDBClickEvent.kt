/*
 * Passes requestData to repository.setLocalDBClickEvent and stores each emitted result in
 * localDBClickEventLiveData, suspending until that flow completes.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.RequestData

suspend fun MainViewModel.fetchLocalDBClickEvent(requestData: RequestData) =
    repository.setLocalDBClickEvent(requestData).collect {
        localDBClickEventLiveData.value = it
    }
