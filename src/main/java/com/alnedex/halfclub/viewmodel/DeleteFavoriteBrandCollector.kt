/*
 * Publishes the outcome of a favorite-brand delete together with the brand code it concerns.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.StatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteFavoriteBrandCollector(
    private val viewModel: MainViewModel,
    private val brandCd: String,
) : FlowCollector<NetworkResult<StatusResponse>> {
    override suspend fun emit(value: NetworkResult<StatusResponse>) {
        // This is set before the result, so anything reacting to deleteBrandResult can already
        // read the matching code.
        viewModel.deleteFavoriteBrandCd.value = brandCd
        viewModel.deleteBrandResult.value = value
    }
}
