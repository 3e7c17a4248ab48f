package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.View
import app.clicks.ClickHandler
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.model.RecommendProductListModel
import com.alnedex.halfclub.databinding.ItemHolderP028Binding
import com.alnedex.halfclub.databinding.ItemRecommendTabBinding
import com.alnedex.halfclub.databinding.ProductP028Binding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicListAdapter
import com.ixderex.common.ext.dpToPx
import com.ixderex.common.ext.gone
import com.ixderex.common.ext.isNullOrEmpty
import com.ixderex.common.ext.isNullOrEmptyCheck
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.visible
import com.ixderex.common.logD
import com.ixderex.common.utils.Util

/**
 * P028 Product Recommendation Holder (홈 추천 상품)
 * 홈 메인 화면의 추천 상품 섹션을 표시하며, 2개의 RecyclerView로 구성됩니다:
 * - 카테고리 탭 (수평 스크롤)
 * - 상품 리스트 (수평 스크롤)
 *
 * 선택된 카테고리에 따라 다른 추천 상품을 표시합니다.
 *
 * @property binding ItemHolderP028Binding 뷰 바인딩
 * @property mainViewModel 메인 ViewModel
 * @property dataStoreViewModel 데이터스토어 ViewModel (사용자 정보)
 * @property onMoreClickListener 더보기 클릭 리스너
 * @property onProductLikeClickListener 상품 찜하기 클릭 리스너
 * @property productGroupKey 상품 그룹 키
 * @property isLoading 로딩 상태 콜백
 */
