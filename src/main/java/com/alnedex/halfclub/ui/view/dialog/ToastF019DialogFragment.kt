/*
 * Shows a full-window, bottom-aligned dialog that pages through popupItems in a ViewPager2 with a
 * dot indicator, and auto-advances every five seconds while resumed. Callers need to set
 * popupItems and firebaseAnalytics and supply a non-null arguments bundle before the view is
 * created, because onViewCreated builds the pager and click listeners only inside arguments?.let.
 * Each item is wrapped in a PopupListModel and handed to DisplayVpAdapter. With more than one item
 * the pager starts near Int.MAX_VALUE / 2, and positions are mapped back to items with a modulo.
 * On dismiss, unless closeTracked is set, a "click_popup" analytics event describes the item on
 * screen.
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
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.PopupListModel
import com.alnedex.halfclub.databinding.DialogFragmentToastF019Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.ext.bundleToJson
import com.ixderex.common.logD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ToastF019DialogFragment :  Hilt_ToastF019DialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated, the auto-scroll loop and onDismiss all read it
     * afterwards.
     */
    lateinit var binding: DialogFragmentToastF019Binding

    private lateinit var vpAdapter: DisplayVpAdapter
    private val mainViewModel: MainViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()


    /**
     * When true, onDismiss skips logging the close event.
     */
    var closeTracked = false
    var firebaseAnalytics : FirebaseAnalytics?=null
    /**
     * A null or empty list leaves data empty, so onViewCreated dismisses the dialog straight away.
     */
    var popupItems: ArrayList<PopupItem>? = null

    /**
     * Routes every dismiss through dismissAllowingStateLoss, so it does not throw once the host's
     * state has been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentToastF019Binding.inflate(inflater)


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 레이아웃 크기 설정 (MATCH_PARENT 적용)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // 배경색을 투명하게 설정
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)  // 화면 하단으로 정렬
        }
        // An outside tap dismisses the dialog, which runs the analytics logging in onDismiss.
        dialog?.setCanceledOnTouchOutside(true)

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Without arguments, neither the pager nor the click listeners are set up.
        arguments?.let { bundle ->

            val data =  arrayListOf<PopupListModel>()
            popupItems?.forEach { value ->
                data.add(PopupListModel(value, 28))
            }



            try {
                if(data.isNotEmpty()){
                    // Both adapter flags are true only when there are at least two items.
                    val infinite = data.size > 1
                    val list = data.size > 1
                    vpAdapter = DisplayVpAdapter(
                        data,
                        infinite,
                        list,
                        mainViewModel,
                        dataStoreViewModel,
                        null,
                        "",
                        null,
                        firebaseAnalytics,
                        "",
                        "",
                        popupItems?.get(0)?.cornerDesc,
                        0,
                        "home"
                    )

                    setUpViewPager(data)

                }else{
                    dismissAllowingStateLoss()
                }
            }catch (e :Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("ToastF019DialogFragment initView Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // The container passes action code 2 as a literal, while the two close labels use the
            // listener's named constants.
            binding.clContainer.setOnClickListener(ToastF019ClickListener(this, popupItems, 2))
            binding.tvClose.setOnClickListener(ToastF019ClickListener(this,popupItems, ToastF019ClickListener.ACTION_CLOSE))
            binding.tvTodayClose.setOnClickListener(ToastF019ClickListener(this, popupItems,ToastF019ClickListener.ACTION_ONEDAY_CLOSE))
        }




    }

    private fun setUpViewPager(list: ArrayList<PopupListModel>) {
        binding.vpBanner.adapter = vpAdapter

        binding.vpBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The indicator is shown only for two or more items, starting on the first dot.
        if(list.size >1){
            binding.dIndicator.setItemCount(list.size)
            binding.dIndicator.visibility =View.VISIBLE
            binding.dIndicator.setSelectedPosition(0)
        }else{
            binding.dIndicator.visibility = View.GONE
        }


        binding.vpBanner.apply {
            // 무한 스크롤: 중간 근처에서 첫 번째 아이템 위치로 시작
            var currentPage = if (list.size > 1) {
                val middle = Int.MAX_VALUE / 2
                // This rounds middle up to the next multiple of list.size, so position % size is 0
                // and the first item shows. For example, with size 2, middle is 1073741823 (odd);
                // (2 - 1) % 2 adds 1, giving 1073741824.
                middle + (list.size - middle % list.size) % list.size
            } else {
                0
            }
            // The false argument jumps without animation, so the start position is not visibly
            // scrolled.
            setCurrentItem(currentPage, false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                    if (list.size > 1) {
                        if (vpAdapter.dataList.size> 0){
                            // Maps the virtual position back to a data index, e.g. 1073741825 % 2
                            // = 1, the second dot.
                            val realPosition = position % vpAdapter.dataList.size
                            binding.dIndicator.setSelectedPosition(realPosition)
                        }
                    }
                }
            })

            clipToOutline = true
        }
    }


    /**
     * Created in each onResume and cancelled in the matching onPause, so only one loop runs at a
     * time.
     */
    private lateinit var autoScrollJob: Job

    // Fragment가 화면에 보여질 때 시작
    override fun onResume() {
        super.onResume()

        // The scope is not tied to the fragment's lifecycle, so the cancel in onPause is what
        // stops the loop. The first move comes after five seconds.
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000)

            while (true) {

                binding.vpBanner.apply {
                    // 다음 페이지로 부드럽게 이동
                     setCurrentItem(currentItem + 1)

                    // Viewpager2가 현재 성공한 아이템으로 스크롤하도록 보장
                    setCurrentItem(currentItem, true)
                }

                delay(5000)
            }

        }
    }

    // Fragment가 화면에서 보이지 않을 때 자동 스크롤 중지
    override fun onPause() {
        super.onPause()

        autoScrollJob.cancel()
    }

    /**
     * Adds this fragment under the given tag in a new transaction and commits it.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@ToastF019DialogFragment, tag)
            commit()
        }
    }


    companion object {}

    override fun onDismiss(dialog: DialogInterface) {
        if (!closeTracked) {
            try {
                val index = binding.vpBanner.currentItem
                // Converts the virtual pager position to a 1-based item number. For example, with
                // 3 items and currentItem 1073741824, the remainder is 1, so position is 2 and
                // itemIndex is 1. A null or empty list throws here and is caught below.
                val position = (index % popupItems!!.size) +1
                // click_index is 1-based, the list is 0-based
                val itemIndex = position - 1
                val bundle = Bundle().apply {
                    putString("click_location", "Main")
                    putString("click_label", "close")
                    val slotName = popupItems?.get(itemIndex)?.cornerDesc
                    putString("content_slot_name", slotName)
                    putString("click_index", position.toString())
                    val planId = popupItems?.get(itemIndex)?.planNo
                    putString(
                        "event_plan_id", if (planId != "0") popupItems?.get(itemIndex)?.planNo
                        else null
                    )
                    val planName = popupItems?.get(itemIndex)?.dispDesc
                    // An empty dispDesc is logged as null.
                    putString("event_plan_name", if (planName != "") popupItems?.get(itemIndex)?.dispDesc else null)
                    val mnmSet = HalfApplication.getInstance().mnmSet
                    // Falls back to "h_hybrid_m" when the application's mnmSet is null or empty.
                    putString("partner_id", if((mnmSet=="" )|| (mnmSet==null)) "h_hybrid_m" else mnmSet)
                    putString( "platform_type", "Mobile_Android")
                }
                logD(bundle.bundleToJson().toString())
                // A null firebaseAnalytics throws here, and the exception is reported to
                // Crashlytics by the catch block.
                firebaseAnalytics!!.logEvent("click_popup", bundle)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("ToastF019DialogFragment onedayclosed firebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Runs whether or not logging happened or failed, so the dismissal always completes.
        super.onDismiss(dialog)
    }
}
