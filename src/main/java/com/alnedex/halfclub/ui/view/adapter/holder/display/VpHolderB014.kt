/*
 * Binds one item of a horizontal row: it loads the item image and fills the brand and content
 * text. It then gives the image view new ConstraintLayout params, so the width scales with the
 * screen and the height follows a fixed ratio. Outer margins depend on whether the item is first,
 * last or in between, which gives the row 16dp edge padding and 7dp gaps. Clicks on the root
 * layout go to a HolderClickHandler built from the item, its position, analytics and click type 2.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB014Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderB014(
  val productBinding: ProductB014Binding,
  val cornerTitle: String,
  val cornerName: String,
  val cornerDesc: String,
  val listPosition: Int,
  val mainViewModel: MainViewModel,
  val dataStoreViewModel: DataStoreViewModel,
  val dsCode: String
) : BaseViewHolder<DetailListModel>(productBinding) {

    /**
     * The nullable cornerTitle and cornerName parameters shadow the constructor properties of the
     * same names, so the click handler below receives the values passed to bind, not the ones
     * given at construction.
     */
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
        with(productBinding) {
            ivImage.loadImageWithPlaceholder(dataModel.detailList.imageUrl)
            tvBrandName.text = Utils.formatBrandText(dataModel.detailList.textCont)
            tvContent.text = Utils.formatText(dataModel.detailList.textCont2)

            val recyclerViewWidth = Utils.getScreenWidth(context)
            // Width is 320/393 of the screen width in integer pixels. For example, if dpToPx gives
            // 1 px per dp on a 786 px screen, then 320 * 786 / 393 = 640 px. Multiplying before
            // dividing keeps the ratio from truncating to zero.
            val tempSize = Utils.dpToPx(context, 320F) * recyclerViewWidth / Utils.dpToPx(context, 393F)
            // A height of 0 means match constraints, so ConstraintLayout derives the height from
            // the ratio set below.
            val layoutParams = ConstraintLayout.LayoutParams(tempSize, 0)
            layoutParams.topToTop = ConstraintSet.PARENT_ID
            layoutParams.startToStart = ConstraintSet.PARENT_ID
            layoutParams.endToEnd = ConstraintSet.PARENT_ID
            // The leading H makes height the computed side, so height = width * 358 / 320. A 640
            // px width gives 716 px.
            layoutParams.dimensionRatio = "H, 320:358"

            // This is the index of the last item. An empty list or a one-item list yields 0.
            var endPosition = if (productList.size - 1 > 0) productList.size - 1 else 0
            if (productList.size <= 0) {
                endPosition = 0
            }
            when {
                // This case is tested first, so a single item (position 0, which is also
                // endPosition) gets only the 16dp left margin and no right edge margin.
                position == 0 -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 16F), 0, 0, 0) //(left, top, right, bottom)
                }
                // The last item adds a 16dp right margin, so the row ends with the same edge
                // padding it starts with.
                position == endPosition -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 7F), 0, Utils.dpToPx(context, 16F), 0) //(left, top, right, bottom)
                }
                else -> {
                    layoutParams.setMargins(Utils.dpToPx(context, 7F), 0, 0, 0) //(left, top, right, bottom)
                }
            }
            // These params replace the ones from the layout file and any left by an earlier item,
            // so size and margins are recomputed on every bind.
            ivImage.layoutParams = layoutParams  // 이미지 뷰에 레이아웃 파라미터를 설정
            // 데이터 바인딩 및 클릭 처리
            clB014.setOnSingleClickListener(
                HolderClickHandler(
                    cornerTitle,                    // 코너명
                    context,                        // 컨텍스트
                    dataModel, this@VpHolderB014,   // 상품 정보, 뷰홀더
                    position,                       // 아이템 위치
                    analytics,                      // 파이어베이스 이벤트
                    cornerName,                     // 코너명
                    2                               // 클릭 동작 구분
                )
            )
        }
    }
}
