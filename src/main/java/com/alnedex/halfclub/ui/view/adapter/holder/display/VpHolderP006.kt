/*
 * Binds one product card that has a countdown timer. bind loads the image, fills name, price,
 * shipping label and discount, and rebuilds up to three flag views. It then attaches a click
 * handler and configures and starts the timeCounter view from the item's display end date. The
 * holder keeps no state of its own between binds, and every view value is rewritten from the item
 * each time.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.databinding.ProductP006Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderP006 (
    val binding: ProductP006Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel : MainViewModel,
    val dataStoreViewModel : DataStoreViewModel,
    val dsCode : String
) : BaseViewHolder<DetailListPositionModel>(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, items: List<DetailListPositionModel>, item: DetailListPositionModel, listPosition: Int, viewPagePosition: Int, screenName : String?, dateTime : String?, firebaseAnalytics: FirebaseAnalytics?) {
        val priority = "02"
        val curData = item
        val curProduct = curData.detailList.productSummary
        with(binding){
            //상품이미지
            ivProduct.loadImageWithPlaceholder(curProduct.basicExtUrl)

            tvBrandName.text = curProduct.brandNm
            tvProductName.text = curProduct.prdNm
            tvPrice.text = Utils.formatPrice(curProduct.selPrc.toLong(), false)
            // context here is bind's parameter; the holder has no context field.
            tvCharacter.text = Utils.getShippingTypeLabel(context, curProduct.prdTypCd)

            val discountRate = Utils.parseIntSafe(curProduct.dscRt)
            // A parsed discount of 0 hides the label. A discount of 12 shows "12%".
            if (discountRate == 0) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.visibility = View.VISIBLE
                tvPercent.text = "$discountRate%"
            }

            // flag 처리
            llFlagContainer.removeAllViews()

            // The container was cleared just above, so the flags from a previous item do not stay
            // on this reused holder. Only indices 0 to 2 get a view, while the full flag count is
            // passed to createItemLayoutParams. The container is never hidden, so with no flags it
            // just stays empty.
            curProduct.flag.forEachIndexed { index, item ->
                if (index < 3) {
                    val flagText = item.flag
                    val arr = curProduct.flag.size
                    val flagBinding = LayoutFlagBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                    flagBinding.tvFlag.apply {
                        text = flagText
                        layoutParams = Utils.createItemLayoutParams(flagBinding.tvFlag.context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, arr, index, 0f, 4f)
                    }
                    llFlagContainer.addView(flagBinding.root)
                }
            }

            // The whole card is the click target. The handler gets the product summary and the
            // list position.
            clProduct.setOnSingleClickListener(
                HolderClickHandler(screenName, context, curProduct, this@VpHolderP006, listPosition, firebaseAnalytics, dateTime, 6)
            )

            // code and endDate are assigned from the current item before startTimer is called, on
            // every bind.
            timeCounter.apply {
                code = "HMO_P_006"
                endDate = curData.detailList.dispEndDt
                startTimer()
            }
        }
    }
}
