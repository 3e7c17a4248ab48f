/*
 * Binds one product card in a horizontal list from a DetailListModel, reading everything from its
 * detailList. The image width scales with the screen width and its height follows a fixed ratio,
 * while the margins come from Utils.createItemLayoutParams using the card's position and the list
 * size. When stock info is present, options that have a value become messages for a rolling label.
 * The row holding that label shows only if at least one message exists. A tap goes to
 * HolderClickHandler with the product summary and the click position.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductP065Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP065(
    private val binding: ProductP065Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    private val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String
) : BaseViewHolder<DetailListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        clickPosition: Int,
        categoryPositition: Int,
        screenType: String?,
        source: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ){
        val product = item.detailList.productSummary

        binding.apply {
            // 텍스트 데이터 바인딩
            tvBrandName.text = product.brandNm
            tvProductName.text = product.prdNm
            tvPrice.text = Utils.formatPrice(product.selPrc.toLong(), false)
            tvCharacter.text = Utils.getShippingTypeLabel(context, product.prdTypCd)

            // 할인율 처리
            val discountRate = Utils.parseIntSafe(product.dscRt)
            // Zero hides the percentage, and any other value shows as, for example, "30%".
            if (discountRate == 0) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.visibility = View.VISIBLE
                tvPercent.text = "$discountRate%"
            }

            // 동적 레이아웃 업데이트 (393 폭 화면 기준 140 비율의 너비)
            val density = context.resources.displayMetrics.density
            // Density cancels out, so the width is the screen width × 140 / 393. A 1080 px screen
            // gives 384.7, truncated to 384 px, and the ratio below then makes the height 384 ×
            // 187 / 140 ≈ 513 px.
            ivProduct.layoutParams = Utils.createItemLayoutParams(
                context = context,
                width = (Utils.getScreenWidth(context) / density / 393f * 140f * density).toInt(),
                height = 0,
                totalItemCount = items.size,
                index = clickPosition,
                originMarginStart = 16f,
                originMarginEnd = 7f
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "H, 140:187"
            }

             // 이미지 설정
            if (product.basicExtUrl.isBlank()) {
                // isBlank also treats a URL made only of whitespace as missing and shows the fixed
                // drawable.
                ivProduct.setImageResource(R.drawable.ico_noti) // 기본 이미지
            } else {
                ivProduct.loadImageWithPlaceholder(product.basicExtUrl)
            }

            val cornerPrdStockInfo = item.detailList.cornerPrdStockInfo
            if (cornerPrdStockInfo != null) {
                // 재고 정보를 갱신
                // 롤링 텍스트 출력
                val optionNameList = cornerPrdStockInfo.items?.mapNotNull {
                    // Null or blank option values are dropped, and each remaining one gets the
                    // sold-out label appended. A null items list yields no messages at all.
                    it.optValue
                        ?.takeIf { value -> value.isNotBlank() }
                }?.map{
                    "$it 품절임박"
                } ?: emptyList()

                // 빈 메시지는 제외
                val messages = optionNameList.filter { it.isNotBlank() }
                // The label measures and rolls them itself; the row is hidden when none is left.
                rollingLabel.setMessages(messages)
                llMessageInfo.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE

            } else {
                // Without stock info the message row is hidden, so a recycled card never shows
                // rolling text left over from another product.
                llMessageInfo.visibility = View.GONE
            }

            clProduct.setOnSingleClickListener(
                HolderClickHandler(screenType, context, product, this@VpHolderP065, clickPosition, firebaseAnalytics, source, 13)
            )

        }
    }

}
