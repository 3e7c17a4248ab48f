/*
 * Calls the repository's low-stock request with two fixed string arguments and suspends until its
 * flow completes, passing each result to LowStockProductCollector.
 */
package com.alnedex.halfclub.viewmodel

internal class LowStockProductLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        viewModel.repository.getLowStockProductList(
            "Y",
            "30"
        ).collect(
            collector = LowStockProductCollector(
                viewModel = viewModel
            )
        )
    }
}
