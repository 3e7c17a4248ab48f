/*
 * Requests popular brands with two fixed string arguments and suspends while PopularBrandCollector
 * receives each emitted result until the flow ends.
 */
package com.alnedex.halfclub.viewmodel

internal class PopularBrandLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        viewModel.repository.getPopularBrand(
            "3",
            "30"
        ).collect(
            collector = PopularBrandCollector(
                viewModel = viewModel
            )
        )
    }
}
