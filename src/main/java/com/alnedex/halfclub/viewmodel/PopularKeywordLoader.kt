/*
 * Calls getAllPopularKeyword with two fixed strings and suspends until the flow finishes, with
 * PopularKeywordCollector storing each result as it comes.
 */
package com.alnedex.halfclub.viewmodel

internal class PopularKeywordLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        viewModel.repository.getAllPopularKeyword(
            "3",
            "20"
        ).collect(
            collector = PopularKeywordCollector(
                viewModel = viewModel
            )
        )
    }
}
