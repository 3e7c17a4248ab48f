package com.alnedex.halfclub.viewmodel

internal class BestCategoryAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::getBestCategory
        // Takes no arguments; results reach the view model only through collect.
        val result = repositoryFunction()
        result.collect(BestCategoryCollector(viewModel))
    }
}
