package com.alnedex.halfclub.viewmodel

/**
 * Only page 1 is requested; categoryId and pdtName are passed through unchanged.
 */
private suspend fun MainViewModel.fetchEventPlanList(categoryId: String, pdtName: String) {
        repository.getEventPlanList(
            categoryId = categoryId,
            page = 1,
            onlyPrice = "0",
            pageSize = "100",
            pdtName = pdtName
        ).collect {
            eventPlanListResult.value = it
        }
    }
