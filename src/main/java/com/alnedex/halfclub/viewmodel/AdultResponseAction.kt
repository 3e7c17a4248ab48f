package com.alnedex.halfclub.viewmodel

internal class AdultResponseAction(
    private val viewModel: MainViewModel,
    private val adultType: String,
    private val adultCode: String,
) {
    suspend fun execute() {
        // Type and code are passed through unchanged and in this order.
        viewModel.repository.getAdult(adultType, adultCode).collect(AdultResponseCollector(viewModel))
    }
}
