/*
 * Binds one recommendation section to a row of up to three product cards. bind walks the section's
 * item list and fills the fixed slot that matches each index with the image, brand, name, price,
 * shipping label, discount badge and like state. For each card it also attaches a like listener
 * and a single-click analytics action. Inside the same loop it sets slot visibility from the list
 * size. After the loop it sets the container's bottom padding by adapter position and shows the
 * trailing margin only on the last row. The like state reads the application-wide wish list, so it
 * reflects that list as it stands when bind runs.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendMoreProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP028DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP028Detail(val binding: ItemHolderP028DetailBinding, val mainViewModel: MainViewModel, @JvmField val dataStoreViewModel: DataStoreViewModel, @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener, sourceName: String
) : BaseViewHolder<RecommendMoreProductListModel>(binding) {
    /**
     * The constructor parameter is not a property, so it is copied onto the sourceName property
     * that the class inherits.
     */
    init { this.sourceName = sourceName }

    /**
     * Reassigned at the start of every bind, so it always holds the section shown now; reading it
     * before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var currentItem: RecommendMoreProductListModel


    override fun bind(context: Context, items: List<RecommendMoreProductListModel>, item: RecommendMoreProductListModel, position: Int, realPosition: Int, branch: String?, sessionId: String?, firebaseAnalytics: FirebaseAnalytics?) {
        currentItem = item
        val sectionTitle = item.title
        val cornerName = item.cornerName
        val cornerDesc = item.cornerDesc
        val recommendItems = item.itemList

        // Only indexes 0 to 2 match a branch, so a fourth or later item is ignored. A null or
        // empty list runs no iteration, so nothing inside the loop runs, including the visibility
        // block below.
        recommendItems?.forEachIndexed { index, recommendProductDTO ->
            when (index) {
                0 -> {
                    // Inside apply, this, this.context and this@apply all refer to the first card
                    // container, not to the holder or the bind context.
                    binding.incProduct.clProduct1.apply {
                        val imageUrl = recommendProductDTO.appPrdImgUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            binding.incProduct.ivProduct1.loadImageWithPlaceholder(imageUrl)
                        } else {
                            binding.incProduct.ivProduct1.setImageResource(R.drawable.ic_product_bg_2)
                        }
                        binding.incProduct.tvBrandName1.text = recommendProductDTO.brandNm
                        binding.incProduct.tvProductName1.text = recommendProductDTO.prdNm
                        // A null price leaves the text null. Otherwise the Long value is passed to
                        // formatPrice with false as its second argument.
                        binding.incProduct.tvPrice1.text = recommendProductDTO.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }
                        binding.incProduct.tvCharacter1.text = Utils.getShippingTypeLabel(this.context, recommendProductDTO.prdType.orEmpty())
                        val percent = Utils.parseIntSafe(recommendProductDTO.totRateApp)
                        // The badge needs a nonzero parsed rate and a price other than 0L. A null
                        // price still passes, because null != 0L is true. For example, totRateApp
                        // "15" with price 9900 shows 15 with a % unit, while rate "0" hides the
                        // badge.
                        if (percent != 0 && recommendProductDTO.dcPrcApp != 0L) {
                            AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", binding.incProduct.tvPercent1)
                            binding.incProduct.tvPercent1.visibility = View.VISIBLE
                        } else {
                            binding.incProduct.tvPercent1.visibility = View.GONE
                        }

                        // Non-members never see a selected heart. For members, the heart is
                        // selected when the wish list contains the product number as a string.
                        if (Utils.isMember(dataStoreViewModel)) {
                            binding.incProduct.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains(recommendProductDTO.prdNo.toString())
                        } else {
                            binding.incProduct.ivLike1.isSelected = false
                        }
                        // A new listener built on each bind replaces the previous one, so a
                        // recycled view never acts on an older product. It gets the holder, the
                        // shared include binding, this product and its slot index.
                        binding.incProduct.ivLike1.setOnClickListener(
                            RecommendTripleLikeListener(this@HolderP028Detail, binding.incProduct, recommendProductDTO, index)
                        )
                        // The AnalyticsClickAction is built only when the card is clicked. It
                        // captures the branch, session, section title, corner fields, adapter
                        // position and slot index from this bind call.
                        setOnSingleClickListener {
                            val analyticsClickAction: AnalyticsClickAction = AnalyticsClickAction(branch, this@apply,
                                recommendProductDTO,
                                cornerDesc, cornerName,
                                this@HolderP028Detail, sectionTitle, position, index, firebaseAnalytics, sessionId, 0)
                            analyticsClickAction.invoke(this@apply)
                        }
                    }

                }
                // Same steps as slot 0, applied to the second card's views.
                1 -> {
                    binding.incProduct.clProduct2.apply {
                        val imageUrl = recommendProductDTO.appPrdImgUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            binding.incProduct.ivProduct2.loadImageWithPlaceholder(imageUrl)
                        } else {
                            binding.incProduct.ivProduct2.setImageResource(R.drawable.ic_product_bg_2)
                        }
                        binding.incProduct.tvBrandName2.text = recommendProductDTO.brandNm
                        binding.incProduct.tvProductName2.text = recommendProductDTO.prdNm
                        binding.incProduct.tvPrice2.text = recommendProductDTO.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }
                        binding.incProduct.tvCharacter2.text = Utils.getShippingTypeLabel(this.context, recommendProductDTO.prdType.orEmpty())
                        val percent = Utils.parseIntSafe(recommendProductDTO.totRateApp)
                        if (percent != 0 && recommendProductDTO.dcPrcApp != 0L) {
                            AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", binding.incProduct.tvPercent2)
                            binding.incProduct.tvPercent2.visibility = View.VISIBLE
                        } else {
                            binding.incProduct.tvPercent2.visibility = View.GONE
                        }

                        if (Utils.isMember(dataStoreViewModel)) {
                            binding.incProduct.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains(recommendProductDTO.prdNo.toString())
                        } else {
                            binding.incProduct.ivLike2.isSelected = false
                        }
                        binding.incProduct.ivLike2.setOnClickListener(
                            RecommendTripleLikeListener(this@HolderP028Detail, binding.incProduct, recommendProductDTO, index)
                        )
                        setOnSingleClickListener {
                            val analyticsClickAction: AnalyticsClickAction = AnalyticsClickAction(branch, this@apply,
                                recommendProductDTO,
                                cornerDesc, cornerName,
                                this@HolderP028Detail, sectionTitle, position, index, firebaseAnalytics, sessionId, 0)
                            analyticsClickAction.invoke(this@apply)
                        }
                    }

                }
                // Same steps as slot 0, applied to the third card's views.
                2 -> {
                    binding.incProduct.clProduct3.apply {
                        val imageUrl = recommendProductDTO.appPrdImgUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            binding.incProduct.ivProduct3.loadImageWithPlaceholder(imageUrl)
                        } else {
                            binding.incProduct.ivProduct3.setImageResource(R.drawable.ic_product_bg_2)
                        }
                        binding.incProduct.tvBrandName3.text = recommendProductDTO.brandNm
                        binding.incProduct.tvProductName3.text = recommendProductDTO.prdNm
                        binding.incProduct.tvPrice3.text = recommendProductDTO.dcPrcApp?.let { Utils.formatPrice(it.toLong(), false) }
                        binding.incProduct.tvCharacter3.text = Utils.getShippingTypeLabel(this.context, recommendProductDTO.prdType.orEmpty())
                        val percent = Utils.parseIntSafe(recommendProductDTO.totRateApp)
                        if (percent != 0 && recommendProductDTO.dcPrcApp != 0L) {
                            AppHelpers.showWithUnit(Utils.parseIntSafe(percent.toString()), "%", binding.incProduct.tvPercent3)
                            binding.incProduct.tvPercent3.visibility = View.VISIBLE
                        } else {
                            binding.incProduct.tvPercent3.visibility = View.GONE
                        }

                        if (Utils.isMember(dataStoreViewModel)) {
                            binding.incProduct.ivLike3.isSelected = HalfApplication.getInstance().wishOrderList.contains(recommendProductDTO.prdNo.toString())
                        } else {
                            binding.incProduct.ivLike3.isSelected = false
                        }
                        binding.incProduct.ivLike3.setOnClickListener(
                            RecommendTripleLikeListener(this@HolderP028Detail, binding.incProduct, recommendProductDTO, index)
                        )
                        setOnSingleClickListener {
                            val analyticsClickAction: AnalyticsClickAction = AnalyticsClickAction(branch, this@apply,
                                recommendProductDTO,
                                cornerDesc, cornerName,
                                this@HolderP028Detail, sectionTitle, position, index, firebaseAnalytics, sessionId, 0)
                            analyticsClickAction.invoke(this@apply)
                        }
                    }

                }
            }

            // Show only as many product slots as there are items
            if (!currentItem.itemList.isNullOrEmpty()) {
                binding.incProduct.llProductContainer.visibility = View.VISIBLE
                // This block runs on every loop iteration and gives the same result each time,
                // because it reads the whole list size rather than the index. The empty case never
                // reaches the when, because the check above already excludes it.
                when {
                    // Size 1 shows only the first card and size 2 shows the first two; size 3 or
                    // more falls to else and shows all three.
                    currentItem.itemList!!.size < 3 -> {
                        when (currentItem.itemList!!.size) {
                            1 -> {
                                binding.incProduct.clProduct1.visibility = View.VISIBLE
                                // INVISIBLE keeps the hidden slots' space in the layout, whereas
                                // GONE would remove it.
                                binding.incProduct.clProduct2.visibility = View.INVISIBLE
                                binding.incProduct.clProduct3.visibility = View.INVISIBLE
                            }
                            2 -> {
                                binding.incProduct.clProduct1.visibility = View.VISIBLE
                                binding.incProduct.clProduct2.visibility = View.VISIBLE
                                binding.incProduct.clProduct3.visibility = View.INVISIBLE
                            }
                        }
                    }
                    else -> {
                        binding.incProduct.clProduct1.visibility = View.VISIBLE
                        binding.incProduct.clProduct2.visibility = View.VISIBLE
                        binding.incProduct.clProduct3.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.incProduct.llProductContainer.visibility = View.GONE
            }
        }

        // Inside this apply block, context is the container view's context. The first adapter
        // position gets no padding, and every later row gets 32dp of bottom padding converted to
        // pixels.
        binding.incProduct.llProductContainer.apply {
            if (position == 0) {
                setPadding(0,0,0,0)
            } else {
                setPadding(0,0,0, Utils.dpToPx(context, 32f))
            }
        }

        // The extra margin view appears only on the last row of the adapter list. With an empty
        // list, items.size - 1 is -1, which no position equals, so the margin stays hidden.
        if (position == items.size - 1) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }
}
