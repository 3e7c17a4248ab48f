/*
 * Activity-result callback whose mode sets the expected result type: Boolean for 0 and Map
 * otherwise, and a mismatch throws ClassCastException. Either way it saves
 * SplashActivity.mainData, which must be non-null.
 */
package com.alnedex.halfclub.ui.view

import androidx.activity.result.ActivityResultCallback

class SplashResultCallback<O>(
    private val activity:SplashActivity,
    private val mode: Int
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when(mode) {
            0 -> {
                val isLocked = result as Boolean
                activity.saveMainData(activity.mainData!!)
            }
            else -> {
                result as Map<*, *>
                activity.saveMainData(activity.mainData!!)
            }
        }
    }
}
