package com.alnedex.halfclub.viewmodel

internal class PopularBrandProductLoader(
    private val viewModel: MainViewModel,
    private val refresh: Boolean
) {
    /**
     * Only refresh varies between calls; the four string arguments are fixed literals.
     */
    suspend fun load() {
        viewModel.repository.getPopularBrandProducts(
            "168",
            "0",
            "10",
            "20",
            refresh
        ).collect(
            collector = PopularBrandProductCollector(
                viewModel = viewModel
            )
        )
    }
}
