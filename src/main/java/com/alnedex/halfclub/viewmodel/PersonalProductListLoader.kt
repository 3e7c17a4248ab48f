package com.alnedex.halfclub.viewmodel

internal class PersonalProductListLoader(
    private val viewModel: MainViewModel,
    private val deviceId: String,
    private val memNo: String
) {
    /**
     * deviceId and memNo come from the caller; the other two arguments never change.
     */
    suspend fun load() {
        viewModel.repository.getPersonalProductList(
            deviceId,
            "15",
            memNo,
            "search"
        ).collect(
            collector = PersonalProductListCollector(
                viewModel = viewModel
            )
        )
    }
}
