/*
 * A full-screen review prompt that logs Firebase Analytics events. Its two buttons get
 * ReviewClickHandler with types 0 and 1, wrapped in the single-click listener. view_review is
 * logged each time the view is created.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.databinding.DialogReviewPopupBinding
import com.alnedex.halfclub.util.setOnSingleClickListener

class ReviewDialog : AppCompatDialogFragment() {
    lateinit var binding: DialogReviewPopupBinding
    private var analytics: FirebaseAnalytics? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If getInstance throws, analytics stays null and every logEvent call does nothing.
        try { analytics = FirebaseAnalytics.getInstance(requireContext()) } catch (_: Exception) { }
        logEvent("view_review")
        binding = DialogReviewPopupBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window  ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }
        // Unlike the permission dialog, a tap outside closes this one.
        dialog?.setCanceledOnTouchOutside(true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvReviewGo.setOnSingleClickListener(ReviewClickHandler(this, 0))
        binding.tvLater.setOnSingleClickListener(ReviewClickHandler(this, 1))
    }
    /**
     * Only click_review events carry click_index and click_label. click_index is "1" when the
     * label is "다음에" and "2" for any other label, null included. Every event gets partner_id,
     * which falls back to h_hybrid_m when mnmSet is null or empty.
     */
    fun logEvent(eventName: String, label: String? = null) {
        val bundle = Bundle().apply {
            if (eventName == "click_review") {
                putString("click_index", if (label == "다음에") "1" else "2")
                putString("click_label", label)
            }
            val partnerId = HalfApplication.getHalfApp().mnmSet
            putString("partner_id", if (partnerId.isNullOrEmpty()) "h_hybrid_m" else partnerId)
            putString("platform_type", "Mobile_Android")
        }
        analytics?.logEvent(eventName, bundle)
    }
}
