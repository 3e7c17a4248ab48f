package com.alnedex.halfclub.ui.view

import android.webkit.WebView

/**
 * Predicate that is true only for WebView instances. Null gives false.
 */
object WebActivityWebViewFilter : Function1<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        return p1 is WebView
    }

}
