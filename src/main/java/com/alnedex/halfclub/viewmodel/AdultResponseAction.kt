package com.alnedex.halfclub.viewmodel

internal class AdultResponseAction(
    private val viewModel: MainViewModel,
    private val adultType: String,
    private val adultCode: String,
) {
    suspend fun execute() {
        val repositoryFunction = viewModel.repository::getAdult
        // Type and code are passed through unchanged and in this order.
        val result = repositoryFunction(adultType, adultCode)
        result.collect(AdultResponseCollector(viewModel))
    }
}
