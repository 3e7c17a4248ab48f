/*
 * Binds one banner item of a horizontally paged list: a banner image sized to the screen, its two
 * text lines, and up to two product cards below it. bind stores the context, lays out and loads
 * the banner, and then passes each of the first two products to bindProduct with its own slot
 * binding. Afterwards it shows or hides the two card slots by product count. bindProduct reads the
 * lateinit context field for its text colours, so it only works after bind has assigned that
 * field. Clicks on the banner and on each card go to separate click listener objects built with
 * the holder and the list position.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.LayoutFlagBinding
import com.alnedex.halfclub.databinding.LayoutProductVerBinding
import com.alnedex.halfclub.databinding.ProductP001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * P-001(배너 1): 배너 이미지와 최대 2개 상품
 */
class VpHolderP001(
    private val binding: ProductP001Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel : MainViewModel,
    val dataStoreViewModel : DataStoreViewModel,
    val dsCode : String
) : BaseViewHolder<BannerProductDataModel>(binding) {

    /**
     * Assigned at the start of each bind; bindProduct reads it through getColor, so touching it
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    @SuppressLint("SetTextI18n")
    override fun bind(context: Context, items: List<BannerProductDataModel>, item: BannerProductDataModel, listPosition: Int, viewPagePosition: Int, screenName : String?, dateTime : String?, firebaseAnalytics: FirebaseAnalytics?) {

        val curData = item
        val priority = "01"

        Log.d("P001", "onBind, position=${listPosition}, categoryPositition: $viewPagePosition, dsCode: $dsCode")
        // Any exception is logged and the whole item is hidden, so a partly bound holder never
        // shows the previous item's values in the views not yet reached.
        try {
            // Reset on every bind because the catch block below may have left this recycled holder
            // INVISIBLE after an earlier failure.
            binding.root.visibility = View.VISIBLE
            this.context = context
            with(binding) {

                // 상품 배너1
                val width = Utils.getScreenWidth(context) - Utils.dpToPx(context, 32f)
                // A height of 0 is MATCH_CONSTRAINT, so ConstraintLayout derives the height from
                // the "H, 361:180" ratio. For example, a 1080px screen at density 3 gives width
                // 1080 - 96 = 984px and height 984 * 180 / 361 ≈ 491px.
                val height = 0

                // Fresh params are built on each bind and replace whatever the layout XML set, so
                // only the start and top constraints given here apply to the banner.
                ivBanner.layoutParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(width, height).apply {
                    startToStart = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "H, 361:180"
                }

                ivBanner.loadImageWithPlaceholder(curData.banner.imageUrl)

                // 이미지 클릭 이벤트
                ivBanner.setOnSingleClickListener(
                    HolderClickHandler(screenName, context, curData, this@VpHolderP001, listPosition, firebaseAnalytics, dateTime, 4)
                )

                // Both banner text fields pass through removeBrTags before display.
                tvTitle.text = Utils.removeBrTags(curData.banner.textCont)
                tvSubTitle.text = Utils.removeBrTags(curData.banner.textCont2)

                // P001은 최대 2개 Item 감싸고 있음
                curData.productList.forEachIndexed { idx, item ->
                    when (idx) {
                        // Only indices 0 and 1 are bound; a third or later product in productList
                        // is ignored.
                        0 -> bindProduct(incProduct1, item, idx, listPosition, cornerDesc, cornerName, screenName, firebaseAnalytics, dateTime)
                        1 -> bindProduct(incProduct2, item, idx, listPosition, cornerDesc, cornerName, screenName, firebaseAnalytics, dateTime)
                    }
                }

                // 상품 2가지 이상 있을 때 / 상품 1개만 있을 때
                if(curData.productList.size > 1){
                    incProduct1.clProduct.visibility = View.VISIBLE
                    incProduct2.clProduct.visibility = View.VISIBLE
                }else if(curData.productList.size == 1){
                    incProduct1.clProduct.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the empty second slot's space, so the first
                    // card keeps the same position and size as in the two-product case.
                    incProduct2.clProduct.visibility = View.INVISIBLE
                }else{
                    // With an empty productList neither card was rebound and both may still hold a
                    // previous item's data, so hiding them here is what keeps that data from
                    // showing.
                    incProduct1.clProduct.visibility = View.INVISIBLE
                    incProduct2.clProduct.visibility = View.INVISIBLE
                }
            }

        } catch (e: Exception) {
            Log.e("VpHolderP001 Error", e.message, e)
            binding.root.visibility = View.INVISIBLE
        }
    }

    /**
     * The binding parameter shadows the holder's own binding, so every view touched here belongs
     * to the given product slot. The index is the slot (0 or 1) and is forwarded to the card's
     * click listener.
     */
    @SuppressLint("SetTextI18n")
    private fun bindProduct(binding: LayoutProductVerBinding, list: DetailList, index : Int, listPosition: Int, cornerDesc: String, cornerName: String, screenName: String?, firebaseAnalytics: FirebaseAnalytics?, dateTime : String?) {
        val curData = list.productSummary

        binding.apply {
            //상품이미지
            ivProduct.loadImageWithPlaceholder(curData.basicExtUrl)

            tvBrandName.text = curData.brandNm
            // All four text fields in the card are forced to white here, and the discount label to
            // yellow, on every bind.
            tvBrandName.setTextColor(context.getColor(R.color.white))

            tvProductName.text = curData.prdNm
            tvProductName.setTextColor(context.getColor(R.color.white))

            tvPrice.text = Utils.formatPrice(curData.selPrc.toLong(), false)
            tvPrice.setTextColor(context.getColor(R.color.white))

            tvCharacter.text = Utils.getShippingTypeLabel(context, curData.prdTypCd)
            tvCharacter.setTextColor(context.getColor(R.color.white))

            val discountRate = Utils.parseIntSafe(curData.dscRt)
            // A parsed rate of 0 hides the label. A rate of 35 shows "35%".
            if (discountRate == 0) {
                tvPercent.visibility = View.GONE
            } else {
                tvPercent.visibility = View.VISIBLE
                tvPercent.text = "$discountRate%"
                tvPercent.setTextColor(context.getColor(R.color.half_yellow700))
            }

            // flag 처리
            llFlagContainer.removeAllViews()

            // The container is cleared just before this check, because the holder is reused and
            // flag views would otherwise pile up across binds.
            if (curData.flag.isNotEmpty()) {
                llFlagContainer.visibility = View.VISIBLE // 표시
                curData.flag.forEachIndexed { index, item ->
                    if (index < 3) {
                        // At most the first three flags get a view, but the full flag count is
                        // still passed to createItemLayoutParams alongside each index. With five
                        // flags, for example, indices 0 to 2 are built with a count of 5.
                        val flagText = item.flag
                        val arr = curData.flag.size
                        val flagBinding = LayoutFlagBinding.inflate(
                            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        )
                        flagBinding.tvFlag.apply {
                            text = flagText
                            layoutParams = Utils.createItemLayoutParams(flagBinding.tvFlag.context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, arr, index, 0f, 4f)
                        }
                        binding.llFlagContainer.addView(flagBinding.root)
                    }
                }
            } else {
                // No flags means the container takes no space, instead of staying as an empty row.
                llFlagContainer.visibility = View.GONE
            }

            // 카드 클릭: the product slot index (0 or 1) goes with the list position.
            clProduct.setOnSingleClickListener(
                ProductClickListener(screenName, this@VpHolderP001, curData, cornerDesc, cornerName, listPosition, index, firebaseAnalytics, dateTime, 1)
            )
        }
    }
}
