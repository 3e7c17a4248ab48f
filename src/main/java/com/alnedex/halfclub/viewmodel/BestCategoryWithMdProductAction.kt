package com.alnedex.halfclub.viewmodel

internal class BestCategoryWithMdProductAction(
    private val viewModel: MainViewModel,
    private val categoryType: String,
    private val categoryCode: String,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::getBestCategoryWithMDProduct
        // Type and code go through unchanged; execute returns only after the flow completes.
        val result = repositoryFunction(categoryType, categoryCode)
        result.collect(BestCategoryWithMdProductCollector(viewModel))
    }
}
