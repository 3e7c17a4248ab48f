/*
 * Asks the repository to delete a favorite brand by code, then collects the outcome with a
 * collector that is given that same code.
 */
package com.alnedex.halfclub.viewmodel

internal class DeleteFavoriteBrandAction(
    private val viewModel: MainViewModel,
    private val brandCd: String,
) {
    suspend fun execute() {
        viewModel.repository.deleteFavoriteBrand(brandCd).collect(DeleteFavoriteBrandCollector(viewModel, brandCd))
    }
}
