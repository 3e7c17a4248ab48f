/*
 * Binds one best-products corner. It fills a shared header, a horizontal row of up to 18 product
 * cards and a horizontal tab row, then centres the selected tab with a custom smooth scroll. bind
 * stores the context, products and title in fields first, because the card binders that run
 * through the product adapter read them to size images, look up drawables and compute ranks.
 * bindFirstProduct and bindSecondProduct fill the two slots of a card, and bindProduct hides the
 * second slot when count is below 2. Like clicks go to onProductLikeClickListener, and card clicks
 * are wrapped in ProductTabClickHandler together with the slot index.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.animation.core.MultiActionFunction0
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.data.model.P061DataModel
import com.alnedex.halfclub.databinding.ItemBestVerticalBinding
import com.alnedex.halfclub.databinding.LayoutHolderP061Binding
import com.alnedex.halfclub.databinding.LayoutSubTab2Binding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.ListFragmentResponseHandler
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.dpToPx
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicListAdapter

/**
 * Best-products corner with a horizontal product row and a tab row. Each tab is a (label,
 * category number) pair, and clicking it hands the pair to onP061TabClick.
 */
class HolderP061(
    private val binding: LayoutHolderP061Binding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    @JvmField val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val onP061TabClick: ListFragmentResponseHandler,
    val currentSectionKey: MultiActionFunction0,
    val dsCode: String?
) : BaseViewHolder<P061DataModel>(binding) {

    /**
     * Index of the tab that the post-layout smooth scroll centres. It starts at 0, so the first
     * tab is the target unless a caller sets another value.
     */
    var selectedTab = 0
    private var position: Int = 0
    /**
     * Set on each bind. The slot binders read it for image sizing and drawable lookups, so they
     * must not run before bind has set it.
     */
    lateinit var context: Context
    var sourceScreen: String? = null
    /**
     * The corner's full product list. Ranks come from indices in this list, not from the 18-item
     * list handed to the adapter.
     */
    var products: List<Hits> = emptyList()
    var title: String = ""
    var cornerDesc: String? = ""

    private lateinit var productAdapter: BasicListAdapter<Hits, ItemBestVerticalBinding>
    lateinit var tabAdapter: BasicListAdapter<Pair<String, String>, LayoutSubTab2Binding>

    override fun bind(
        context: Context,
        items: List<P061DataModel>,
        item: P061DataModel,
        position: Int,
        columnCount: Int,
        screenName: String?,
        sourceScreen: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.position = position
        this.context = context
        this.sourceScreen = sourceScreen
        analytics?.let { this.analytics = it }
        products = item.products
        title = item.title
        val cornerName = item.cornerName
        cornerDesc = item.cornerDesc

        binding.incHeader.let { header ->
            title.let { string -> Utils.bindHeaderTitle(context, string, header) }
        }

        // The adapter's bind lambda always passes viewType 0, so every card goes through
        // bindFirstProduct. The count value is forwarded unchanged.
        productAdapter = BasicListAdapter(ItemBestVerticalBinding::inflate, { product, count ->
            bindProduct(this, product, 0, count)
        })
        // Only the first 18 products are shown. A shorter list is shown as it is, and an empty
        // list leaves the row empty.
        productAdapter.submitList(item.products.take(18).toList())
        binding.rvProduct.apply {
            itemAnimator = null
            // The RecyclerView is reused across binds, so the previous spacing decoration is
            // removed before a new one is added; without this the gaps would stack on each rebind.
            // On the first bind there is no decoration to remove, and the thrown exception is
            // ignored.
            try {
                removeItemDecorationAt(0)
            } catch (e: Throwable) {
            }
            addItemDecoration(EmptyItemDecoration(dpToPx(5f)))
            adapter = productAdapter
            layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // Each tab is a (label, category number) pair; a click hands it to onP061TabClick.
        tabAdapter = BasicListAdapter(LayoutSubTab2Binding::inflate, TabPairBinder(this, context))
        binding.rvTab.apply {
            tabAdapter.submitList(item.tabList)
            itemAnimator = null
            adapter = tabAdapter
            // Same reuse guard as in the product row, here for the 8dp tab spacing.
            try {
                removeItemDecorationAt(0)
            } catch (e: Throwable) {
            }
            addItemDecoration(EmptyItemDecoration(dpToPx(8f)))
            layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // Scrolls the selected tab to the middle of the tab list
        binding.rvTab.post {
            // Posting defers the lookup until after layout. If the selected tab's view is still
            // not laid out, findViewByPosition returns null and no scroll happens.
            val view = binding.rvTab.layoutManager?.findViewByPosition(selectedTab)
            view?.let {
                val smoothScroller = object : LinearSmoothScroller(binding.rvTab.context) {
                    override fun calculateDtToFit(
                        viewStart: Int,
                        viewEnd: Int,
                        boxStart: Int,
                        boxEnd: Int,
                        snapPreference: Int
                    ): Int {
                        // Moves the view so its centre meets the box centre. For example, a tab
                        // spanning 300..500 in a 0..1080 box gives 540 - 400 = 140 pixels. The
                        // snapPreference argument is ignored.
                        val middleScrollEnd = (viewEnd + viewStart) / 2
                        val middleBoxEnd = (boxEnd + boxStart) / 2
                        return middleBoxEnd - middleScrollEnd
                    }

                    override fun getHorizontalSnapPreference(): Int {
                        return SNAP_TO_END
                    }
                }
                smoothScroller.targetPosition = selectedTab
                binding.rvTab.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    // viewType 0 binds the first slot, 1 the second; the second slot is hidden when count is below 2
    fun bindProduct(binding: ItemBestVerticalBinding, productData: Hits, viewType: Int, count: Int) {
        when (viewType) {
            0 -> bindFirstProduct(binding, productData)
            1 -> bindSecondProduct(binding, productData)
        }
        // This runs after either slot is bound, so a count of 0 or 1 leaves the second slot gone
        // even right after bindSecondProduct made it visible.
        if (count < 2) binding.clProduct2.visibility = View.GONE
    }

    private fun bindFirstProduct(binding: ItemBestVerticalBinding, productData: Hits) {
        binding.clProduct1.isVisible = true

        // The width comes from the whole device display, not the parent view. With 1080 px and
        // 42dp = 126 px at density 3, itemWidth is (1080 - 126) / 3 - 17 = 301. itemHeight is 301
        // * 147 / 110 = 402 after integer division, which keeps a 110:147 ratio.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val totalPadding = Utils.dpToPxInt(context, 42)
        val itemWidth = (screenWidth - totalPadding) / 3 - 17
        val itemHeight = (itemWidth * 147) / 110

        // Set product data and image
        binding.apply {
            // The image and its dim overlay get the same size, so the overlay covers the image
            // exactly. Reassigning layoutParams makes the view lay itself out again.
            ivProduct1.layoutParams.run {
                width = itemWidth
                height = itemHeight
                ivProduct1.layoutParams = this
            }

            ivDim1.layoutParams.run {
                width = itemWidth
                height = itemHeight
                ivDim1.layoutParams = this
            }

            // When the stored adult flag is true, the real image always loads. Otherwise, products
            // with adltCertYn "Y" show the bg_rating_19 drawable, and the rest load their image. A
            // null URL loads nothing, so the view keeps what it showed before.
            if (dataStoreViewModel.getBoolean("key_adult_yn"))
                productData.source?.appPrdImgUrl?.let { binding.ivProduct1.loadImageWithPlaceholder(it) }
            else {
                if (productData.source?.adltCertYn == "Y") {
                    binding.ivProduct1.setImageDrawable(context.getDrawable(R.drawable.bg_rating_19))
                } else {
                    productData.source?.appPrdImgUrl?.let { binding.ivProduct1.loadImageWithPlaceholder(it) }
                }
            }

            tvBrandName1.text = productData.source?.brandNm
            tvProductName1.text = productData.source?.prdNm
            tvPrice1.text = productData.source?.let { Utils.formatPrice(it.dcPrcApp, false) }
            tvCharacter1.text = Utils.getShippingTypeLabel(context, productData.source?.prdType ?: "")

            // The discount label shows only when the parsed rate is non-zero and the discounted
            // price is not 0. A rate of "30" with a price of 15000 shows "30%", while the same
            // rate with a price of 0 hides the label.
            val discountApp = Utils.parseIntSafe(productData.source?.totRateApp)
            if (discountApp != 0) {
                if (productData.source?.dcPrcApp == 0L)
                    tvPercent1.isVisible = false
                else {
                    tvPercent1.text = "${Utils.parseIntSafe("$discountApp")}%"
                    tvPercent1.isVisible = true
                }
            } else tvPercent1.isVisible = false

            // The rank is the 1-based index in the full product list, so the third product reads
            // 3. A product not found there reads 0, because indexOf returns -1.
            tvRanking1.text = "${products.indexOf(productData) + 1}"
            tvRanking1.isVisible = true
            tvRankingHighlighting1.isVisible = false
            tvMdProduct1.isVisible = false

            // Like button handling
            if (Utils.isMember(dataStoreViewModel))
                // For members, the heart is selected when the product number string is in the
                // app-wide wishOrderList. A null source becomes the string "null", both in this
                // check and in the click callback.
                ivLike1.isSelected = productData.source?.prdNo.toString() in HalfApplication.getInstance().wishOrderList
            else
                ivLike1.isSelected = false

            // The click only forwards the product number. The selected state is not toggled here
            // and is refreshed on the next bind.
            ivLike1.setOnClickListener {
                onProductLikeClickListener.onProductLikeClicked(productData.source?.prdNo.toString())
            }

            // Click listener for product
            binding.clProduct1.setOnSingleClickListener(ProductTabClickHandler(this@HolderP061, productData, 0))
        }
    }

    /**
     * Applies the same sizing, discount, rank and like rules as bindFirstProduct to the second
     * slot. It sizes the image after starting the image load, and it uses loadCenterImage for
     * products without adult certification when the adult flag is off.
     */
    private fun bindSecondProduct(binding: ItemBestVerticalBinding, productData: Hits) {
        binding.clProduct2.isVisible = true

        // Set product data and image
        binding.apply {
            if (dataStoreViewModel.getBoolean("key_adult_yn"))
                productData.source?.appPrdImgUrl?.let { binding.ivProduct2.loadImageWithPlaceholder(it) }
            else {
                if (productData.source?.adltCertYn == "Y") {
                    binding.ivProduct2.setImageDrawable(context.getDrawable(R.drawable.bg_rating_19))
                } else {
                    productData.source?.appPrdImgUrl?.let { binding.ivProduct2.loadCenterImage(it) }
                }
            }

            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val totalPadding = Utils.dpToPxInt(context, 42)
            val itemWidth = (screenWidth - totalPadding) / 3 - 17
            val itemHeight = (itemWidth * 147) / 110

            ivProduct2.layoutParams.run {
                width = itemWidth
                height = itemHeight
                ivProduct2.layoutParams = this
            }

            ivDim2.layoutParams.run {
                width = itemWidth
                height = itemHeight
                ivDim2.layoutParams = this
            }

            tvBrandName2.text = productData.source?.brandNm
            tvProductName2.text = productData.source?.prdNm
            tvPrice2.text = productData.source?.let { Utils.formatPrice(it.dcPrcApp, false) }
            tvCharacter2.text = Utils.getShippingTypeLabel(context, productData.source?.prdType ?: "")

            val discountApp = Utils.parseIntSafe(productData.source?.totRateApp)
            if (discountApp != 0) {
                if (productData.source?.dcPrcApp == 0L)
                    tvPercent2.isVisible = false
                else {
                    tvPercent2.text = "${Utils.parseIntSafe("$discountApp")}%"
                    tvPercent2.isVisible = true
                }
            } else tvPercent2.isVisible = false

            tvRanking2.text = "${products.indexOf(productData) + 1}"
            tvRanking2.isVisible = true
            tvRankingHighlighting2.isVisible = false
            tvMdProduct2.isVisible = false

            // Like button handling
            if (Utils.isMember(dataStoreViewModel))
                ivLike2.isSelected = productData.source?.prdNo.toString() in HalfApplication.getInstance().wishOrderList
            else
                ivLike2.isSelected = false

            ivLike2.setOnClickListener {
                onProductLikeClickListener.onProductLikeClicked(productData.source?.prdNo.toString())
            }

            // Click listener for product
            binding.clProduct2.setOnSingleClickListener(ProductTabClickHandler(this@HolderP061, productData, 1))
        }
    }

}
