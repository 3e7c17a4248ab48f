package com.alnedex.halfclub.viewmodel

internal class ProductListLoader(
    private val viewModel: MainViewModel,
    private val categoryFilter: String,
    private val brandFilter: String?,
    private val sortOrder: String?,
    private val minPrice: String?,
    private val maxPrice: String?
) {
    /**
     * Only the five filter values vary per call; the other arguments, including the 0, are fixed
     * on every load.
     */
    suspend fun load() {
        viewModel.repository.getP027ProductList(
            "72",
            "false",
            categoryFilter,
            brandFilter,
            sortOrder,
            minPrice,
            maxPrice,
            0,
            "30"
        ).collect(
            collector = ProductListCollector(
                viewModel = viewModel
            )
        )
    }
}
