/*
 * Predicate object that returns true only when the given child is a WebView instance.
 */
package com.alnedex.halfclub.ui.view

import android.webkit.WebView

object WebActivityWebViewFilter : Function1<Any?, Boolean> {

    override fun invoke(child: Any?): Boolean {
        return child is WebView
    }

}
