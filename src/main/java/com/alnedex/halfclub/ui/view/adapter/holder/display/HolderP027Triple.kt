/*
 * Binds one row of up to three products from a BestDoubleProductListModel into a fixed triple
 * layout whose slots are addressed by index 0, 1 and 2. The bind method first gathers values
 * shared by the whole section: the title, the corner name and description, and a category name
 * looked up from application-wide state. It then walks itemList and fills the matching slot with
 * image, brand, name, price, discount badge and like state. Each slot gets a new like listener and
 * a detail click action, which carry the row position, the slot index and the analytics object.
 * Last, the row's bottom padding and trailing margin view are set from where the row sits in the
 * adapter's list.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.databinding.ItemHolderP036DetailTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

import androidx.recyclerview.widget.AppHelpers

/**
 * Holds the view models and the like listener handed in by the adapter. dataStoreViewModel decides
 * whether like state is shown, and the holder itself is passed to each slot's listeners, so its
 * public properties are open to them.
 */
class HolderP027Triple(
    val binding: ItemHolderP036DetailTripleBinding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onProductLikeClickListener: OnProductLikeClickListener,
    val sectionName: String?,
) : BaseViewHolder<BestDoubleProductListModel>(binding) {

    companion object {
        /**
         * This caps how many entries of itemList are drawn. Entries past the third are skipped,
         * and with fewer entries the later slots are made invisible by this method.
         */
        private const val ITEMS = 3
    }

    /**
     * integerPosition is this row's index within items and drives the padding and trailing margin.
     * It and the slot index go into every detail click action, along with param, string and
     * firebaseAnalytics, which this method passes on without reading.
     */
    override fun bind(
        context: Context,
        items: List<BestDoubleProductListModel>,
        item: BestDoubleProductListModel,
        integerPosition: Int,
        integerPosition2: Int,
        param: String?,
        string: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        // A null title becomes an empty string, so the click actions always get a non-null section
        // title.
        val sectionTitle: String = item.title ?: ""
        val cornerName: String? = item.cornerName
        val cornerDesc: String? = item.cornerDesc
        val cornerDescList: List<String>? = item.cornerDescList
        // The category name is read from the meta category list at the index stored in
        // SingletonData.pageNumber. Any exception during the lookup, such as a page number past
        // the end of the list, is printed and turns the name into an empty string, so binding goes
        // on. Example: a three-entry list with pageNumber 5 yields "".
        val categoryName: String? = try {
            val metaList = HalfApplication.getInstance().filterMetaCategories(false)
            val currentPage = SingletonData.pageNumber
            metaList[currentPage].metaName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // A null itemList skips the slot loop entirely but still reaches the padding and margin
        // code below.
        val list: List<BestProductDTO>? = item.itemList

        binding.apply {
            // The count passed is the full list size, or 0 when the list is null, and is not
            // capped at ITEMS. A five-item list passes 5 here while only the first three slots are
            // filled.
            incProduct.showProductSlots(list?.size ?: 0)
            // 각 아이템 설정
            list?.forEachIndexed { index, bestProductDTO ->

                if (index !in 0 until ITEMS) return@forEachIndexed // 범위 초과 방지

                incProduct.apply {

                    // Each index picks one of three hard-wired slot groups. The three branches are
                    // copies that differ only in which views they touch and in the slot number
                    // passed to the click action, so a change to one must be made to all three.
                    when (index) {
                        0 -> {

                            // The apply receiver is the whole product area. Inside it, this@apply
                            // refers to that layout, which supplies the context and is the view
                            // the detail click action is attached to.
                            incProduct.clProduct1.apply {   // 상품 전체 영역
                                // 이미지 설정
                                if (!bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                                    // The non-null assertion holds because the check above rules
                                    // out null and empty URLs.
                                    incProduct.ivProduct1.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                                } else {
                                    // Setting the placeholder explicitly for a missing URL also
                                    // replaces a picture left over from a recycled row.
                                    incProduct.ivProduct1.setImageResource(R.drawable.icon_noimage)
                                }
                                // 브랜드 아이템 설정
                                incProduct.tvBrandName1.text = bestProductDTO.brandNm
                                // 제품명 설정
                                incProduct.tvProductName1.text = bestProductDTO.prdNm
                                // 가격 아이템 설정
                                incProduct.tvPrice1.text = bestProductDTO.dcPrcApp?.let {
                                    // With a null dcPrcApp the let yields null, so the price
                                    // TextView is cleared rather than keeping an older value.
                                    Utils.formatPrice(
                                        it,
                                        false
                                    )
                                }

                                // 할인량 설정
                                val discountPercent = AppHelpers.setPrdType(
                                    this@apply.context,
                                    bestProductDTO.prdType ?: "",
                                    incProduct.tvCharacter1,
                                    bestProductDTO
                                )

                                // The badge shows only when setPrdType returned a nonzero value
                                // and the app price is either absent or nonzero. Example: a return
                                // of 30 with dcPrcApp 0 hides the badge, while 30 with dcPrcApp
                                // null or 12900 shows it. A return of 0 hides it in every case.
                                if (discountPercent != 0 && (bestProductDTO.dcPrcApp == null || bestProductDTO.dcPrcApp != 0L)) {
                                    // The discount value is turned into text and parsed back
                                    // through parseIntSafe before it is displayed.
                                    val percentValue = Utils.parseIntSafe(discountPercent.toString())
                                    // The number, the "%" unit and the target TextView are handed
                                    // over separately, so showWithUnit does the formatting.
                                    AppHelpers.showWithUnit(
                                        percentValue,
                                        "%",
                                        incProduct.tvPercent1
                                    )
                                    // Visibility is set after the text, so a badge hidden by an
                                    // earlier bind of this recycled view comes back.
                                    incProduct.tvPercent1.visibility = View.VISIBLE
                                } else {
                                    // The GONE branch resets the badge on recycled rows whose
                                    // earlier product had a discount.
                                    incProduct.tvPercent1.visibility = View.GONE
                                }

                                // 좋아요 설정
                                if (Utils.isMember(dataStoreViewModel)) {
                                    // For members, like state is taken from the application's
                                    // wishOrderList for this product.
                                    AppHelpers.showLiked(bestProductDTO, HalfApplication.getInstance().wishOrderList, incProduct.ivLike1)
                                } else {
                                    // Non-members always see an unselected heart, which also
                                    // clears a selection left from a recycled row.
                                    incProduct.ivLike1.isSelected = false
                                }
                                // 좋아요 버튼 클릭 이벤트
                                incProduct.ivLike1.setOnClickListener(
                                    ProductTripleLikeListener(
                                        this@HolderP027Triple,
                                        incProduct,
                                        bestProductDTO,
                                        index
                                    )
                                )

                                // 전체 클릭 이벤트
                                this@apply.setOnSingleClickListener(ProductDetailClickAction(
                                    param,
                                    this@apply,
                                    bestProductDTO,
                                    cornerDesc,
                                    cornerName,
                                    this@HolderP027Triple,
                                    sectionTitle,
                                    integerPosition,
                                    index,
                                    firebaseAnalytics,
                                    categoryName,
                                    string,
                                    0
                                ))
                            }
                        }

                        // Slot 1 repeats the slot 0 steps on the second set of views and passes 1
                        // as the final click action argument.
                        1 -> {

                            incProduct.clProduct2.apply {

                                // 이미지 설정
                                if (!bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                                    incProduct.ivProduct2.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                                } else {
                                    incProduct.ivProduct2.setImageResource(R.drawable.icon_noimage)
                                }

                                // 브랜드 아이템 설정
                                incProduct.tvBrandName2.text = bestProductDTO.brandNm

                                // 제품명 설정
                                incProduct.tvProductName2.text = bestProductDTO.prdNm

                                // 가격 아이템 설정
                                incProduct.tvPrice2.text = bestProductDTO.dcPrcApp?.let {
                                    Utils.formatPrice(
                                        it,
                                        false
                                    )
                                }

                                // 할인량 설정
                                val discountPercent = AppHelpers.setPrdType(
                                    this@apply.context,
                                    bestProductDTO.prdType ?: "",
                                    incProduct.tvCharacter2,
                                    bestProductDTO
                                )

                                // Same discount rule as slot 0: a nonzero setPrdType result and an
                                // app price that is null or nonzero.
                                if (discountPercent != 0 && (bestProductDTO.dcPrcApp == null || bestProductDTO.dcPrcApp != 0L)) {
                                    val percentValue = Utils.parseIntSafe(discountPercent.toString())
                                    AppHelpers.showWithUnit(
                                        percentValue,
                                        "%",
                                        incProduct.tvPercent2
                                    )
                                    incProduct.tvPercent2.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent2.visibility = View.GONE
                                }

                                // 좋아요 설정
                                if (Utils.isMember(dataStoreViewModel)) {
                                    AppHelpers.showLiked(bestProductDTO, HalfApplication.getInstance().wishOrderList, incProduct.ivLike2)
                                } else {
                                    // Forcing the unselected state keeps a heart selected for an
                                    // earlier product from carrying over to this slot.
                                    incProduct.ivLike2.isSelected = false
                                }
                                // 좋아요 버튼 클릭 이벤트
                                incProduct.ivLike2.setOnClickListener(
                                    ProductTripleLikeListener(
                                        this@HolderP027Triple,
                                        incProduct,
                                        bestProductDTO,
                                        index
                                    )
                                )

                                // 전체 클릭 이벤트
                                this@apply.setOnSingleClickListener(
                                    ProductDetailClickAction(
                                        param,
                                        this@apply,
                                        bestProductDTO,
                                        cornerDesc,
                                        cornerName,
                                        this@HolderP027Triple,
                                        sectionTitle,
                                        integerPosition,
                                        index,
                                        firebaseAnalytics,
                                        categoryName,
                                        string,
                                        1
                                    )
                                )
                            }
                        }

                        // Slot 2 repeats the same steps on the third set of views and passes 2.
                        // Later list entries never reach this branch because of the range check
                        // above.
                        2 -> {

                            incProduct.clProduct3.apply {

                                // 이미지 설정
                                if (!bestProductDTO.appPrdImgUrl.isNullOrEmpty()) {
                                    incProduct.ivProduct3.loadImageWithPlaceholder(bestProductDTO.appPrdImgUrl!!)
                                } else {
                                    incProduct.ivProduct3.setImageResource(R.drawable.icon_noimage)
                                }

                                // 브랜드 아이템 설정
                                incProduct.tvBrandName3.text = bestProductDTO.brandNm

                                // 제품명 설정
                                incProduct.tvProductName3.text = bestProductDTO.prdNm

                                // 가격 아이템 설정
                                incProduct.tvPrice3.text = bestProductDTO.dcPrcApp?.let {
                                    Utils.formatPrice(
                                        it,
                                        false
                                    )
                                }

                                // 할인량 설정
                                val discountPercent = AppHelpers.setPrdType(
                                    this@apply.context,
                                    bestProductDTO.prdType ?: "",
                                    incProduct.tvCharacter3,
                                    bestProductDTO
                                )

                                // Same discount rule as the other slots, so a zero app price hides
                                // the third badge even when a discount value is returned.
                                if (discountPercent != 0 && (bestProductDTO.dcPrcApp == null || bestProductDTO.dcPrcApp != 0L)) {
                                    val percentValue = Utils.parseIntSafe(discountPercent.toString())
                                    AppHelpers.showWithUnit(
                                        percentValue,
                                        "%",
                                        incProduct.tvPercent3
                                    )
                                    incProduct.tvPercent3.visibility = View.VISIBLE
                                } else {
                                    incProduct.tvPercent3.visibility = View.GONE
                                }

                                // 좋아요 설정
                                if (Utils.isMember(dataStoreViewModel)) {
                                    AppHelpers.showLiked(bestProductDTO, HalfApplication.getInstance().wishOrderList, incProduct.ivLike3)
                                } else {
                                    incProduct.ivLike3.isSelected = false
                                }
                                // 좋아요 버튼 클릭 이벤트
                                incProduct.ivLike3.setOnClickListener(
                                    ProductTripleLikeListener(
                                        this@HolderP027Triple,
                                        incProduct,
                                        bestProductDTO,
                                        index
                                    )
                                )

                                // 전체 클릭 이벤트
                                this@apply.setOnSingleClickListener(
                                    ProductDetailClickAction(
                                        param,
                                        this@apply,
                                        bestProductDTO,
                                        cornerDesc,
                                        cornerName,
                                        this@HolderP027Triple,
                                        sectionTitle,
                                        integerPosition,
                                        index,
                                        firebaseAnalytics,
                                        categoryName,
                                        string,
                                        2
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // 아이템들이 나열 되는 루트 레이아웃의 패딩 세팅
            val llProductContainer = this.incProduct.llProductContainer
            // Row 0 gets no bottom padding, while every later row gets 32 dp. With rows 0, 1 and
            // 2, only rows 1 and 2 leave a gap below their products.
            if (integerPosition == 0) { // 첫번째 아이템에만 하단 패딩 없음.
                llProductContainer.setPadding(0, 0, 0, 0)
            }
            else {
                // The 32 dp value is converted to pixels through dpToPx, using the context passed
                // to this bind.
                llProductContainer.setPadding(0, 0, 0, Utils.dpToPx(context, 32f))
            }

            // 마지막 아이템에 margin 설정
            if (integerPosition == items.size - 1) {
                // Only the row whose position equals items.size - 1 shows the margin view. With
                // five rows that is position 4. An empty items list gives -1, which no position
                // matches.
                this.viewMargin.visibility = View.VISIBLE
            }
            else {
                // Other rows hide the view explicitly, since a recycled holder may have shown it
                // when it was bound as the last row.
                this.viewMargin.visibility = View.GONE
            }
        }
    }

}
