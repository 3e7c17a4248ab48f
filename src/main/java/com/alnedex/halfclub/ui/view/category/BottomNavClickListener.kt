/*
 * Handles a tap on one bottom-navigation tab shown inside LnbCategoryDialogFragment. The tab index
 * picks a branch; each branch highlights its tab through the fragment's updateBottomMenu, bounces
 * the tab icon, navigates, and then records the click twice. The first record goes to the
 * fragment's analytics as "click_navigation"; the second goes through Utils.sendLocalDbClickEvent
 * with the fragment's view models and the application's referrer values. The two records sit in
 * separate try blocks, so a failure in one still lets the other run, and both report errors
 * through AppHelpers.
 */
package com.alnedex.halfclub.ui.view.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.databinding.LayoutBottomNavigationBinding
import com.alnedex.halfclub.util.Utils
import org.greenrobot.eventbus.EventBus

/**
 * One instance per tab: tabIndex 0 to 3 select category, brand, home and like, and any other
 * value, negatives included, falls to the my-page branch. The object is itself a (View) -> Unit,
 * so it can be passed wherever such a callback is expected.
 */
class BottomNavClickListener(
    val fragment: LnbCategoryDialogFragment,
    val bottomNavBinding: LayoutBottomNavigationBinding,
    val tabIndex: Int
) : (View) -> Unit {
    /**
     * The clicked view is ignored; behavior depends only on the tabIndex fixed at construction.
     */
    override fun invoke(view: View) {
        when (tabIndex) {
            // Category changes the highlight and logs, but opens no screen and does not dismiss
            // the dialog.
            0 -> { // 카테고리
                fragment.updateBottomMenu("category")
                Utils.animateBounce(bottomNavBinding.icNavigationCategory.imageBottomMenu)

                try {
                    var params = Bundle()
                    // The logged index is tabIndex plus one, so tab 0 sends label Home_bottom_1
                    // and index "1"; the local DB call below repeats the same location, label and
                    // index.
                    params.putString("click_location","Bottom")
                    params.putString("click_label","Home_bottom_1")
                    params.putString("click_index","1")

                    // Defaults to h_hybrid_m and is replaced by HalfApplication.instance.mnmSet
                    // only when that is non-null and non-empty; e.g. null or "" keeps h_hybrid_m,
                    // while any other value is sent as is.
                    var partner_id = "h_hybrid_m"

                    val mnm = HalfApplication.instance.mnmSet
                    if(mnm != null && !mnm.equals("")) {
                        partner_id = mnm
                    }

                    params.putString("partner_id",partner_id)

                    params.putString("platform_type","Mobile_Android")

                    // With the safe call, no event is sent and no exception occurs when the
                    // fragment has no analytics instance.
                    fragment.analytics?.logEvent("click_navigation",params)
                } catch (e : Exception) {
                    // Any exception from building or logging the bundle is reported and swallowed,
                    // so the local DB record below still runs.
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_1 Exception", e)
                }

                try {
                    // Positional strings: the non-empty ones carry location, label and index,
                    // matching the bundle above. requireContext() throws IllegalStateException
                    // when the fragment is detached, and this try catches that too.
                    Utils.sendLocalDbClickEvent(
                        fragment.requireContext(), "click_navigation",
                        "", "", "", "", "Bottom", "Home_bottom_1", "1", "", "", "", "", "", "", "",
                        fragment.dataStoreViewModel,fragment.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )

                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_1 Exception",
                        e
                    )
                }
            }
            1 -> { // 브랜드
                // Brand opens its web page before logging; startWebView runs outside any try, so
                // an exception there skips both records.
                fragment.updateBottomMenu("brand")
                Utils.animateBounce(bottomNavBinding.icNavigationBrand.imageBottomMenu)

                Utils.startWebView(fragment.requireContext(),"https://m.shop.example/brand",
                    "",
                    "", HalfApplication.instance.referrerName
                )
                // From here on, the logging matches the category branch, with label Home_bottom_2
                // and index 2.
                try {
                    val params = Bundle()
                    params.putString("click_location","Bottom")
                    params.putString("click_label","Home_bottom_2")
                    params.putString("click_index","2")

                    var partner_id = "h_hybrid_m"

                    val mnm = HalfApplication.instance.mnmSet
                    if(mnm != null && !mnm.equals("")) {
                        partner_id = mnm
                    }

                    params.putString("partner_id",partner_id)

                    params.putString("platform_type","Mobile_Android")

                    fragment.analytics?.logEvent("click_navigation",params)
                } catch (e : Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_2 Exception", e)
                }

                try {
                    Utils.sendLocalDbClickEvent(
                        fragment.requireContext(), "click_navigation",
                        "", "", "", "", "Bottom", "Home_bottom_2", "2", "", "", "", "", "", "", "",
                        fragment.dataStoreViewModel,fragment.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )

                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_2 Exception",
                        e
                    )
                }
            }
            2 -> { // 홈
                // Home opens no web view: it dismisses this dialog, then posts a signal on the
                // default EventBus that carries a new SelectFilter and the target "main".
                fragment.updateBottomMenu("home")
                Utils.animateBounce(bottomNavBinding.icNavigationHome.imageBottomMenu)

                fragment.dismiss()
                val filter = SelectFilter()

                var signal = "SIGNAL_CLICK_BOTTOM_TAB_HOME"
                // Uses the _GNB signal whenever HalfApplication.instance.mainFullActivity is
                // non-null, and the plain home signal otherwise.
                if(HalfApplication.instance.mainFullActivity!=null) signal = "SIGNAL_CLICK_BOTTOM_TAB_HOME_GNB"

                EventBus.getDefault().post(MessageEvent(signal, filter, "main"))

                // Logging runs after the event is posted, so a logging failure cannot stop the
                // home signal.
                try {
                    val params = Bundle()
                    params.putString("click_location","Bottom")
                    params.putString("click_label","Home_bottom_3")
                    params.putString("click_index","3")

                    var partner_id = "h_hybrid_m"

                    val mnm = HalfApplication.instance.mnmSet
                    if(mnm != null && !mnm.equals("")) {
                        partner_id = mnm
                    }

                    params.putString("partner_id",partner_id)

                    params.putString("platform_type","Mobile_Android")

                    fragment.analytics?.logEvent("click_navigation",params)
                } catch (e : Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_3 Exception", e)
                }

                try {
                    Utils.sendLocalDbClickEvent(
                        fragment.requireContext(), "click_navigation",
                        "", "", "", "", "Bottom", "Home_bottom_3", "3", "", "", "", "", "", "", "",
                        fragment.dataStoreViewModel,fragment.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )

                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_3 Exception",
                        e
                    )
                }
            }
            3 -> { // 위시
                // Like follows the brand pattern: it opens the likes page first, then logs label
                // Home_bottom_4 with index 4.
                fragment.updateBottomMenu("like")
                Utils.animateBounce(bottomNavBinding.icNavigationLike.imageBottomMenu)

                Utils.startWebView(fragment.requireContext(),"https://m.shop.example/likes",
                    "","", HalfApplication.instance.referrerName)
                try {
                    val params = Bundle()
                    params.putString("click_location","Bottom")
                    params.putString("click_label","Home_bottom_4")
                    params.putString("click_index","4")

                    var partner_id = "h_hybrid_m"

                    val mnm = HalfApplication.instance.mnmSet
                    if(mnm != null && !mnm.equals("")) {
                        partner_id = mnm
                    }

                    params.putString("partner_id",partner_id)

                    params.putString("platform_type","Mobile_Android")

                    fragment.analytics?.logEvent("click_navigation",params)
                } catch (e : Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_4 Exception", e)
                }

                try {
                    Utils.sendLocalDbClickEvent(
                        fragment.requireContext(), "click_navigation",
                        "", "", "", "", "Bottom", "Home_bottom_4", "4", "", "", "", "", "", "", "",
                        fragment.dataStoreViewModel,fragment.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )

                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_4 Exception",
                        e
                    )
                }
            }
            else -> { // 마이
                // Reached for tabIndex 4 and for any value not matched above. It opens the my page
                // and logs label Home_bottom_5 with index 5.
                fragment.updateBottomMenu("my")
                Utils.animateBounce(bottomNavBinding.icNavigationMy.imageBottomMenu)

                Utils.startWebView(fragment.requireContext(),"https://m.shop.example/mypage",
                    "","", HalfApplication.instance.referrerName)
                try {
                    val params = Bundle()
                    params.putString("click_location","Bottom")
                    params.putString("click_label","Home_bottom_5")
                    params.putString("click_index","5")

                    var partner_id = "h_hybrid_m"

                    val mnm = HalfApplication.instance.mnmSet
                    if(mnm != null && !mnm.equals("")) {
                        partner_id = mnm
                    }

                    params.putString("partner_id",partner_id)

                    params.putString("platform_type","Mobile_Android")

                    fragment.analytics?.logEvent("click_navigation",params)
                } catch (e : Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_5 Exception", e)
                }

                try {
                    // As in the other branches, a failure here is reported and does not propagate
                    // to the click dispatcher.
                    Utils.sendLocalDbClickEvent(
                        fragment.requireContext(), "click_navigation",
                        "", "", "", "", "Bottom", "Home_bottom_5", "5", "", "", "", "", "", "", "",
                        fragment.dataStoreViewModel,fragment.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )

                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_5 Exception",
                        e
                    )
                }
            }
        }
    }

}
