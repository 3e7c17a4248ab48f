/*
 * A RecyclerView holder that shows a corner as a horizontal row of tab labels above a horizontal
 * product list, with products laid out two per column. bind builds tab labels from each group's
 * first content list and collects the matching content lists into cornerContents. It then fills
 * the product list from the selected tab's "01" items, capped at 24 and split into pairs. A scroll
 * listener moves the progress indicator as the product list scrolls. bindProduct fills one of two
 * product slots in a vertical item binding, picked by index 0 or 1. selectedTabIndex is read on
 * every bind, and -1 falls back to the first tab.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerContentList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemHolderP058Binding
import com.alnedex.halfclub.databinding.LayoutProductVerticalItemBinding
import com.alnedex.halfclub.databinding.LayoutSubTabBinding
import com.alnedex.halfclub.databinding.ProductItemP058Binding
import com.alnedex.halfclub.ui.view.ProductLikeClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.dpToPx
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.adapter.BasicListAdapter

/**
 * P058 코너 홀더
 * 탭 목록과 선택된 탭의 상품을 가로 리스트로 보여줍니다.
 */
class HolderP058(
    val binding: ItemHolderP058Binding,
    val mainViewModel: MainViewModel,

    @JvmField val onProductLikeClickListener: ProductLikeClickListener,
    @JvmField val dataStoreViewModel: DataStoreViewModel,
    val key: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Rebuilt on every bind, so nothing from a previous corner's tab list is reused.
     */
    private lateinit var tabAdapter: BasicListAdapter<String, LayoutSubTabBinding>  // SubTab용 어댑터
    /**
     * Each item is a pair of products, so itemCount counts columns, not products.
     */
    lateinit var productAdapter: BasicListAdapter<List<DetailList>, ProductItemP058Binding>  // 상품 리스트용 어댑터 (상품 2개씩 한 줄)
    /**
     * Kept so bind can remove the listener it added last time; without it each rebind would stack
     * another listener on rvList.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    var firebaseAnalytics: FirebaseAnalytics? = null
    var pageName: String? = null  // 페이지 이름
    var categoryCode: String? = null  // 카테고리 코드
    var cornerTitle: String? = null  // 코너 제목
    var dispCornerName: String = ""  // 전시 코너 이름
    var cornerDesc: String? = null  // 코너 설명

    // 선택된 탭의 텍스트
    var selectedTabText: String = ""
    /**
     * -1 means no tab chosen yet; bind then shows cornerContents[0].
     */
    var selectedTabIndex: Int = -1

    var tabItems: List<String> = emptyList()  // 탭 아이템 목록

    // 필터링된 코너 콘텐츠 리스트
    private val cornerContents = ArrayList<CornerContentList>()

    /**
     * The whole body runs inside one try, so an exception (for example an empty cornerContentList,
     * where [0] throws) is logged and the views stay partly bound.
     */
    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        sectionIndex: Int,
        categoryCode: String?,
        pageName: String?,
        analytics: FirebaseAnalytics?
    ) {
        try {
            // 페이지 이름, 카테고리 코드 및 기타 정보 초기화
            this.pageName = pageName
            this.categoryCode = categoryCode
            firebaseAnalytics = analytics

            cornerTitle = item.cornerList.cornerTitle
            dispCornerName = item.cornerList.dispCornerNm
            cornerDesc = item.cornerList.cornerDesc

            // 제목 내용 설정
            Utils.bindHeaderTitle(context, cornerTitle, binding.incHeader)

            // 기존 상태 초기화
            cornerContents.clear()

            // 탭 이름 목록 생성
            tabItems = item.cornerList.cornerGroupList.map { group ->
                group.cornerContentList[0].detailList
            }.map { detailList ->
                if (detailList.count { it.contsTypCd != "05" } >= 6) {
                    // A group yields a label only if its first detail list has at least 6 items
                    // that are not "05"; the label is the first "05" item's textCont. Example: 7
                    // other items plus a "05" item with text "Top" gives "Top"; with 5 other items
                    // it gives "" and the filter drops it. At most 10 labels are kept.
                    detailList.firstOrNull{ it.contsTypCd == "05" }?.textCont ?: ""
                } else {
                    ""
                }
            }.filter { it.isNotEmpty() }.take(10)

            // tabItems와 cornerContents 매핑
            tabItems.forEach { tab ->
                if (cornerContents.size < 10) {
                    // find returns the first group whose first detail list has any item with this
                    // text, of any type. If two groups share a label, both tabs map to the earlier
                    // group.
                    val matchingContent = item.cornerList.cornerGroupList.find { group ->
                        group.cornerContentList[0].detailList.any { it.textCont == tab }
                    }

                    // Each label came from some group's own detail list, so a group is always
                    // found; the null check only guards the type.
                    if (matchingContent != null) {
                        cornerContents.add(matchingContent.cornerContentList[0])
                    }
                }
            }

            // Adapter 설정
            tabAdapter = BasicListAdapter(LayoutSubTabBinding::inflate, ProductListBinder(this, 0))

            // RecyclerView 설정
            binding.rvTab.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = tabAdapter

                // On the first bind there is no decoration, and removeItemDecorationAt(0) throws;
                // runCatching swallows that. Removing before adding keeps a single 8dp spacing
                // decoration across rebinds.
                runCatching { removeItemDecorationAt(0) }
                // Space or Decoration 설정
                addItemDecoration(EmptyItemDecoration(dpToPx(8f)))

                tabAdapter.submitList(tabItems)
            }

            // 목록 어댑터 초기화 및 설정
            productAdapter = BasicListAdapter(
                ProductItemP058Binding::inflate,
                ProductListRenderer(this, categoryCode, analytics, pageName, position)
            )

            // An index beyond cornerContents gives null from getOrNull, so the list is submitted
            // as null and shows nothing. Example: selectedTabIndex -1 reads index 0.
            val filteredList = cornerContents.getOrNull(if(selectedTabIndex < 0) 0 else selectedTabIndex)?.detailList?.filter { it.contsTypCd == "01" }

            // 페이지네이션 목록 설정
            var truncatedList = filteredList?.take(24)?.toMutableList() // 24개로 잘라줌

            binding.rvList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = productAdapter
                runCatching { removeItemDecorationAt(0) }
                setItemAnimator(null)
                // Space or Decoration 설정
                addItemDecoration(EmptyItemDecoration(dpToPx(5f)))
                // chunked(2) turns the truncated list into columns. Example: 24 products become 12
                // pairs; 5 products become 3 pairs, the last holding one product.
                productAdapter.submitList(truncatedList?.chunked(2))
                // 스크롤 위치에 맞춰 인디케이터 갱신
                scrollListener?.let { removeOnScrollListener(it) }
                // The indicator updates only when the scroll state changes, not on every scrolled
                // pixel.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        val totalItemCount = productAdapter.itemCount
                        if (recyclerView.layoutManager != null) {
                            // The cast relies on the LinearLayoutManager set a few lines above.
                            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                            binding.lvProgress.animateToPage(totalItemCount, lastVisibleItemPosition)
                        }
                    }
                }.also { scrollListener = it })
            }

            binding.lvProgress.visibility = View.VISIBLE
            // Each bind resets the indicator to the first column, using the column count of the
            // adapter built in this bind.
            binding.lvProgress.animateToPage(productAdapter.itemCount, 0)

            productAdapter.submitList(truncatedList?.chunked(2)) // 필터링된 목록 제출

        } catch (e: Exception) {
            // Only the message and stack trace are logged; nothing is shown to the user.
            Log.e("HolderP058 Error", e.message.toString(), e)
        }
    }

    /**
     * Fills slot 1 when index is 0 and slot 2 when index is 1; any other index changes nothing. An
     * unused slot is never hidden here.
     */
    fun bindProduct(
        binding: LayoutProductVerticalItemBinding,
        item: DetailList,
        index: Int,
        areaCode: String?,
        areaName: String,
        pageName: String?,
        key: String?,
        analytics: FirebaseAnalytics?,
        discountBadges: String?,
        bannerIndex: Int,
        sectionIndex: Int
    ) {
        // 상품 정보
        val productSummary = item.productSummary

        when (index) {
            0 -> {
                binding.clProduct1.visibility = View.VISIBLE

                // 이미지
                if (productSummary.basicExtUrl.isNullOrEmpty()) {
                    binding.ivProduct1.setImageResource(R.drawable.ic_default_square)
                    binding.ivProductDim1.visibility = View.GONE
                } else {
                    // basicExtUrl was checked as non-empty just above, so the !! cannot fail. The
                    // dim overlay is shown only over a loaded image.
                    binding.ivProduct1.loadImageWithPlaceholder(productSummary.basicExtUrl!!)
                    binding.ivProductDim1.visibility = View.VISIBLE
                }

                // 동적 크기 계산
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                // The width comes from the system display metrics: (screen width − 42dp) / 3, with
                // height scaled by 150/120 in integer math. Example: 1080px at density 3 gives
                // (1080 − 126) / 3 = 318 wide and 318 * 150 / 120 = 397 high.
                val itemWidth = (screenWidth - Utils.dpToPxInt(binding.clProduct1.context, 42)) / 3
                val itemHeight = itemWidth * 150 / 120 // 비율 유지

                // ImageView 크기 설정
                binding.ivProduct1.layoutParams = binding.ivProduct1.layoutParams.apply {
                    width = itemWidth
                    height = itemHeight
                }

                // 브랜드명, 상품명, 가격 및 이미지 설정
                binding.tvBrandName1.text = productSummary.brandNm

                // 상품명 설정 (데코단어 포함)
                if (productSummary.decoWord != null && productSummary.decoWord.length > 0) {
                    // A non-empty decoWord is shown in brackets before the product name, e.g.
                    // "[NEW] name".
                    binding.tvProductName1.text = "[${productSummary.decoWord}] ${productSummary.prdNm}"
                } else {
                    binding.tvProductName1.text = productSummary.prdNm
                }

                binding.tvPrice1.text = Utils.formatNumber(productSummary.selPrc)
                // A null prdTypCd is passed as "" to the label lookup.
                binding.tvCharacter1.text = Utils.getShippingTypeLabel(binding.clProduct1.context, productSummary.prdTypCd ?: "")

                val discountRate = Utils.parseIntSafe(productSummary.dscRt)
                // The badge appears only when both the safe integer parse and the truncated double
                // of dscRt are non-zero; a rate that fails to parse as a double counts as 0 and
                // hides the badge.
                if (discountRate != 0 && (productSummary.dscRt.toDoubleOrNull()?.toLong() ?: 0L) != 0L) {
                    binding.tvPercent1.text = "${Utils.parseIntSafe(discountRate.toString())}%"

                    // 할인율 표시
                    binding.tvPercent1.visibility = View.VISIBLE
                } else {
                    binding.tvPercent1.visibility = View.GONE
                }

                // 좋아요 상태 설정 및 리스너 추가
                if (Utils.isMember(dataStoreViewModel)) {
                    // The like state is set only for members. For others, it is cleared.
                    binding.ivLike1.isSelected = HalfApplication.getInstance()
                        .wishOrderList.contains(productSummary.prdNo.toString())
                } else {
                    // Non-members always see the like icon unselected, whatever the wish list
                    // holds.
                    binding.ivLike1.isSelected = false
                }

                // The like icon is hidden for items without a product name.
                binding.ivLike1.visibility = if (productSummary.prdNm.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // The trailing 0 tells the listener which slot of the binding it belongs to.
                binding.ivLike1.setOnClickListener(
                    VerticalProductSummaryClickListener(this, binding, productSummary, 0)
                )

                // setOnSingleClickListener is used here, while the like icon uses a plain click
                // listener.
                binding.clProduct1.setOnSingleClickListener(
                    ProductP058ClickHandler(pageName, binding.clProduct1, productSummary, areaCode, areaName, this, sectionIndex, index, key, bannerIndex, analytics, discountBadges, 0)
                )
            }
            // Mirrors slot 0 with the "2" views and passes slot number 1 to both listeners.
            1 -> {
                binding.clProduct2.visibility = View.VISIBLE

                // 이미지
                if (productSummary.basicExtUrl.isNullOrEmpty()) {
                    binding.ivProduct2.setImageResource(R.drawable.ic_default_square)
                    binding.ivProductDim2.visibility = View.GONE
                } else {
                    binding.ivProduct2.loadImageWithPlaceholder(productSummary.basicExtUrl!!)
                    binding.ivProductDim2.visibility = View.VISIBLE
                }

                // 동적 크기 계산
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val itemWidth = (screenWidth - Utils.dpToPxInt(binding.clProduct2.context, 42)) / 3
                val itemHeight = itemWidth * 150 / 120 // 비율 유지

                // ImageView 크기 설정
                binding.ivProduct2.layoutParams = binding.ivProduct2.layoutParams.apply {
                    width = itemWidth
                    height = itemHeight
                }

                // 브랜드명, 상품명, 가격 및 이미지 설정
                binding.tvBrandName2.text = productSummary.brandNm

                // 상품명 설정 (데코단어 포함)
                if (productSummary.decoWord != null && productSummary.decoWord.length > 0) {
                    binding.tvProductName2.text = "[${productSummary.decoWord}] ${productSummary.prdNm}"
                } else {
                    binding.tvProductName2.text = productSummary.prdNm
                }

                binding.tvPrice2.text = Utils.formatNumber(productSummary.selPrc)
                binding.tvCharacter2.text = Utils.getShippingTypeLabel(binding.clProduct2.context, productSummary.prdTypCd ?: "")

                val discountRate = Utils.parseIntSafe(productSummary.dscRt)
                if (discountRate != 0 && (productSummary.dscRt.toDoubleOrNull()?.toLong() ?: 0L) != 0L) {
                    binding.tvPercent2.text = "${Utils.parseIntSafe(discountRate.toString())}%"

                    // 할인율 표시
                    binding.tvPercent2.visibility = View.VISIBLE
                } else {
                    binding.tvPercent2.visibility = View.GONE
                }

                // 좋아요 상태 설정 및 리스너 추가
                if (Utils.isMember(dataStoreViewModel)) {
                    binding.ivLike2.isSelected = HalfApplication.getInstance()
                        .wishOrderList.contains(productSummary.prdNo.toString())
                } else {
                    binding.ivLike2.isSelected = false
                }

                binding.ivLike2.visibility = if (productSummary.prdNm.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.ivLike2.setOnClickListener(
                    VerticalProductSummaryClickListener(this, binding, productSummary, 1)
                )

                binding.clProduct2.setOnSingleClickListener(
                    ProductP058ClickHandler(pageName, binding.clProduct2, productSummary, areaCode, areaName, this, sectionIndex, index, key, bannerIndex, analytics, discountBadges, 1)
                )
            }
        }
    }
}