class HolderP028(
    private val binding: ItemHolderP028Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    onMoreClickListener: OnMoreClickListener,
    private val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val productGroupKey: String?,
    val isLoading: (Boolean) -> Any?
) : BaseViewHolder<RecommendProductListModel>(binding) {

    /** 컨텍스트 (bind에서 초기화) */
    lateinit var context: Context

    /** 카테고리 탭 어댑터 (Lateinit) */
    private lateinit var tabAdapter: BasicListAdapter<RecommendHomeItem, ItemRecommendTabBinding>

    /** 상품 리스트 어댑터 (Lateinit) */
    private lateinit var productAdapter: BasicListAdapter<RecommendHomeItem, ProductP028Binding>

    /** 추천 상품 데이터 모델 (bind에서 초기화) */
    private lateinit var model: RecommendProductListModel

    /** 코너 설명 */
    var cornerDesc: String? = null

    /** 코너명 */
    var cornerName: String? = null

    /** 카테고리 탭 바인딩 (Lateinit) */
    private lateinit var tabBinding: ItemRecommendTabBinding

    /** The tab drawn as selected (set by the tab binder, moved by the tab click) */
    var selectedTabBinding: ItemRecommendTabBinding? = null

    /** 현재 추천 상품 목록 */
    private var products: List<RecommendHomeItem> = listOf()

    /**
     * 데이터 바인딩 실행
     * 추천 상품과 카테고리 탭을 표시
     *
     * @param context 컨텍스트
     * @param list 아이템 리스트
     * @param item 추천 상품 데이터 모델
     * @param position 아이템 인덱스
     * @param cateNo 카테고리 번호
     * @param cateKey 카테고리 키
     * @param fragmentName 프래그먼트 이름
     * @param analytics Firebase Analytics 인스턴스
     */
    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    override fun bind(
        context: Context,
        list: List<RecommendProductListModel>,
        item: RecommendProductListModel,
        position: Int,
        cateNo: Int,
        cateKey: String?,
        fragmentName: String?,
        analytics: FirebaseAnalytics?) {
        this.context = context
        model = item

        // The empty or "0" query means the all tab, which uses the shared hot-deal list; any other
        // value is a tab's product number and selects that tab's products.
        products = if (SingletonData.lastSearchQuery == "0" || SingletonData.lastSearchQuery.isEmpty()) {
            HalfApplication.getInstance().noSearchHotDealList.toSafe()
        } else {
            HalfApplication.getInstance().getProductsByNo(SingletonData.lastSearchQuery)
        }
        logD("SingletonData.p028CurrentTabPrdNo: " + SingletonData.lastSearchQuery + ", hashCode: $" + this.hashCode())
        // The section shows only with at least 6 products. With fewer, the branches below hide
        // just the product row if tabs exist, or the whole section otherwise.
        if (products.size >= 6) {
            binding.clP028.visibility = View.VISIBLE

            cornerName = item.cornerName
            cornerDesc = item.cornerDesc
            // Fallback name used in the title when no user data is stored.
            var loginName = "고객"
            if (Utils.hasUserData(dataStoreViewModel)) {
                loginName = Utils.getUserName(dataStoreViewModel)
            }
            val cornerTitle = String.format(context.getString(R.string.new_home_hot_deal_title), loginName)
            val headerRoot = binding.incHeader
            Utils.bindHeaderTitle(context, cornerTitle, headerRoot)

            // Loading is reported finished only on this path; the two hiding branches never call
            // isLoading.
            isLoading.invoke(false)

            // 카테고리 탭 RecyclerView 설정
            // 카테고리 탭 리스트 어댑터 설정
            binding.rvTab.apply {
                // A new tab adapter is built on every bind. Its item callback keeps only the most
                // recently bound tab binding in tabBinding.
                tabAdapter = BasicListAdapter(
                    ItemRecommendTabBinding::inflate, { item, _ ->
                    val tabItemBinding = this
                    tabBinding = tabItemBinding
                    val binding = tabItemBinding
                    val prdNo = item.prdNo
                    val holder = this@HolderP028
                    // A null prdNo is the text-only "for you" tab. It is highlighted only when
                    // lastSearchQuery is empty or "0", meaning no product tab is current.
                    if (prdNo == null) {
                        if (SingletonData.lastSearchQuery != "" && SingletonData.lastSearchQuery != "0") {
                            binding.clRoot.setBackgroundResource(R.drawable.bg_tab_normal)
                        } else {
                            // Remembers which tab binding is currently drawn as selected.
                            holder.selectedTabBinding = binding
                            binding.clRoot.setBackgroundResource(R.drawable.bg_tab_selected)
                        }
                        binding.ivTab.gone()
                        binding.ivDim.gone()
                        binding.tvForyou.visible()
                    }
                    if (prdNo != null) {
                        val longValue = prdNo.toLong()
                        logD("item.prdNo: " + longValue + ", lastSearchQuery: " + SingletonData.lastSearchQuery)
                        // Compares against the text of the Long value, because lastSearchQuery is held
                        // as a string.
                        if (SingletonData.lastSearchQuery == longValue.toString()) {
                            holder.selectedTabBinding = binding
                            binding.clRoot.setBackgroundResource(R.drawable.bg_tab_selected)
                        } else {
                            binding.clRoot.setBackgroundResource(R.drawable.bg_tab_normal)
                        }
                        val ivTab = binding.ivTab
                        val image = item.appPrdImgUrl.toSafe()
                        Glide.with(ivTab.context).load(image).circleCrop().into(ivTab)
                        binding.tvForyou.gone()
                        binding.ivTab.visible()
                        binding.ivDim.visible()
                    }
                    // The listener is replaced on every bind, so a recycled view always acts on its
                    // current item.
                    binding.flTab.setOnSingleClickListener { ClickHandler(holder, binding, item, 6).invoke(it) }
                })

                // One-time setup for the first bind of this RecyclerView. Later binds only replace
                // the adapter.
                if(adapter == null){
                    // 아이템 애니메이션 비활성화
                    itemAnimator = null
                    // 기존 간격 제거 (없으면 예외 무시)
                    runCatching {
                        // removeItemDecorationAt throws IndexOutOfBoundsException when there is no
                        // decoration, so a failure here is ignored.
                        removeItemDecorationAt(0)
                    }
                    // 아이템 간 간격 설정
                    addItemDecoration(EmptyItemDecoration(dpToPx(6f)))
                    // 탭 수평 스크롤 설정
                    adapter = tabAdapter
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    // 어댑터가 이미 존재하면 탭 스크롤 상태 보존
                    layoutManager?.let { layoutManager->
                        if (SingletonData.isMultiSelect) {
                            adapter = tabAdapter
                            SingletonData.isMultiSelect = false
                        } else {
                            // Save the layout state, swap in the new adapter and restore the
                            // state, so the tab strip keeps its scroll position across rebinds.
                            val mStateRv = layoutManager.onSaveInstanceState()
                            swapAdapter(tabAdapter, false)
                            this.layoutManager!!.onRestoreInstanceState(mStateRv)
                        }
                    }
                }

                // Replaces the decoration at index 0, including the 6dp one added on first setup.
                // Each bind therefore leaves exactly one 8dp spacer: none + 6 - 6 + 8 on the first
                // bind, then 8 - 8 + 8 afterwards.
                runCatching {
                    removeItemDecorationAt(0)
                }
                // 아이템 간 간격 설정
                addItemDecoration(EmptyItemDecoration(dpToPx(8f)))
                // 탭 아이템 제출
                tabAdapter.submitList(buildTabItems())
                // Re-lays out the items so the swapped spacing takes effect.
                invalidateItemDecorations()
                // 전체탭 진입시 탭 전체 갱신
                if(SingletonData.lastSearchQuery == "" || SingletonData.lastSearchQuery == "0"){
                    // On the all tab every tab is rebound, even tabs the submitted list would diff
                    // as unchanged.
                    tabAdapter.notifyDataSetChanged()
                }
            }

            // The product adapter is created once per holder. Its item callback keeps the cateKey,
            // fragmentName and analytics from the bind that created it.
            if (::productAdapter.isInitialized) {
                binding.rvProduct.visible()
                // At most 24 products, in a fresh random order on every bind.
                productAdapter.submitList(products.take(24).shuffled())
            } else {
                // 상품 리스트 RecyclerView 설정
                // 상품 리스트 어댑터 설정
                productAdapter = BasicListAdapter(
                    ProductP028Binding::inflate, { item, itemPosition ->
                    val listSize = productAdapter.currentList.size
                    val count = 2
                    // Positions map onto a grid of 2 columns. For example, position 7 gives row 3,
                    // col 1. Col 0 fills the first product area and col 1 the second.
                    val row = itemPosition / count

                    // 마지막 열, 행 계산
                    val col = itemPosition % count

                    // 상품 아이템 바인딩
                    bindProductItem(
                        item,
                        this,
                        cateKey,
                        fragmentName,
                        analytics,
                        col,
                        itemPosition,
                        listSize,
                        row
                    )
                })

                binding.rvProduct.apply {
                    // 아이템 애니메이션 비활성화
                    itemAnimator = null

                    // 수평 스크롤 매니저 설정
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = productAdapter
                    runCatching {
                        removeItemDecorationAt(0)
                    }
                    // 아이템 간 간격 설정
                    addItemDecoration(EmptyItemDecoration(dpToPx(5f)))
                    binding.rvProduct.visible()
                    productAdapter.submitList(products.take(24).shuffled())
                }
            }
        } else if (buildTabItems().isNotEmpty()) {
            // 탭은 있으나 상품이 부족하면 상품 리스트만 숨김
            binding.rvProduct.gone()
        } else {
            binding.clP028.visibility = View.GONE
        }
    }

    /**
     * 개별 상품 아이템의 UI 바인딩 및 클릭 리스너 설정
     * 레이아웃 크기, 상품명/가격/할인율/타입 라벨 표시, 클릭 리스너 설정
     *
     * 상품 타입 라벨:
     * - 내가 본 (recent)
     * - 관심 있는 (wish)
     * - MD추천 (md)
     * - 최근 담은 (basket)
     *
     * @param item 상품 데이터 모델
     * @param binding 상품 아이템 바인딩
     * @param cateKey 카테고리 키
     * @param fragmentName 프래그먼트 이름
     * @param analytics Firebase Analytics 인스턴스
     * @param col 0이면 첫 번째 상품 영역, 1이면 두 번째 상품 영역
     * @param position 아이템 위치
     * @param listSize 2 미만이면 두 번째 상품 영역 숨김
     * @param row 행 (0부터 시작)
     */
    fun bindProductItem(
        item: RecommendHomeItem,
        binding: ProductP028Binding,
        cateKey: String?,
        fragmentName: String?,
        analytics: FirebaseAnalytics?,
        col: Int,
        position: Int,
        listSize: Int,
        row: Int,
    ) {
        // True only for position 0.
        val isTopLeft = (row == 0 && col == 0)
        if (col == 0) {
            // The width comes from the system display metrics, not this view. Example: 1080px
            // wide, with 42dp at 126px, gives (1080 - 126) / 3 - 17 = 301px wide and 301 * 147 /
            // 110 = 402px high, using integer division.
            val displayWidthPixels = Resources.getSystem().displayMetrics.widthPixels
            val imageSize = (displayWidthPixels -
                    Util.changeDPtoPx(context, 42)) / 3 - 17
            val params = binding.ivProduct1.layoutParams
            params.width = imageSize
            params.height = (imageSize * 147) / 110
            val imageHeight = params.height
            binding.ivProduct1.layoutParams = params

            // The dim overlay is sized to exactly cover the image.
            val dimParams = binding.ivProductDim1.layoutParams
            dimParams.width = imageSize
            dimParams.height = imageHeight
            binding.ivProductDim1.layoutParams = dimParams

            // A seed from the matching emptyItems entry takes precedence. item.type is used only
            // when there is no match or the seed is empty.
            val selectedProduct = HalfApplication.getInstance().emptyItems.firstOrNull { it.prdNo == item.prdNo }
            val typePrd = if (selectedProduct != null) {
                selectedProduct.seed.toSafe()
            } else {
                ""
            }

            // Returns -1 when no tab matches and 0 for the blank all-tab entry. Labels appear only
            // for later tabs.
            val pickPosition = buildTabItems().indexOfFirst { "${it.prdNo.toSafe()}" == SingletonData.lastSearchQuery }
            // 전체 탭(0번)이 아닌 탭에서만 타입 라벨 노출
            if (pickPosition > 0) {
                val productType = typePrd.ifEmpty { item.type }
                // recent, wish and basket labels show only on the top-left item; md shows on every
                // item.
                when (productType) {
                    "recent" -> {
                        binding.tvProductType1.visible()
                        binding.tvProductType1.text = "내가 본"
                        // 좌측 상단만 노출
                        if (isTopLeft) {
                            binding.tvProductType1.visible()
                        } else {
                            binding.tvProductType1.gone()
                        }
                    }
                    "wish" -> {
                        binding.tvProductType1.visible()
                        binding.tvProductType1.text = "관심 있는"
                        // 좌측 상단만 노출
                        if (isTopLeft) {
                            binding.tvProductType1.visible()
                        } else {
                            binding.tvProductType1.gone()
                        }
                    }
                    "md" -> {
                        binding.tvProductType1.visible()
                        binding.tvProductType1.text = "MD추천"
                    }
                    "basket" -> {
                        binding.tvProductType1.visible()
                        binding.tvProductType1.text = "최근 담은"
                        // 좌측 상단만 노출
                        if (isTopLeft) {
                            binding.tvProductType1.visible()
                        } else {
                            binding.tvProductType1.gone()
                        }
                    }
                    else -> {
                        binding.tvProductType1.gone()
                    }
                }
            } else {
                binding.tvProductType1.gone()
            }

            item.appPrdImgUrl?.let {
                binding.ivProduct1.loadCenterImage(it)
            }

            binding.tvBrandName1.text = item.brandNm
            binding.tvProductName1.text = item.prdNm

            // A null dcPrcApp sets the price text to null. Zero or negative falls back to selPrc.
            // The tilde depends on prdType.
            val tvPriceParam = item.dcPrcApp?.toLong()?.run {
                if (this > 0) Utils.formatPrice(this, false)
                else Utils.formatPrice(item.selPrc.toSafe(), false)
            }
                ?.let { Utils.appendTildeIfNeeded(it, item.prdType ?: "") }

            binding.tvPrice1.text = tvPriceParam

            val discountRate = Utils.parseIntSafe("${item.totRateApp}")
            // A zero rate hides the discount badge.
            if (discountRate == 0) {
                binding.tvPercent1.visibility = View.GONE
            } else {
                binding.tvPercent1.visibility = View.VISIBLE
                binding.tvPercent1.text = "$discountRate%"
            }

            binding.ivLike1.visible()
            // Wish-list selection state is applied only for members, and cleared for others.
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike1.isSelected = HalfApplication.getInstance().wishOrderList.contains("${item.prdNo}")
            } else {
                binding.ivLike1.isSelected = false
            }

            // 좋아요 클릭 시
            binding.ivLike1.setOnClickListener {
                // The like state toggles at once, and the product goes to the like listener,
                // which adds it to the wish list or takes it out.
                if (Utils.isMember(dataStoreViewModel)) {
                    (binding.ivLike1).isSelected = !(binding.ivLike1).isSelected
                    onProductLikeClickListener.onProductLikeClicked("${item.prdNo}")
                }
            }

            // Stores the product number and marks the selection as coming from the hot-deal
            // section.
            binding.clProduct1.setOnSingleClickListener {
                // 선택 상품 정보 저장
                mainViewModel.selectProductPrdNo = "${item.prdNo}"
                mainViewModel.isHotDeal = true
            }
        } else if (col == 1) {
            // Shown here first, so the listSize check below can still hide it.
            binding.clProduct2.visibility = View.VISIBLE

            val displayWidthPixels = Resources.getSystem().displayMetrics.widthPixels
            val imageSize = (displayWidthPixels - Util.changeDPtoPx(context, 42)) / 3 - 17
            val params = binding.ivProduct2.layoutParams
            params.width = imageSize
            params.height = (imageSize * 147) / 110
            val imageHeight = params.height
            binding.ivProduct2.layoutParams = params

            val dimParams = binding.ivProductDim2.layoutParams
            dimParams.width = imageSize
            dimParams.height = imageHeight
            binding.ivProductDim2.layoutParams = dimParams

            item.appPrdImgUrl?.let {
                binding.ivProduct2.loadCenterImage(it)
            }

            val selectedProduct = HalfApplication.getInstance().emptyItems.firstOrNull { it.prdNo == item.prdNo }
            val typePrd = if (selectedProduct != null) {
                selectedProduct.seed.toSafe()
            } else {
                ""
            }

            val pickPosition = buildTabItems().indexOfFirst {
                "${it.prdNo.toSafe()}" == SingletonData.lastSearchQuery
            }

            // 전체 탭(0번)이 아닌 탭에서만 타입 라벨 노출
            if (pickPosition > 0) {
                // In the second area only the md label is ever shown.
                val productType = typePrd.ifEmpty { item.type }
                when (productType) {
                    "md" -> {
                        binding.tvProductType2.visible()
                        binding.tvProductType2.text = "MD추천"
                    }
                    else -> {
                        binding.tvProductType2.gone()
                    }
                }
            } else {
                binding.tvProductType2.gone()
            }

            binding.tvBrandName2.text = item.brandNm
            binding.tvProductName2.text = item.prdNm

            val tvPrice2Param = item.dcPrcApp?.toLong()?.run {
                if (this > 0) Utils.formatPrice(this, false)
                else Utils.formatPrice(item.selPrc.toSafe(), false)
            }
                ?.let { Utils.appendTildeIfNeeded(it, item.prdType ?: "") }

            binding.tvPrice2.text = tvPrice2Param

            val discountRate = Utils.parseIntSafe("${item.totRateApp.toSafe()}")
            if (discountRate == 0) {
                binding.tvPercent2.visibility = View.GONE
            } else {
                binding.tvPercent2.visibility = View.VISIBLE
                binding.tvPercent2.text = "$discountRate%"
            }

            binding.ivLike2.visible()
            if (Utils.isMember(dataStoreViewModel)) {
                binding.ivLike2.isSelected = HalfApplication.getInstance().wishOrderList.contains("${item.prdNo}")
            } else {
                binding.ivLike2.isSelected = false
            }

            // 좋아요 클릭 시
            binding.ivLike2.setOnClickListener {
                if (Utils.isMember(dataStoreViewModel)) {
                    (binding.ivLike2).isSelected = !(binding.ivLike2).isSelected
                    onProductLikeClickListener.onProductLikeClicked("${item.prdNo}")
                }
            }

            binding.clProduct2.setOnSingleClickListener {
                // 선택 상품 정보 저장
                mainViewModel.selectProductPrdNo = "${item.prdNo}"
                mainViewModel.isHotDeal = true
            }
        }

        // Applies for every col value, after the area-specific binding.
        if (listSize < 2) {
            binding.clProduct2.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Returns an empty list when emptyItems is null or empty. Otherwise a blank all-tab entry
         * comes first. The items are appended only when there are more than one, so a single item
         * yields just the all tab.
         */
        fun buildTabItems(): ArrayList<RecommendHomeItem>{
            val list = arrayListOf<RecommendHomeItem>()
            val isUserEmpty = HalfApplication.getInstance().emptyItems

            if(!isUserEmpty.isNullOrEmptyCheck()){
                // 전체 탭 아이템을 최상단에 추가
                val item = RecommendHomeItem()
                list.add(item)

                // Non-null is guaranteed by the check above.
                val addAllCondition = isUserEmpty!!.size > 1
                if(addAllCondition){
                    list.addAll(isUserEmpty)
                }
            }

            isUserEmpty.isNullOrEmpty {
                list.clear()
            }

            return list
        }
    }

}
