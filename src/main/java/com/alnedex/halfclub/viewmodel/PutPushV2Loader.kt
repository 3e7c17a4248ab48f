/*
 * Sends the given AlarmInfo through setPushV2 and collects the flow with PutPushV2Collector, whose
 * type decides which view-model holder receives the results.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.AlarmInfo

internal class PutPushV2Loader(
    private val viewModel: MainViewModel,
    private val alarmInfo: AlarmInfo,
    private val type: String
) {
    suspend fun load() {
        viewModel.repository.setPushV2(
            alarmInfo
        ).collect(
            collector = PutPushV2Collector(
                viewModel = viewModel,
                type = type
            )
        )
    }
}
