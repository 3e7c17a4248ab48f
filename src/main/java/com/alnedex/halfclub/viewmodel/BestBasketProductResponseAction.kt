package com.alnedex.halfclub.viewmodel

internal class BestBasketProductResponseAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::getBestBasketProductList
        // All four arguments are fixed here; callers cannot change them.
        val result = repositoryFunction(0, "30", "20000", "80")
        result.collect(BestBasketProductResponseCollector(viewModel))
    }
}
