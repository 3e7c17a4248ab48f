/*
 * Holds the application context and a web activity class for the whole process, each set once by
 * its setter. Reading either before its setter runs throws RuntimeException.
 */
package com.ixderex.common

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ixderex.common.datastore.DataStoreManager

object CommonUtils {
    private var appContextRef: Context? = null
    
    val appContext: Context
        get() = appContextRef ?: throw RuntimeException("Context is not initialized. Call CommonUtils.init(Application.context) first.")

    private var webActivityRef: Class<out AppCompatActivity>? = null
    val webActivity: Class<out AppCompatActivity>
        get() = webActivityRef ?: throw RuntimeException("WebActivity is not initialized. Call CommonUtils.setWebActivity(WebActivity::class.java) first.")

    /**
     * Must run before any read of appContext, including every LogUtil.log call. It keeps the
     * application context, not the Application itself, and initializes DataStoreManager.
     */
    fun init(app: Application) {
        appContextRef = app.applicationContext
        DataStoreManager.initialize(app)
    }

    fun setWebActivity(activity: Class<out AppCompatActivity>) {
        webActivityRef = activity
    }
}
