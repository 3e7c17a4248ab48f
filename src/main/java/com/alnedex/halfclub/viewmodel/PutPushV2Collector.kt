/*
 * Routes the result of an alarm-setting flow to one of seven view-model holders, chosen by the
 * type string given when the collector is built.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Type is matched by exact string comparison, so a value such as "Push" with a capital letter
 * falls into the else branch.
 */
internal class PutPushV2Collector(
    private val viewModel: MainViewModel,
    private val type: String
) : FlowCollector<NetworkResult<AlarmInfoResponse>> {
    // Routes the result to the holder of the alarm type; unknown types go to the push holder.
    override suspend fun emit(value: NetworkResult<AlarmInfoResponse>) {
        // For example, type "night" sends every emission to nightPushResult and leaves the other
        // six holders untouched.
        when (type) {
            "push" -> viewModel.pushResult.value = value
            "login" -> viewModel.loginPushResult.value = value
            "email" -> viewModel.emailPushResult.value = value
            "night" -> viewModel.nightPushResult.value = value
            "marketing" -> viewModel.marketingPushResult.value = value
            "agree" -> viewModel.agreePushResult.value = value
            "sms" -> viewModel.smsPushResult.value = value
            else -> viewModel.pushResult.value = value
        }
    }
}
