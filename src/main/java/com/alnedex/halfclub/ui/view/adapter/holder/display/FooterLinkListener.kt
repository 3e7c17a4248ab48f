/*
 * Opens one fixed web page in the in-app web view when a footer link is tapped, with the page
 * chosen by the type given at construction. The class is a function of one argument, so it fits
 * any callback that passes a value, but that argument is never read.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import com.alnedex.halfclub.util.Utils

// type selects which footer link is opened
class FooterLinkListener(
    val context: Context,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        // Types 0 to 8 each open their own page, and every branch passes the same two empty
        // strings and the "home" tab.
        when (type) {
            0 -> {
                Utils.startWebView(context, "https://m.shop.example/mypage/cscenter/faq", "", "", "home")
            }
            1 -> {
                Utils.startWebView(context, "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=1208106331", "", "", "home")
            }
            2 -> {
                Utils.startWebView(context, "https://partner.example/affiliate?siteCd=1", "", "", "home")
            }
            3 -> {
                Utils.startWebView(context, "https://m.shop.example/files/company/", "", "", "home")
            }
            4 -> {
                Utils.startWebView(context, "https://www.corp.example/", "", "", "home")
            }
            5 -> {
                Utils.startWebView(context, "https://m.shop.example/agreements/terms", "", "", "home")
            }
            6 -> {
                Utils.startWebView(context, "https://www.corp.example/recruit/hire.php", "", "", "home")
            }
            7 -> {
                Utils.startWebView(context, "https://m.shop.example/agreements/privacy", "", "", "home")
            }
            8 -> {
                Utils.startWebView(context, "https://m.shop.example/agreements/safeguard", "", "", "home")
            }
            else -> {
                // Any type outside 0 to 8, negative values included, ends up here, so an unknown
                // type still opens a page instead of doing nothing.
                Utils.startWebView(context, "https://m.shop.example/agreements/footer/warranty", "", "", "home")
            }
        }
    }
}
