/*
 * Handles a tap on one bottom navigation button, chosen by the kind fixed at construction. Kinds 0
 * and 2 and every other unmatched value open a web page, kind 1 opens the category dialog, and
 * kind 3 scrolls the home list back to the top. Each branch first marks its button selected in
 * MainActivity and bounces its icon, then does its action. Every branch except 3 then reports the
 * same click twice: once to Firebase Analytics and once through Utils.sendLocalDbClickEvent. Each
 * report sits in its own try, so one failing does not skip the other.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.databinding.LayoutBottomNavigationBinding
import com.alnedex.halfclub.ui.view.dialog.DialogHelper
import com.alnedex.halfclub.util.Utils

/**
 * 하단 네비게이션 메뉴 클릭 처리 (kind: 0 마이, 1 카테고리, 2 브랜드, 3 홈, 그 외 좋아요).
 */
class BottomNavClickListener(
    val activity: MainActivity,
    val binding: LayoutBottomNavigationBinding,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The argument is never read, so any value, including null, gives the same result; only kind
     * decides what happens.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // Selection and the bounce run before the page opens and outside any try, so the
                // bar already shows the tap even if a later step throws.
                activity.setBottomNavSelected("my")
                Utils.animateBounce(binding.icNavigationMy.imageBottomMenu)
                Utils.openWebView(activity, "https://m.shop.example/mypage", "", "", "home")
                // Any exception from building or logging the analytics bundle is passed to
                // AppHelpers.reportException with a message naming the click label, and the local
                // click event below still runs.
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_5")
                    bundle.putString("click_index", "5")
                    var mnmSet = HalfApplication.getInstance().mnmSet
                    // A null or empty mnmSet falls back to "h_hybrid_m", so partner_id is never
                    // blank: an mnmSet of "" sends "h_hybrid_m", while "abc" is sent unchanged.
                    if (null == mnmSet || "" == mnmSet) {
                        mnmSet = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmSet)
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    // When the activity has no FirebaseAnalytics instance, the ?. call skips
                    // logging without throwing.
                    firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity FirebaseAnalytics click_label=Home_bottom_5 Exception", e
                    )
                }
                try {
                    // referrerName is assigned first because the same field is read again as the
                    // last argument, so the stored event always carries "home" as its referrer
                    // name; referrerCode is passed as it stands.
                    HalfApplication.getInstance().referrerName = "home"
                    Utils.sendLocalDbClickEvent(
                        activity, "click_navigation", "", "", "", "", "Bottom",
                        "Home_bottom_5", "5", "", "", "", "", "", "", "",
                        activity.dataStoreViewModel, activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_5 Exception", e
                    )
                }
            }

            // Unlike the other branches, the category button opens a dialog built from data the
            // activity already holds instead of loading a web page.
            1 -> {
                activity.setBottomNavSelected("category")
                Utils.animateBounce(binding.icNavigationCategory.imageBottomMenu)
                // The dialog gets a copy of gnbList without the entries whose dispCtgrNo is
                // "29944", and the activity's own list is left unchanged. A null gnbList still
                // shows the dialog, just with an empty list.
                val filteredGnbList = ArrayList<GnbList>()
                val gnbList = activity.gnbList
                if (gnbList != null) {
                    for (gnb in gnbList) {
                        if ("29944" != gnb.dispCtgrNo) {
                            filteredGnbList.add(gnb)
                        }
                    }
                }
                // The dialog is shown before any analytics work, so a logging failure never keeps
                // it from appearing.
                DialogHelper.showLnbCategoryDialog(
                    activity.supportFragmentManager,
                    activity.lnbBannerList,
                    activity.lnbMetaCategory,
                    filteredGnbList
                )
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_1")
                    bundle.putString("click_index", "1")
                    var mnmSet = HalfApplication.getInstance().mnmSet
                    if (null == mnmSet || "" == mnmSet) {
                        mnmSet = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmSet)
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity FirebaseAnalytics click_label=Home_bottom_1 Exception", e
                    )
                }
                try {
                    HalfApplication.getInstance().referrerName = "home"
                    Utils.sendLocalDbClickEvent(
                        activity, "click_navigation", "", "", "", "", "Bottom",
                        "Home_bottom_1", "1", "", "", "", "", "", "", "",
                        activity.dataStoreViewModel, activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_1 Exception", e
                    )
                }
            }

            // This follows the same flow as kind 0, but with the brand page, label Home_bottom_2
            // and index 2.
            2 -> {
                activity.setBottomNavSelected("brand")
                Utils.animateBounce(binding.icNavigationBrand.imageBottomMenu)
                Utils.openWebView(activity, "https://m.shop.example/brand", "", "", "home")
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_2")
                    bundle.putString("click_index", "2")
                    var mnmSet = HalfApplication.getInstance().mnmSet
                    if (null == mnmSet || "" == mnmSet) {
                        mnmSet = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmSet)
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity FirebaseAnalytics click_label=Home_bottom_2 Exception", e
                    )
                }
                try {
                    HalfApplication.getInstance().referrerName = "home"
                    Utils.sendLocalDbClickEvent(
                        activity, "click_navigation", "", "", "", "", "Bottom",
                        "Home_bottom_2", "2", "", "", "", "", "", "", "",
                        activity.dataStoreViewModel, activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_2 Exception", e
                    )
                }
            }

            // Home only resets the screen already on display: it opens no page and sends neither
            // the analytics nor the local click event.
            3 -> {
                activity.setBottomNavSelected("home")
                Utils.animateBounce(binding.icNavigationHome.imageBottomMenu)
                try {
                    // If activity.binding is null, the !! throws inside this try and the exception
                    // is only printed, so the selection and animation above still take effect.
                    activity.listFragment.scrollToTop()
                    activity.binding!!.layoutAppbar.setExpanded(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Any kind other than 0 to 3 lands here and opens the likes page. It logs label
                // Home_bottom_3 with click_index 4, and the local event uses the same pair.
                activity.setBottomNavSelected("like")
                Utils.animateBounce(binding.icNavigationLike.imageBottomMenu)
                Utils.openWebView(activity, "https://m.shop.example/likes", "", "", "home")
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_3")
                    bundle.putString("click_index", "4")
                    var mnmSet = HalfApplication.getInstance().mnmSet
                    if (null == mnmSet || "" == mnmSet) {
                        mnmSet = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", mnmSet)
                    bundle.putString("platform_type", "Mobile_Android")
                    val firebaseAnalytics = activity.firebaseAnalytics
                    firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity FirebaseAnalytics click_label=Home_bottom_3 Exception", e
                    )
                }
                try {
                    HalfApplication.getInstance().referrerName = "home"
                    Utils.sendLocalDbClickEvent(
                        activity, "click_navigation", "", "", "", "", "Bottom",
                        "Home_bottom_3", "4", "", "", "", "", "", "", "",
                        activity.dataStoreViewModel, activity.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    AppHelpers.reportException(
                        e,
                        "MainActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_3 Exception", e
                    )
                }
            }
        }
    }
}
