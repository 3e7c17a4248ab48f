package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throwing from emit ends collection and surfaces at the collect call.
 */
internal class BestBrandListCollector : FlowCollector<NetworkResult> {
    // Has no body; always fails with a NullPointerException.
    override suspend fun emit(value: NetworkResult) {
        throw NullPointerException()
    }
}
