/*
 * Shows the first popup item as a full-screen translucent dialog with an image and up to three
 * text lines, and sends a close event to Firebase Analytics on dismissal. The caller assigns
 * popupItems and firebaseAnalytics beforehand, because onViewCreated and onDismiss read them
 * directly. onCreate sets the window style, onCreateView inflates the binding that getBinding
 * returns, and onViewCreated fills the views and attaches the click listeners.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.databinding.DialogFragmentFullBinding
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.logD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FullDialogFragment : Hilt_FullDialogFragment<DialogFragmentFullBinding>() {

    /**
     * Assigned in onCreateView; reading it through getBinding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFragmentFullBinding

    val mainViewModel: MainViewModel by viewModels()

    val dataStoreViewModel: DataStoreViewModel by viewModels()

    /**
     * Only element 0 is read, both when filling the views and when building the close event.
     */
    var popupItems: ArrayList<PopupItem>? = null

    /**
     * Dereferenced with !! in onDismiss; if it is still null there, the exception is caught and
     * sent to Crashlytics instead of logging the event.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * When true, onDismiss skips the close event but still runs the normal dismissal.
     */
    var analyticsSkipped = false

    override fun getBinding(): DialogFragmentFullBinding {
        return binding
    }

    fun initView() {
        dismiss()
    }

    /**
     * Adds the fragment with a plain commit, so calling this after the manager has saved its state
     * throws IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@FullDialogFragment, tag)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    // A title-less, transparent window over the whole screen for the full popup.
    private fun initialize() {
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentFullBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        // Views are filled only when arguments were set, but their values are never read.
        // Everything shown comes from popupItems, which must then hold at least one item.
        if (args != null) {

            popupItems?.get(0)?.imageUrl?.let {
                binding.ivFull.loadImageWithPlaceholder(it)
            }

            val title = popupItems?.get(0)?.textCont
            val subTitleA = popupItems?.get(0)?.textCont2
            val subTitleB = popupItems?.get(0)?.textCont3

            binding.tvTopTitle.text = title
            binding.tvMiddleTitle.text = subTitleA
            binding.tvBottomTitle.text = subTitleB

            // The dim layer stays only when some text is present. If all three are null or empty
            // it is hidden, while a single non-empty textCont keeps it visible.
            if(title.isNullOrEmpty() && subTitleA.isNullOrEmpty() && subTitleB.isNullOrEmpty()) {
                binding.ivDim.visibility = View.GONE
            } else {
                binding.ivDim.visibility = View.VISIBLE
            }

            // Each target gets its own listener sharing this fragment and popupItems. Only the
            // integer differs: 2 for the image, 0 for today-close, 1 for close.
            binding.ivFull.setOnClickListener(
                PopupClickListener(
                    this@FullDialogFragment,
                    popupItems,
                    2
                )
            )

            binding.tvTodayClose.setOnClickListener(
                PopupClickListener(
                    this@FullDialogFragment,
                    popupItems,
                    0
                )
            )

            binding.tvClose.setOnClickListener(
                PopupClickListener(
                    this@FullDialogFragment,
                    popupItems,
                    1
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {

                // Close the popup on its own after three seconds
                delay(3000)

                if (isDetached) {
                    return@repeatOnLifecycle
                }

                if (!isAdded) {
                    return@repeatOnLifecycle
                }

                if (dialog?.isShowing == true) {

                    runCatching {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!analyticsSkipped) {
            // The whole event build sits inside the try, so a missing first item or analytics
            // instance ends in a Crashlytics report rather than a crash.
            try {
                val bundleEvent = Bundle()
                bundleEvent.putString("click_location", "Main")
                bundleEvent.putString("click_label", "close")
                bundleEvent.putString("content_slot_name", popupItems?.get(0)?.cornerDesc)
                bundleEvent.putString("click_index", "1")

                // A plan number of "0" is sent as null, while a value such as "15" passes through
                // unchanged.
                val banerPlanId = popupItems?.get(0)?.planNo?.let {
                    if ("0" != it) {
                        popupItems?.get(0)?.planNo
                    } else {
                        null
                    }
                }

                bundleEvent.putString("event_plan_id", banerPlanId)

                // An empty display description is likewise sent as null, and a null one stays null
                // because let is skipped.
                val banerDispDesc = popupItems?.get(0)?.dispDesc?.let {
                    if ("" != it) {
                        popupItems?.get(0)?.dispDesc
                    } else {
                        null
                    }
                }

                bundleEvent.putString("event_plan_name", banerDispDesc)

                // Falls back to h_hybrid_m when mnmSet is null or empty.
                bundleEvent.putString("partner_id", HalfApplication.instance.mnmSet?.takeIf { "" != it } ?: "h_hybrid_m")

                bundleEvent.putString("platform_type", "Mobile_Android")

                logD(bundleEvent.bundleToJson().toString())

                firebaseAnalytics!!.logEvent("click_popup", bundleEvent)

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("FullDialogFragment closed firebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Runs whether the event was logged, skipped or failed, so the dismissal completes in each
        // case.
        super.onDismiss(dialog)
    }

    companion object
}
