/*
 * Calls getBestOnlyHalfBrand with four fixed string arguments and feeds each result to
 * BestOnlyHalfBrandResponseCollector.
 */
package com.alnedex.halfclub.viewmodel

internal class BestOnlyHalfBrandResponseAction(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.repository.getBestOnlyHalfBrand("72", "0", "200", "3").collect(BestOnlyHalfBrandResponseCollector(viewModel))
    }
}
