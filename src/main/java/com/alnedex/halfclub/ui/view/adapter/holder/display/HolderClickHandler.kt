/*
 * Turns a click on a display item into two steps: it opens the item's link in a web view, then
 * sends an analytics event describing where the click happened. The handler is built with the item
 * data, the holder that showed it, the tab index and a case number, and is itself a (View) ->
 * Unit, so it can serve directly as a click listener. invoke picks a branch by caseIndex, casts
 * data and holder to the types that branch expects, reads the corner fields from the holder and
 * hands them to Utils helpers. Every branch opens the page before logging and wraps logging in try
 * blocks reported through AppHelpers.reportException, while the casts and the navigation call sit
 * outside those blocks.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

// Click handler shared by the display view holders; caseIndex selects which holder type it serves.
class HolderClickHandler(
    @JvmField val screenName: String?,
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val holder: BaseViewHolder<*>,
    @JvmField val tabIndex: Int,
    @JvmField val analytics: FirebaseAnalytics?,
    @JvmField val trackingSource: String?,
    @JvmField val caseIndex: Int
) : (View) -> Unit {

    /**
     * Runs on each click; the View argument is never read, so every value comes from the
     * constructor fields. caseIndex must agree with both the concrete holder class and the data
     * type: for example, 0 needs VpHolderB007 with DetailListModel, and 1 needs VpHolderB012 with
     * a bare DetailList. A mismatch throws a ClassCastException from invoke before anything opens.
     * Any caseIndex outside 0 to 12 falls to the else branch, which expects VpHolderP065 with
     * ProductSummary.
     */
    override fun invoke(it: View) {
        when (caseIndex) {
            0 -> {
                // The slot name is derived from screenName on each click and is used only for
                // opening the web view, not in the analytics call.
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as DetailListModel
                var connUrl = item.detailList.connUrl
                val vpHolder = holder as VpHolderB007
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle: String? = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var itemPosition = vpHolder.itemPosition
                var dsCode = vpHolder.dsCode

                // Navigation happens before any log values are built, so a failure while logging
                // cannot stop the page from opening. The empty string in the sixth position is
                // passed the same way by every branch that uses startWebViewWithRef.
                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    // a non-negative item position means the item sits inside a tab
                    cornertitle = if (itemPosition>=0) {
                        // Inside a tab, the logged title is the item's own textCont instead of the
                        // holder's corner title.
                        item.detailList.textCont
                    } else {
                        // Outside a tab, an empty corner title is turned into null so the event
                        // carries no title rather than an empty one; a null title passes through
                        // unchanged.
                        if ("".equals(cornertitle)) { null } else { cornertitle }
                    }
                    // The screen type is read from a string resource, and every branch sends this
                    // same resource as the screen type.
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // Inside a tab, the item position is logged as-is; outside, the one-based tab
                    // is logged instead. Example: itemPosition 2 gives 2, while itemPosition -1
                    // with tabIndex 0 gives 1.
                    val positionIdx = if (itemPosition>=0) {itemPosition} else {tabIndex+1}
                    // tabPosition is a function on the holder, called at click time so it reflects
                    // the current tab. Example: tabPosition() returning 3 with tabIndex 1 gives
                    // "_tab3_lnb1_2"; outside a tab the suffix is empty and frstBnTabDesc is just
                    // cornerdesc.
                    val tabDescIdx = if (itemPosition>=0) { "_tab"+vpHolder.tabPosition.invoke()+"_lnb1_"+(tabIndex+1) } else {""}
                    val frstBnTabDesc = cornerdesc + tabDescIdx
                    // List positions are sent one-based, so listPosition 0 is logged as 1.
                    val secondBnTabDesc = vpHolder.listPosition + 1
                    // A plan number of "0" means no image number and is sent as null, as is an
                    // empty display description on the next line.
                    val bnImgNo = if ("0".equals(item.detailList.planNo)) null else item.detailList.planNo
                    val bnMainDesc = if ("".equals(item.detailList.dispDesc)) null else item.detailList.dispDesc
                    val categoryName = item.categoryName

                    // When a category name exists, sendBannerClickLog is used because it also
                    // takes the category; a null or empty category goes to sendBannerLog with the
                    // same remaining arguments.
                    if( !categoryName.isNullOrEmpty() ) {

                        Utils.sendBannerClickLog(analytics,  cornertitle, screenType, frstBnTabDesc, secondBnTabDesc, positionIdx, item.categoryName, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)

                    } else {
                        Utils.sendBannerLog(analytics,  cornertitle, screenType, frstBnTabDesc, secondBnTabDesc, positionIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                    }
                } catch (e: Exception) {
                    // Any exception from building or sending the event is reported under the
                    // holder's tag instead of propagating, so the click still ends normally after
                    // navigation.
                    AppHelpers.reportException(e, "VpHolderB007 FirebaseAnalytics Exception", e)
                }
            }
            1 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                // This branch's data is a bare DetailList rather than the DetailListModel wrapper,
                // so fields are read directly from item.
                val item = data as DetailList
                var connUrl = item.connUrl
                val vpHolder = holder as VpHolderB012
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    // Case 1 does not check item position and always applies the empty-to-null
                    // rule to the title.
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // Here the one-based list position comes first and the one-based tab second.
                    // Example: listPosition 4 and tabIndex 0 give 5 and 1. cornerdesc is sent with
                    // no tab suffix.
                    val positionIdx = vpHolder.listPosition + 1
                    val indexIdx = tabIndex + 1
                    val bnImgNo = if ("0".equals(item.planNo)) null else item.planNo
                    val bnMainDesc = if ("".equals(item.dispDesc)) null else item.dispDesc
                    Utils.sendBannerLog(analytics, cornertitleObj, screenType, cornerdesc, positionIdx, indexIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderB012 FirebaseAnalytics Exception", e)
                }
            }
            2 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as DetailListModel
                var connUrl = item.detailList.connUrl
                val vpHolder = holder as VpHolderB014
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // These values equal case 1's but under swapped names; the order passed to
                    // sendBannerLog is still cornerdesc, list position + 1, tab + 1.
                    val secondBnTabDesc = vpHolder.listPosition + 1
                    val positionIdx = tabIndex + 1
                    val bnImgNo = if ("0".equals(item.detailList.planNo)) null else item.detailList.planNo
                    val bnMainDesc = if ("".equals(item.detailList.dispDesc)) null else item.detailList.dispDesc
                    Utils.sendBannerLog(analytics,   cornertitleObj, screenType, cornerdesc, secondBnTabDesc, positionIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                        AppHelpers.reportException(e, "VpHolderB014 FirebaseAnalytics Exception", e)
                }
            }
            3 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                var item = data as DetailListModel
                var connUrl = item.detailList.connUrl
                val vpHolder = holder as VpHolderB025
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    var cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    var screenType = context.getString(R.string.login_state_logged_in)
                    var secondBnTabDesc = vpHolder.listPosition + 1
                    var positionIdx = tabIndex + 1
                    val bnImgNo = if ("0".equals(item.detailList.planNo)) null else item.detailList.planNo
                    // Unlike the other banner branches, textCont is sent as the main description
                    // as-is, with no empty-to-null conversion.
                    val bnMainDesc = item.detailList.textCont
                    Utils.sendBannerLog(analytics,  cornertitleObj, screenType, cornerdesc, secondBnTabDesc, positionIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderB025 FirebaseAnalytics Exception", e)
                }

                // The local click event has its own try block, so a failed banner log does not
                // skip it and its own failure is reported under a separate tag.
                try {
                    // This local screenName shadows the constructor field; the item's textCont is
                    // what the local event records as screen name.
                    var screenName = item.detailList.textCont
                    // The float action is the one-based tab as text, for example tabIndex 2 gives
                    // "3".
                    var actionFloat = (tabIndex + 1).toString()
                    // Records a "click_navigation" event with action type "float" through the
                    // local-database helper; the remaining empty strings fill positions this event
                    // does not use.
                    Utils.sendLocalDbClickEvent(context, "click_navigation", "", "", "", "", "float", screenName, actionFloat, "", "", "", "", "", "", "", vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderB025 setLocalDBClickEvent FirebaseAnalytics Exception", e)
                }
            }
            4 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                // Banner-product data carries its link, plan number and description on its banner
                // field.
                val item = data as BannerProductDataModel
                var connUrl = item.banner.connUrl

                val vpHolder = holder as VpHolderP001
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = cornerdesc
                    var secondBnTabDesc = vpHolder.listPosition + 1
                    var positionIdx = tabIndex + 1
                    val bnImgNo = if ("0".equals(item.banner.planNo)) null else item.banner.planNo
                    val bnMainDesc = if ("".equals(item.banner.dispDesc)) null else item.banner.dispDesc

                    // The tab suffix uses the same one-based tab as positionIdx. Example:
                    // cornerdesc "main" with tabIndex 0 gives "main_tab1_bn1".
                    frstBnTabDesc = frstBnTabDesc + "_tab" + positionIdx + "_bn1"
                    Utils.sendBannerLog(analytics, cornertitleObj, screenType, frstBnTabDesc, secondBnTabDesc, positionIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderP001 FirebaseAnalytics Exception", e)
                }

            }
            5 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                // Product branches open the product's detail URL instead of a banner link.
                val item = data as ProductSummary
                var prdlink = item.prdDtlUrl
                var vpHolder = holder as VpHolderP005
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // In product branches, frstBnTabDesc is an Int list position, not a string;
                    // sendProductLog receives cornerdesc, list position + 1 and tab + 1 in that
                    // order.
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    val secondBnTabDesc = tabIndex + 1
                    // prdNo starts as an empty string, and the inner try means that if reading or
                    // converting it throws, the log is still sent with the empty value; that
                    // failure is only printed, not reported.
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Product name is passed through without any empty-to-null conversion.
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP005 FirebaseAnalytics Exception", e)
                }

            }
            // Same flow and argument layout as case 5, differing only in the holder class
            // VpHolderP006 and its report tag.
            6 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as ProductSummary
                var prdlink = item.prdDtlUrl
                var vpHolder = holder as VpHolderP006
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    var secondBnTabDesc = tabIndex +1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics,  cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP006 FirebaseAnalytics Exception", e)
                }

            }
            // Same flow and argument layout as case 5, for holder class VpHolderP007.
            7 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as ProductSummary
                var prdlink = item.prdDtlUrl
                var vpHolder = holder as VpHolderP007
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    var secondBnTabDesc = tabIndex +1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP007 FirebaseAnalytics Exception", e)
                }
            }
            // Same flow and argument layout as case 5, for holder class VpHolderP011.
            8 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as ProductSummary
                var prdlink = item.prdDtlUrl
                var vpHolder = holder as VpHolderP011
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    var secondBnTabDesc = tabIndex +1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP011 FirebaseAnalytics Exception", e)
                }
            }
            9 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                // BestProductDTO supplies its link through appPrdDtlUrl rather than prdDtlUrl; the
                // logging part matches the ProductSummary branches.
                val item = data as BestProductDTO
                var prdlink = item.appPrdDtlUrl
                var vpHolder = holder as VpHolderP018
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    var secondBnTabDesc = tabIndex +1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP018 FirebaseAnalytics Exception", e)
                }
            }
            10 -> {
            val slotName = Utils.getGnbSlotName(screenName)
            val item = data as BestProductDTO
            var productPrdDtlUrl = item.appPrdDtlUrl
            var vpHolder = holder as VpHolderP044
            var cornerdesc = vpHolder.cornerDesc
            var cornertitle = vpHolder.cornerTitle
            var cornername = vpHolder.cornerName
            var dsCode = vpHolder.dsCode

            // This is the only branch that opens the page with startWebViewWithRecommend, which
            // takes no empty-string argument.
            Utils.startWebViewWithRecommend(context, productPrdDtlUrl, cornerdesc, cornername, slotName, dsCode)

            try {
                val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                val screenType = context.getString(R.string.login_state_logged_in)
                var frstBnTabDesc = vpHolder.listPosition + 1
                var secondBnTabDesc = tabIndex +1
                var prdNo = ""
                try {
                    prdNo = item.prdNo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val prdNm = item.prdNm
                // The member number is read from the user data held by the holder's
                // DataStoreViewModel at click time.
                val memNo = Utils.getUserData(vpHolder.dataStoreViewModel).memNo
                // The A/B group is chosen by parity: memNo "1042" gives "omni", "7" gives
                // "personal", and a null memNo gives an empty string. A memNo that toInt cannot
                // parse throws here, and the outer catch reports it, so no recommend log is sent
                // for that click.
                val prodAbTest = if (memNo != null) {
                    if (memNo.toInt() % 2 == 0) "omni" else "personal"
                } else {
                    ""
                }

                // sendRecommendProductLog takes the same arguments as sendProductLog plus the A/B
                // group just after trackingSource.
                Utils.sendRecommendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, prodAbTest, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
            } catch (e: java.lang.Exception) {
                AppHelpers.reportException(e, "VpHolderP044 FirebaseAnalytics Exception", e)
            }
        }

            // Same flow and argument layout as case 5, for holder class VpHolderP051.
            11 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as ProductSummary
                var productPrdDtlUrl = item.prdDtlUrl
                var vpHolder = holder as VpHolderP051
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, productPrdDtlUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    var frstBnTabDesc = vpHolder.listPosition + 1
                    var secondBnTabDesc = tabIndex +1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, cornerdesc, frstBnTabDesc, secondBnTabDesc, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP051 FirebaseAnalytics Exception", e)
                }
            }
            // Works like case 4, but builds the tab suffix in one step and takes the main
            // description from banner.textCont instead of dispDesc.
            12 -> {
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as BannerProductDataModel
                var connUrl = item.banner.connUrl

                val vpHolder = holder as VpHolderP059
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, connUrl, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // Example: cornerdesc "main" with tabIndex 2 gives "main_tab3_bn1".
                    var frstBnTabDesc = cornerdesc + "_tab" + (tabIndex + 1) + "_bn1"
                    var secondBnTabDesc = vpHolder.listPosition + 1
                    var positionIdx = tabIndex + 1
                    val bnImgNo = if ("0".equals(item.banner.planNo)) null else item.banner.planNo
                    // An empty textCont is sent as null, while a null textCont passes through as
                    // null.
                    val bnMainDesc = if ("".equals(item.banner.textCont)) null else item.banner.textCont

                    Utils.sendBannerLog(analytics, cornertitleObj, screenType, frstBnTabDesc, secondBnTabDesc, positionIdx, bnImgNo, bnMainDesc, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderP001 FirebaseAnalytics Exception", e)
                }

            }

            else -> {
                // Any caseIndex not matched above lands here, so this branch's casts decide the
                // outcome for unknown values.
                val slotName = Utils.getGnbSlotName(screenName)
                val item = data as ProductSummary
                var prdlink = item.prdDtlUrl
                var vpHolder = holder as VpHolderP065
                var cornerdesc = vpHolder.cornerDesc
                var cornertitle = vpHolder.cornerTitle
                var cornername = vpHolder.cornerName
                var dsCode = vpHolder.dsCode

                Utils.startWebViewWithRef(context, prdlink, cornerdesc, cornername, slotName, "", dsCode)

                try {
                    val cornertitleObj = if ("".equals(cornertitle)) { null } else { cornertitle }
                    val screenType = context.getString(R.string.login_state_logged_in)
                    // A "_pd" suffix with the one-based tab is appended. Example: cornerdesc
                    // "best" and tabIndex 0 give "best_pd1".
                    var frstBnTabDesc = cornerdesc + "_pd" + (tabIndex + 1)
                    var secondBnTabDesc = vpHolder.listPosition + 1
                    var prdNo = ""
                    try {
                        prdNo = item.prdNo.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val prdNm = item.prdNm
                    // Unlike the other product branches, the suffixed description goes first, then
                    // list position + 1, then tab + 1 computed inline.
                    Utils.sendProductLog(analytics, cornertitleObj, screenType, frstBnTabDesc, secondBnTabDesc, tabIndex + 1, prdNo, prdNm, context.getString(R.string.text_clicked), trackingSource, context, vpHolder.dataStoreViewModel, vpHolder.mainViewModel, HalfApplication.instance.referrerCode, HalfApplication.instance.referrerName)
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(e, "VpHolderP065 FirebaseAnalytics Exception", e)
                }

            }
        }
    }
}
