/*
 * Calls getBestCategory with no arguments and routes each result to BestCategoryCollector.
 */
package com.alnedex.halfclub.viewmodel

internal class BestCategoryAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.repository.getBestCategory().collect(BestCategoryCollector(viewModel))
    }
}
