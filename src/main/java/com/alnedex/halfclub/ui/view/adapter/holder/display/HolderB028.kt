/*
 * Binds one display row of up to two product slots plus an optional banner carousel, taking
 * context from the whole section list it is given. bind walks the item's productList and handles
 * only indices 0 and 1. Index 0 fills the first slot, using the second product instead when the
 * first carries a detailList, and may build a DisplayVpAdapter from that product's bannerData.
 * Index 1 either builds the carousel or decides whether an existing one stays visible, then fills
 * the second slot with an ad layout or a regular product card. Analytics positions for the click
 * listeners come from grouping the B028Model entries by their first product's categoryName, and
 * setupViewPager and the auto-scroll job share vpBanner and pagerAdapter.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderB028Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewHolderAutoScroll
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.logD
import com.alnedex.halfclub.ui.view.ListFragment
import java.lang.ref.WeakReference
import java.util.Random
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * fragmentRef and listId are not used here except to be passed into DisplayVpAdapter as
 * fragmentRef and dsCode; the ViewHolderAutoScroll methods let the owner start and stop the banner
 * timer.
 */
class HolderB028(
    private val binding: ItemHolderB028Binding,
    val mainViewModel: MainViewModel,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    val listId: String?,
    private val fragmentRef: WeakReference<ListFragment>?,
    @JvmField val clickListener: ClickInterface.OnProductLikeClickListener?,
) : BaseViewHolder<B028Model>(binding), ViewHolderAutoScroll {

    companion object{
        /**
         * Used only as the lower bound in onPageSelected, so the modulo there runs only when
         * dataList has at least one entry and never divides by zero.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the running auto-scroll loop; startAutoScroll replaces it and stopAutoScroll cancels
     * it.
     */
    private var autoScrollJob: Job? = null
    /**
     * Kept so that setupViewPager can unregister the previous callback on a rebind; without it
     * each bind would stack another callback on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun startAutoScroll() {
        // The early return happens only when an adapter already exists and has fewer than two
        // pages; if pagerAdapter has not been built yet, the loop still starts.
        if (this::pagerAdapter.isInitialized && pagerAdapter.itemCount < 2) {
            logD("startAutoScroll B028 pagerAdapter.itemCount < 2")
            return
        }

        // Cancelling first keeps at most one loop per holder when start is called repeatedly.
        autoScrollJob?.cancel()
        // The scope is created here and not tied to any lifecycle, so the loop keeps running on
        // the main thread until stopAutoScroll cancels the job.
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            while (true) {
                // No wrap-around is applied; the index simply grows by one every five seconds from
                // the large start position chosen in setupViewPager.
                val nextItemIndex = (binding.vpBanner.currentItem + 1)
                binding.vpBanner.setCurrentItem(nextItemIndex) // 아이템 선택
                binding.vpBanner.setCurrentItem(binding.vpBanner.currentItem,true) // 아이템 스크롤
                delay(5000)
            }
        }
    }

    override fun stopAutoScroll() {
        autoScrollJob?.cancel()
    }
    private lateinit var pagerAdapter: DisplayVpAdapter
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Every B028Model in items must have a non-empty productList, because several lookups below
     * read productList[0] on each of them and would throw on an empty one.
     */
    override fun bind(context: Context, items: List<B028Model>, item: B028Model, sectionPosition: Int, itemPosition: Int, screenName: String?, screenId: String?,analytics: FirebaseAnalytics?) {
        this.context = context
        this.firebaseAnalytics = analytics
        val cornerTitle = item.cornerTitle
        val dispCornerNm = item.dispCornerNm
        val cornerDesc = item.cornerDesc

        // 동일한 카테고리 item 중 현재 item의 순서 * 2
       val sameCategoryItems = items.filterIsInstance<B028Model>().filter {
            // The whole group of B028Model items in the same category is compared by the first
            // product's categoryName.
            it.productList[0].categoryName == item.productList[0].categoryName
        }.let { filteredList ->
            filteredList.indexOf(item) * 2
        }

        // HolderB028 아이템에서 categoryName이 일치하고 detailList가 없는 상품 찾기
        val sameCategoryProductsWithNullDetailListProducts = items.filterIsInstance<B028Model>().filter {
            it.productList[0].categoryName == item.productList[0].categoryName
        }.flatMap {
            it.productList.filter {
                product -> product.detailList == null
            }
        }

        // detailList가 있는 상품이 있는지 확인
        val sameCategoryHasDetailList = items.filterIsInstance<B028Model>().any {
            it.productList[0].categoryName == item.productList[0].categoryName &&
                    it.productList.any { product -> product.detailList != null }
        }

        // 메인 탭(HMO_B_001, viewType 20) 아이템의 인덱스 구하기
        val mainTabPosition = (items as List<BaseModel>).indexOfFirst { it.viewType == ViewType.HMO_B_028_TITLE.ordinal }

        // Set on every bind; nothing later in bind hides this block.
        binding.incProduct.root.visibility = View.VISIBLE

        // Index 0 is handled before index 1. So if the first product, or its substitute, has
        // banners, pagerAdapter is already built in this bind by the time index 1 is checked, and
        // index 1 then does not rebuild it.
        var bannerBuilt = false
        // Products after index 1 are never read.
        item.productList.forEachIndexed { index, product ->
            if (index == 1) {
                // Index 1 builds the carousel only when index 0 did not build one during this
                // bind.
                if (product.bannerData.isNotEmpty() && !bannerBuilt) {
                    binding.clBanner.visibility = View.VISIBLE

                    // 디스플레이 리스트 생성
                    val displayBannerList = arrayListOf<DetailListModel>()
                    // Inside this lambda, item is the banner entry and shadows the row item of
                    // bind.
                    product.bannerData.forEachIndexed { dispIndex, item ->
                        val detailListItem = DetailListModel(
                            detailList = item,
                            type = 4,
                            cornerTitle = cornerTitle,
                            cornerName = dispCornerNm,
                            cornerDesc = cornerDesc,
                            detailPosition = dispIndex, // 원본 인덱스 전달
                        )
                        detailListItem.categoryName = product.categoryName ?: ""
                        displayBannerList.add(detailListItem)
                    }

                    binding.clBanner.visibility = View.VISIBLE
                    // Only two or more banners turn on infinite paging; a single banner is shown
                    // as one fixed page.
                    val autoScroll = displayBannerList.size > 1
                    // The provider's result becomes the adapter's tabPosition.
                    val categoryStartIndex = CategoryTabIndexProvider(items, product ,index)

                    pagerAdapter = DisplayVpAdapter(
                        dataList = displayBannerList,
                        isInfinite = autoScroll,
                        mainViewModel = mainViewModel,
                        dataStoreViewModel = dataStoreViewModel,
                        fragmentRef = fragmentRef,
                        screenName = screenName,
                        screenId = screenId,
                        analytics = analytics,
                        cornerTitle = cornerTitle,
                        cornerName = dispCornerNm,
                        cornerDesc = cornerDesc,
                        listPosition = mainTabPosition,
                        dsCode = listId,
                        tabIndex = 5,
                        tabPosition = categoryStartIndex
                    )

                    setupViewPager(displayBannerList)
                } else {
                    // This branch also runs after index 0 has built a carousel. The banner then
                    // stays visible only if an adapter exists, the category has a detailList and
                    // the item is second in its category group (sameCategoryItems == 2); otherwise
                    // it is hidden.
                    val isShowBanner = this::pagerAdapter.isInitialized && sameCategoryHasDetailList && sameCategoryItems == 2
                    val visibility = if (isShowBanner) View.VISIBLE else View.GONE
                    binding.clBanner.visibility = visibility
                }

                // detailList가 있는 경우 광고 포맷(clProduct3) 표시
                val detailListData = item.productList[0].detailList ?: item.productList[1].detailList
                if (detailListData != null ) {
                    // 클릭 이벤트 위해 item의 index를 구함
                    val correctIndex = items.filterIsInstance<B028Model>().map { it.productList.first().categoryName }.distinct().indexOf(product.categoryName) + 1
                    // item list에서 지금 상품(displayItem)을 가지고 있는 item의 순서
                    val subItemPosition = items.filterIsInstance<B028Model>()
                        .filter {
                            it.productList[0].categoryName == item.productList[0].categoryName &&
                                    it.productList.any { categoryProduct -> categoryProduct.detailList != null }
                        }
                        .indexOfFirst { categoryItem ->
                            categoryItem.productList.any { it.detailList == detailListData }
                        }+1
                    val correctCategoryName = product.categoryName
                    // Adds 3 only when the category has a detailList and sameCategoryItems is
                    // above 3, otherwise 2. Example: 4 becomes 7 and 2 becomes 4.
                    val correctPosition =
                        // 3개 or 2개
                        sameCategoryItems + if (sameCategoryHasDetailList) {
                            if (sameCategoryItems > 3 ) {
                                3
                            } else {
                                2
                            }
                        } else {
                            2
                        }

                    binding.incProduct.apply {
                        // Both layouts get an explicit visibility in each branch, so a reused view
                        // never keeps the other slot-two layout showing.
                        binding.incProduct.clProduct2.visibility = View.GONE
                        binding.incProduct.clProduct3.visibility = View.VISIBLE

                        // 이미지 로드
                        ivProduct3.loadImageWithPlaceholder(detailListData.imageUrl)

                        // 텍스트 설정
                        tvAdTextTitle1.text = detailListData.textCont
                        tvAdTextTitle2.text = detailListData.textCont2
                        tvAdTextContent.text = detailListData.textCont3

                        // 클릭 리스너 설정
                        clProduct3.setOnSingleClickListener(
                            HolderAnalyticsClickListener(
                                dataKey = screenName,
                                holder = this@HolderB028,
                                detail = detailListData,
                                categoryCode = cornerDesc,
                                sectionCode = dispCornerNm,
                                clickTag = cornerTitle,
                                tabIndex = correctIndex,
                                bannerIndex = subItemPosition,
                                rowOffset = mainTabPosition,
                                itemCount = correctPosition,
                                eventName = correctCategoryName,
                                extra = screenId,
                                )
                        )
                    }
                } else {
                    binding.incProduct.clProduct3.visibility = View.GONE
                    binding.incProduct.clProduct2.visibility = View.VISIBLE

                    // A null or empty URL shows the bundled default image and skips the loader.
                    if (product.appPrdImgUrl.isNullOrEmpty()) {
                        binding.incProduct.ivProduct2.setImageResource(R.drawable.img_default_170)
                    } else {
                        binding.incProduct.ivProduct2.loadImageWithPlaceholder(product.appPrdImgUrl!!)
                    }

                    binding.incProduct.tvBrandName2.text = product.brandNm
                    binding.incProduct.tvProductName2.text = product.prdNm
                    // A null price is formatted as 0.
                    binding.incProduct.tvPrice2.text = Utils.formatNumber(product.dcPrcApp ?: 0)

                    binding.incProduct.tvCharacter2.text = Utils.getShippingTypeLabel(context, product.prdType ?: "")
                    // The rate is parsed from its string form, and a result of 0 hides the percent
                    // label.
                    val safeTotRateApp = Utils.parseIntSafe(product.totRateApp.toString())
                    if (safeTotRateApp != 0) {
                        // The percent is hidden only when the price is exactly 0; a null price
                        // still shows it.
                        if (product.dcPrcApp == null || product.dcPrcApp != 0) {
                            binding.incProduct.tvPercent2.text = "${Utils.parseIntSafe(safeTotRateApp.toString())}%"
                            binding.incProduct.tvPercent2.visibility = View.VISIBLE
                        } else {
                            binding.incProduct.tvPercent2.visibility = View.GONE
                        }
                    } else {
                        binding.incProduct.tvPercent2.visibility = View.GONE
                    }

                    // Clearing first stops tags from piling up when the same views are bound
                    // again.
                    binding.incProduct.llFlagContainer2.removeAllViews()
                    if (!product.icnNm.isNullOrEmpty()) {
                        // Tags are split on '@', and each gets its index and the total count for
                        // its layout params.
                        val tags = product.icnNm!!.split("@")
                        tags.forEachIndexed { index, tag ->
                            addFlagView(binding.incProduct.llFlagContainer2, tag, index, tags.size)
                        }
                        binding.incProduct.llFlagContainer2.visibility = View.VISIBLE
                    } else {
                        binding.incProduct.llFlagContainer2.visibility = View.GONE
                    }

                    // 좋아요 처리
                    if (Utils.isMember(dataStoreViewModel)) {
                        // Liked state comes from HalfApplication's wishOrderList, matched by prdNo
                        // as a string; non-members always see it unselected.
                        binding.incProduct.ivLike2.isSelected = HalfApplication.instance.wishOrderList.contains(product.prdNo.toString())
                    } else {
                        binding.incProduct.ivLike2.isSelected = false
                    }
                    // The listener gets the included layout, this product and its slot index.
                    binding.incProduct.ivLike2.setOnClickListener(
                        DoubleBannerProductClickListener(this, binding.incProduct, product, index)
                    )

                    // 클릭 이벤트 처리
                    binding.incProduct.clProduct2.setOnSingleClickListener(
                        ProductAnalyticsClickAction(
                            title = screenName,
                            context = context,
                            product = product,
                            screenName = cornerDesc,
                            pageKey = dispCornerNm,
                            holder = this,
                            items = items,
                            subTab = cornerTitle,
                            position = mainTabPosition,
                            offset = sameCategoryItems,
                            isPromoted = sameCategoryHasDetailList,
                            productItems = sameCategoryProductsWithNullDetailListProducts,
                            analytics = analytics,
                            source = screenId,
                            kind = index
                        )
                    )
                }
            }

            if (index == 0) {
                // detailList가 있는 상품이면 두 번째 상품을 사용
                val productData = if (product.detailList != null) {
                    item.productList[1]
                } else {
                    product
                }
                // 상품에 배너리스트가 있다면 배너 표시
                if (productData.bannerData.isNotEmpty()) {
                    val displayBannerList = arrayListOf<DetailListModel>()
                    productData.bannerData.forEachIndexed { dispIndex, item ->
                        val detailListItem = DetailListModel(
                            detailList = item,
                            type = 4,
                            cornerTitle = cornerTitle,
                            cornerName = dispCornerNm,
                            cornerDesc = cornerDesc,
                            detailPosition = dispIndex,
                        )
                        detailListItem.categoryName = productData.categoryName ?: ""
                        displayBannerList.add(detailListItem)
                    }

                    binding.clBanner.visibility = View.VISIBLE
                    val autoScroll = displayBannerList.size > 1

                    val categoryStartIndex = CategoryTabIndexProvider(items, productData,index)

                    pagerAdapter = DisplayVpAdapter(
                        dataList = displayBannerList,
                        isInfinite = autoScroll,
                        mainViewModel = mainViewModel,
                        dataStoreViewModel = dataStoreViewModel,
                        fragmentRef = fragmentRef,
                        screenName = screenName,
                        screenId = screenId,
                        analytics = analytics,
                        cornerTitle = cornerTitle,
                        cornerName = dispCornerNm,
                        cornerDesc = cornerDesc,
                        listPosition = mainTabPosition,
                        dsCode = listId,
                        tabIndex = 5,
                        tabPosition = categoryStartIndex
                    )

                    // Read by index 1 so that it does not replace this adapter in the same bind.
                    bannerBuilt = true
                    setupViewPager(displayBannerList)
                } else {
                    // Index 1 may still build a carousel and make it visible again.
                    binding.clBanner.visibility =  View.GONE
                }

                // Same image fallback as slot two.
                if (!productData.appPrdImgUrl.isNullOrEmpty()) {
                    binding.incProduct.ivProduct1.loadImageWithPlaceholder(productData.appPrdImgUrl!!)
                } else {
                    binding.incProduct.ivProduct1.setImageResource(R.drawable.img_default_170)
                }

                binding.incProduct.tvBrandName1.text = productData.brandNm
                binding.incProduct.tvProductName1.text = productData.prdNm
                binding.incProduct.tvPrice1.text = Utils.formatNumber(productData.dcPrcApp ?: 0)
                binding.incProduct.tvCharacter1.text = Utils.getShippingTypeLabel(context, productData.prdType ?: "")
                // Same rate and price rules as slot two, applied to the chosen product.
                val safeTotRateApp = Utils.parseIntSafe(productData.totRateApp.toString())
                if (safeTotRateApp != 0) {
                    if (productData.dcPrcApp == null || productData.dcPrcApp != 0) {
                        binding.incProduct.tvPercent1.text = "${Utils.parseIntSafe(safeTotRateApp.toString())}%"
                        binding.incProduct.tvPercent1.visibility = View.VISIBLE
                    } else {
                        binding.incProduct.tvPercent1.visibility = View.GONE
                    }
                } else {
                    binding.incProduct.tvPercent1.visibility = View.GONE
                }

                // 동적으로 flag 추가
                binding.incProduct.llFlagContainer1.removeAllViews()
                if (!productData.icnNm.isNullOrEmpty()) {
                    val tags = productData.icnNm!!.split("@")
                    tags.forEachIndexed { index, tag ->
                        addFlagView(binding.incProduct.llFlagContainer1, tag, index, tags.size)
                    }
                    binding.incProduct.llFlagContainer1.visibility = View.VISIBLE
                } else {
                    binding.incProduct.llFlagContainer1.visibility = View.GONE
                }

                // 회원 좋아요 처리
                if (Utils.isMember(dataStoreViewModel)) {
                    // Same liked-state rule as slot two, keyed on the chosen product.
                    binding.incProduct.ivLike1.isSelected = HalfApplication.instance.wishOrderList.contains(productData.prdNo.toString())
                } else {
                    binding.incProduct.ivLike1.isSelected = false
                }
                binding.incProduct.ivLike1.setOnClickListener(
                    DoubleBannerProductClickListener(this, binding.incProduct, productData, index)
                )

                // The click carries kind = 0, which is the loop index and not the position of the
                // substituted product.
                binding.incProduct.clProduct1.setOnSingleClickListener(
                    ProductAnalyticsClickAction(
                        title = screenName,
                        context = context,
                        product = productData,
                        screenName = cornerDesc,
                        pageKey = dispCornerNm,
                        holder = this,
                        items = items,
                        subTab = cornerTitle,
                        position = mainTabPosition,
                        offset = sameCategoryItems,
                        isPromoted = sameCategoryHasDetailList,
                        productItems = sameCategoryProductsWithNullDetailListProducts,
                        analytics = analytics,
                        source = screenId,
                        kind = index
                    )
                )
            }
        }
    }

    /**
     * Set by bind; addFlagView would throw UninitializedPropertyAccessException if called before
     * the first bind.
     */
    lateinit var context: Context

    /**
     * Builds one tag chip with 4dp padding on all sides, gray colors and 11sp text, and appends it
     * to the container. Spacing comes from Utils.createItemLayoutParams using the tag's index and
     * the total tag count.
     */
    private fun addFlagView(container: LinearLayout, tag: String, index: Int, total: Int) {
        val textView = TextView(context).apply {
            setPadding(
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f),
                Utils.dpToPx(context, 4f)
            )
            text = tag
            setBackgroundColor(context.getColor(R.color.gray_100))
            setTextColor(context.getColor(R.color.gray_900))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium)
            includeFontPadding = false
            gravity = Gravity.CENTER
            layoutParams = Utils.createItemLayoutParams(
                context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                total, index, 0f, 4f
            )
        }
        container.addView(textView)
    }

    private fun setupViewPager(list: ArrayList<DetailListModel>) {
        // An empty list leaves the pager, the indicator and the callbacks as they were.
        if(list.isEmpty()) return
        binding.vpBanner.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
        }
        // A random offset in [0, size) makes the carousel open on a random banner.
        val random = Random()
        val Max = 214748
        val randomValue = random.nextInt(list.size)
        // Example with 3 banners: div = 2 and the offset is 0 to 2, so startIndex falls between
        // 214746 and 214748.
        val div = ceil(list.size.toDouble() / 2).toInt()
        val startIndex = (Max - div) + randomValue
        // Maps the large pager position back to a banner index using the adapter's dataList size.
        // For 3 banners, 214746 % 3 = 0, so the offset alone picks banner 0, 1 or 2.
        val currentIndex = startIndex % pagerAdapter.dataList.size
        // Jumps without animation so the first frame already shows the chosen banner.
        binding.vpBanner.setCurrentItem(startIndex, false)
        // The indicator is shown only for two or more banners.
        if (list.size > 1){
            binding.indicator.setItemCount(list.size)
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.setSelectedPosition(currentIndex)
        }else{
            binding.indicator.visibility = View.GONE
        }
        // Removes the callback from the previous bind before a new one is registered.
        pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        binding.vpBanner.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Maps the pager position to an indicator slot, for example 214747 % 3 = 1; list
                // here is the list captured from the bind that registered this callback.
                if(list.size > 1 && pagerAdapter.dataList.size > DEFAULT_INDEX){
                    binding.indicator.setSelectedPosition(position  % pagerAdapter.dataList.size)
                }
            }
        }.also { pageChangeCallback = it })
    }
}
