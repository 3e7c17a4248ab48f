/*
 * Binds one product card of a paged list. The image width is scaled from the screen width and the
 * height comes from a fixed ratio. Name, price, shipping label and discount go into text views.
 * Traffic counts become rotating activity messages, and three "Y" indicators select at most two
 * badges. formatCountText caps and formats each count with a string resource; it reads the
 * lateinit context, so bind sets that field first. A click on the card goes to a click handler
 * built with the product and the list position.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductP005Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP005(private val binding: ProductP005Binding,
                   val cornerTitle: String,
                   val cornerName: String,
                   val cornerDesc: String,
                   val listPosition: Int,
                   val mainViewModel : MainViewModel,
                   val dataStoreViewModel : DataStoreViewModel,
                   val dsCode : String

) : BaseViewHolder<DetailListModel>(binding) {

    /**
     * Set at the top of bind and read by formatCountText, which bind calls later.
     */
    lateinit var context : Context

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, items: List<DetailListModel>, item: DetailListModel, listPosition: Int, viewPagePosition: Int, screenName : String?, dateTime : String?, firebaseAnalytics: FirebaseAnalytics?) {
        this.context = context
        val priority = "01"
        val curData = item
        with(binding) {
            val curProduct = curData.detailList.productSummary

            tvBrandName.text = curProduct.brandNm
            tvProductName.text = curProduct.prdNm
            tvPrice.text = Utils.formatPrice(curProduct.selPrc.toLong(), false)
            tvCharacter.text = Utils.getShippingTypeLabel(context, curProduct.prdTypCd)

            val discountRate = Utils.parseIntSafe(curProduct.dscRt)
            if (discountRate == 0) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.visibility = View.VISIBLE
                tvPercent.text = "$discountRate%"
            }

            // The screen width is converted to dp and then scaled to 222/393 of it, and the next
            // line converts the result back to px. For example, a 1080px screen at density 3 gives
            // 360dp, then about 203.4dp, then about 610px, which equals 1080 * 222 / 393.
            val width = (Utils.getScreenWidth(context) / context.resources.displayMetrics.density) / 393f * 222f //기기 너비에 맞게 계산
            val dp = width * context.resources.displayMetrics.density

            // The listPosition here is bind's parameter, not the constructor property of the same
            // name. The height of 0 with the "H, 222:296" ratio makes the height follow the width,
            // so 610px wide gives about 813px tall.
            ivProduct.layoutParams = Utils.createItemLayoutParams(context, dp.toInt(), 0, items.size, listPosition, 16f, 7f)
                .apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "H, 222:296"
                }

            //상품이미지
            if(curProduct.basicExtUrl.isNullOrBlank()){
                // A null or blank URL shows the bundled no_image drawable directly instead of
                // going through the image loader.
                ivProduct.setImageResource(R.drawable.no_image)
            }else{
                ivProduct.loadImageWithPlaceholder(curProduct.basicExtUrl)
            }

            val trafficInfo = curData.detailList.trafficProductInfo
            if (trafficInfo != null) {
                // A null count is treated as 0, and only counts above 0 produce a message.
                val pvCountRaw = trafficInfo.pv ?: 0
                val hasPv = pvCountRaw > 0

                val recentCountRaw = trafficInfo.recentOrderCompleteCnt ?: 0
                val hasRecentOrder = recentCountRaw > 0

                val oneYearCountRaw = trafficInfo.oneYearOrderCompleteCnt ?: 0
                val hasOneYearOrder = oneYearCountRaw > 0

                // 문자열 포맷 적용
                val pvText = formatCountText(pvCountRaw, R.string.label_pv_count)
                val recent3DaysText = formatCountText(recentCountRaw, R.string.label_3day_order_count)
                val oneYearOrderText = formatCountText(oneYearCountRaw, R.string.label_1year_order_count)

                // 리스트
                val activityMessageList = mutableListOf<String>().apply {
                    // Messages go to rollingLabel in a fixed order: page views, recent orders,
                    // one-year orders. Zero counts are left out, so the list holds between zero
                    // and three entries.
                    if (hasPv) add(pvText)
                    if (hasRecentOrder) add(recent3DaysText)
                    if (hasOneYearOrder) add(oneYearOrderText)
                }

                rollingLabel.setMessages(activityMessageList)
                // If every count is 0, the purchase info row is hidden even though trafficInfo
                // exists.
                llPurchaseInfo.visibility = if (activityMessageList.isEmpty()) View.GONE else View.VISIBLE
            } else {
                llPurchaseInfo.visibility = View.GONE
            }

            // 구매급상승 상품
            val isBuyUp = (trafficInfo?.purchaseSurgeIndicator?:"") == "Y"
            // 품절임박 상품
            val isSoldOutSoon =  ((trafficInfo?.lowStockIndicator?:"") == "Y")
            // 인기급상승 상품
            val isPopularUp =  ((trafficInfo?.popularityIndicator?:"") == "Y")
            // Only an exact "Y" counts; a null trafficInfo or a null indicator compares as "" and
            // is false. At most two badges are shown, with precedence purchase surge, then low
            // stock, then popularity. When all three are "Y", the purchase-up and sold-out-soon
            // badges show and the popularity badge is dropped. Popularity only shows when neither
            // of the other two indicators is set.
            if(isBuyUp && isSoldOutSoon){
                ivBadge1.setImageResource(R.drawable.purchase_up_01)
                ivBadge2.setImageResource(R.drawable.sold_out_soon_01)
                ivBadge1.visibility = View.VISIBLE
                ivBadge2.visibility = View.VISIBLE
            } else if(isBuyUp){
                ivBadge1.setImageResource(R.drawable.purchase_up_01)
                ivBadge1.visibility = View.VISIBLE
                ivBadge2.visibility = View.GONE
            } else if(isSoldOutSoon){
                ivBadge1.setImageResource(R.drawable.sold_out_soon_01)
                ivBadge1.visibility = View.VISIBLE
                ivBadge2.visibility = View.GONE
            }else if(isPopularUp){
                ivBadge1.setImageResource(R.drawable.popular_up_01)
                ivBadge1.visibility = View.VISIBLE
                ivBadge2.visibility = View.GONE
            }else{
                ivBadge1.setImageResource(R.drawable.popular_up_01)
                ivBadge1.visibility = View.GONE
                ivBadge2.visibility = View.GONE
            }

            clProduct.setOnSingleClickListener(
                HolderClickHandler(screenName, context, curProduct, this@VpHolderP005, listPosition, firebaseAnalytics, dateTime, 5)
            )
        }
    }

    /**
     * Counts above 99999 are replaced by the text "99,999" before formatting, so 123456 is shown
     * as 99,999. Smaller counts go to formatNumberString as plain digits, such as "1500". The
     * result fills the single argument of the resource string.
     */
    private fun formatCountText(count: Int, resId: Int): String {
        val raw = if(count > 99999) "99,999" else count.toString()
        return String.format(context.resources.getString(resId),
            Utils.formatNumberString(raw))
    }
}
