/*
 * Records each favorite-brand response on the view model and tags it with the brand code the
 * request was made for.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.StatusResponse

import kotlinx.coroutines.flow.FlowCollector

internal class PostFavoriteBrandCollector<T>(
    private val viewModel: MainViewModel,
    private val brandInfo: FavoriteBrandInfo,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The code is assigned before the result. By the time favoriteBrandResult changes,
        // addFavoriteBrandCd already names this brand.
        viewModel.addFavoriteBrandCd.value = brandInfo.brandCd.toString()
        viewModel.favoriteBrandResult.value = value as NetworkResult<StatusResponse>
    }
}
