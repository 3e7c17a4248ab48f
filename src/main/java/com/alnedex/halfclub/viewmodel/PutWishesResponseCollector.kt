/*
 * Stores each wish response on the view model and pairs it with the product number of the wish
 * that was sent.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.data.model.Wish

import kotlinx.coroutines.flow.FlowCollector

internal class PutWishesResponseCollector<T>(
    private val viewModel: MainViewModel,
    private val wish: Wish,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // wishPrdNo is set before wishesResult, so the number already matches whenever the result
        // changes.
        viewModel.wishPrdNo.value = wish.prdNo.toString()
        viewModel.wishesResult.value = value as NetworkResult<WishResponse>
    }
}
