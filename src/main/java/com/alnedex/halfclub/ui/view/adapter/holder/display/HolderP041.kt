/*
 * Renders a recommended-brand block made of a row or two of round brand chips plus up to two
 * three-slot product rows, all drawn inside one list item. bind reads the brand entries from the
 * item's corner groups, inflates one chip binding per brand and keeps them in allBrandBindingList,
 * so updateBrandSelection can later restyle them by index. Tapping a chip restyles the chips and
 * launches fetchBrandProductResponse for that brand on mainViewModel's scope. The products come
 * from the application-wide couponList rather than from the item. When that list is empty, the
 * first brand is fetched instead and both product rows are hidden. bind must run first, because it
 * assigns the lateinit context that every later method reads.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AppHelpers

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandInfo
import com.alnedex.halfclub.data.model.RecommendBrandModel
import com.alnedex.halfclub.databinding.ItemHolderP041Binding
import com.alnedex.halfclub.databinding.LayoutBrandRoundBinding
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBrandProductResponse
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

/**
 * A chip's position in allBrandBindingList, in brandInfoList and in the closure index of its click
 * listener is the same number, and the selection logic relies on that match.
 */
class HolderP041(
    private val binding: ItemHolderP041Binding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    weakRef: WeakReference<*>,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val sourceTag: String?
) : BaseViewHolder<RecommendBrandModel>(binding) {

    /**
     * Assigned at the start of each bind. Calling updateBrandSelection or bindProduct before the
     * first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Rebuilt from scratch on every bind, in corner order. updateBrandSelection indexes it by chip
     * position to pick the name shown on the more button.
     */
    val brandInfoList = arrayListOf<BrandInfo>()
    /**
     * Chip bindings in display order, kept so selection styling can be reapplied without searching
     * the two rows.
     */
    private val allBrandBindingList = arrayListOf<LayoutBrandRoundBinding>()

    /**
     * Does nothing at all when item.cornerList is null: no chips, no header and no product rows
     * are bound. The coupon list is checked only inside that branch.
     */
    override fun bind(
        context: Context,
        items: List<RecommendBrandModel>,
        item: RecommendBrandModel,
        pos: Int,
        itemPos: Int,
        title: String?,
        subTitle: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        with(binding) {
            this@HolderP041.context = context

            val app = HalfApplication.getInstance()
            // Read once here for the emptiness check. The same global is read again with !!
            // further down.
            val couponList = app.couponList
            if (item.cornerList != null) {
                item.cornerList!!.let { cornerList ->
                    brandInfoList.clear()
                    allBrandBindingList.clear()
                    llBrand1.removeAllViews()
                    llBrand2.removeAllViews()
                    for (cornerGroup in cornerList.cornerGroupList) {
                        // Only the first content entry of each group is scanned. A group with an
                        // empty cornerContentList makes this index throw, so every group needs at
                        // least one entry.
                        cornerGroup.cornerContentList[0].detailList.forEach { cornerDetail ->
                            // contsTypCd가 "06"인 경우 BrandInfo 사용
                            if (cornerDetail.contsTypCd == "06") {
                                cornerDetail.brandInfo?.let { brandInfoList.add(it) }
                            }
                        }
                    }

                    // Chips are built only while the rows are empty, and the rows were just
                    // emptied above.
                    if ((brandInfoList.size <= 5 && llBrand1.childCount <= 0) || (brandInfoList.size > 5 && llBrand1.childCount <= 0 && llBrand2.childCount <= 0)) {
                        brandInfoList.forEachIndexed { index, data ->
                            val brandSize = brandInfoList.size
                            // Inflated without a parent, so the ConstraintLayout params below are
                            // set by hand and not taken from the layout file.
                            val bindingRound = LayoutBrandRoundBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            bindingRound.ivBrand.loadImageWithPlaceholder(data.logoDfltImgApp)
                            bindingRound.tvBrandName.text = data.mainNm

                            // 마진을 동적으로 적용
                            val layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            }

                            // Inside forEachIndexed brandSize is at least 1, so last is always
                            // size minus one.
                            var last =
                                if (brandSize > 0) brandSize - 1 else 0
                            if (brandSize <= 0) last = 0

                            // Branches are tested in order, so indexes 0 and 5 never reach the
                            // last branch. With 7 brands: index 0 and index 5 get left 16dp,
                            // indexes 1 to 4 get left 8dp, and index 6 gets left 8dp plus right
                            // 16dp. With 6 brands, index 5 takes the first branch and gets no
                            // right margin. With 1 brand, index 0 gets only the left 16dp.
                            when (index) {
                                0, 5 -> {
                                    // 각 줄의 첫 번째 아이템에 왼쪽 마진 16dp 추가
                                    layoutParams.setMargins(Utils.dpToPx(context, 16f), 0, 0, 0)
                                }

                                last -> {
                                    // 마지막 아이템에 오른쪽 마진 16dp 추가
                                    val spacing = Utils.dpToPx(context, 8f)
                                    layoutParams.setMargins(spacing, 0, Utils.dpToPx(context, 16f), 0)
                                }

                                else -> {
                                    // 중간 아이템에 왼쪽 마진 8dp 추가
                                    layoutParams.setMargins(Utils.dpToPx(context, 8f), 0, 0, 0)
                                }
                            }

                            bindingRound.clBrand.layoutParams = layoutParams
                            allBrandBindingList.add(bindingRound)
                            // The chip is restyled first, and a fetch follows only if that brand
                            // has a non-null brandCd.
                            bindingRound.clBrand.setOnSingleClickListener {
                                updateBrandSelection(index)
                                brandInfoList[index].brandCd?.let { brandCd ->
                                    mainViewModel.viewModelScope.launch { mainViewModel.fetchBrandProductResponse(brandCd) }
                                }
                            }
                            // The first five chips go to llBrand1 and every later chip goes to
                            // llBrand2, with no upper limit on the second row.
                            if (index < 5) {
                                llBrand1.addView(bindingRound.root)
                            } else {
                                llBrand2.addView(bindingRound.root)
                            }
                        }
                    }
                }

                // 상품 목록이 있으면 상품 노출, 없으면 숨김
                if (couponList != null && !couponList.isEmpty()) {
                    val headerTitle = item.title
                    val productName = item.cornerName
                    val productNameWithSplit = item.cornerDesc
                    val isAtSourceTabTag = title == "29944"

                    // 헤더 타이틀 표시
                    binding.incHeader.apply {
                        // The header is drawn only in the branch where products exist.
                        Utils.bindHeaderTitle(context, headerTitle, this)
                    }

                    incProduct1.llProductContainer.visibility = View.VISIBLE
                    // The second row appears only with 4 or more products. Example: 3 products
                    // give one row, and 4 to 6 products give two rows.
                    incProduct2.llProductContainer.visibility = if (couponList.size > 3) View.VISIBLE else View.GONE

                    // The selected chip index comes from the shared SingletonData.golfRank and not
                    // from the item. When brandInfoList is non-empty, that value must be a valid
                    // index into it.
                    val rankNumber = SingletonData.golfRank
                    updateBrandSelection(rankNumber)

                    // 상품목록있음
                    val brandList = HalfApplication.getInstance().couponList!!
                    // Items 0 to 2 fill the first row's slots with their own index. Items 3 to 5
                    // fill the second row's slots 0 to 2: index 3 falls to the else branch and
                    // gets 0, 4 gets 1 and 5 gets 2. Items from index 6 on are never bound.
                    brandList.forEachIndexed { index, product ->
                        if (index in 0..2) {
                            bindProduct(binding = incProduct1, product, index)
                        } else if (index <= 5) {
                            // *** 3개씩 왼쪽 정렬 ***
                            val trueLeft = when (index) {
                                4 -> 1
                                5 -> 2
                                else -> 0
                            }
                            bindProduct(binding = incProduct2, product, trueLeft)
                        }
                    }
                } else {
                    //  update brand tab
                    updateBrandSelection(0)

                    // 상품목록없음, 첫 번째 브랜드 선택
                    val initialBrand = if (!brandInfoList.isNullOrEmpty()) brandInfoList[0].brandCd else ""
                    // The fetch is skipped when the first brand's brandCd is null. When
                    // brandInfoList is empty, it is still launched with the empty-string fallback.
                    initialBrand?.let { tag ->
                        mainViewModel.viewModelScope.launch { mainViewModel.fetchBrandProductResponse(tag) }
                    }

                    // hide incProduct1 & incProduct2
                    incProduct1.llProductContainer.visibility = View.GONE
                    // Only the product containers are hidden; the brand chips and the more button
                    // stay as bound.
                    incProduct2.llProductContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Marks the chip whose index equals position as selected and all others as unselected, then
     * points the more button at that brand. A position past the chip count leaves every chip
     * unselected. If brandInfoList is non-empty, that same position then throws on the list lookup
     * below.
     */
    fun updateBrandSelection(position: Int) {
        with(binding) {
            if (allBrandBindingList.isNotEmpty()) {
                // 선택된 브랜드 배경 변경
                allBrandBindingList.forEachIndexed { tabIndex, bindingRound ->
                    if (position == tabIndex) {
                        // 선택된 탭 배경 설정
                        Utils.updateBrandTabStyle(context, bindingRound, true)
                    } else {
                        // 선택되지 않은 탭 배경 설정
                        Utils.updateBrandTabStyle(context, bindingRound, false)
                    }
                }
            }

            // 더보기 버튼
            val brandName = if (brandInfoList.isNullOrEmpty()) "" else brandInfoList[position].mainNm
            // brand_more_hint is used as a format string with the brand name as its argument. An
            // empty list formats it with an empty name.
            incMore.tvBrandMore.text = String.format(context.getString(R.string.brand_more_hint), brandName)
            // A new listener is attached on every call, so the more button always acts on the most
            // recently selected position.
            incMore.llMore.setOnSingleClickListener(BrandSelectListener(this@HolderP041, position))
        }
    }

    /**
     * Fills one slot of a three-slot row. The three branches differ only in which views they
     * touch: slot 0 uses the views ending in 1, slot 1 those ending in 2, slot 2 those ending in
     * 3. A leftIndex outside 0 to 2 binds nothing.
     */
    private fun bindProduct(
        binding: LayoutProductTripleBinding,
        product: BestProductDTO,
        leftIndex: Int
    ) {
        // Local copy of the constructor field, read by the membership check in each branch.
        val dataStoreViewModel = dataStoreViewModel

        with(binding) {
            when (leftIndex) {
                0 -> {
                    clProduct1.apply {
                        // Missing or empty image URLs show the bundled dummy drawable instead of
                        // loading.
                        if (!product.appPrdImgUrl.isNullOrEmpty()) {
                            ivProduct1.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                        } else {
                            ivProduct1.setImageResource(R.drawable.ic_product_dummy)
                        }
                        tvBrandName1.text = product.brandNm
                        // Example: decoWord "A" and prdNm "B" display as "[A] B". A null or empty
                        // decoWord shows the name alone.
                        if (product.decoWord?.isNotEmpty() == true) {
                            tvProductName1.text = "[${product.decoWord}] ${product.prdNm}"
                        } else {
                            tvProductName1.text = product.prdNm
                        }
                        // A null dcPrcApp sets the text to null, which leaves the price view
                        // empty.
                        tvPrice1.text = product.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }

                        // 캐릭터 태그 노출
                        val percent =
                            AppHelpers.setPrdType(context, product.prdType ?: "", tvCharacter1, product)
                        // 할인율
                        if (percent != 0) {
                            // The percent badge is hidden when setPrdType returns 0 or when the
                            // price is exactly 0. A null price with a non-zero percent still shows
                            // the badge.
                            if (product.dcPrcApp != null && product.dcPrcApp!!.toLong() == 0L) tvPercent1.visibility =
                                View.GONE else {
                                // The percent is converted to text and parsed back to an Int
                                // before being shown with the "%" unit.
                                AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", tvPercent1)
                                tvPercent1.visibility = View.VISIBLE
                            }
                        } else {
                            tvPercent1.visibility = View.GONE
                        }

                        // WishList Button Setting
                        if (Utils.isMember(dataStoreViewModel)) {
                            // Like state is applied only for members, and cleared for others.
                            // The click listener is attached either way.
                            val wishList = HalfApplication.getInstance().wishOrderList
                            // Members get the liked state from the global wishOrderList.
                            // Non-members always see the icon unselected.
                            AppHelpers.showLiked(product, wishList, ivLike1)
                        } else {
                            ivLike1.isSelected = false
                        }
                        // The like callback receives prdNo as a string. The holder itself does not
                        // change the icon when it is tapped.
                        ivLike1.setOnClickListener {
                            onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                        }

                        /**
                         * product item click 상품 상세 이동
                         */
                        setOnSingleClickListener(P041ProductClickListener(this, product, this@HolderP041, leftIndex))
                    }
                }
                // Same steps as slot 0, applied to the second slot's views.
                1 -> {
                    clProduct2.apply {
                        if (!product.appPrdImgUrl.isNullOrEmpty()) {
                            ivProduct2.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                        } else {
                            ivProduct2.setImageResource(R.drawable.ic_product_dummy)
                        }
                        tvBrandName2.text = product.brandNm
                        if (product.decoWord?.isNotEmpty() == true) {
                            tvProductName2.text = "[${product.decoWord}] ${product.prdNm}"
                        } else {
                            tvProductName2.text = product.prdNm
                        }
                        tvPrice2.text = product.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }

                        // 캐릭터 태그 노출
                        val percent =
                            AppHelpers.setPrdType(context, product.prdType ?: "", tvCharacter2, product)
                        // 할인율
                        if (percent != 0) {
                            if (product.dcPrcApp != null && product.dcPrcApp!!.toLong() == 0L) tvPercent2.visibility =
                                View.GONE else {
                                AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", tvPercent2)
                                tvPercent2.visibility = View.VISIBLE
                            }
                        } else {
                            tvPercent2.visibility = View.GONE
                        }

                        // WishList Button Setting
                        if (Utils.isMember(dataStoreViewModel)) {
                            val wishList = HalfApplication.getInstance().wishOrderList
                            AppHelpers.showLiked(product, wishList, ivLike2)
                        } else {
                            ivLike2.isSelected = false
                        }
                        ivLike2.setOnClickListener {
                            onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                        }

                        /**
                         * product item click 상품 상세 이동
                         */
                        setOnSingleClickListener(P041ProductClickListener(this, product, this@HolderP041, leftIndex))
                    }
                }
                // Same steps as slot 0, applied to the third slot's views.
                2 -> {
                    clProduct3.apply {
                        if (!product.appPrdImgUrl.isNullOrEmpty()) {
                            ivProduct3.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                        } else {
                            ivProduct3.setImageResource(R.drawable.ic_product_dummy)
                        }
                        tvBrandName3.text = product.brandNm
                        if (product.decoWord?.isNotEmpty() == true) {
                            tvProductName3.text = "[${product.decoWord}] ${product.prdNm}"
                        } else {
                            tvProductName3.text = product.prdNm
                        }
                        tvPrice3.text = product.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }

                        // 캐릭터 태그 노출
                        val percent =
                            AppHelpers.setPrdType(context, product.prdType ?: "", tvCharacter3, product)
                        // 할인율
                        if (percent != 0) {
                            if (product.dcPrcApp != null && product.dcPrcApp!!.toLong() == 0L) tvPercent3.visibility =
                                View.GONE else {
                                AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", tvPercent3)
                                tvPercent3.visibility = View.VISIBLE
                            }
                        } else {
                            tvPercent3.visibility = View.GONE
                        }

                        // WishList Button Setting
                        if (Utils.isMember(dataStoreViewModel)) {
                            val wishList = HalfApplication.getInstance().wishOrderList
                            AppHelpers.showLiked(product, wishList, ivLike3)
                        } else {
                            ivLike3.isSelected = false
                        }
                        ivLike3.setOnClickListener {
                            onProductLikeClickListener.onProductLikeClicked(product.prdNo.toString())
                        }

                        /**
                         * product item click 상품 상세 이동
                         */
                        setOnSingleClickListener(P041ProductClickListener(this, product, this@HolderP041, leftIndex))
                    }
                }
            }
        }
    }
}
