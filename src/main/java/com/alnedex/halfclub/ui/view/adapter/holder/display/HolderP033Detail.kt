/*
 * Binds one recycler row that shows up to three similar products side by side in an included
 * product layout. The holder receives a SimilarProductListModel and tells the layout how many
 * slots to show from the size of its item list. It then fills slots one to three from the first
 * three entries with image, brand, name, price, product-type badge, discount percentage and like
 * state. Each filled slot gets a like listener and a single-click listener that carry the holder,
 * the entry and its zero-based slot index, and like state is read from the application-wide wish
 * list only for members. A bottom margin view appears only under the last row of the adapter list.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.ClickInterface
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP033DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP033Detail(val binding: ItemHolderP033DetailBinding, mainViewModel: MainViewModel, @JvmField val dataStoreViewModel: DataStoreViewModel, @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener, val screenName: String?
) : BaseViewHolder<SimilarProductListModel>(binding) {

    override fun bind(context: Context, items: List<SimilarProductListModel>, item: SimilarProductListModel, position: Int, itemId: Int, log1: String?, logCd: String?, firebaseAnalytics: FirebaseAnalytics?) {

        // A null item list counts as zero, so showProductSlots receives 0 and the loop below runs
        // no times.
        binding.incProduct.showProductSlots(item.itemList?.size ?: 0)
        // Inside the loop the lambda's item shadows the row model, so every item reference below
        // means the current list entry, not the SimilarProductListModel.
        item.itemList?.forEachIndexed { index, item ->
            var pos = -1  // 초기값
            // Only indices 0, 1 and 2 are bound; a list of five entries fills three slots and the
            // fourth and fifth are skipped.
            if (index >= 0 && index < 3) {  // 최대 3개만 (1, 2, 3) 순번
                with(binding.incProduct) {
                    when (index) {
                        0 -> {
                            pos = 0 //  (1)
                            // Within run, this is the slot's container view, which the click
                            // listener below receives, while this@with is the included layout
                            // binding handed to the like listener.
                            clProduct1.run {
                                // A null or empty image URL falls back to the default preview
                                // drawable, so the !! below is reached only with a non-empty URL.
                                if(item.appPrdImgUrl.isNullOrEmpty()){
                                    ivProduct1.setImageResource(R.drawable.bg_default_preview)
                                } else {
                                    ivProduct1.loadImageWithPlaceholder(item.appPrdImgUrl!!)
                                }
                                tvBrandName1.text = item.brandNm
                                // A non-empty decoWord is prefixed in brackets: decoWord "NEW" and
                                // prdNm "Shirt" give "[NEW] Shirt"; a null or empty decoWord
                                // leaves just prdNm.
                                tvProductName1.text = item.decoWord?.takeIf { it.isNotEmpty() }?.let { "[${item.decoWord}] ${item.prdNm}" } ?: item.prdNm
                                // With a null dcPrcApp the let yields null and the price text is
                                // cleared.
                                tvPrice1.text = item.dcPrcApp?.let { Utils.formatPrice(it, false) } // 가격
                                // 상품 타입 표시 및 할인율 (%) - 1
                                val percentage = AppHelpers.setPrdType(clProduct1.context, item.prdType ?: "", tvCharacter1, item)
                                // The value returned by setPrdType, which also receives the type
                                // badge view, decides the percent label: 0 hides it.
                                if (percentage != 0) {
                                    // Only an exact 0L hides the label; a null dcPrcApp is not
                                    // equal to 0L, so percentage 30 with a null price still shows
                                    // 30 with the % unit.
                                    if(item.dcPrcApp == 0L) { // 할인가 0원의 경우는 할인율 노출 제외
                                        tvPercent1.visibility = View.GONE
                                    } else {
                                        // The percentage is turned into a string and parsed back
                                        // through parseIntSafe before being shown with the unit.
                                        val percent = Utils.parseIntSafe(percentage.toString())
                                        AppHelpers.showWithUnit(percent, "%", tvPercent1)
                                        tvPercent1.visibility = View.VISIBLE
                                    }
                                } else {
                                    tvPercent1.visibility = View.GONE
                                }
                                // 이미지에 대한 제품 좋아요 상태값
                                if(Utils.isMember(dataStoreViewModel) == true) { // 회원일 경우 상태값 적용해서...
                                    // Only a true member check applies the shared wishOrderList
                                    // from the application instance; a false or null result leaves
                                    // the heart unselected.
                                    AppHelpers.showLiked(item, HalfApplication.getInstance().wishOrderList, ivLike1)
                                } else {
                                    ivLike1.isSelected = false
                                }
                                // pos equals the slot index here (0 for the first slot), so the
                                // listeners know which of the three slots was tapped.
                                ivLike1.setOnClickListener(DetailTripleLikeListener(this@HolderP033Detail, this@with, item, pos))
                                clProduct1.setOnSingleClickListener(P033DetailClickListener(this, item, this@HolderP033Detail, pos))
                            }
                        }
                        // Second slot, same steps as the first with the views ending in 2 and pos
                        // 1.
                        1 -> {
                            pos = 1  // (2)
                            clProduct2.run {
                                if(item.appPrdImgUrl.isNullOrEmpty()){
                                    ivProduct2.setImageResource(R.drawable.bg_default_preview)
                                } else {
                                    ivProduct2.loadImageWithPlaceholder(item.appPrdImgUrl!!)
                                }
                                tvBrandName2.text = item.brandNm
                                tvProductName2.text = item.decoWord?.takeIf { it.isNotEmpty() }?.let { "[${item.decoWord}] ${item.prdNm}" } ?: item.prdNm
                                tvPrice2.text = item.dcPrcApp?.let { Utils.formatPrice(it, false) } // 가격
                                // 상품 타입 표시 및 할인율 (%) - 2
                                val percentage = AppHelpers.setPrdType(clProduct2.context, item.prdType ?: "", tvCharacter2, item)
                                if (percentage != 0) {
                                    if(item.dcPrcApp == 0L) { // 할인가 0원의 경우는 할인율 노출 제외
                                        tvPercent2.visibility = View.GONE
                                    } else {
                                        val percent = Utils.parseIntSafe(percentage.toString())
                                        AppHelpers.showWithUnit(percent, "%", tvPercent2)
                                        tvPercent2.visibility = View.VISIBLE
                                    }
                                } else {
                                    tvPercent2.visibility = View.GONE
                                }
                                // 이미지에 대한 제품 좋아요 상태값
                                if(Utils.isMember(dataStoreViewModel) == true) { // 회원일 경우 상태값 적용해서...
                                    AppHelpers.showLiked(item, HalfApplication.getInstance().wishOrderList, ivLike2)
                                } else {
                                    ivLike2.isSelected = false
                                }
                                ivLike2.setOnClickListener(DetailTripleLikeListener(this@HolderP033Detail, this@with, item, pos))
                                clProduct2.setOnSingleClickListener(P033DetailClickListener(this, item, this@HolderP033Detail, pos))
                            }
                        }
                        // Third and last slot, pos 2; entries past it are not shown.
                        2 -> {
                            pos = 2  // (3)
                            clProduct3.run {
                                if(item.appPrdImgUrl.isNullOrEmpty()){
                                    ivProduct3.setImageResource(R.drawable.bg_default_preview)
                                } else {
                                    ivProduct3.loadImageWithPlaceholder(item.appPrdImgUrl!!)
                                }
                                tvBrandName3.text = item.brandNm
                                tvProductName3.text = item.decoWord?.takeIf { it.isNotEmpty() }?.let { "[${item.decoWord}] ${item.prdNm}" } ?: item.prdNm
                                tvPrice3.text = item.dcPrcApp?.let { Utils.formatPrice(it, false) } // 가격
                                // 상품 타입 표시 및 할인율 (%) - 3
                                val percentage = AppHelpers.setPrdType(clProduct3.context, item.prdType ?: "", tvCharacter3, item)
                                if (percentage != 0) {
                                    if(item.dcPrcApp == 0L) { // 할인가 0원의 경우는 할인율 노출 제외
                                        tvPercent3.visibility = View.GONE
                                    } else {
                                        val percent = Utils.parseIntSafe(percentage.toString())
                                        AppHelpers.showWithUnit(percent, "%", tvPercent3)
                                        tvPercent3.visibility = View.VISIBLE
                                    }
                                } else {
                                    tvPercent3.visibility = View.GONE
                                }
                                // 이미지에 대한 제품 좋아요 상태값
                                if(Utils.isMember(dataStoreViewModel) == true) { // 회원일 경우 상태값 적용해서...
                                    AppHelpers.showLiked(item, HalfApplication.getInstance().wishOrderList, ivLike3)
                                } else {
                                    ivLike3.isSelected = false
                                }
                                ivLike3.setOnClickListener(DetailTripleLikeListener(this@HolderP033Detail, this@with, item, pos))
                                clProduct3.setOnSingleClickListener(P033DetailClickListener(this, item, this@HolderP033Detail, pos))
                            }
                        }
                    }
                }
            }
        }

        // Only the last adapter row shows the margin view: with four rows, position 3 shows it and
        // positions 0 to 2 hide it, which also resets any visibility a reused holder kept from an
        // earlier row.
        if(position == items.size-1){
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }
}
