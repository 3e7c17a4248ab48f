package com.alnedex.halfclub.viewmodel

internal class BestCategoryWithMdProductAction(
    private val viewModel: MainViewModel,
    private val categoryType: String,
    private val categoryCode: String,
) {
    suspend fun execute() {
        // Type and code go through unchanged; execute returns only after the flow completes.
        viewModel.repository.getBestCategoryWithMDProduct(categoryType, categoryCode).collect(BestCategoryWithMdProductCollector(viewModel))
    }
}
