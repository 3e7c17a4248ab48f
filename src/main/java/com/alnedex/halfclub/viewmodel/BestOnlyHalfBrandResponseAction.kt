package com.alnedex.halfclub.viewmodel

internal class BestOnlyHalfBrandResponseAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::getBestOnlyHalfBrand
        // All four arguments are constants; this call takes no caller input.
        val result = repositoryFunction("72", "0", "200", "3")
        result.collect(BestOnlyHalfBrandResponseCollector(viewModel))
    }
}
