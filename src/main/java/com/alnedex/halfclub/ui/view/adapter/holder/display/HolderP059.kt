/*
 * Turns a display corner into a horizontally swiping banner carousel with a page progress
 * indicator. bind maps the corner's groups into at most ten BannerProductDataModel entries and
 * builds a DisplayVpAdapter from them plus the corner's name, title, description and index.
 * setupViewPager then attaches that adapter, spacing, a page transformer and the progress
 * callback. pagerAdapter must be assigned before setupViewPager runs, because setupViewPager reads
 * it. The holder keeps its page-change callback across binds so that a rebind can unregister the
 * previous one.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.BannerProductDataModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderP001Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP059(
    val binding: ItemHolderP001Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * lateinit, so reading it before bind has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: DisplayVpAdapter

    /**
     * Kept between binds because a recycled holder calls setupViewPager again. Without removing
     * the old callback, stale callbacks would keep driving the indicator with an earlier list's
     * size.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(context: Context, items: List<CornerListModel>, item: CornerListModel, cornerIndex: Int, position: Int, screenNm: String?, pageId: String?, mFirebaseAnalytics: FirebaseAnalytics?) {
        val cornerListModel = item as CornerListModel

        try {
            //공통
            val cornerNm = cornerListModel.cornerList.dispCornerNm
            val cornerTitle = cornerListModel.cornerList.cornerTitle
            val cornerDesc = cornerListModel.cornerList.cornerDesc

            val excludeCate = if (screenNm == "29944") true else false

            Utils.bindHeaderTitle(context, cornerTitle, binding.incHeader)

            // 원본 리스트를 bannerList로 변환 (List<BannerProductDataModel>)
            val bannerList = cornerListModel.cornerList.cornerGroupList
                .take(10)
                .map { cornerContent ->
                    val content = cornerContent.cornerContentList.first()
                    // first with a predicate throws when no detail has code "15", and first()
                    // above throws on an empty content list; either aborts the whole bind into the
                    // catch below, which hides the corner.
                    val productDetail = content.detailList.first { it.contsTypCd == "15" } // contsTypCd == "15"

                    // Collects every detail with code "01" in its original order, and it may be
                    // empty. For example, details coded 15, 01, 03, 01 give the first entry as
                    // productDetail and the two "01" entries as subList.
                    val subList = content.detailList
                        .filter { it.contsTypCd == "01" }
                        .toMutableList()

                    // The enum ordinal is passed as the plain integer view type for each banner.
                    BannerProductDataModel(productDetail, subList, ViewType.HMO_P_059.ordinal)
                }.toMutableList() as ArrayList<BannerProductDataModel> // 최대 10개로 제한

            // The list is empty only when cornerGroupList is empty, because any group that fails
            // mapping throws instead.
            if (bannerList.isNotEmpty()) {
                // UI 표시
                binding.clP001.visibility = View.VISIBLE

                // Adapter 데이터 업데이트
                pagerAdapter = DisplayVpAdapter(
                    bannerList,
                    false,
                    false,
                    mainViewModel,
                    dataStoreViewModel,
                    null,
                    screenNm,
                    pageId,
                    mFirebaseAnalytics,
                    cornerTitle,
                    cornerNm,
                    cornerDesc,
                    cornerIndex,
                    dsCode
                )

                setupViewPager(bannerList) // 배너 데이터 업데이트
            } else {
                binding.clP001.visibility = View.GONE
            }
        } catch (e: Exception){
            // Any failure while building banners is logged and the corner is hidden.
            Log.v("HolderP053 Error", e.toString())
            binding.clP001.visibility = View.GONE
        }
    }

    //viewPager 설정
    fun setupViewPager(bannerList: ArrayList<BannerProductDataModel>) {
        binding.vpBanner.adapter = pagerAdapter
        binding.vpBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpBanner.offscreenPageLimit = 1
        binding.vpBanner.apply {
            clipToPadding = false
            clipChildren = false
        }

        // The margin is 16 dp and the padding is 16 + 9 = 25 dp, each converted to pixels
        // separately before being added.
        val pageMargin = Utils.dpToPx(binding.vpBanner.context, 16f)
        val pagerPadding = pageMargin + Utils.dpToPx(binding.vpBanner.context, 9f)

        // A new decoration is created on every call, but only the first one is ever attached.
        // Later binds keep the spacing added on the first bind.
        val decoration = PageDecoration(pageMargin)
        // 재바인딩 시 간격이 중복 적용되지 않도록 한 번만 추가
        if (binding.vpBanner.itemDecorationCount == 0) {
            binding.vpBanner.addItemDecoration(decoration)
        }

        // 좌우 미리보기 크기 설정
        binding.vpBanner.setPageTransformer(ParallaxPageTransformer(pagerPadding, 2))

        // ViewPager2 스크롤 감지 및 위치 업데이트
        pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // With a single banner the indicator is hidden and no callback is registered, so nothing
        // tracks page changes.
        if (bannerList.size > 1) {
            binding.lvProgress.visibility = View.VISIBLE
            // Resets the indicator to the first page of bannerList.size pages, matching a freshly
            // attached adapter.
            binding.lvProgress.animateToPage(bannerList.size, 0)

            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 실제 인덱스
                    val realPosition = position
                    // ViewPager2's position is used directly as the index with no wrap-around
                    // mapping. Selecting the third page calls animateToPage(size, 2).
                    binding.lvProgress.animateToPage(bannerList.size, realPosition)
                }
            }
            pageChangeCallback = callback
            binding.vpBanner.registerOnPageChangeCallback(callback)

        }else {
            binding.lvProgress.visibility = View.GONE
        }
    }

    // Inner Class: 아이템 간격을 정의하는 ItemDecoration
    inner class PageDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each page gets the spacing on both sides, so two neighbouring pages are separated by
            // twice pageMargin, which is 32 dp in pixels.
            outRect.right = spacing
            outRect.left = spacing
        }
    }

}
