package com.alnedex.halfclub.viewmodel

internal class DeleteFavoriteBrandAction(
    private val viewModel: MainViewModel,
    private val brandName: String,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::deleteFavoriteBrand
        val result = repositoryFunction(brandName)
        // Suspends until the repository flow completes; its errors propagate to the caller.
        result.collect(DeleteFavoriteBrandCollector(viewModel, brandName))
    }
}
