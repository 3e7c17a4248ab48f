/*
 * Shows the user's push notification history in three tabbed lists and keeps the header cart badge
 * current, driven by LiveData from MainViewModel. onCreate sets up the adapter, registers the
 * observers and requests the push list. The push observer rebuilds allPushList and its order and
 * event subsets, then hands the list for selectedCategory to the adapter and to changeDataSet.
 * changeDataSet picks one of three panels (list, empty or push-off) from the list's emptiness and
 * the push flags in dataStoreViewModel, which the settings response refreshes on each onResume.
 * Tab clicks set selectedCategory first because changeDataSet and the push observer both read it.
 */
package com.alnedex.halfclub.ui.view.notice

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.PushItem
import com.alnedex.halfclub.databinding.ActivityNoticeBinding
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.ui.view.notice.adapter.NoticeAdapter
import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchCartResponse
import com.alnedex.halfclub.viewmodel.fetchGetPushList
import com.alnedex.halfclub.viewmodel.fetchGetPushV3Response
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NoticeActivity : Hilt_NoticeActivity<ActivityNoticeBinding>(ActivityNoticeBinding::inflate) {

    /**
     * Holds only the non-expired items from the last non-empty push response, in response order,
     * and is filled only by the pushResponse observer.
     */
    val allPushList = arrayListOf<PushItem>()
    /**
     * Subset of allPushList with push_type "1". Items whose type is neither "1" nor "2" appear
     * only in allPushList.
     */
    val orderPushList = arrayListOf<PushItem>()
    val eventPushList = arrayListOf<PushItem>()

    private var firebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // setAdapter must run before setApiResponse and setupView, because the observers and
        // setupView both use the lateinit noticeAdapter and would throw if it were unset.
        setAdapter()
        setApiResponse()

        // Dispatchers.Main is not immediate, so this body runs after onCreate returns, after
        // setupView. Nothing is requested when no user JSON is stored, and a stored user with a
        // null memNo is requested with 0.
        CoroutineScope(Dispatchers.Main).launch {
            val userJson = HalfApplication.INSTANCE.dataStore.getString("key_user_data")
            if (!userJson.isNullOrEmpty()) {
                val memNo = Gson().fromJson(userJson, UserData::class.java).memNo?.toInt() ?: 0
                mainViewModel.fetchGetPushList(memNo)
            }
        }

        // Starts on the ALL tab with whatever allPushList holds at this point; the real contents
        // arrive later through the pushResponse observer.
        setupView()
    }

    override fun onResume() {
        super.onResume()

        // Signed-in users have their notification settings and cart count fetched again each time
        // the screen returns to the foreground, so the push flags that changeDataSet reads are
        // refreshed.
        if (Utils.isLogin(dataStoreViewModel)) {
            val userData = dataStoreViewModel.getUserData()
            if (userData != null) {
                val data = Gson().fromJson(userData, UserData::class.java)
                // A null memNo is sent as an empty string.
                mainViewModel.fetchGetPushV3Response(data.memNo ?: "")
                mainViewModel.fetchCartResponse()
            }
        } else {
            // Signed-out users get no cart request, so the badge is hidden here rather than by the
            // cart observer.
            binding!!.incHeader.tvCartCount.visibility = View.GONE
        }



        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "알림함")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "NoticeActivity")

            // partner_id falls back to a fixed default when mnm is null or empty.
            val mnm = HalfApplication.INSTANCE.mnm
            bundle.putString(
                "partner_id",
                if (mnm.isNullOrEmpty()) "h_hybrid_m" else mnm
            )
            bundle.putString("platform_type", "Mobile_Android")

            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        } catch (e: Exception) {
            // Analytics failures are only logged and reported to Crashlytics, so the rest of
            // onResume still runs.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance()
                .log("NoticeActivity - OnResume SCREEN_NAME=알림함")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Signed-out users cannot see the order tab; the ALL and EVENT tabs stay visible either
        // way.
        if (Utils.isLogin(dataStoreViewModel)) {
            binding!!.tvTabAll.visibility = View.VISIBLE
            binding!!.tvTabOrder.visibility = View.VISIBLE
            binding!!.tvTabEvent.visibility = View.VISIBLE
        } else {
            binding!!.tvTabAll.visibility = View.VISIBLE
            binding!!.tvTabOrder.visibility = View.GONE
            binding!!.tvTabEvent.visibility = View.VISIBLE
        }

        // Only re-evaluates which panel shows for the current tab, using the lists as they stand;
        // the adapter keeps the items it was last given.
        when (selectedCategory) {
            PushCategory.ALL_PUSH -> {
                changeDataSet(allPushList)
            }

            PushCategory.ORDER_PUSH -> {
                changeDataSet(orderPushList)
            }

            PushCategory.EVENT_PUSH -> {
                changeDataSet(eventPushList)
            }
        }


    }


    /**
     * Which of the three lists is on screen; selectedCategory holds the current value.
     */
    enum class PushCategory {
        ALL_PUSH,
        ORDER_PUSH,
        EVENT_PUSH
    }

    /**
     * Assigned in setAdapter, which onCreate calls before anything else touches it.
     */
    lateinit var noticeAdapter: NoticeAdapter

    private fun setupView() {
        setSelectTab("ALL_PUSH")

        noticeAdapter.addItems(allPushList)

        setClickListener()
    }

    private fun setAdapter() {
        noticeAdapter = NoticeAdapter()
        binding!!.rvNotice.apply {
            layoutManager = LinearLayoutManager(this@NoticeActivity, LinearLayoutManager.VERTICAL, false)
            adapter = noticeAdapter
        }
    }


    private val mainViewModel:MainViewModel by viewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()

    /**
     * Read by changeDataSet and by the push observer to decide which list to show; tab clicks must
     * set it before calling either.
     */
    var selectedCategory = PushCategory.ALL_PUSH

    // 각 카테고리별로 보여질 리스트가 달라지기에 필요
    fun changeDataSet(arrayList: ArrayList<PushItem>) {
        // Each branch leaves exactly one of llNoticePushOff, rvNotice and llNoticeEmpty visible.
        // The argument is only tested for emptiness, and callers pass the same list to
        // noticeAdapter.addItems separately. On ALL, the push-off panel appears only when both the
        // order and event flags are false. For example, order on and event off shows the list, or
        // the empty panel if the list has no items.
        if (selectedCategory == PushCategory.ALL_PUSH) {
            if (!dataStoreViewModel.getBoolean("key_event_push") &&
                !dataStoreViewModel.getBoolean("key_order_push")) {


                // 주문/배송 알림 off 디자인, 이벤트 pop-up 알림 off 디자인

                binding!!.llNoticePushOff.visibility = View.VISIBLE
                binding!!.rvNotice.visibility = View.GONE
                binding!!.llNoticeEmpty.visibility = View.GONE


                // Registers the listener again each time this branch runs; the new listener
                // replaces the earlier one.
                binding!!.tvPushSetting.setOnClickListener {
                    startActivity(Intent(this, SettingActivity::class.java))
                }


            } else {
                if (arrayList.isEmpty()) {


                    // 알림 내역 빈 디자인

                    binding!!.llNoticeEmpty.visibility = View.VISIBLE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.GONE


                } else {

                    binding!!.llNoticeEmpty.visibility = View.GONE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.VISIBLE


                }
            }
        } else if (selectedCategory == PushCategory.ORDER_PUSH) {
            // The ORDER tab depends only on key_order_push, so it can show the push-off panel
            // while the ALL tab still shows items.
            if (dataStoreViewModel.getBoolean("key_order_push")) {


                if (arrayList.isEmpty()) {

                    // 알림 내역 빈 디자인

                    binding!!.llNoticeEmpty.visibility = View.VISIBLE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.GONE
                } else {


                    binding!!.llNoticeEmpty.visibility = View.GONE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.VISIBLE
                }
            } else {


                // 주문/배송 알림 off 디자인

                binding!!.llNoticePushOff.visibility = View.VISIBLE
                binding!!.rvNotice.visibility = View.GONE
                binding!!.llNoticeEmpty.visibility = View.GONE

                binding!!.tvPushSetting.setOnClickListener {
                    startActivity(Intent(this, SettingActivity::class.java))
                }

            }
        } else if (selectedCategory == PushCategory.EVENT_PUSH) {
            // Same rule as ORDER, keyed on key_event_push.
            if (dataStoreViewModel.getBoolean("key_event_push")) {


                if (arrayList.isEmpty()) {

                    // 알림 내역 빈 디자인
                    binding!!.llNoticeEmpty.visibility = View.VISIBLE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.GONE


                } else {

                    binding!!.llNoticeEmpty.visibility = View.GONE
                    binding!!.llNoticePushOff.visibility = View.GONE
                    binding!!.rvNotice.visibility = View.VISIBLE
                }
            } else {

                // 이벤트 pop-up 알림 off 디자인

                binding!!.llNoticePushOff.visibility = View.VISIBLE
                binding!!.rvNotice.visibility = View.GONE
                binding!!.llNoticeEmpty.visibility = View.GONE
                binding!!.tvPushSetting.setOnClickListener {
                    startActivity(Intent(this, SettingActivity::class.java))
                }
            }
        }
    }

    private fun setClickListener() {
        binding!!.apply {
            incHeader.apply {
                tvTitle.text = getString(R.string.notice)
                ivBack.setOnSingleClickListener {
                    finish()
                }

                ivSearch.setOnSingleClickListener {
                    startActivity(Intent(this@NoticeActivity, SearchActivity::class.java))
                }

                ivCart.setOnSingleClickListener {
                    Utils.startWebView(this@NoticeActivity,
                        "https://m.shop.example/cart", "", "", HalfApplication.INSTANCE.nowUrl)
                }

            }
            // Uses a plain click listener, unlike the header and tab controls that use
            // setOnSingleClickListener.
            llHeaderSetting.setOnClickListener(NoticeSettingClickListener(this@NoticeActivity, 0))
            tvTabAll.setOnSingleClickListener {
                // selectedCategory is set first, then the adapter gets the list and changeDataSet
                // shows the matching panel; the other two tabs follow the same order.
                selectedCategory = PushCategory.ALL_PUSH
                setSelectTab("ALL_PUSH")
                noticeAdapter.addItems(allPushList)
                changeDataSet(allPushList)
            }

            tvTabOrder.setOnSingleClickListener {
                selectedCategory = PushCategory.ORDER_PUSH
                setSelectTab("ORDER_PUSH")
                noticeAdapter.addItems(orderPushList)
                changeDataSet(orderPushList)

            }

            tvTabEvent.setOnSingleClickListener {
                selectedCategory = PushCategory.EVENT_PUSH
                setSelectTab("EVENT_PUSH")
                noticeAdapter.addItems(eventPushList)
                changeDataSet(eventPushList)
            }

        }
    }

    /**
     * Takes the category as a string matching the PushCategory names. Any other string leaves all
     * three tabs unchanged.
     */
    fun setSelectTab(type: String) {
        binding!!.apply {
            when (type) {
                "ALL_PUSH" -> {
                    setSelectedTabView(true, tvTabAll)
                    setSelectedTabView(false, tvTabOrder)
                    setSelectedTabView(false, tvTabEvent)
                }
                "ORDER_PUSH" -> {
                    setSelectedTabView(true, tvTabOrder)
                    setSelectedTabView(false, tvTabAll)
                    setSelectedTabView(false, tvTabEvent)
                }
                "EVENT_PUSH" -> {
                    setSelectedTabView(true, tvTabEvent)
                    setSelectedTabView(false, tvTabAll)
                    setSelectedTabView(false, tvTabOrder)
                }
            }
        }
    }

    /**
     * A selected tab gets the black border with white text; the others get the alternative border
     * drawable and text colour.
     */
    private fun setSelectedTabView(isSelected: Boolean, textView: TextView) {
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.bg_border_black)
            textView.setTextColor(ContextCompat.getColor(this@NoticeActivity, R.color.white))

        } else {
            textView.setBackgroundResource(R.drawable.bg_border_d0d0d0)
            textView.setTextColor(ContextCompat.getColor(this@NoticeActivity, R.color.color_333333))
        }
    }


    /**
     * The observers are bound to this activity's lifecycle, so results are delivered only while it
     * is at least started.
     */
    private fun setApiResponse(){
        mainViewModel.cartResponse.observe(this){
            when(it){
                is NetworkResult.Success ->{
                    // A null body and a count of 0 both hide the badge; a count of 3 shows "3".
                    val count = it.data?.data?.count ?: 0
                    if(count != 0){
                        binding!!.incHeader.tvCartCount.text = count.toString()
                        binding!!.incHeader.tvCartCount.visibility = View.VISIBLE
                    } else {
                        binding!!.incHeader.tvCartCount.visibility = View.GONE
                    }
                }

                is NetworkResult.Error ->{
                    // Errors and loading leave the badge as it was.
                    Log.d("NoticeActivity", "setApiResponse cartResponse Error" + it.message)
                }


                is NetworkResult.Loading ->{
                    Log.d("NoticeActivity", "setApiResponse cartResponse Loading")
                }
            }
        }

        mainViewModel.pushResponse.observe(this){
            if(it is NetworkResult.Success){
                Log.i("NoticeActivity", "pushResponse SUCCESS")
                it.data?.let { response ->
                    Log.i("NoticeActivity", "pushResponse SUCCESS, response response.data.data: ${response.data}")
                    // A null or empty data list skips the rebuild, so the lists keep their
                    // previous contents and are shown again below.
                    if (response.data?.isNotEmpty() == true) {
                        // Clears before refilling so that a repeated response does not duplicate
                        // entries in the lists.
                        if(allPushList.isNotEmpty()){
                            allPushList.clear()
                        }
                        // clear on an empty list does nothing, so the order and event lists are
                        // cleared without a check.
                        orderPushList.clear()
                        eventPushList.clear()

                        // Utils.isAlarmExpired decides by send_dt. Expired items drop out of all
                        // three lists because the subsets are built from allPushList.
                        response.data!!.forEach {
                            // 만료된 알림은 제외
                            if (!Utils.isAlarmExpired(it.send_dt)) {
                                // The last constructor argument is always an empty string here.
                                val pushItem = PushItem(
                                    it.push_type,
                                    it.image,
                                    it.isopen,
                                    it.site_cd,
                                    it.seqno,
                                    it.send_dt,
                                    it.link,
                                    it.mem_no,
                                    it.title,
                                    it.message,
                                    ""
                                )
                                allPushList.add(pushItem)
                            }
                        }
                        // The split runs after filtering, so the order and event lists keep
                        // allPushList's order. For example, items of types 1, 2 and 3 put the
                        // first in orderPushList and the second in eventPushList, and the third
                        // stays only in allPushList.
                        for (push in allPushList) {
                            if (push.push_type == "1") {
                                orderPushList.add(push)
                            } else if (push.push_type == "2") {
                                eventPushList.add(push)
                            }
                        }
                    }
                    // Picks the list by selectedCategory, so a response that arrives after a tab
                    // switch still fills the visible tab.
                    val selectedList = when (selectedCategory) {
                        PushCategory.ALL_PUSH -> allPushList
                        PushCategory.ORDER_PUSH -> orderPushList
                        PushCategory.EVENT_PUSH -> eventPushList
                    }
                    noticeAdapter.addItems(selectedList)
                    changeDataSet(selectedList)
                }

            }else if(it is NetworkResult.Error){
                Log.w("NoticeActivity", "pushResponse ERROR = " + it.message)
                // Any non-success result, including loading, shows the empty panel whatever the
                // push settings or current tab.
                binding!!.llNoticeEmpty.visibility = View.VISIBLE
                binding!!.llNoticePushOff.visibility = View.GONE
                binding!!.rvNotice.visibility = View.GONE
            } else {
                Log.w("NoticeActivity", "pushResponse else = " + it.message)
                binding!!.llNoticeEmpty.visibility = View.VISIBLE
                binding!!.llNoticePushOff.visibility = View.GONE
                binding!!.rvNotice.visibility = View.GONE
            }
        }

        // Copies the server's notification settings into local flags that changeDataSet reads. The
        // panel is not redrawn here, so new flags take effect at the next changeDataSet call.
        mainViewModel.getPushResponseV3.observe(this){ response ->
            when(response){
                is NetworkResult.Success ->{
                    Log.d("NoticeActivity", "getPushResponseV3 Success")
                    response.data?.let {
                        it.data
                        // A flag is stored false only when the server value is exactly 0. Any
                        // other number, or a null data object, stores true. For example,
                        // isAlarmShipping = 1 gives isOpenOrderPush false and key_order_push true.
                        val isOpenOrderPush = it.data?.isAlarmShipping == 0
                        dataStoreViewModel.setBoolean("key_order_push", !isOpenOrderPush)

                        val isOpenEventPush = it.data?.isAlarm == 0
                        dataStoreViewModel.setBoolean("key_event_push", !isOpenEventPush)

                        // Each of these four flags is true only for the exact string "Y"; null or
                        // any other value stores false.
                        dataStoreViewModel.setBoolean("key_marketing", it.data?.mktYn == "Y")
                        dataStoreViewModel.setBoolean("key_sms_push", it.data?.smsYn == "Y")
                        dataStoreViewModel.setBoolean("key_email_push", it.data?.mktEmailYn == "Y")
                        dataStoreViewModel.setBoolean("key_night_push", it.data?.mktNightYn == "Y")

                    }

                }

                is NetworkResult.Error ->{
                    Log.d("NoticeActivity", "getPushResponseV3 Error")
                    Log.d("NoticeActivity", "getPushResponseV3 Error" + response.message)
                }


                is NetworkResult.Loading ->{
                    Log.d("NoticeActivity", "getPushResponseV3 Loading")
                }
            }

        }
    }
}
