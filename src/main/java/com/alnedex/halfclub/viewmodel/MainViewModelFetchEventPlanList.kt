package com.alnedex.halfclub.viewmodel

/**
 * Only page 1 is requested; planType and ctgrCd are passed through unchanged.
 */
suspend fun MainViewModel.fetchEventPlanList(planType: String, ctgrCd: String) {
        repository.getEventPlanList(
            planType,
            1,
            "0",
            "100",
            ctgrCd
        ).collect {
            eventPlanListResult.value = it
        }
    }
