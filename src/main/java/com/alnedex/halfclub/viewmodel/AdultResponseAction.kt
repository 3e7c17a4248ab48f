package com.alnedex.halfclub.viewmodel

internal class AdultResponseAction(
    private val viewModel: MainViewModel,
    private val memNo: String,
    private val guestNo: String,
) {
    suspend fun execute() {
        // memNo and guestNo are passed through unchanged and in this order.
        viewModel.repository.getAdult(memNo, guestNo).collect(AdultResponseCollector(viewModel))
    }
}
