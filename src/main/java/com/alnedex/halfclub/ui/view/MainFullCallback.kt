/*
 * Routes several events from the full-screen main activity through one callback class, using a
 * case index fixed at construction: header clicks (notice, home, search, cart, scroll-to-top,
 * strip banner), scroll updates, category changes and cart-count results. Each instance gets an
 * untyped value and casts it to the type its case expects (View, Boolean, ScrollData, String or
 * NetworkResult), so whoever creates it must pair each index with the matching event source. Case
 * 0 gives the login check a new instance with index 4, so the login result comes back through this
 * same class. Analytics and local click logging sit in try blocks, so a failure there is reported
 * and does not stop the navigation step before it.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import app.debug.MiscUtils
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.data.model.ScrollData
import com.alnedex.halfclub.ui.view.notice.NoticeActivity
import com.alnedex.halfclub.util.Utils

/**
 * Any index outside 0 to 9 falls into the else branch, which expects a cart NetworkResult, so a
 * new index needs its own branch before it is paired with another value type.
 */
class MainFullCallback(val activity: com.alnedex.halfclub.ui.view.MainFullActivity, val caseIndex: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val view = value as View
                // 확인 결과는 case 4 에서 처리
                Utils.checkLoginThen(activity, activity.dialog, activity.dataStoreViewModel, MainFullCallback(activity, 4))
            }
// 홈
            1 -> {
                val view = value as View
                // finish only schedules this activity's teardown, so the logging below still runs
                // after it.
                activity.finish()
                // firebase Analytics
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_main")
                    bundle.putString("click_index", "1")
                    var partnerId = HalfApplication.getInstance().mnmSet
                    // Replaces a null or empty mnmSet with "h_hybrid_m", so partner_id is never
                    // empty in the logged event.
                    if (partnerId == null || partnerId == "")
                        partnerId = "h_hybrid_m"

                    bundle.putString("partner_id", partnerId)
                    bundle.putString("platform_type", "Mobile_Android")

                    // If firebaseAnalytics is null, the safe call skips logging and throws
                    // nothing.
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_main Exception", e)
                }

                // 로컬 DB 클릭 이벤트 전송
                try {
                    // The arguments are positional, and "Top", "Home_main" and "1" repeat the
                    // location, label and index from the Firebase bundle above. Their order must
                    // match the Utils signature.
                    Utils.sendLocalDbClickEvent(activity, "click_navigation", "", "", "", "","Top", "Home_main", "1", "", "", "", "", "", "", "", activity.dataStoreViewModel,  activity.mainViewModel, HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_main Exception", e)
                }
            }
// 검색
            2 -> {
                val view = value as View
                // Unlike the home cases, search opens on top of this activity without finishing
                // it.
                activity.startActivity(Intent(activity, com.alnedex.halfclub.ui.view.SearchActivity::class.java))

                // firebase Analytics
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_search")
                    bundle.putString("click_index", "1")
                    var partnerId = HalfApplication.getInstance().mnmSet
                    if (partnerId == null || partnerId == "")
                        partnerId = "h_hybrid_m"

                    bundle.putString("partner_id", partnerId)
                    bundle.putString("platform_type", "Mobile_Android")
                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_search Exception", e)
                }

                // 로컬 DB 클릭 이벤트 전송
                try {
                    Utils.sendLocalDbClickEvent(activity, "click_navigation", "", "", "", "","Top", "Home_search", "1", "", "", "", "", "", "", "", activity.dataStoreViewModel,  activity.mainViewModel, HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics Home_search Exception", e)
                }
            }
