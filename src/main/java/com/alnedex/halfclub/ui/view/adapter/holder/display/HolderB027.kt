/*
 * Renders a payment-benefit corner. It sets the header from the corner title, then fills
 * llContainer with one inflated benefit row for each entry in the first group's first content
 * detail list. Each row shows a logo, three text lines and a click handler that receives the
 * corner metadata, the row index and the adapter position. The container is rebuilt from scratch
 * on every bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderB027Binding
import com.alnedex.halfclub.databinding.LayoutPaymentBenefitBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

@StabilityInferred(parameters = 0)
class HolderB027(
    val binding: ItemHolderB027Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Assigned at the start of each bind and read by the row-building code, so it holds the
     * context of the most recent bind; reading it before the first bind throws.
     */
    lateinit var context: Context
    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        type: Int,
        horizontalIndex: String?,
        verticalIndex: String?,
        analytics: FirebaseAnalytics?,
    ) {
        with(binding) {
            this@HolderB027.context = context
            val cornerTitle = item.cornerList.cornerTitle

            Utils.bindHeaderTitle(this@HolderB027.context, cornerTitle, incHeader)

            // Only the first group and its first content are used. If any level is empty or null,
            // the result is null, no rows are added and the container stays empty after clearing.
            val listCardBenefitInfo =
                item.cornerList.cornerGroupList
                    .firstOrNull()
                    ?.cornerContentList
                    ?.firstOrNull()
                    ?.detailList

            // The holder is reused for other positions, so old rows must be removed first;
            // otherwise each rebind would append another full set of rows.
            llContainer.removeAllViews()
            listCardBenefitInfo?.forEachIndexed { index, detail ->
                val dispCornerNm = item.cornerList.dispCornerNm
                // The corner name and description are read for every row and passed to that row's
                // click listener.
                val cornerDesc = item.cornerList.cornerDesc

                // 새 레이아웃 생성
                val layoutItemCardBenefitInfo = (this@HolderB027.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let {
                    // The row is inflated without a parent, so its layout params are set
                    // explicitly before it is added to the container.
                    LayoutPaymentBenefitBinding.inflate(it)
                }

                // 가져온 데이터로 뷰 설정
                // 이미지 세팅
                if (detail.imageUrl.isEmpty()) {
                    // An empty URL shows the local placeholder directly instead of starting an
                    // image load.
                    layoutItemCardBenefitInfo.ivLogo.setImageResource(R.drawable.product_placeholder)
                } else {
                    layoutItemCardBenefitInfo.ivLogo.loadImageWithPlaceholder(detail.imageUrl)
                }

                // 결제수단 및 제휴사
                layoutItemCardBenefitInfo.tvPaymentMethod.text = detail.textCont

                // 할인받을 수 있는 조건
                layoutItemCardBenefitInfo.tvDiscountCondition.text = detail.textCont2

                // 할인 혜택
                layoutItemCardBenefitInfo.tvDiscountBenefit.text = detail.textCont3

                // The listener gets the row index within the detail list and the holder's adapter
                // position, so a click identifies both the row and the corner.
                layoutItemCardBenefitInfo.clPaymentBenefit.setOnSingleClickListener(HolderEventClickListener(horizontalIndex, this@HolderB027, detail, cornerDesc, dispCornerNm, cornerTitle, layoutItemCardBenefitInfo.clPaymentBenefit, index, position, analytics, verticalIndex))

                // 레이아웃에 추가
                layoutItemCardBenefitInfo.clPaymentBenefit.setLayoutParams(Utils.createTopMarginLayoutParams(layoutItemCardBenefitInfo.clPaymentBenefit.context, Utils.dpToPx(layoutItemCardBenefitInfo.clPaymentBenefit.context, 36f), index, 0f, 4f))
                llContainer.addView(layoutItemCardBenefitInfo.root)
            }
        }
    }
}
