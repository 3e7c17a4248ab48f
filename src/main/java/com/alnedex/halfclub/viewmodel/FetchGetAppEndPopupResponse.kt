/*
 * Stores each app-end popup emission in getAppEndPopupResponse, suspending until the repository
 * flow completes.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchGetAppEndPopupResponse() =
    repository.getAppEndPopup("D29977").collect {
        getAppEndPopupResponse.value = it
    }
