/*
 * Handles a click on a best-product item by opening the product's detail page in the web view and
 * then sending a product category analytics event. It implements Function1<View, Unit>, so an
 * instance can be passed wherever a click lambda is expected. All its data comes from the
 * constructor, and detail supplies the context, list key and the two view models used for
 * navigation and logging. mode selects which slot number is reported.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.util.Log
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils

/**
 * 상품 클릭 이벤트 핸들러 클래스
 */
class ProductClickHandler(
    private val cornerDesc: String?,
    private val detail: HolderP027Detail,
    private val product: BestProductDTO,  // 상품 정보
    private val firstTag: String?,  // 첫 번째 태그
    private val cornerTitle: String?,  // 코너 제목
    private val tagName: String?,
    private val position: Int,  // 첫 번째 위치 값
    private val index: Int,  // 두 번째 위치 값
    private val firebaseAnalytics: FirebaseAnalytics?,  // Firebase Analytics 객체
    private val info: String?,
    private val gnp: String?,
    private val mode: Int
) : Function1<View, Unit> {
    /**
     * 상품 클릭 시 실행되는 메서드
     * @param view 상품 클릭 이벤트를 받는 뷰
     */
    override fun invoke(view: View) {
        // The slot name derived from cornerDesc goes only to the web view call. The log below uses
        // gnp instead.
        val gnbFirstTag = Utils.getGnbSlotName(cornerDesc)
        // 클릭한 상품 상세 페이지로 이동
        Utils.startWebViewWithRef(
            detail.context,
            product.appPrdDtlUrl,
            firstTag,
            cornerTitle,
            gnbFirstTag,
            "",
            detail.listKey
        )
        // mode 0 reports slot index + 1 and any other mode reports index + 2, so with index 0 the
        // first card logs slot 1 and the second logs slot 2. Apart from that and the error log
        // tag, both branches are the same.
        when (mode) {
            0 -> {
                try {
                    // An empty tagName is sent as null.
                    val logTagName = if ("" == tagName) null else tagName
                    val logCategory = detail.context.getString(R.string.common_home_plan_product)
                    // A failure converting prdNo yields an empty product number instead of
                    // stopping the log.
                    val prdNum: String = try {
                        product.prdNo.toString()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val prodLogEventName =
                        detail.context.getString(R.string.common_corner_contents_product_ta)

                    // position is sent one-based. The referrer values are read from the
                    // application instance when the click happens.
                    Utils.sendProductCategoryLog(
                        firebaseAnalytics,
                        logTagName,
                        logCategory,
                        firstTag,
                        position + 1,
                        index + 1,
                        info,
                        prdNum,
                        product.prdNm,
                        prodLogEventName,
                        gnp,
                        detail.context,
                        detail.dataStoreViewModel,
                        detail.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    // Navigation has already started by this point, so a logging failure is only
                    // printed and logged and never stops the click.
                    e.printStackTrace()
                    Log.e("HolderP027Detail_1 FirebaseAnalytics Exception", e.toString())
                }
            }

            else -> {
                try {
                    val logTagName = if ("" == tagName) null else tagName
                    val logCategory = detail.context.getString(R.string.common_home_plan_product)
                    val prdNum: String = try {
                        product.prdNo.toString()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val prodLogEventName =
                        detail.context.getString(R.string.common_corner_contents_product_ta)

                    Utils.sendProductCategoryLog(
                        firebaseAnalytics,
                        logTagName,
                        logCategory,
                        firstTag,
                        position + 1,
                        index + 2,
                        info,
                        prdNum,
                        product.prdNm,
                        prodLogEventName,
                        gnp,
                        detail.context,
                        detail.dataStoreViewModel,
                        detail.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This tag differs from the mode 0 branch's tag, so the log shows which branch
                    // failed.
                    Log.e("HolderP027Detail_2 FirebaseAnalytics Exception", e.toString())
                }
            }
        }

    }
}
