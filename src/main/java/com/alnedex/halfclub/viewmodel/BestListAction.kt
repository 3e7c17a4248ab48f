package com.alnedex.halfclub.viewmodel

internal class BestListAction(
    private val viewModel: MainViewModel,
    private val gender: String,
    private val categoryType: String,
    private val sortType: String,
    private val filterType: String,
    private val pageSize: String,
) {
    suspend fun execute() {
        // The five constructor values pass through in order; the last two arguments, 0 and "200",
        // are always fixed.
        viewModel.repository.getBestList(gender, categoryType, sortType, filterType, pageSize, 0, "200").collect(BestListCollector(viewModel))
    }
}
