package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.api.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

internal class PutPushV2Collector(
    private val viewModel: MainViewModel,
    private val type: String
) : FlowCollector<NetworkResult> {
    // Routes the result to the holder of the alarm type; unknown types go to the push holder.
    override suspend fun emit(value: NetworkResult) {
        // Matching is exact and case-sensitive, so "Push" or "SMS" fall to the else branch. A new
        // type needs its own branch here, or its result lands in pushResult.
        when (type) {
            "push" -> viewModel.pushResult.k(value)
            "login" -> viewModel.loginPushResult.k(value)
            "email" -> viewModel.emailPushResult.k(value)
            "night" -> viewModel.nightPushResult.k(value)
            "marketing" -> viewModel.marketingPushResult.k(value)
            "agree" -> viewModel.agreePushResult.k(value)
            "sms" -> viewModel.smsPushResult.k(value)
            else -> viewModel.pushResult.k(value)
        }
    }
}
