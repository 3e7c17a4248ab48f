/*
 * Binds one tile of a horizontal row: a rounded image and a title. The image view gets a width of
 * a quarter of the screen width after 72dp is removed, raised to SingletonData.displayMode if that
 * is larger, and a height from an 80:100 ratio. Margins put 16dp at the row's outer edges and 10dp
 * between tiles. Clicks on the root layout go to a HolderClickHandler with the item, position,
 * analytics and click type 3, using the cornerTitle and cornerName passed to bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB025Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadRoundedImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderB025(
  val productBinding: ProductB025Binding,
  val cornerTitle: String,
  val cornerName: String,
  val cornerDesc: String,
  val listPosition: Int,
  val mainViewModel: MainViewModel,
  val dataStoreViewModel: DataStoreViewModel,
  val dsCode: String
) : BaseViewHolder<DetailListModel>(productBinding) {

    override fun bind(
        context: Context,
        productList: List<DetailListModel>,
        dataModel: DetailListModel,
        position: Int,
        viewType: Int,
        cornerTitle: String?,
        cornerName: String?,
        analytics: FirebaseAnalytics?
    ) {
        // 화면 너비에서 72dp를 뺀 값을 4칸으로 나눈 크기
        val defaultSize = (Utils.getScreenWidth(context) - Utils.dpToPx(context, 72F)) / 4
        // The width is the larger of defaultSize and SingletonData.displayMode, so the computed
        // quarter never falls below that value. For example, a 392 px screen at 1 px per dp gives
        // (392 - 72) / 4 = 80 px, and 80 is kept whenever displayMode is 80 or less.
        val tempSize = if (defaultSize >= SingletonData.displayMode) defaultSize else SingletonData.displayMode
        // This is half of defaultSize, not of tempSize, so in the example above it stays 40 px
        // even when displayMode widens the view.
        val imageSize = defaultSize / 2

        with(productBinding) {
            ivPlan.loadRoundedImage(dataModel.detailList.imageUrl, imageSize.toFloat() , "PX")
            tvTitle.text = dataModel.detailList.textCont

            // A height of 0 lets ConstraintLayout compute the height from the dimension ratio
            // instead of a fixed value.
            val layoutParams = ConstraintLayout.LayoutParams(tempSize, 0)
            layoutParams.topToTop = ConstraintSet.PARENT_ID
            layoutParams.startToStart = ConstraintSet.PARENT_ID
            layoutParams.endToEnd = ConstraintSet.PARENT_ID
            // The height follows the width as height = width * 100 / 80, so an 80 px width gives a
            // 100 px height.
            layoutParams.dimensionRatio = "H, 80:100"
            // This is the last index, which is 0 for an empty list or a one-item list.
            var endPosition = if (productList.size - 1 > 0) productList.size - 1 else 0
            if (productList.size <= 0) {
                endPosition = 0
            }
            when {
                // This case is tested before the end case, so a lone item gets only the 16dp left
                // margin.
                position == 0 -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 16F), 0, 0, 0) //(left, top, right, bottom)
                }
                // The last tile closes the row with a 16dp right margin in addition to the usual
                // 10dp gap on its left.
                position == endPosition -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 10F), 0, Utils.dpToPx(context, 16F), 0) //(left, top, right, bottom)
                }
                else -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 10F), 0, 0, 0) //(left, top, right, bottom)
                }
            }
            // New params on every bind replace the ones from the layout file and any left from an
            // earlier item.
            ivPlan.layoutParams = layoutParams  // 이미지 뷰에 레이아웃 파라미터를 설정
            // 데이터 바인딩 및 클릭 처리
            clB025.setOnSingleClickListener(
                HolderClickHandler(
                    cornerTitle,                                    // 코너명
                    context,                                        // 컨텍스트
                    dataModel,  this@VpHolderB025,                  // 상품 정보, 뷰홀더
                    position,                                       // 아이템 위치
                    analytics,
                    cornerName,                                     // 코너명
                    3                                               // 클릭 동작 구분
                )
            )
        }
    }
}
