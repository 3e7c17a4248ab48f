/*
 * Handles taps on one bottom-navigation item of MainFullActivity, and the index given at
 * construction picks the item: 0 category, 1 brand, 2 home, 3 like, and any other value the
 * my-page item. Every tap runs the same steps in order: set the menu state and bounce that item's
 * icon, navigate (category dialog, web view, or closing the activity for home), then record a
 * click_navigation event twice, to Firebase Analytics and to the local database. The two records
 * sit in separate try blocks, so a failure in the first still lets the second run. Navigation has
 * already happened before either record is attempted.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.databinding.LayoutBottomNavigationBinding
import com.alnedex.halfclub.ui.view.dialog.DialogHelper
import com.alnedex.halfclub.util.Utils

/**
 * Implements (View) -> Unit rather than View.OnClickListener, so an instance is itself the
 * callback; one instance is built per item, and index fixes which branch of invoke runs.
 */
class BottomNavigationClickHandler(
    val activity: MainFullActivity,
    val binding: LayoutBottomNavigationBinding,
    val index: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // index is 0-based while the logged label and click_index are 1-based: index 2 logs
        // Home_bottom_3 with click_index "3". Any index outside 0..3, negative ones included,
        // falls to the else branch and acts as the my-page item.
        when (index) {
            0 -> {
                activity.setBottomMenuState("category")
                Utils.animateBounce(binding.icNavigationCategory.imageBottomMenu)

                // 29944 카테고리는 목록에서 제외
                val categoryList = activity.gnbList
                    ?.filter { it.dispCtgrNo != "29944" }
                    ?: ArrayList()
                // A null gnbList becomes an empty list, so the dialog still opens with no
                // categories; the filtered result is copied into a new ArrayList before it is
                // passed on.
                DialogHelper.showLnbCategoryDialog(
                    activity.supportFragmentManager,
                    activity.categoryBannerList,
                    activity.lnbMetaCategory,
                    ArrayList(categoryList)
                )

                // 파이어베이스 이벤트
                try {
                    // Every branch builds the same bundle shape; only click_label and click_index
                    // change with the item.
                    val bundle = Bundle()
                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_1")
                    bundle.putString("click_index", "1")
                    var analyticMnm = HalfApplication.instance.mnmSet
                    // partner_id falls back to h_hybrid_m when mnmSet is null or an empty string,
                    // so the logged value is never empty.
                    if (analyticMnm == null || analyticMnm == "") {
                        analyticMnm = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", analyticMnm);
                    bundle.putString("platform_type", "Mobile_Android");
                    // When firebaseAnalytics is null the event is skipped without error and
                    // without reaching the catch.
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: java.lang.Exception) {
                    // Only Exception subclasses are caught, so an Error still escapes the handler;
                    // after a caught failure is reported, the local database record below still
                    // runs.
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_1 Exception", e)
                }

                // local db용 이벤트
                try {
                    // Arguments are positional: after the event name come four empty slots, then
                    // location, label and index matching the Firebase bundle, then seven empty
                    // slots, the two view models, and the referrer code and name.
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Bottom",
                        "Home_bottom_1",
                        "1",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "", activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_1 Exception", e)
                }
            }

            1 -> {
                activity.setBottomMenuState("brand")
                Utils.animateBounce(binding.icNavigationBrand.imageBottomMenu)

                // The web view opens before either event is logged, so a logging failure cannot
                // keep the page from opening.
                Utils.startWebView(activity, "https://m.shop.example/brand", "", "", HalfApplication.instance.referrerName)

                // 파이어베이스 이벤트
                try {
                    val bundle = Bundle()

                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_2")
                    bundle.putString("click_index", "2")
                    var analyticMnm = HalfApplication.instance.mnmSet
                    if (analyticMnm == null || analyticMnm == "") {
                        analyticMnm = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", analyticMnm);
                    bundle.putString("platform_type", "Mobile_Android");
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_2 Exception", e)
                }

                // local db용 이벤트
                try {
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Bottom",
                        "Home_bottom_2",
                        "2",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "", activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_2 Exception", e)
                }
            }

            2 -> {
                activity.setBottomMenuState("home")
                Utils.animateBounce(binding.icNavigationHome.imageBottomMenu)
                // finish() only asks the activity to close and does not stop this method, so both
                // events below are still recorded on this tap; the home item leaves this screen
                // rather than opening another one.
                activity.finish()

                // 파이어베이스 이벤트
                try {
                    val bundle = Bundle()

                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_3")
                    bundle.putString("click_index", "3")
                    var analyticMnm = HalfApplication.instance.mnmSet
                    if (analyticMnm == null || analyticMnm == "") {
                        analyticMnm = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", analyticMnm);
                    bundle.putString("platform_type", "Mobile_Android");
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_3 Exception", e)
                }

                // local db용 이벤트
                try {
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Bottom",
                        "Home_bottom_3",
                        "3",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "", activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_3 Exception", e)
                }
            }

            3 -> {
                activity.setBottomMenuState("like")
                Utils.animateBounce(binding.icNavigationLike.imageBottomMenu)

                // The like and my-page branches differ from brand only in the page address, the
                // bounced icon and the logged label and index.
                Utils.startWebView(activity, "https://m.shop.example/likes", "", "", HalfApplication.instance.referrerName)
                // 파이어베이스 이벤트
                try {
                    val bundle = Bundle()

                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_4")
                    bundle.putString("click_index", "4")
                    var analyticMnm = HalfApplication.instance.mnmSet
                    if (analyticMnm == null || analyticMnm == "") {
                        analyticMnm = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", analyticMnm);
                    bundle.putString("platform_type", "Mobile_Android");
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_4 Exception", e)
                }

                // local db용 이벤트
                try {
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Bottom",
                        "Home_bottom_4",
                        "4",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "", activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_4 Exception", e)
                }
            }

            else -> {
                // Reached for index 4 and for every other value not matched above.
                activity.setBottomMenuState("my")
                Utils.animateBounce(binding.icNavigationMy.imageBottomMenu)
                Utils.startWebView(activity, "https://m.shop.example/mypage", "", "", HalfApplication.instance.referrerName)
                // 파이어베이스 이벤트
                try {
                    val bundle = Bundle()

                    bundle.putString("click_location", "Bottom")
                    bundle.putString("click_label", "Home_bottom_5")
                    bundle.putString("click_index", "5")
                    var analyticMnm = HalfApplication.instance.mnmSet
                    if (analyticMnm == null || analyticMnm == "") {
                        analyticMnm = "h_hybrid_m"
                    }
                    bundle.putString("partner_id", analyticMnm);
                    bundle.putString("platform_type", "Mobile_Android");
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_bottom_5 Exception", e)
                }

                // local db용 이벤트
                try {
                    Utils.sendLocalDbClickEvent(
                        activity,
                        "click_navigation",
                        "",
                        "",
                        "",
                        "",
                        "Bottom",
                        "Home_bottom_5",
                        "5",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", "", activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_bottom_5 Exception", e)
                }
            }
        }
    }
}