// 장바구니
            3 -> {
                val view = value as View
                // The cart opens in a web view and, unlike home and search, logs no click event.
                Utils.startWebView(activity, "https://m.store.example/cart", "", "", HalfApplication.getInstance().referrerName)
            }
            4 -> {
                val loggedIn = value as Boolean
                // A false result does nothing in this class.
                if (loggedIn) {
                    val intent = Intent(activity, NoticeActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            5 -> {
                try {
                    // The cast sits inside the try, so a value of the wrong type is reported
                    // instead of thrown, unlike in the other cases.
                    val scrollData = value as ScrollData

                    val categoryNo = scrollData.categoryNo

                    // This category always hides the top button, whatever the position, and return
                    // leaves invoke at once.
                    if (categoryNo == "32466") {
                        activity.binding.ciTop.visibility = View.GONE
                        return
                    } else {
                        // Positions 0, 1 and 2 hide the button, and any other value shows it. For
                        // example, position 2 gives GONE and position 5 gives VISIBLE.
                        if (scrollData.position == 1 || scrollData.position == 0) {
                            activity.binding.ciTop.visibility = View.GONE
                        } else if (scrollData.position == 2) {
                            activity.binding.ciTop.visibility = View.GONE
                        } else {
                            activity.binding.ciTop.visibility = View.VISIBLE
                        }
                    }
                }
                catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity onCreate scrollData", e)
                }
            }
            6 -> {
                // A null category is accepted and does not equal "32466", so it goes on to
                // setRecentProduct.
                val categoryNo = value as String?

                try {
                    if (categoryNo == "32466") {
                        activity.binding.ciRecentProduct.visibility = View.GONE
                        return
                    } else {
                        activity.setRecentProduct()
                    }
                }
                catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity onCreate isRecentProduct", e)
                }
            }
            7 -> {
                val view = value as View
                // Picks the fragment for the visible pager page. Fragments of any other type are
                // left as they are.
                val fragment = activity.mainViewPagerAdapter.fragments.get(activity.binding.mainVp.currentItem)
                when (fragment) {
                    is ListFragment -> {
                        // ListFragment scrolls itself, while BestFragment is scrolled directly
                        // through its binding's RecyclerView under its own try.
                        fragment.scrollToTop()
                    }
                    is BestFragment -> {
                        try {
                            fragment.binding.rvBest.scrollToPosition(0)
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "BestFragment setScrollTop", e)
                        }
                    }
                }
            }
            8 -> {
                val view = value as View
                // With no strip banner, the URL and description passed on are null.
                val connUrl = activity.stripBanner?.connUrl
                Utils.startWebView(activity, connUrl, activity.stripBanner?.cornerDesc, activity.stripBanner?.cornerName, "home")

                // 배너 클릭 이벤트 로그
                try {
                    // cn is null when the title is empty. It is also null when stripBanner is
                    // null, because "" differs from null and the safe call then yields null.
                    val cn = if ("" != activity.stripBanner?.cornerTitle) activity.stripBanner?.cornerTitle else null
                    val cr = activity.getString(R.string.exhibition_banner_title_main)
                    // Kotlin joins a nullable string as text. A description "summer" gives
                    // "summer_bn1", and a null one gives "null_bn1".
                    val pm = activity.stripBanner?.cornerDesc + "_bn1"
                    val pp = 1
                    val pt = 1
                    // A plan number of "0" counts as no plan and becomes null. Any other value,
                    // including null, passes through unchanged.
                    val cg = if ("0" != activity.stripBanner?.planNo) activity.stripBanner?.planNo else null
                    val ch = if ("" != activity.stripBanner?.dispDesc) activity.stripBanner?.dispDesc else null
                    val param = activity.getString(R.string.now_exhibition_home_main)

                    Utils.sendBannerLog(activity.firebaseAnalytics, cn, cr, pm, pp, pt, cg, ch, param, "home", activity, activity.dataStoreViewModel, activity.mainViewModel, HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName)

                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainActivity B_029 FirebaseAnalytics Exception", e)
                }
            }
// 홈
            9 -> {
                // Repeats case 1 step for step, so this second home control closes the activity
                // and logs the same Home_main event.
                val view = value as View
                activity.finish()
                // firebase Analytics
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Top")
                    bundle.putString("click_label", "Home_main")
                    bundle.putString("click_index", "1")
                    var partnerId = HalfApplication.getInstance().mnmSet
                    if (partnerId == null || partnerId == "")
                        partnerId = "h_hybrid_m"

                    bundle.putString("partner_id", partnerId)
                    bundle.putString("platform_type", "Mobile_Android")

                    activity.firebaseAnalytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "MainFullActivity FirebaseAnalytics click_label=Home_main Exception", e)
                }

                // 로컬 DB 클릭 이벤트 전송
                try {
                    Utils.sendLocalDbClickEvent(activity, "click_navigation", "", "", "", "","Top", "Home_main", "1", "", "", "", "", "", "", "", activity.dataStoreViewModel,  activity.mainViewModel, HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "MainFullActivity setLocalDBClickEvent FirebaseAnalytics Home_main Exception", e)
                }
            }
// 장바구니 개수
            else -> {
                // Only the NetworkResult type is checked at runtime. The CartResponse type
                // argument is erased and is not verified.
                val result = value as NetworkResult<CartResponse>

                when (result) {
                    is NetworkResult.Success -> {
                        var cartCount: Int? = null
                        // cartCount stays null when the body or its inner data is missing.
                        if (result.data?.data != null) {
                            cartCount = result.data.data?.count
                        }
                        Log.d("dev2087", "MainActivity setApiResponse cartResponse Success cartCount=" + cartCount)

                        // A null count and zero both hide the badge. A count of 3 shows the text
                        // "3".
                        if (cartCount == null || cartCount == 0)
                            activity.binding.includeAppbar.tvMainHeaderCartCount.visibility = View.GONE
                        else {
                            activity.binding.includeAppbar.tvMainHeaderCartCount.text = cartCount.toString()
                            activity.binding.includeAppbar.tvMainHeaderCartCount.visibility = View.VISIBLE
                        }
                    }
                    is NetworkResult.Error -> {
                        // Errors and loading states are only logged, so the badge keeps whatever
                        // state it last had.
                        MiscUtils.logDebug("MainActivity setApiResponse cartResponse Error", result.message, "dev2087")
                    }
                    is NetworkResult.Loading -> {
                        Log.d("dev2087", "MainActivity setApiResponse cartResponse Loading")
                    }
                }

            }

        }
    }
}
