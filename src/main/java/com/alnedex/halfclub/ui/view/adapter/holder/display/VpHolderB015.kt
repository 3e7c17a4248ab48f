/*
 * Binds a display item that shows an image with optional copy text over a dim layer. When the
 * item's textCont is non-empty, the dim view is shown and the text is colored from textCont5;
 * otherwise the dim view is hidden and the text is cleared. Clicks on the root layout go to a
 * DetailAnalyticsClickAction built from the item, the holder, analytics and click type 1, using
 * the cornerTitle and cornerName passed to bind rather than the constructor properties.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB015Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderB015(
    val productBinding: ProductB015Binding,

    // BaseViewHolder에서 필요한 인자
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
        with(productBinding) {
            ivImage.loadImageWithPlaceholder(dataModel.detailList.imageUrl)
            //tvCopy 텍스트값
            if (dataModel.detailList.textCont.isNotEmpty()) {
                viewDim.visibility = View.VISIBLE
                tvCopy.text = Utils.formatText(dataModel.detailList.textCont)
                try {
                    // The string from Utils.toColorCode goes to Color.parseColor, which throws
                    // IllegalArgumentException for a value it cannot parse. The catch reports the
                    // exception and falls back to white instead of failing the whole bind.
                    val colorCode = Utils.toColorCode(dataModel.detailList.textCont5)
                    tvCopy.setTextColor(Color.parseColor(colorCode))
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderB015 parseColor Exception", e)
                    tvCopy.setTextColor(Color.WHITE) // Default color in case of error
                }
            } else {
                viewDim.visibility = View.GONE
                tvCopy.text = ""
            }

            // 데이터 바인딩 및 클릭 처리
            clB015.setOnSingleClickListener(
                DetailAnalyticsClickAction(
                    cornerTitle,                    // 코너명
                    context,                        // 컨텍스트
                    dataModel, this@VpHolderB015,   // 상품 정보, 뷰홀더
                    analytics,                      // 파이어베이스 이벤트
                    cornerName,                     // 코너명
                    1                               // 클릭 동작 구분
                )
            )
        }
    }
}
