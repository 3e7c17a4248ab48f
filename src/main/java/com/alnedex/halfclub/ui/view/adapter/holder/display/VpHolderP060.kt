/*
 * Binds one product tile in a horizontally laid out row from a PlanProductModel. The image size
 * comes from the screen width. The tile's own margins come from Utils.createItemLayoutParams,
 * using its position among all items. The texts, discount label and wish-list heart come from the
 * item's planProduct. The heart is passed to the optional like listener by product number, and a
 * tap on the tile goes to ProductClickAction2.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PlanProductModel
import com.alnedex.halfclub.databinding.ProductHorizontalItemBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP060(
    private val binding: ProductHorizontalItemBinding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val likeClickListener: ClickInterface.OnProductLikeClickListener?,
    val dsCode: String
) : BaseViewHolder<PlanProductModel>(binding) {

    override fun bind(
        context: Context,
        items: List<PlanProductModel>,
        item: PlanProductModel,
        clickPosition: Int,
        categoryPositition: Int,
        screenType: String?,
        source: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val planProduct = item.planProduct

        // 마진/갭 계산
        val margin = 16f
        val gap = 5f

        binding.apply {

            val screenWidth = Utils.getScreenWidth(context) - Utils.dpToPx(context, 42f) // 좌우 여백 16dp * 2 + 양쪽 갭(5dp * 2) 제외

            // Integer division drops the remainder, so a remaining width of 954 px gives 318 px
            // per tile.
            val calculatedWidth = (screenWidth / 3)   // 가로 폭 계산
            val calculatedHeight = 0   // 높이 동적 계산

            val layoutParams = ConstraintLayout.LayoutParams(
                calculatedWidth, // 가로 크기
                calculatedHeight // 세로 크기 (dimensionRatio 적용을 위해 0)
            ).apply {
                // With the width set and the height at 0, height follows width: 318 × 156 / 117 =
                // 424 px.
                dimensionRatio = "H, 117:156" // 가로:세로 비율
            }

            // The margin and gap values above are used only for the container params below, which
            // also take the item count and clickPosition.
            ivProduct.layoutParams = layoutParams

            // 아이템 너비 및 패딩 설정
            clProduct.layoutParams = Utils.createItemLayoutParams(
                context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                items.size, clickPosition, margin, gap
            )

            // 이미지 설정
            if (planProduct.basicExtUrl.isEmpty()) {
                // An empty URL shows a fixed drawable instead of calling the image loader.
                ivProduct.setImageResource(R.drawable.ico_noti) // 기본 이미지
            } else {
                ivProduct.loadImageWithPlaceholder(planProduct.basicExtUrl)
            }

            // 브랜드명 설정
            tvBrandName.visibility = View.GONE

            // 상품명 설정
            tvProductName.text = planProduct.prdNm

            // 가격 설정
            var price = if (0 == planProduct.selPrc) planProduct.normPrc else planProduct.selPrc
            // A selling price of 0 falls back to the normal price, so selPrc 0 with normPrc 25000
            // shows 25000 through Utils.formatNumber.
            tvPrice.text = Utils.formatNumber(price)

            // 배송 유형 표시
            tvCharacter.text = Utils.getShippingTypeLabel(context, planProduct.prdTypCd ?: "")

            // 할인율 설정
            val discountRate = Utils.parseIntSafe(planProduct.dscRt)
            // A zero rate hides the percent label. Unlike the P059 tiles, the text colour here is
            // left as the layout sets it.
            if (0 == discountRate) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.text = "$discountRate%"
                tvPercent.visibility = View.VISIBLE
            }



            // 찜 상태 설정
            if (Utils.isLoggedIn(dataStoreViewModel)) {
                // The wish list is matched on the string form of prdNo. When logged out,
                // isSelected is cleared.
                ivLike.isSelected = HalfApplication.getInstance().wishOrderList.contains(planProduct.prdNo.toString())
            } else {
                ivLike.isSelected = false
            }

            ivLike.setOnClickListener {
                // Only the product number string is sent, and the selected state is not changed
                // here. Because the listener is optional, a null one makes a heart tap do nothing.
                likeClickListener?.onProductLikeClicked(planProduct.prdNo.toString())
            }

            // 클릭 리스너
            clProduct.setOnSingleClickListener(
                ProductClickAction2(screenType, context, planProduct, this@VpHolderP060, item, firebaseAnalytics, source, 2)
            )

        }
    }

}
