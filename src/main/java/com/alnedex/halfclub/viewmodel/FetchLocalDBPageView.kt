/*
 * Passes requestData to repository.setLocalDBPageView and stores each emitted result in
 * localDBPageViewLiveData until that flow completes.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.RequestData

suspend fun MainViewModel.fetchLocalDBPageView(requestData: RequestData) =
    repository.setLocalDBPageView(requestData).collect {
        localDBPageViewLiveData.value = it
    }
