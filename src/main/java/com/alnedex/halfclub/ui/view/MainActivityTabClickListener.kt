/*
 * Handles taps on the main tab strip. If the tapped tab's matching menu entry has category number
 * "0" and a link, that link opens in a web view. Any other tab starts MainFullActivity. Before
 * that launch, the activity's menu list, LNB banner list, LNB meta-category and strip banner are
 * each turned into JSON and added to a Bundle under a fixed key. The tapped position is also
 * passed along, so the receiving screen gets the same data the main screen holds.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.putBundleString
import com.ixderex.common.ext.isNotNullOrEmpty

class MainActivityTabClickListener(
    val activity: MainActivity,
    val tabItems: ArrayList<TabItem>
) : MainTabScrollLayout.OnTabClickListener {

    override fun onTabClick(position: Int) {
        val gnbList = activity.gnbList
        // Matches the tapped tab to a menu entry by title. If gnbList is null or no entry has that
        // title, currentTab is null and the else branch runs. The position must be a valid index
        // into tabItems.
        val currentTab = gnbList?.firstOrNull {
            it.menuNm == tabItems[position].title
        }
        // Only an entry with dispCtgrNo "0" and a non-empty menuLnk opens as a web page. An entry
        // with "0" but an empty link still goes to MainFullActivity.
        if (currentTab != null && currentTab.dispCtgrNo == "0" && currentTab.menuLnk.isNotNullOrEmpty()) {
            Utils.startWebView(
                activity,
                currentTab.menuLnk,
                null,
                null,
                null
            )
        } else {
            // Drops any entry whose dispCtgrNo is "29944" before passing the list on. A null
            // gnbList becomes an empty ArrayList, so KEY_GNB is always written, even if only as an
            // empty JSON array.
            val list = gnbList?.filter {
                it.dispCtgrNo != "29944"
            }?.toCollection(ArrayList()) ?: ArrayList()
            val bundle = Bundle()
            // Serializes against the captured list type, so Gson writes each element as the
            // declared GnbList type.
            val gnbString = Gson().toJson(list, MainActivityTabClickGnbListType().type)

            // 길이가 긴 데이터는 환경설정에 저장하고 번들에는 키만 넣는다
            if (gnbString.length > 200) {
                // The cut-off is string length. A 201-character JSON is handed to putBundleString
                // with a "pref:" prefix, and the bundle gets the literal "pref:KEY_GNB". A
                // 200-character JSON goes into the bundle as is.
                putBundleString("KEY_GNB", "pref:$gnbString")
                bundle.putString("KEY_GNB", "pref:KEY_GNB")
            } else {
                bundle.putString("KEY_GNB", gnbString)
            }
            // Unlike the menu list, this list is optional. When the activity has none, no
            // KEY_LNB_BANNER entry is added at all.
            val lnbList = activity.lnbBannerList
            if (lnbList != null) {
                val lnbListString = Gson().toJson(
                    lnbList,
                    MainActivityTabClickCategoryBannerType().type
                )
                if (lnbListString.length > 200) {
                    putBundleString(
                        "KEY_LNB_BANNER",
                        "pref:$lnbListString"
                    )
                    bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
                } else {
                    bundle.putString("KEY_LNB_BANNER", lnbListString)
                }
            }

            //lnb metacategory
            val lnbMetaCategory = activity.lnbMetaCategory
            // Serialized without a TypeToken, so Gson uses the object's runtime class. The same
            // 200-character store-or-inline rule applies, and a null value leaves the key absent.
            if (lnbMetaCategory != null) {
                val lnbMetaCategoryString = Gson().toJson(lnbMetaCategory)
                if (lnbMetaCategoryString.length > 200) {
                    putBundleString(
                        "KEY_LNB_META_CATEGORY",
                        "pref:$lnbMetaCategoryString"
                    )
                    bundle.putString("KEY_LNB_META_CATEGORY", "pref:KEY_LNB_META_CATEGORY")
                } else {
                    bundle.putString("KEY_LNB_META_CATEGORY", lnbMetaCategoryString)
                }
            }

            //strip 공통 배너
            val stripInfo = activity.stripBanner
            // Same 200-character rule, keyed by KEY_STRIP_BANNER. A null strip banner adds nothing
            // to the bundle.
            if (stripInfo != null)
            {
                val stripString = Gson().toJson(stripInfo)
                if (stripString.length > 200) {
                    putBundleString(
                        "KEY_STRIP_BANNER",
                        "pref:$stripString"
                    )
                    bundle.putString("KEY_STRIP_BANNER", "pref:KEY_STRIP_BANNER")
                } else {
                    bundle.putString("KEY_STRIP_BANNER", stripString)
                }
            }


            // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition. The tapped position travels as
            // the "tabPosition" extra next to the bundled data.
            val intent = Intent(activity, MainFullActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtras(bundle)
            intent.putExtra("tabPosition", position)
            activity.startActivity(intent)
        }
    }
}
