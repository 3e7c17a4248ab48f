/*
 * Calls getBestBasketProductList with fixed arguments and hands every emitted result to
 * BestBasketProductResponseCollector.
 */
package com.alnedex.halfclub.viewmodel

internal class BestBasketProductResponseAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.repository.getBestBasketProductList(0, "30", "20000", "80").collect(BestBasketProductResponseCollector(viewModel))
    }
}
