package com.alnedex.halfclub.ui.view

import android.util.Log
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists products for a tab or category and receives sort changes through OnSortListener.
 * requestList turns the chosen filters and sort label into a product query.
 */
@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {
    var tabCode = ""
    lateinit var categoryNo: String
    lateinit var metaCategoryTab: MetaCategoryTabModel
    var filterClicked: Boolean = false
    lateinit var customDialog: CustomDialog

    lateinit var displayCategoryNo: String

    /**
     * This holds a fresh SelectFilterData, and only the 29345 branch reads from it.
     */
    val defaultFilterData: SelectFilterData = SelectFilterData()
    lateinit var filterData2: SelectFilterData

    // 선택된 필터와 정렬 값으로 상품 리스트 요청
    fun requestList(selectedSortList: String, categoryNo: String) {

        var discountValue = ""

        var gndCd = ""
        var sgnCd = ""
        var interFreeYn = ""
        var cpnYn = ""
        var dlvFreeYn = ""

        var icnSet = ""

        var fSet = ""
        var brandCd = ""
        var reKeyword = ""

        var category1 = ""
        var category2 = ""
        var category3 = ""

        var strPrc = ""
        var endPrc = ""

        var dscRt = ""
        var dscRtl = ""

        val siteCd = "1"

        val device = "app"

        var sortSeq = ""

        var productType = ""

        var sizeKeyList: List<String>? = null
        var sizeTypeList: List<String>? = null
        var materialKeyList: List<String>? = null
        var colorKeyList: List<String>? = null
        var golfCountKeyList: List<String>? = null
        var priceTypeList: List<String>? = null
        var priceNameList: List<String>? = null
        var categoryTypeList: List<String>? = null
        var categoryNameList: List<String>? = null
        var categoryKeyList: List<String>? = null


        // The parameter categoryNo shadows the field, so each special case needs both the argument
        // and this.categoryNo to match. Otherwise a tab in Constants.menuPaths clears every
        // filter, and any other tab reads filterData2.
        when {
            categoryNo == "29924" && this.categoryNo == "29924" -> {
                gndCd = filterData2.filterGenderList?.get(0)?.key.toString()
                sgnCd = filterData2.filterSeasonList?.get(0)?.key.toString()
                interFreeYn = filterData2.filterBenefitInterList?.get(0)?.key.toString()
                cpnYn = filterData2.filterBenefitCpnList?.get(0)?.key.toString()
                dlvFreeYn = filterData2.filterBenefitDlvList?.get(0)?.key.toString()
                icnSet = filterData2.filterDeliveryTypeList?.get(0)?.name.toString()
                productType = filterData2.filterProductTypeList?.get(0)?.name.toString()
                brandCd = filterData2.filterBrandList?.get(0)?.key.toString()
                reKeyword = filterData2.filterSearchList?.get(0)?.name.toString()
                priceTypeList = filterData2.filterPriceDiscount?.get(0)?.type?.split(",")
                priceNameList = filterData2.filterPriceDiscount?.get(0)?.name?.split(",")
                materialKeyList = filterData2.filterMaterialList?.get(0)?.key?.split(",")
                colorKeyList = filterData2.filterColorList?.get(0)?.key?.split(",")
                golfCountKeyList = filterData2.filterGolfCountList?.get(0)?.key?.split(",")
                // Size values are split on "@", while all other multi-value filters are split on
                // ",".
                sizeTypeList = filterData2.filterSizeList?.get(0)?.type?.split("@")
                sizeKeyList = filterData2.filterSizeList?.get(0)?.key?.split("@")
                categoryKeyList = filterData2.filterCategoryList?.get(0)?.key?.split(",")
                categoryNameList = filterData2.filterCategoryList?.get(0)?.name?.split(",")
                categoryTypeList = filterData2.filterCategoryList?.get(0)?.type?.split(",")
            }

            // This branch reads defaultFilterData rather than filterData2, including the
            // isOnlyHalf flag.
            categoryNo == "29345" && this.categoryNo == "29345" -> {

                if (defaultFilterData.isOnlyHalf) discountValue = "온리하프"
                else discountValue = ""

                gndCd = defaultFilterData.filterGenderList?.get(0)?.key.toString()
                sgnCd = defaultFilterData.filterSeasonList?.get(0)?.key.toString()
                interFreeYn = defaultFilterData.filterBenefitInterList?.get(0)?.key.toString()
                cpnYn = defaultFilterData.filterBenefitCpnList?.get(0)?.key.toString()
                dlvFreeYn = defaultFilterData.filterBenefitDlvList?.get(0)?.key.toString()
                icnSet = defaultFilterData.filterDeliveryTypeList?.get(0)?.name.toString()
                productType = defaultFilterData.filterProductTypeList?.get(0)?.name.toString()
                brandCd = defaultFilterData.filterBrandList?.get(0)?.key.toString()
                reKeyword = defaultFilterData.filterSearchList?.get(0)?.name.toString()
                priceTypeList = defaultFilterData.filterPriceDiscount?.get(0)?.type?.split(",")
                priceNameList = defaultFilterData.filterPriceDiscount?.get(0)?.name?.split(",")
                materialKeyList = defaultFilterData.filterMaterialList?.get(0)?.key?.split(",")
                colorKeyList = defaultFilterData.filterColorList?.get(0)?.key?.split(",")
                golfCountKeyList =
                    defaultFilterData.filterGolfCountList?.get(0)?.key?.split(",")
                sizeTypeList = defaultFilterData.filterSizeList?.get(0)?.type?.split("@")
                sizeKeyList = defaultFilterData.filterSizeList?.get(0)?.key?.split("@")
                categoryKeyList = defaultFilterData.filterCategoryList?.get(0)?.key?.split(",")
                categoryNameList =
                    defaultFilterData.filterCategoryList?.get(0)?.name?.split(",")
                categoryTypeList =
                    defaultFilterData.filterCategoryList?.get(0)?.type?.split(",")

            }

            !Constants.menuPaths.contains(tabCode) -> {

                if (filterData2.isOnlyHalf) discountValue = "온리하프"
                else discountValue = ""

                // An empty filterData2 resets every field, so nothing from an earlier selection
                // carries into the request.
                if (filterData2.isEmpty()) {
                    productType = ""
                    icnSet = ""
                    dlvFreeYn = ""
                    gndCd = ""
                    sgnCd = ""
                    cpnYn = ""
                    brandCd = ""
                    reKeyword = ""
                    priceNameList = null
                    categoryTypeList = null
                    priceTypeList = null
                    sizeKeyList = null
                    golfCountKeyList = null
                    sizeTypeList = null
                    materialKeyList = null
                    colorKeyList = null
                    categoryKeyList = null
                    categoryNameList = null
                    interFreeYn = ""
                } else {
                    // getOrNull with an empty-string fallback means an empty list gives "" instead
                    // of throwing.
                    gndCd = filterData2.filterGenderList?.getOrNull(0)?.key ?: ""
                    sgnCd = filterData2.filterSeasonList?.getOrNull(0)?.key ?: ""
                    interFreeYn = filterData2.filterBenefitInterList?.getOrNull(0)?.key ?: ""
                    cpnYn = filterData2.filterBenefitCpnList?.getOrNull(0)?.key ?: ""
                    dlvFreeYn = filterData2.filterBenefitDlvList?.getOrNull(0)?.key ?: ""
                    icnSet = filterData2.filterDeliveryTypeList?.getOrNull(0)?.name ?: ""
                    productType = filterData2.filterProductTypeList?.getOrNull(0)?.name ?: ""
                    brandCd = filterData2.filterBrandList?.getOrNull(0)?.key ?: ""
                    reKeyword = filterData2.filterSearchList?.getOrNull(0)?.name ?: ""
                    priceTypeList = filterData2.filterPriceDiscount?.getOrNull(0)?.type?.split(",")
                    priceNameList = filterData2.filterPriceDiscount?.getOrNull(0)?.name?.split(",")
                    materialKeyList = filterData2.filterMaterialList?.getOrNull(0)?.key?.split(",")
                    colorKeyList = filterData2.filterColorList?.getOrNull(0)?.key?.split(",")
                    golfCountKeyList =
                        filterData2.filterGolfCountList?.getOrNull(0)?.key?.split(",")
                    sizeTypeList = filterData2.filterSizeList?.getOrNull(0)?.type?.split("@")
                    sizeKeyList = filterData2.filterSizeList?.getOrNull(0)?.key?.split("@")
                    categoryKeyList = filterData2.filterCategoryList?.getOrNull(0)?.key?.split(",")
                    categoryNameList = filterData2.filterCategoryList?.getOrNull(0)?.name?.split(",")
                    categoryTypeList = filterData2.filterCategoryList?.getOrNull(0)?.type?.split(",")
                }
            }

            else -> {
                // Menu tabs, and the special category numbers when the field does not match, send
                // no filter values at all.
                discountValue = ""
                productType = ""
                icnSet = ""
                dlvFreeYn = ""
                gndCd = ""
                sgnCd = ""
                interFreeYn = ""
                cpnYn = ""
                brandCd = ""
                reKeyword = ""
                priceNameList = null
                categoryTypeList = null
                priceTypeList = null
                sizeKeyList = null
                golfCountKeyList = null
                sizeTypeList = null
                materialKeyList = null
                colorKeyList = null
                categoryKeyList = null
                categoryNameList = null
            }

        }

        // This reads filterData2 on every path, including the 29345 branch that takes its values
        // from defaultFilterData. filterData2 must be initialized before any call.
        if (!filterData2.isEmpty()) {
            var age101 = ""
            var age102 = ""
            var age103 = ""
            var age104 = ""
            var age105 = ""
            var age106 = ""
            var age116 = ""
            var age117 = ""
            var age118 = ""

            var fset1 = ""
            var fset2 = ""
            var fset3 = ""
            // 사이즈 타입별로 "ATxxx":["키",...] 항목 생성
            if (!sizeTypeList.isNullOrEmpty() && !sizeKeyList.isNullOrEmpty()) {
                // Types and keys are paired by index, so both strings must be split on "@" the
                // same way and sizeKeyList must be at least as long as sizeTypeList. Example:
                // types "at101@at101@at102" with keys "95@100@S" give age101 =
                // "AT101":["95","100"] and age102 = "AT102":["S"]. Types not listed below are
                // dropped, and so are empty keys.
                for (i in sizeTypeList.indices) {
                    if (sizeTypeList[i] == "at101" && sizeKeyList[i] != "") {
                        age101 = if (age101 == "") {
                            "\"AT101\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age101 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at102" && sizeKeyList[i] != "") {

                        age102 = if (age102 == "") {
                            "\"AT102\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age102 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at103" && sizeKeyList[i] != "") {
                        age103 = if (age103 == "") {
                            "\"AT103\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age103 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at104" && sizeKeyList[i] != "") {
                        age104 = if (age104 == "") {
                            "\"AT104\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age104 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at105" && sizeKeyList[i] != "") {
                        age105 = if (age105 == "") {
                            "\"AT105\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age105 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at106" && sizeKeyList[i] != "") {
                        age106 = if (age106 == "") {
                            "\"AT106\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age106 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }

                    if (sizeTypeList[i] == "at116" && sizeKeyList[i] != "") {
                        age116 = if (age116 == "") {
                            "\"AT116\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age116 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at117" && sizeKeyList[i] != "") {
                        age117 = if (age117 == "") {
                            "\"AT117\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age117 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                    if (sizeTypeList[i] == "at118" && sizeKeyList[i] != "") {
                        age118 = if (age118 == "") {
                            "\"AT118\":[\"" + sizeKeyList[i] + "\""
                        } else {
                            age118 + "," + "\"" + sizeKeyList[i] + "\""
                        }
                    }
                }

                // The closing bracket is only added to an entry that was opened, so unused size
                // types stay "" and are skipped when fSet is built.
                if (age101 != "") age101 = age101 + "]"
                if (age102 != "") age102 = age102 + "]"
                if (age103 != "") age103 = age103 + "]"
                if (age104 != "") age104 = age104 + "]"
                if (age105 != "") age105 = age105 + "]"
                if (age106 != "") age106 = age106 + "]"
                if (age116 != "") age116 = age116 + "]"
                if (age117 != "") age117 = age117 + "]"
                if (age118 != "") age118 = age118 + "]"
            }

            // With two or more keys, index 0 opens the array and the last index closes it.
            // Example: "a,b" gives "AT113":["a","b"]. Unlike the single-key case, empty entries
            // are kept here.
            if ((materialKeyList?.size ?: 0) > 1) {
                for (i in materialKeyList?.indices!!) {
                    fset1 = if (i == 0) {
                        "\"AT113\":[\"" + materialKeyList!![i] + "\""
                    } else {
                        if (i == materialKeyList!!.size - 1) {
                            fset1 + "," + "\"" + materialKeyList!![i] + "\"]"
                        } else {
                            fset1 + "," + "\"" + materialKeyList!![i] + "\""
                        }
                    }
                }
            }
            // An empty string split on "," yields one empty entry, so this check keeps a blank
            // material filter out of fSet.
            if ((materialKeyList?.size ?: 0) == 1) {
                fset1 = if (materialKeyList!![0] != "") {
                    "\"AT113\":[\"" + materialKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            if ((colorKeyList?.size ?: 0) > 1) {
                for (i in colorKeyList?.indices!!) {
                    fset2 = if (i == 0) {
                        "\"AT114\":[\"" + colorKeyList!![i] + "\""
                    } else {
                        if (i == colorKeyList!!.size - 1) {
                            fset2 + "," + "\"" + colorKeyList!![i] + "\"]"
                        } else {
                            fset2 + "," + "\"" + colorKeyList!![i] + "\""
                        }
                    }
                }
            }

            if ((colorKeyList?.size ?: 0) == 1) {
                fset2 = if (colorKeyList!![0] != "") {
                    "\"AT114\":[\"" + colorKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            if ((golfCountKeyList?.size ?: 0) > 1) {
                for (i in golfCountKeyList?.indices!!) {
                    fset3 = if (i == 0) {
                        "\"AT120\":[\"" + golfCountKeyList!![i] + "\""
                    } else {
                        if (i == golfCountKeyList!!.size - 1) {
                            fset3 + "," + "\"" + golfCountKeyList!![i] + "\"]"
                        } else {
                            fset3 + "," + "\"" + golfCountKeyList!![i] + "\""
                        }
                    }
                }
            }

            if ((golfCountKeyList?.size ?: 0) == 1) {
                fset3 = if (golfCountKeyList!![0] != "") {
                    "\"AT120\":[\"" + golfCountKeyList!![0] + "\"]"
                } else {
                    ""
                }
            }

            // 비어있지 않은 항목만 쉼표로 이어 {...} 형태의 fSet 생성
            val qList1 = listOf(
                age101,
                age102,
                age103,
                age104,
                age105,
                age106,
                fset1,
                fset2,
                age116,
                age117,
                age118,
                fset3
            )
            // Keys come out in qList1 order, not numeric order: AT113 and AT114 sit between AT106
            // and AT116, and AT120 comes last.
            var step1 = false
            val sb = StringBuilder("")
            sb.append("{")
            for (item in qList1) {
                if (item.isNotEmpty()) {
                    // The builder already holds "{", so this check always passes; step1 is what
                    // keeps a comma off the first item. Example: age101 = "AT101":["95","100"] and
                    // fset2 = "AT114":["R"] give {"AT101":["95","100"],"AT114":["R"]}, and with no
                    // items fSet is "{}".
                    if (sb.isNotEmpty()) {
                        if (!step1) {
                            step1 = true
                        } else {
                            sb.append(",")
                        }
                    }
                    sb.append(item)
                }
            }
            sb.append("}")
            fSet = sb.toString()

            // icnSet ends up as discountValue, then the delivery type name, then productType,
            // joined by commas with empty parts skipped. Example: "A", "B", "C" give "A,B,C", and
            // "", "B", "" gives "B".
            if (icnSet != "") {
                if (discountValue != "") {
                    icnSet = discountValue + "," + icnSet
                }
            } else {
                icnSet = discountValue
            }
            if (productType != "") {
                if (icnSet != "") {
                    icnSet = icnSet + "," + productType
                } else {
                    icnSet = productType
                }
            }

            // Price names are read as "low~high". A "price" entry fills strPrc/endPrc and a
            // "discount" entry fills dscRt/dscRtl. Example: "10000~30000" gives strPrc "10000" and
            // endPrc "30000". Names without "~" are ignored, and a later entry of the same type
            // overwrites an earlier one. priceNameList is indexed by priceTypeList's indices.
            if (!priceTypeList.isNullOrEmpty() && !priceNameList.isNullOrEmpty()) {
                for (i in priceTypeList!!.indices) {
                    if (priceTypeList!![i] == "price") {
                        if (priceNameList!![i].split("~").size > 1) {
                            strPrc = priceNameList!![i].split("~")[0]
                            endPrc = priceNameList!![i].split("~")[1]
                        }
                    }
                    if (priceTypeList!![i] == "discount") {
                        if (priceNameList!![i].split("~").size > 1) {
                            dscRt = priceNameList!![i].split("~")[0]
                            dscRtl = priceNameList!![i].split("~")[1]
                        }
                    }
                }
            }
        } else {
            // With no filter selected, only discountValue reaches icnSet. productType is not
            // appended, and fSet and the price and discount bounds are cleared.
            icnSet = discountValue
            fSet = ""
            strPrc = ""
            endPrc = ""
            dscRt = ""
            dscRtl = ""
        }

        // 정렬 상태 값 연동
        when (selectedSortList) {
            "추천순" -> sortSeq = "12"
            "신상품순" -> sortSeq = "2"
            "낮은가격순" -> sortSeq = "3"
            "높은가격순" -> sortSeq = "4"
            "할인율 높은 순" -> sortSeq = "5"
            "리뷰 많은 순" -> sortSeq = "6"
            else -> {
                // An unknown sort label falls back to "12", the same code as "추천순".
                sortSeq = "12"
            }
        }

        // Category type "1", "2" or "3" picks which depth gets the key at the same index, and the
        // last match wins. Any other type is ignored.
        if (!categoryTypeList.isNullOrEmpty() && !categoryNameList.isNullOrEmpty() && !categoryKeyList.isNullOrEmpty()) {
            for (i in categoryTypeList!!.indices) {
                if (categoryTypeList!![i] != "") {
                    if (categoryTypeList!![i] == "1") {
                        category1 = categoryKeyList!![i]
                    } else if (categoryTypeList!![i] == "2") {
                        category2 = categoryKeyList!![i]
                    } else if (categoryTypeList!![i] == "3") {
                        category3 = categoryKeyList!![i]
                    }
                }
            }
        }

        openMyPage()
        Log.d("QA", "keywordData: $reKeyword")

        val fSetString = fSet


        // This must stay in step with the first when, because the same two conditions decide which
        // fetch call and which argument defaults apply.
        when {
            categoryNo == "29924" && this.categoryNo == "29924" -> {
                getMainViewModel().fetchFilteredProducts(
                    icnSet,
                    gndCd,
                    sgnCd,
                    interFreeYn,
                    cpnYn,
                    dlvFreeYn,
                    fSetString,
                    brandCd,
                    reKeyword,
                    strPrc,
                    endPrc,
                    dscRt,
                    dscRtl,
                    sortSeq,
                    category1,
                    category2,
                    category3
                )
            }

            categoryNo == "29345" && this.categoryNo == "29345" -> {
                // String.format here yields "0,500".
                val limitData = String.format("%d,%d", 0, 500)

                // Only non-empty values are sent. The three benefit flags are sent only when they
                // equal "Y", and category keys go out as dpCtgrNo1–3. siteCd, device, limit and
                // sortSeq are always present.
                val dataMap = mutableMapOf<String, String>().apply {
                    if (icnSet != "") put("icnSet", icnSet)
                    if (gndCd != "") put("gndCd", gndCd)
                    if (sgnCd != "") put("sgnCd", sgnCd)
                    if (interFreeYn == "Y") put("interFreeYn", interFreeYn)
                    if (cpnYn == "Y") put("cpnYn", cpnYn)
                    if (dlvFreeYn == "Y") put("dlvFreeYn", dlvFreeYn)
                    if (fSetString != "") put("fSet", fSetString)
                    if (brandCd != "") put("brandCd", brandCd)
                    if (reKeyword != "") put("reKeyword", reKeyword)
                    if (strPrc != "") put("strPrc", strPrc)
                    if (endPrc != "") put("endPrc", endPrc)
                    if (dscRt != "") put("dscRt", dscRt)
                    if (dscRtl != "") put("dscRtl", dscRtl)
                    if (category1 != "") put("dpCtgrNo1", category1)
                    if (category2 != "") put("dpCtgrNo2", category2)
                    if (category3 != "") put("dpCtgrNo3", category3)
                    put("siteCd", siteCd)
                    put("device", device)
                    put("limit", limitData)
                    put("sortSeq", sortSeq)
                }
                getMainViewModel().fetchFilteredProductsByMap(dataMap)
            }

            else -> {
                // Tabs listed in Constants.menuPaths never trigger a request on this path.
                // Otherwise empty benefit flags are sent as "N" and an empty fSet as "{}".
                if (!Constants.menuPaths.contains(tabCode)) {
                    getMainViewModel().fetchFilteredProductsWithCategory(
                        icnSet,
                        gndCd,
                        sgnCd,
                        if (interFreeYn.isEmpty()) "N" else interFreeYn,
                        if (cpnYn.isEmpty()) "N" else cpnYn,
                        if (dlvFreeYn.isEmpty()) "N" else dlvFreeYn,
                        if (fSetString.isEmpty()) "{}" else fSetString,
                        brandCd,
                        reKeyword,
                        strPrc,
                        endPrc,
                        dscRt,
                        dscRtl,
                        sortSeq,
                        category1,
                        category2,
                        category3,
                        isFrom = true,
                        categoryCode = displayCategoryNo
                    )
                }
            }

        }
    }


}
