/*
 * Declares a flow collector typed for BestBrandResponse network results; unlike the sibling
 * collectors, it takes no view model and keeps no state.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestBrandResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BestBrandListCollector : FlowCollector<NetworkResult<BestBrandResponse>> {
    // Has no body; always fails with a NullPointerException.
    override suspend fun emit(value: NetworkResult<BestBrandResponse>) {
        throw NullPointerException()
    }
}
