package com.alnedex.halfclub.viewmodel

internal class PersonalProductListLoader(
    private val viewModel: MainViewModel,
    private val userId: String,
    private val keyword: String
) {
    /**
     * userId and keyword come from the caller; the other two arguments never change.
     */
    suspend fun load() {
        viewModel.repository.getPersonalProductList(
            userId,
            "15",
            keyword,
            "search"
        ).collect(
            collector = PersonalProductListCollector(
                viewModel = viewModel
            )
        )
    }
}
