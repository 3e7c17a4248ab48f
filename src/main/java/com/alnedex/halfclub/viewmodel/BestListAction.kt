/*
 * Fetches a best list using the five constructor strings in declaration order, plus a fixed 0 and
 * "200", and passes each result to BestListCollector.
 */
package com.alnedex.halfclub.viewmodel

internal class BestListAction(
    private val viewModel: MainViewModel,
    private val interval: String,
    private val dealYn: String,
    private val dispCtgr1: String,
    private val dispCtgr2: String,
    private val dispCtgr3: String,
) {
    suspend fun execute() {
        viewModel.repository.getBestList(interval, dealYn, dispCtgr1, dispCtgr2, dispCtgr3, 0, "200").collect(BestListCollector(viewModel))
    }
}
