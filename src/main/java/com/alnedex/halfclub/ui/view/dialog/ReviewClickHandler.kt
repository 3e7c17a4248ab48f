/*
 * Handles the review dialog's buttons. Mode 0 logs the click with the go-to-review label and opens
 * this app's store page. Any other mode logs the later label. Both modes then dismiss the dialog.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.alnedex.halfclub.HalfApplication

class ReviewClickHandler(
    val dialog: ReviewDialog,
    val mode: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when(mode) {
            0 -> {
                dialog.logEvent("click_review", dialog.binding.tvReviewGo.text.toString())
                val context: Context = HalfApplication.getInstance()
                val packageName = context.packageName
                // These intents are started from the application context rather than an Activity,
                // which is why each one carries FLAG_ACTIVITY_NEW_TASK.
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Fall back to the web store page when no market app can handle the intent
                runCatching {
                    context.startActivity(marketIntent)
                }.onFailure {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // If the browser intent also fails, the error is dropped and the dialog still
                    // dismisses.
                    runCatching {
                        context.startActivity(webIntent)
                    }
                }
                dialog.dismiss()
            }

            else -> {
                dialog.logEvent("click_review", dialog.binding.tvLater.text.toString())
                dialog.dismiss()
            }
        }
    }
}
