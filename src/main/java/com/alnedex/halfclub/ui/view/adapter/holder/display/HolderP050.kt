/*
 * Builds a ranked popular-brand section in a list row, with an all/only-half tab pair, up to ten
 * brand rows each carrying a horizontal product strip, and a more button. bind stores the context
 * and page code, makes sure SingletonData.pickedItems holds a tab entry for that page, and reads
 * the saved tab and expanded state from it. It then either hides the section and asks the tab
 * listener for data, or rebuilds the brand rows. The pickedItems entry is shared state that
 * outlives the holder, so tab choice and expansion survive recycling and rebinding.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestOnlyHalfBrand
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.P050TabItem
import com.alnedex.halfclub.data.model.PopularBrandProductModel
import com.alnedex.halfclub.data.model.PopularProductModel
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.databinding.ItemHolderP050Binding
import com.alnedex.halfclub.databinding.LayoutBrandProductLankBinding
import com.alnedex.halfclub.databinding.LayoutMoreButtonBinding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCircleImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.ext.toSafe
import kotlin.math.min
import kotlin.random.Random
import java.util.Locale

/**
 * The listeners are handed in by the adapter; this holder only reports tab, brand-like and
 * product-like clicks through them and does not change like state itself.
 */
class HolderP050(binding: ItemHolderP050Binding,
                 val mainViewModel: MainViewModel,
                 val dataStoreViewModel: DataStoreViewModel,
                 val pageCode: String?,
                 val  onTabClickListener: ClickInterface.OnP050TabClickListener,
                 val onBrandLikeClickListener: ClickInterface.OnBrandLikeClickListener,
                 private val  onProductLikeClickListener: ClickInterface.OnProductLikeClickListener
) : BaseViewHolder<PopularBrandProductModel>(binding) {

    val binding: ItemHolderP050Binding = binding

    companion object {
        /**
         * Base offset for the rank cut-offs: DEFAULT_INDEX + 5 is the number of rows shown before
         * expanding, and row index 5 is the first extra row.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Label choice, traced: when expanded the close label is shown; with 8 brands the label
         * reads 6~8, with 14 it reads 6~10 because of minOf; with 6 brands the else branch gives
         * the single-rank label. bind only calls this when there are more than five brands.
         */
        fun updateMoreButton(
            binding: LayoutMoreButtonBinding,
            holder: HolderP050,
            totalBrands: Int,
            context: Context,
        ) {
            binding.tvBrandMore.text = when {
                holder.expanded -> "닫기"
                totalBrands > 6 -> "6~${minOf(totalBrands, 10)}위 더보기"
                else -> "6위 더보기"
            }

            binding.ivArrow.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    if (holder.expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
            )
        }
    }

    /**
     * Reassigned by every addBrandView call that builds a product strip, so after bind it holds
     * the adapter of the last such row.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter
    lateinit var dynamicPageCode: String
    lateinit var context: Context

    /**
     * Loaded from the tab item's isMore map on each bind, and toggled by the more button's click
     * action.
     */
    var expanded = false
    private val brandViews = mutableListOf<View>()

    /**
     * Order matters here: context and dynamicPageCode must be set before ensureTabItem and
     * applyOnlyHalfTab, which read them, and ensureTabItem must run before the first lookup below,
     * which throws NoSuchElementException when no entry matches.
     */
    override fun bind(
        context: Context,
        data: List<PopularBrandProductModel>,
        item: PopularBrandProductModel,
        position: Int,
        sectionPosition: Int,
        dynamicPageCode: String?,
        sectionName: String?,
        mFirebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        // A null page code becomes an empty string, so every null-coded section shares one
        // pickedItems entry.
        this.dynamicPageCode = dynamicPageCode ?: ""

        val sicName = item.title ?: ""
        val cornerName = item.cornerName ?: ""
        val cornerDesc = item.cornerDesc
        val isAll = !dynamicPageCode.equals("29944")

        Utils.bindHeaderTitle(context, sicName, binding.incHeader)

        ensureTabItem()

        val tabItem = SingletonData.pickedItems.first { it.categoryNo == this.dynamicPageCode }
        // Expansion is kept per tab: the map key follows the current tab, and a missing key counts
        // as collapsed.
        expanded = tabItem.isMore[if (tabItem.isOnlyHalfTab) "isOnlyHalf" else "isAll"] ?: false

            val popularBrand = HalfApplication.getInstance().findPopularBrand(this.dynamicPageCode)

            // With no brand data the section is hidden and its tab's brands are asked for, as the
            // tab click does.
            if (popularBrand == null) {
                binding.clP050.visibility = View.GONE

                applyOnlyHalfTab(tabItem.isOnlyHalfTab)
                onTabClickListener.onP050TabClick(tabItem.isOnlyHalfTab)
            } else {
                binding.clP050.visibility = View.VISIBLE

                applyOnlyHalfTab(tabItem.isOnlyHalfTab)

                val brandList = popularBrand.popularBrandProductList

                if (brandList.isNullOrEmpty()) {
                    binding.llBrandContainer.visibility = View.GONE
                } else {
                    binding.llBrandContainer.visibility = View.VISIBLE

                    // The holder is recycled, so rows from an earlier bind are removed before new
                    // ones are added; otherwise rows would pile up.
                    if (binding.llBrandContainer.childCount > 0) {
                        binding.llBrandContainer.removeAllViews()
                        brandViews.clear()
                    }

                    // 1. 기본 5개까지만 먼저 표시
                    popularBrand.popularBrandProductList?.forEachIndexed { count, brand ->
                        if (count < DEFAULT_INDEX + 5) {
                            // Row count passed for padding, capped at five: a list of 3 gives 3, a
                            // list of 8 gives 5, so row index 4 is treated as the last row while
                            // collapsed.
                            val popularBrandListSize = popularBrand.popularBrandProductList?.let {
                                if (it.size > DEFAULT_INDEX + 5) DEFAULT_INDEX + 5 else it.size
                            } ?: 0
                            addBrandView(
                                brand,
                                count,
                                sicName,
                                cornerDesc,
                                cornerName,
                                this.dynamicPageCode,
                                mFirebaseAnalytics,
                                sectionName,
                                position,
                                popularBrandListSize
                            )
                        }
                    }

                    // 2. 5위 초과 데이터가 있는 경우 더보기 버튼 추가
                    val brandListSize =
                        popularBrand.popularBrandProductList?.size ?: 0

                    // The more button exists only when there are more than five brands; with
                    // exactly five, nothing follows the rows.
                    if (brandListSize > DEFAULT_INDEX + 5) {
                        val moreBinding =
                            LayoutMoreButtonBinding.inflate(LayoutInflater.from(itemView.context))

                        // 더보기 상태면 6~10위까지만 표시 (최대 10위 또는 전체 크기 중 작은 값)
                        if (expanded) {
                            // Extra rows run from index 5 up to index 9 at most: with 8 brands,
                            // indexes 5–7 are added; with 14, indexes 5–9.
                            val endIndex = min(popularBrand.popularBrandProductList?.size ?: 0, 10)
                            for (index in 5 until endIndex) {
                                popularBrand.popularBrandProductList?.getOrNull(index)?.let { brand ->
                                    addBrandView(
                                        brand,
                                        index,
                                        sicName,
                                        cornerDesc,
                                        cornerName,
                                        this.dynamicPageCode,
                                        mFirebaseAnalytics,
                                        sectionName,
                                        position,
                                        brandListSize
                                    )
                                }
                            }
                        }

                        moreBinding.root.setOnSingleClickListener {
                            // The more button's click action toggles expanded, redraws the label
                            // and arrow, keeps the state on the tab item for later binds, and adds
                            // rows 6–10 or takes them away again.
                            HolderEventClickListener(this, moreBinding, brandListSize, brandList, sicName, cornerDesc, cornerName, mFirebaseAnalytics, sectionName, position, context).invoke(it)

                            // Page codes starting with "torder" are logged under one fixed page
                            // code instead of their own.
                            val userPageCode: String = if (this.dynamicPageCode.startsWith("torder")) {
                                "5500"
                            } else {
                                this.dynamicPageCode
                            }

                            // Read after the click action has toggled expanded, so it reflects the
                            // new state: expanding 8 brands logs 6~8, collapsing logs 6.
                            val size = if (expanded)
                                "6~${min(popularBrand.popularBrandProductList?.size ?: 0, 10)}"
                            else "6"

                            Utils.sendViewContentLog(
                                mFirebaseAnalytics,
                                userPageCode,
                                "product_list_more_click",
                                1,
                                -1,
                                "오늘 베스트 상품",
                                size,
                                "$sectionName",
                                context,
                                dataStoreViewModel,
                                mainViewModel,
                                HalfApplication.getInstance().referrerCode,
                                HalfApplication.getInstance().referrerName
                            )
                        }

                        // The button is added after the rows so that it sits at the bottom of the
                        // container.
                        updateMoreButton(moreBinding, this, brandListSize, context)
                        binding.llBrandContainer.addView(moreBinding.root)
                    }
                }
            }

        // The tab buttons notify the listener, log the tab as 1 for all or 2 for only-half, and
        // slide the indicator to index 0 or 1.
        binding.tvAll.setOnSingleClickListener {
            onTabClickListener.onP050TabClick(false)
            sendTabAnalytics(1, cornerDesc, "product_list", mFirebaseAnalytics, sectionName, position)

            scheduleTabCallback(0, {}, false)
        }

        binding.tvOnlyHalf.setOnSingleClickListener {
            onTabClickListener.onP050TabClick(true)
            sendTabAnalytics(2, cornerDesc, "product_list", mFirebaseAnalytics, sectionName, position)

            scheduleTabCallback(1, {}, false)
        }
    }

    /**
     * Logs a tab click. tabNumber picks both the event code and the label, and position is sent
     * one-based.
     */
    fun sendTabAnalytics(
        tabNumber: Int,
        cornerDesc: String?,
        prefix: String,
        mFirebaseAnalytics: FirebaseAnalytics?,
        sectionName: String?,
        position: Int
    ) {
        try {
            // An empty cornerDesc is sent as a null category instead of an empty string.
            val categoryNo = if ("".equals(cornerDesc)) null else cornerDesc

            // For example, prefix "product_list" with tab 2 gives "product_list_tab2".
            val tabCode = "${prefix}_tab$tabNumber"
            val tabLabel = if (tabNumber == 2) "온리하프" else "전체"
            val tabTitle = context.getString(R.string.p050_tab_title)

            Utils.sendViewContentLog(
                mFirebaseAnalytics,
                categoryNo,
                tabCode,
                position + 1,
                tabNumber,
                tabLabel,
                tabTitle,
                sectionName,
                context,
                dataStoreViewModel,
                mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )
        } catch (e: Exception) {
            // Failures are logged and swallowed, so an analytics error does not stop the click
            // from working.
            Log.v("devuser", "HolderP050 FirebaseAnalytics Exception", e)
        }
    }

    /**
     * Inflates one brand row and appends it to llBrandContainer. count is the zero-based rank
     * index, and popularBrandListSize decides which row gets no bottom padding.
     */
    fun addBrandView(
        brand: BestOnlyHalfBrand,
        count: Int,
        sicName: String,
        cornerDesc: String?,
        cornerName: String,
        dynamicPageCode: String,
        mFirebaseAnalytics: FirebaseAnalytics?,
        sectionName: String?,
        position: Int,
        popularBrandListSize: Int,
    ) {
        // Inflated without a parent; the row is attached later by addView at the end.
        val brandBinding = LayoutBrandProductLankBinding.inflate(
            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        val rank = count + 1
        // With no brand_shop, the rank, logo, counts, like button and row click are all skipped,
        // but the product strip and padding are still applied.
        brand.brand_shop?.let { brandShop ->
            brandBinding.tvRankCount.text = rank.toString()
            try {
                // An empty or missing logo shows a placeholder; errors thrown while loading the
                // image are printed and do not stop the row from being built.
                if (brandShop.brandLogoApp.isNullOrEmpty()) {
                    brandBinding.cvBrandImage.setImageResource(R.drawable.ic_test_image)
                } else {
                    brandBinding.cvBrandImage.loadCircleImage(brand.brand_shop!!.brandLogoApp!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            brandBinding.tvBrandName.text = brandShop.brandNm
            brandBinding.tvBrandProductCount.text =
                String.format(
                    context.getString(R.string.module_product_count),
                    Utils.formatNumber(brandShop.prdCnt ?: 0)
                )
            brandBinding.tvBrandLikeCount.text =
                String.format(
                    context.getString(R.string.module_like_count),
                    Utils.formatNumber(brandShop.bookmarkCnt ?: 0)
                )

            // Like state is only marked for members, by matching brandCd against the application's
            // orderList.
            if (Utils.isMember(dataStoreViewModel)) {
                brandBinding.ivLike.isSelected =
                    HalfApplication.getInstance().orderList.any { (it as BrandLikeItem).brandCd == brandShop.brandCd }
            }

            brandBinding.ivLike.setOnClickListener {
                // The requested state is the opposite of the current selection, so the listener
                // gets true to like and false to unlike.
                onBrandLikeClickListener.onBrandLikeClick(brandShop.brandCd, !brandBinding.ivLike.isSelected)
            }

            brandBinding.clBrand.setOnSingleClickListener {

                val userPageCode: String = if (dynamicPageCode.startsWith("torder")) {
                    "5500"
                } else {
                    dynamicPageCode
                }

                Utils.sendViewContentLog(
                    mFirebaseAnalytics,
                    userPageCode,
                    "brand_list_click",
                    1,
                    -1,
                    brandShop.brandNm,
                    "",
                    "$rank",
                    context,
                    dataStoreViewModel,
                    mainViewModel,
                    HalfApplication.getInstance().referrerCode,
                    HalfApplication.getInstance().referrerName
                )
            }
        }

        val productItem = brand.product_list
        // The strip is built only for more than three products, from at most the first 15; each
        // entry also carries the whole product list and the row's rank index.
        if (!productItem.isNullOrEmpty() && productItem.size > 3) {
            val itemList: ArrayList<PopularProductModel> = ArrayList()
            productItem.take(15).forEach {
                itemList.add(
                    PopularProductModel(
                        it,
                        productItem.toMutableList(),
                        count,
                        70
                    )
                )
            }
            // 페이저 뷰와 라인 인디케이터 연결
            val pagerRecyclerView = brandBinding.rvProduct
            val lineIndicatorView = brandBinding.lvProgress

            // Pager Adapter
            pagerAdapter = DisplayVpAdapter(
                itemList,
                true,
                false,
                mainViewModel,
                dataStoreViewModel,
                null,
                dynamicPageCode,
                sectionName,
                mFirebaseAnalytics,
                sicName,
                cornerName,
                cornerDesc,
                position,
                pageCode
            )
            pagerRecyclerView.apply {

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                adapter = pagerAdapter
                pagerAdapter.setProductLikeClickListener(onProductLikeClickListener)
            }
            // Sets the indicator to the first page for this item count; the scroll listener moves
            // it once scrolling settles.
            lineIndicatorView.animateToPage(itemList.size, 0)
            pagerRecyclerView.addOnScrollListener(ProductScrollListener(lineIndicatorView, itemList))
        }

        // Only the row whose index equals size − 1 gets 0dp bottom padding; the others get 32dp.
        // Collapsed with 8 brands, that row is index 4; expanded with 8, it is index 7.
        val bottomMargin =
            if (count == maxOf(popularBrandListSize - 1, 0)) Utils.dpToPx(context, 0f) else Utils.dpToPx(
                context,
                32f
            )
        // Top padding applies only to row index 5, the first row added by expanding, to separate
        // it from the first five.
        brandBinding.clBrandProduct.setPadding(
            0, if (count == DEFAULT_INDEX + 5) bottomMargin else 0, 0, bottomMargin
        )

        binding.llBrandContainer.addView(brandBinding.root)
    }

    /**
     * Posting to clTab defers the indicator animation to the UI thread's message queue, after the
     * current bind or click has finished.
     */
    fun scheduleTabCallback(tabIndex: Int, callBack: () -> Unit, isMore: Boolean) {
        binding.clTab.post(TabIndicatorAnimationRunnable(tabIndex, this, isMore, callBack))
    }

    /**
     * Records the chosen tab on this page's pickedItems entry, adding one if missing, then
     * restyles both tabs and moves the indicator to match.
     */
    private fun applyOnlyHalfTab(isOnlyHalf: Boolean) {
        if (SingletonData.pickedItems.any { it.categoryNo == dynamicPageCode }) {
            val tabItem = SingletonData.pickedItems.first { it.categoryNo == dynamicPageCode }
            tabItem.isOnlyHalfTab = isOnlyHalf
        } else {
            SingletonData.pickedItems.add(
                P050TabItem(
                    isOnlyHalfTab = isOnlyHalf,
                    categoryNo = dynamicPageCode
                )
            )
        }

        if (isOnlyHalf) {
            styleTabButtons(binding.tvOnlyHalf, binding.tvAll)
        } else {
            styleTabButtons(binding.tvAll, binding.tvOnlyHalf)
        }
        
        // Index 1 is the only-half tab and index 0 is all, the same indexes the tab clicks use.
        scheduleTabCallback(if (isOnlyHalf) 1 else 0, {}, false)
    }

    /**
     * Both tabs keep a white background; the selected one is marked only by its darker text colour
     * and semibold font.
     */
    private fun styleTabButtons(selected: TextView, unselected: TextView) {
        selected.setTextColor(context.getColor(R.color.color_121212))
        selected.setBackgroundColor(context.getColor(R.color.white))
        selected.typeface = ResourcesCompat.getFont(
            context,
            R.font.pretendard_semibold
        )

        unselected.setTextColor(context.getColor(R.color.color_C7C7C7))
        unselected.setBackgroundColor(context.getColor(R.color.white))
        unselected.typeface = ResourcesCompat.getFont(
            context,
            R.font.pretendard_medium
        )
    }

    /**
     * Creates the page's tab entry only once; later binds keep whatever tab was stored before.
     */
    fun ensureTabItem() {
        if (SingletonData.pickedItems.any { it.categoryNo == dynamicPageCode}) return

        val splitAllGrade = listOf("vip", "vvip")

        // A missing or unreadable user record counts as not in the listed grades instead of
        // failing the bind.
        val isMember = runCatching <Boolean> {
            val userData = Gson().fromJson(dataStoreViewModel.getUserData(), UserData::class.java)
            userData?.member_grade.toSafe().lowercase(Locale.getDefault()) in splitAllGrade
        }.getOrElse { false }

        SingletonData.pickedItems.add(
            P050TabItem(
                isOnlyHalfTab = if (isMember) true else Random.nextInt(2) == 1,
                categoryNo = dynamicPageCode
            )
        )
    }
}
