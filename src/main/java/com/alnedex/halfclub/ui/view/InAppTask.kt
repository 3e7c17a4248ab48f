/*
 * Runnable that carries out one of three UI jobs on an in-app web page, chosen by mode, with
 * target cast to match. Mode 0 attaches a scroll listener to the InAppFragment's CustomWebView
 * that hides or shows the activity's app bar and cart view. Mode 1 makes the fragment's web view
 * visible and dismisses the application's progress indicator. Any other mode takes a plain WebView
 * and blanks it.
 */
package com.alnedex.halfclub.ui.view

import android.view.View
import android.webkit.WebView
import com.google.android.material.appbar.AppBarLayout
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.FragmentInAppBinding
import com.alnedex.halfclub.ui.view.common.CustomWebView
import com.alnedex.halfclub.util.isFragmentUnavailable

class InAppTask(
    private val mode: Int,
    private val target: Any
) : java.lang.Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val inAppFragment = target as InAppFragment
                try {
                    // If _binding is null, or requireActivity or a cast fails, the catch below
                    // only prints the stack trace and no listener is set.
                    val fragmentInAppBinding: FragmentInAppBinding = inAppFragment._binding!!
                    val activity = inAppFragment.requireActivity()
                    val appBarLayout: AppBarLayout = activity.findViewById(R.id.ablBar)
                    val cardViewCart: View = activity.findViewById(R.id.ll_cart)
                    // A web view that is not a CustomWebView gets no listener. Any nonzero
                    // horizontal offset hides both views before vertical movement is checked. The
                    // 10-pixel margin ignores small moves: going from scrollY 200 to 185 shows the
                    // bars, while 200 to 195 changes nothing.
                    val webView = inAppFragment.webView
                    (webView as? CustomWebView)?.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                        if (scrollX > 0) {
                            appBarLayout.visibility = View.INVISIBLE
                            cardViewCart.visibility = View.INVISIBLE
                        } else if (scrollY + 10 < oldScrollY) {
                            appBarLayout.visibility = View.VISIBLE
                            cardViewCart.visibility = View.VISIBLE
                        } else if (scrollX < 0) {
                            appBarLayout.visibility = View.INVISIBLE
                            cardViewCart.visibility = View.INVISIBLE
                        } else if (scrollY - 10 > oldScrollY) {
                            appBarLayout.visibility = View.INVISIBLE
                            cardViewCart.visibility = View.INVISIBLE
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val inAppFragment = target as InAppFragment
                // A null web view is skipped, but the progress indicator is still dismissed below.
                if (inAppFragment.webView != null) {
                    inAppFragment.webView!!.visibility = View.VISIBLE
                }
                // Dismissal runs only when isFragmentUnavailable reports false, so a detached
                // fragment's null activity is not used.
                if (!inAppFragment.isFragmentUnavailable()) {
                    com.alnedex.halfclub.HalfApplication.getInstance()
                        .dismissProgress(inAppFragment.activity)
                }
            }
            else -> {
                // Clears the page and detaches the web view's children
                val webView = target as WebView
                webView.loadUrl("about:blank")
                webView.stopLoading()
                webView.removeAllViews()
                webView.removeAllViewsInLayout()
            }
        }
    }
}
