/*
 * Implements the Notice screen's observers and click handlers as one function object per integer
 * type, all acting on the owning NoticeActivity. Response types read a NetworkResult: one shows or
 * hides the header cart badge, one rebuilds the activity's push lists, and one copies alarm
 * settings into the data store. Click types switch the notice tab, close the screen, open search,
 * or open the cart web view. The push-list response fills allPushList, orderPushList and
 * eventPushList, which the tab handlers only read, so tabs show empty lists until that response
 * has arrived.
 */
package com.alnedex.halfclub.ui.view.notice

import android.content.Intent
import android.util.Log
import android.view.View
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.PushItem
import com.alnedex.halfclub.data.model.PushResponse
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.util.TimeUtil
import com.alnedex.halfclub.util.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Observers and click handlers of [NoticeActivity]; [callbackType] selects which one this instance is.
 */
class NoticeActivityCallback(
    private val noticeActivity: NoticeActivity,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    /**
     * callbackType 0, 4 and 5 expect a NetworkResult in value; the other types ignore value.
     */
    override fun invoke(value: Any?) {
        // Any callbackType without its own branch, including negative values, falls through to the
        // final else and opens the cart web view.
        when (callbackType) {
            0 -> {
                // cart count response
                val networkResult = value as NetworkResult<*>
                when (networkResult) {
                    is NetworkResult.Success -> {
                        val cartResponse = networkResult.data as CartResponse?
                        val count = cartResponse?.data?.count ?: 0
                        // A null response, null data or null count all become 0, which hides the
                        // badge rather than showing "0".
                        if (count != 0) {
                            noticeActivity.binding.incHeader.tvCartCount.text = count.toString()
                            noticeActivity.binding.incHeader.tvCartCount.visibility = View.VISIBLE
                        } else {
                            noticeActivity.binding.incHeader.tvCartCount.visibility = View.GONE
                        }
                    }
                    is NetworkResult.Error -> {
                        Log.e("NoticeActivity", "setApiResponse cartResponse Error: " + networkResult.message)
                    }
                    is NetworkResult.Loading -> {
                        Log.d("NoticeActivity", "setApiResponse cartResponse Loading")
                    }
                }
            }
            // Types 1 to 3 differ only in the category and list they use: each stores the
            // category, highlights its tab, and hands the matching activity list to the adapter
            // and to changeDataSet.
            1 -> {
                val pushCategory = NoticeActivity.PushCategory.ALL_PUSH
                noticeActivity.selectedCategory = pushCategory
                noticeActivity.setSelectTab(pushCategory.name)
                val noticeAdapter = noticeActivity.noticeAdapter
                val arrayList = noticeActivity.allPushList
                noticeAdapter.addItems(arrayList)
                noticeActivity.changeDataSet(arrayList)
            }
            2 -> {
                val pushCategory2 = NoticeActivity.PushCategory.ORDER_PUSH
                noticeActivity.selectedCategory = pushCategory2
                noticeActivity.setSelectTab(pushCategory2.name)
                val noticeAdapter2 = noticeActivity.noticeAdapter
                val arrayList2 = noticeActivity.orderPushList
                noticeAdapter2.addItems(arrayList2)
                noticeActivity.changeDataSet(arrayList2)
            }
            3 -> {
                val pushCategory3 = NoticeActivity.PushCategory.EVENT_PUSH
                noticeActivity.selectedCategory = pushCategory3
                noticeActivity.setSelectTab(pushCategory3.name)
                val noticeAdapter3 = noticeActivity.noticeAdapter
                val arrayList3 = noticeActivity.eventPushList
                noticeAdapter3.addItems(arrayList3)
                noticeActivity.changeDataSet(arrayList3)
            }
            4 -> {
                // push list response
                val networkResult = value as NetworkResult<*>
                if (networkResult is NetworkResult.Success) {
                    Log.i("NoticeActivity", "pushResponse SUCCESS")
                    // A Success with null data changes nothing on screen, not even the adapter
                    // refresh below.
                    if (networkResult.data != null) {
                        Log.i("NoticeActivity", "pushResponse SUCCESS, response response.data.data: " + (networkResult.data as PushResponse).data)
                        val data = (networkResult.data as PushResponse).data
                        // A null or empty list skips the rebuild, so the lists from the previous
                        // response stay and are shown again below.
                        if (data != null && !data.isEmpty()) {
                            if (!noticeActivity.allPushList.isEmpty()) {
                                noticeActivity.allPushList.clear()
                            }
                            for (push in data) {
                                val send_dt = push.send_dt
                                // only pushes sent within the last 6 days are shown; unparsable dates are kept
                                try {
                                    // Dashes are removed and the first 8 characters kept, so a
                                    // send_dt shaped like "yyyy-MM-dd HH:mm" becomes "yyyyMMdd". A
                                    // value shorter than 8 characters after that makes substring
                                    // throw, which the catch treats like any other parse failure.
                                    val substring = send_dt.replace("-", "").substring(0, 8)
                                    if (TimeUtil.daysUntil(substring, SimpleDateFormat("yyyyMMdd", Locale.KOREA)) <= 6L) {
                                        // The last PushItem argument is always an empty string
                                        // here, whatever the response holds.
                                        noticeActivity.allPushList.add(PushItem(push.push_type, push.image, push.isopen, push.site_cd, push.seqno, push.send_dt, push.link, push.mem_no, push.title, push.message, ""))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Failing items are added without the age check, so malformed
                                    // dates never hide a push.
                                    noticeActivity.allPushList.add(PushItem(push.push_type, push.image, push.isopen, push.site_cd, push.seqno, push.send_dt, push.link, push.mem_no, push.title, push.message, ""))
                                }
                            }
                            // The category lists are rebuilt from the already filtered
                            // allPushList, so they follow the same age rule. Items whose push_type
                            // is neither "1" nor "2" stay only in the all list.
                            noticeActivity.orderPushList.clear()
                            noticeActivity.eventPushList.clear()
                            val iterator = noticeActivity.allPushList.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next.push_type == "1") {
                                    noticeActivity.orderPushList.add(next)
                                } else if (next.push_type == "2") {
                                    noticeActivity.eventPushList.add(next)
                                }
                            }
                        }
                        // The adapter always gets the all list after a successful response,
                        // whichever tab is selected at that moment.
                        val noticeAdapter = noticeActivity.noticeAdapter
                        val arrayList = noticeActivity.allPushList
                        noticeAdapter.addItems(arrayList)
                        noticeActivity.changeDataSet(arrayList)
                    }
                } else if (networkResult is NetworkResult.Error) {
                    androidx.compose.material3.internal.ApiResultLog.warn("pushResponse ERROR = ", networkResult.message, "NoticeActivity")
                    // Error and every other non-Success result, Loading included, show the empty
                    // view and hide both the push-off view and the list.
                    noticeActivity.binding.llNoticeEmpty.visibility = View.VISIBLE
                    noticeActivity.binding.llNoticePushOff.visibility = View.GONE
                    noticeActivity.binding.rvNotice.visibility = View.GONE
                } else {
                    androidx.compose.material3.internal.ApiResultLog.warn("pushResponse else = ", networkResult.message, "NoticeActivity")
                    noticeActivity.binding.llNoticeEmpty.visibility = View.VISIBLE
                    noticeActivity.binding.llNoticePushOff.visibility = View.GONE
                    noticeActivity.binding.rvNotice.visibility = View.GONE
                }
            }
            5 -> {
                // alarm settings response, stored in the data store
                val networkResult = value as NetworkResult<*>
                when (networkResult) {
                    is NetworkResult.Success -> {
                        Log.d("NoticeActivity", "getPushResponseV3 Success")
                        if (networkResult.data != null) {
                            // A value of exactly 0 turns this setting off. Any other value turns
                            // it on, and so does a null inner data object, because null == 0 is
                            // false.
                            noticeActivity.dataStoreViewModel.setBoolean("key_order_push", !((networkResult.data as AlarmInfoResponse).data?.isAlarmShipping == 0))
                            noticeActivity.dataStoreViewModel.setBoolean("key_event_push", !((networkResult.data as AlarmInfoResponse).data?.isAlarm == 0))
                            // The four Y/N flags count as on only for "Y". Null, "N" or any other
                            // string stores false, so a null inner data object turns these off
                            // while the two alarm settings above are turned on.
                            noticeActivity.dataStoreViewModel.setBoolean("key_marketing", (networkResult.data as AlarmInfoResponse).data?.mktYn == "Y")
                            noticeActivity.dataStoreViewModel.setBoolean("key_sms_push", (networkResult.data as AlarmInfoResponse).data?.smsYn == "Y")
                            noticeActivity.dataStoreViewModel.setBoolean("key_email_push", (networkResult.data as AlarmInfoResponse).data?.mktEmailYn == "Y")
                            noticeActivity.dataStoreViewModel.setBoolean("key_night_push", (networkResult.data as AlarmInfoResponse).data?.mktNightYn == "Y")
                        }
                    }
                    is NetworkResult.Error -> {
                        // Errors only log, so the stored settings keep their earlier values.
                        Log.d("NoticeActivity", "getPushResponseV3 Error")
                        val message = networkResult.message
                        Log.e("NoticeActivity", "getPushResponseV3 Error: " + message)
                    }
                    is NetworkResult.Loading -> {
                        Log.d("NoticeActivity", "getPushResponseV3 Loading")
                    }
                }
            }
            6 -> {
                noticeActivity.finish()
            }
            7 -> {
                noticeActivity.startActivity(Intent(noticeActivity, SearchActivity::class.java))
            }
            else -> {
                // The referrer name is read from the application instance each time this runs, not
                // stored in the callback.
                Utils.startWebView(noticeActivity, "https://m.shop.example/cart", "", "", HalfApplication.getInstance().referrerName)
            }
        }
    }
}
