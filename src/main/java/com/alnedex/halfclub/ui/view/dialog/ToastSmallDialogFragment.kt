/*
 * Shows popup items as a horizontally paging banner in a full-screen, transparent, bottom-anchored
 * dialog, with a page progress indicator and a coroutine that advances the page every five
 * seconds. onViewCreated wraps popupItems into list models, builds the adapter and hands off to
 * setUpViewPager, or dismisses when there is nothing to show. The auto-scroll job is shared state:
 * onResume creates it, onPause and dragging cancel it, and an idle pager recreates it only while
 * resumed. The two close buttons write a close time to the app DataStore before dismissing.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.PopupListModel
import com.alnedex.halfclub.databinding.DialogFragmentToastSmallBinding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.display.ParallaxPageTransformer
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.logE
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ToastSmallDialogFragment : Hilt_ToastSmallDialogFragment(){

    companion object {}

    /**
     * Adds the fragment in a fresh transaction without a back-stack entry, so the dialog appears
     * once the commit runs.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@ToastSmallDialogFragment, tag)
            commit()
        }
    }

    /**
     * Every close path in this class ends in a state-loss-tolerant dismissal.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    private val mainViewModel : MainViewModel by viewModels()
    private val dataStoreViewModel : DataStoreViewModel by viewModels()

    var popupItems: ArrayList<PopupItem>? = null
    lateinit var binding : DialogFragmentToastSmallBinding
    lateinit var vpAdapter: DisplayVpAdapter
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * onResume always runs before onPause and before any scroll-state callback, so reads of this
     * lateinit field find it initialized.
     */
    lateinit var autoScrollJob : Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DialogFragmentToastSmallBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        autoScrollJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new loop, because the previous one was cancelled in onPause.
        autoScrollJob = scrollJobCreate()
    }

    override fun onStart() {
        super.onStart()
        // Stretching the window with a transparent background lets the layout's own container
        // cover the screen and receive outside taps.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an arguments bundle, no adapter is built and no click listeners are attached.
        if (arguments != null) {
            binding.run {
                val adapterList = arrayListOf<PopupListModel>()
                // popupItems is read only here, so it must be assigned before the view is created.
                // A null or empty list gives an empty adapterList.
                popupItems?.forEach {
                    adapterList.add(PopupListModel(it, ViewType.HMO_F_006.ordinal))
                }

                try {
                    // An empty list dismisses at once instead of showing a blank pager.
                    if (adapterList.size > 0) {
                        vpAdapter = DisplayVpAdapter(
                            adapterList,
                            true,
                            true,
                            mainViewModel,
                            dataStoreViewModel,
                            null,
                            null,
                            null,
                            firebaseAnalytics,
                            null,
                            null,
                            popupItems?.get(0)?.cornerDesc,
                            0,
                            "home"
                        )

                        setUpViewPager(adapterList)
                    } else {
                        dismissAllowingStateLoss()
                    }
                } catch (e : Exception) {
                    // A failure is only logged. The dialog stays open and the listeners below are
                    // still attached.
                    e.printStackTrace().also { logE("AppLog", "ToastSmallDialogFragment initView Exception", e) }
                }

                clContainer.setOnClickListener {
                    dismiss()
                }

                tvClose.setOnClickListener {
                    // clear the stored close time
                    lifecycleScope.launch {
                        // Writing 0 clears any stored close time.
                        HalfApplication.getInstance().DataStore.putLong("key_close_popup", 0L)
                    }
                    dismiss()
                }

                tvTodayClose.setOnClickListener {
                    // store the time the popup was closed for today
                    lifecycleScope.launch {
                        // Stores the current epoch milliseconds under the same key that the other
                        // close button resets.
                        HalfApplication.getInstance().DataStore.putLong("key_close_popup", System.currentTimeMillis())
                    }
                    dismiss()
                }
            }
        }
    }

    private fun setUpViewPager(adapterList: ArrayList<PopupListModel>) {
        binding.vpBanner.run {
            adapter = vpAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // With three items, initPoint is 0 to 2 and Integer.MAX_VALUE / 10000 is 214748.
            // ceil(3 / 2) is 2, so offset is 214746 and startPoint is 214746 to 214748. Starting
            // deep into the positions leaves room to swipe both ways, and rem maps each position
            // back to a list index: 214746 % 3 is 0.
            if(adapterList.size >= 2) {
                val initPoint = Random().nextInt(adapterList.size)
                val offset = (Integer.MAX_VALUE / 10000) - ceil(adapterList.size.toDouble().div(2)).toInt()
                val startPoint = offset + initPoint

                binding.lvProgress.visibility = View.VISIBLE
                val pageIndex = (startPoint).rem(vpAdapter.dataList.size)
                binding.lvProgress.animateToPage(adapterList.size, pageIndex)

                setCurrentItem(startPoint, false)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        when (state) {
                            ViewPager2.SCROLL_STATE_IDLE -> {
                                // The isResumed check keeps an idle event that arrives after
                                // onPause from restarting the loop.
                                if(!autoScrollJob.isActive && isResumed) {
                                    autoScrollJob = scrollJobCreate()
                                }
                            }
                            ViewPager2.SCROLL_STATE_DRAGGING -> {
                                // Cancelling on drag stops a timed jump from fighting the user's
                                // swipe.
                                autoScrollJob.cancel()
                            }

                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if(adapterList.size > 1) {
                            val pageIndex = (position).rem(vpAdapter.dataList.size)
                            binding.lvProgress.animateToPage(adapterList.size, pageIndex)
                        }
                    }
                })

            } else {
                // A single item gets no progress bar, no random start and no page callback, but
                // onResume still starts the timed loop.
                binding.lvProgress.visibility = View.GONE
            }

            // Keeping one neighbouring page built lets the transformer draw the adjacent pages.
            offscreenPageLimit = 1

            // The 117dp margin is converted to pixels for the transformer.
            val pageMarginPx = Utils.dpToPx(context, 117f)
            val transformer = ParallaxPageTransformer(pageMarginPx, 3)
            setPageTransformer(transformer)
            clipToOutline = true
        }
    }

    /**
     * The job runs in its own Main-dispatcher scope, not the fragment's lifecycle, so only the
     * explicit cancel calls stop it.
     */
    private fun scrollJobCreate() = CoroutineScope(Dispatchers.Main).launch {
        while (true) {
            delay(5000L)
            binding.vpBanner.run {
                // Each tick moves one position forward with the default smooth scroll, for example
                // from 214748 to 214749.
                setCurrentItem(currentItem + 1) // move next
                setCurrentItem(currentItem, true)
            }
        }
    }

}
