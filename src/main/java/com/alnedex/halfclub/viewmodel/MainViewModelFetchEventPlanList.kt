package com.alnedex.halfclub.viewmodel

/**
 * Only page 1 is requested; categoryId and pdtName are passed through unchanged.
 */
suspend fun MainViewModel.fetchEventPlanList(categoryId: String, pdtName: String) {
        repository.getEventPlanList(
            categoryId,
            1,
            "0",
            "100",
            pdtName
        ).collect {
            eventPlanListResult.value = it
        }
    }
