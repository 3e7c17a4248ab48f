package com.alnedex.halfclub.viewmodel

internal class PopularBrandProductLoader(
    private val viewModel: MainViewModel,
    private val isOnlyHalf: Boolean
) {
    /**
     * Only isOnlyHalf varies between calls; the four string arguments are fixed literals.
     */
    suspend fun load() {
        viewModel.repository.getPopularBrandProducts(
            "168",
            "0",
            "10",
            "20",
            isOnlyHalf
        ).collect(
            collector = PopularBrandProductCollector(
                viewModel = viewModel
            )
        )
    }
}
