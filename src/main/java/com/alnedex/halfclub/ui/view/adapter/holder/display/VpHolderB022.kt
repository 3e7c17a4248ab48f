/*
 * Binds a display item with an image and optional copy text over a dim layer. The dim view and the
 * text appear only when textCont is non-empty, and the text color comes from textCont5. Clicks on
 * the root layout are handed to a DetailAnalyticsClickAction with the item, the holder, analytics
 * and click type 2. The cornerTitle and cornerName passed into bind shadow the constructor
 * properties and are the ones forwarded.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB022Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderB022(
    val productBinding: ProductB022Binding,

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
                    // textCont5 is converted by Utils.toColorCode and parsed with
                    // Color.parseColor. An unparsable value throws, and it is then reported
                    // through AppHelpers while the text falls back to white, so the item still
                    // binds.
                    val colorCode = Utils.toColorCode(dataModel.detailList.textCont5)
                    tvCopy.setTextColor(Color.parseColor(colorCode))
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "VpHolderB022 parseColor Exception", e)
                    tvCopy.setTextColor(Color.WHITE) // Default color in case of error
                }
            } else {
                viewDim.visibility = View.GONE
                tvCopy.text = ""
            }

            // 데이터 바인딩 및 클릭 처리
            clB022.setOnSingleClickListener(
                DetailAnalyticsClickAction(
                    cornerTitle,                    // 코너명
                    context,                        // 컨텍스트
                    dataModel, this@VpHolderB022,   // 상품 정보, 뷰홀더
                    analytics,                      // 파이어베이스 이벤트
                    cornerName,                     // 코너명
                    2                               // 클릭 동작 구분
                )
            )
        }
    }
}
