/*
 * Handles a click on a recommended product. It first opens the product's detail URL through
 * Utils.startWebViewWithRecommend, then builds and sends a recommendation-click analytics event.
 * The event name and the recommended-user type depend on two stored strings: the recommend state
 * and the last digit of the stored PC id. Any exception while logging is reported with a tag
 * chosen by id, and by then navigation has already run.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendProductDTO
import com.alnedex.halfclub.util.Utils

/**
 * HolderP028Detail 상품 클릭 시 상세 화면으로 이동하고 추천 상품 로그를 전송한다.
 */
class AnalyticsClickAction(
    val rawName: String?,
    val layout: ConstraintLayout,
    val product: RecommendProductDTO,
    val eventName: String?,
    val listName: String?,
    val detailHolder: HolderP028Detail,
    val dsCode: String?,
    val `item_info_product-index`: Int,
    val column: Int,
    val analytics: FirebaseAnalytics?,
    val screenName: String?,
    val id: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Navigation runs before and outside the try, so a logging failure never stops the page
        // from opening, but an exception from this call reaches the caller.
        Utils.startWebViewWithRecommend(
            layout.context,
            product.appPrdDtlUrl,
            eventName,
            listName,
            Utils.getGnbSlotName(rawName),
            detailHolder.sourceName
        )

        val dataStoreViewModel = detailHolder.dataStoreViewModel
        try {
            val memberRecommendType = dataStoreViewModel.getString("KEY_RECOMMEND_STATE_INFO")
            // Takes the last character of the stored id when it is a digit, so a value ending in
            // "7" gives 7 (odd). A missing value, an empty value or a non-digit last character
            // gives null.
            val ml  = dataStoreViewModel.getString("KEY_PC_ID")?.lastOrNull()?.digitToIntOrNull()
            // "all" always appends _ML. "ab" appends _ML only for an odd digit, so a value ending
            // in 4 keeps eventName and one ending in 7 gives eventName_ML. Any other state, or a
            // null digit, keeps eventName.
            val baseEventName = when (memberRecommendType) {
                "ab" -> {
                    if (ml != null && ml % 2 == 0) {
                        eventName
                    } else {
                        if (ml == null) {
                            eventName
                        } else {
                            if (ml % 2 != 0) eventName + "_ML" else eventName
                        }
                    }
                }
                "all" -> {
                    eventName + "_ML"
                }
                else -> {
                    eventName
                }
            }

            @Suppress("LocalVariableName")
            var `event_label-index`: String? = dsCode
            // 영역명이 없으면 null로 보냄
            if ("" == dsCode) {
                `event_label-index` = null
            }

            @Suppress("LocalVariableName")
            val `event_label-index_2` = layout.context.getString(R.string.event_label)

            @Suppress("LocalVariableName")
            val `item_info_product-product_id` = try {
                product.prdNo.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            @Suppress("LocalVariableName")
            val `item_info_product-product_title` = product.prdNm


            @Suppress("LocalVariableName")
            val `item_info_product-recom_user_type` = when (ml) {
                null -> ""
                else -> if (ml % 2 != 0) "ML" else "personal"
            }

            @Suppress("LocalVariableName")
            val `link_id-index` = layout.context.getString(R.string.link_id)

            // Index and column are sent 1-based, so index 0 and column 2 are logged as 1 and 3.
            Utils.sendRecommendProductLog(
                analytics,
                `event_label-index`,
                `event_label-index_2`,
                baseEventName,
                `item_info_product-index` + 1,
                column + 1,
                `item_info_product-product_id`,
                `item_info_product-product_title`,
                `link_id-index`,
                screenName,
                `item_info_product-recom_user_type`,
                layout.context,
                detailHolder.dataStoreViewModel,
                detailHolder.mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )
        } catch (e: Exception) {
            // id changes only the report label; both branches report the same exception.
            if (id == 0) {
                AppHelpers.reportException(e, "HolderP028Detail_2 FirebaseAnalytics Exception", e)
            } else {
                AppHelpers.reportException(e, "HolderP028Detail_3 FirebaseAnalytics Exception", e)
            }
        }
    }
}
