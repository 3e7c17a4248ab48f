package com.alnedex.halfclub.viewmodel

internal class BestCategoryWithMdProductAction(
    private val viewModel: MainViewModel,
    private val dispCtgrNo: String,
    private val tmpltCornerMapNo: String,
) {
    suspend fun execute() {
        // Both ids go through unchanged; execute returns only after the flow completes.
        viewModel.repository.getBestCategoryWithMDProduct(dispCtgrNo, tmpltCornerMapNo).collect(BestCategoryWithMdProductCollector(viewModel))
    }
}
