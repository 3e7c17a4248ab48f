/*
 * Shows popup banners in a full-screen, bottom-aligned dialog. The banners sit in a looping
 * ViewPager2 that a coroutine job advances automatically. popupItems and firebaseAnalytics are
 * read but never assigned in this class, so they must be filled in before the view is created.
 * onViewCreated wraps the items into list models and builds the adapter, or dismisses the dialog
 * when there are none. onResume starts the auto-scroll job, while onPause and page drags stop it.
 * A dismissal not caused by either close button logs a close click for the current banner, and the
 * two buttons instead call clearClosePopup or saveClosePopupTime.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.PopupListModel
import com.alnedex.halfclub.databinding.DialogFragmentToastBigBinding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.logD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ToastBigDialogFragment : Hilt_ToastBigDialogFragment() {
    private val mainViewModel: MainViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    lateinit var binding: DialogFragmentToastBigBinding
    /**
     * Replaced in onResume and by the idle callback; onResume always precedes onPause, so it is
     * initialized when onPause cancels it.
     */
    lateinit var autoScrollJob: Job
    lateinit var vpAdapter: DisplayVpAdapter
    var firebaseAnalytics: FirebaseAnalytics? = null
    var popupItems: ArrayList<PopupItem>? = null
    /**
     * Set by both close buttons before dismissing, so onDismiss skips the analytics event for
     * those closes.
     */
    var popupClosed: Boolean = false

    companion object {}

    /**
     * Allowing state loss lets the dialog close even after the host has saved its state.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentToastBigBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!popupClosed) {
            // Any failure, including null items or analytics, or an empty list making the modulo
            // throw, is reported to Crashlytics and does not stop the dismissal.
            try {
                // 1-based position of the current banner
                val pos = binding.vpBanner.currentItem % popupItems!!.size + 1

                // For example, with 3 items and currentItem 1073741824, pos is 2, so the event
                // describes popupItems[1] with click_index "2".
                val bundle = Bundle()
                bundle.putString("click_location", "Main")
                bundle.putString("click_label", "close")
                bundle.putString("content_slot_name", popupItems?.get(pos - 1)?.cornerDesc)
                bundle.putString("click_index", pos.toString())
                // A planNo of "0" and an empty dispDesc are sent as null.
                bundle.putString("event_plan_id", if ("0" != popupItems?.get(pos - 1)?.planNo) popupItems?.get(pos - 1)?.planNo else null)
                bundle.putString("event_plan_name", if ("" != popupItems?.get(pos - 1)?.dispDesc) popupItems?.get(pos - 1)?.dispDesc else null)
                val partnerId = HalfApplication.getInstance().partnerId
                // Falls back to a fixed partner id when none is set or it is empty.
                bundle.putString("partner_id", if (partnerId == null || "" == partnerId) "h_hybrid_m" else partnerId)
                bundle.putString("platform_type", "Mobile_Android")
                logD(bundle.bundleToJson().toString())
                firebaseAnalytics!!.logEvent("click_popup", bundle)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("ToastBigDialogFragment closed firebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        autoScrollJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling the previous job first keeps a single scroll loop after repeated resumes.
        if (this::autoScrollJob.isInitialized) autoScrollJob.cancel()
        // The scope is not tied to the fragment lifecycle, so the loop runs until it is cancelled
        // in onPause or by a drag.
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            scrollJobCreate()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog?.window
        if (window != null) {
            // A full-size transparent window lets the layout draw its own backdrop, with content
            // anchored to the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the pager stays empty and no click listeners are attached.
        if (arguments != null) {
            var items = popupItems
            val binding = binding
            val listData = ArrayList<PopupListModel>()
            items?.forEach {
                listData.add(PopupListModel(it, 26))
            }
            try {
                if (listData.size > 0) {
                    // The adapter takes its slot name from the first item only.
                    this.vpAdapter = DisplayVpAdapter(listData, true, true, mainViewModel, dataStoreViewModel, null, "", null, firebaseAnalytics, "", "", items?.get(0)?.cornerDesc, 0, "home")
                    setUpViewPager(listData)
                } else
                    dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("ToastPopupBigDialogFragment initView Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // Tapping the container leaves popupClosed false, so this close is logged to
            // analytics.
            binding.clContainer.setOnClickListener{ dismiss() }
            binding.tvClose.setOnClickListener {
                // This must be set before dismiss, which triggers onDismiss.
                popupClosed = true
                // The data store write runs on IO without being awaited, so the dialog closes
                // immediately.
                CoroutineScope(Dispatchers.IO).launch {
                    clearClosePopup()
                }
                dismiss()
            }
            binding.tvTodayClose.setOnClickListener {
                popupClosed = true
                CoroutineScope(Dispatchers.IO).launch {
                    saveClosePopupTime()
                }
                dismiss()
            }
        }
    }

    /**
     * Adds the fragment through a plain committed transaction instead of the superclass
     * implementation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    private fun setUpViewPager(list: ArrayList<PopupListModel>) {
        binding.vpBanner.apply {
            adapter = vpAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            if (list.size >= 2) {
                // Starting near the middle of a huge virtual range lets the user swipe a long way
                // in either direction.
                val initPosition = Int.MAX_VALUE / 2
                // first position at or after the middle that shows the first banner
                val startPosition =
                    (list.size - initPosition % list.size) % list.size + initPosition

                binding.lvProgress.visibility = View.VISIBLE
                // With 3 items, the start position is 1073741823, and 1073741823 % 3 = 0, so the
                // indicator begins on the first page.
                binding.lvProgress.animateToPage(list.size, (startPosition % vpAdapter.dataList.size))

                setCurrentItem(startPosition, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        // State 1 is dragging and 0 is idle. A drag stops auto-scroll, and idle
                        // restarts it only when no job is running and the dialog is resumed.
                        // Smooth scrolls from the job itself reach idle while it is still active.
                        when (state) {
                            1 -> autoScrollJob.cancel()
                            0 -> {
                                if (!autoScrollJob.isActive && isResumed)
                                    autoScrollJob =
                                        CoroutineScope(Dispatchers.Main).launch {
                                            scrollJobCreate()
                                        }
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (list.size > 1)
                            // The virtual position modulo the real item count gives the indicator
                            // page.
                            binding.lvProgress.animateToPage(list.size, position % vpAdapter.dataList.size)
                    }
                })
            } else {
                // With a single banner, the indicator is hidden and no page callback is
                // registered.
                binding.lvProgress.visibility = View.GONE
            }
            // This clips the pager to its background outline.
            clipToOutline = true
        }
    }
}
