/*
 * Shows a carousel in which each page pairs a banner with a small group of products from the first
 * content block of a corner. bind splits that block's details by contsTypCd into banners ("15")
 * and products ("01") and pairs them into BannerProductDataModel pages. It builds a
 * DisplayVpAdapter from those pages and then calls setupViewPager, which needs that adapter
 * already assigned. setupViewPager configures peeking neighbor pages, a progress indicator shown
 * for more than one page, and a single page-change callback that keeps the indicator in step.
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

class HolderP001(
    private val binding: ItemHolderP001Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        holderType: Int,
        screenId: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val itemBinding = item as CornerListModel


        // Any exception is logged and swallowed, and clP001 is hidden.
        try {
            val cornerTitle = itemBinding.cornerList.cornerTitle
            val dispCornerNm = itemBinding.cornerList.dispCornerNm
            val cornerDesc = itemBinding.cornerList.cornerDesc
            val vt = screenId == "29944"

            val headerBinding = binding.incHeader
            Utils.bindHeaderTitle(context, cornerTitle, headerBinding)

            val cornerGroupList = itemBinding.cornerList.cornerGroupList
            // Indexing [0] throws when the corner has no groups or the group has no contents; the
            // catch below turns that into a hidden clP001.
            val detailList = (cornerGroupList[0].cornerContentList[0]).detailList

            val bannerDetailList = detailList.filter { it.contsTypCd == "15" }
            val productDetailList = detailList.filter { it.contsTypCd == "01" }

            val bannerProductList = ArrayList<BannerProductDataModel>()
            if (bannerDetailList.isNotEmpty() && productDetailList.isNotEmpty()) {
                // Banner i receives the i-th product chunk, and a banner with no matching chunk is
                // skipped; e.g. if the partition yields three chunks, a fourth banner produces no
                // page. If either list is empty, no pages are built.
                bannerDetailList.forEachIndexed { index, bannerDetail ->
                    // productList에서 2개씩 잘라서 현재 bannerDetail에 할당
                    val partitionedList = Utils.partitionList(2, productDetailList)
                    if (partitionedList.isNotEmpty() && partitionedList.size > index && partitionedList[index].isNotEmpty()) {
                        val filteredProductList = partitionedList[index].toMutableList()
                        bannerProductList.add(BannerProductDataModel(bannerDetail, filteredProductList, ViewType.HMO_P_001.ordinal))
                    }
                }
            }

            // With no pages the whole corner is hidden instead of showing an empty pager.
            if (bannerProductList.size >= 1) {
                binding.clP001.visibility = View.VISIBLE
                // A new adapter is created on every bind and must be set before setupViewPager,
                // which reads the lateinit field.
                pagerAdapter = DisplayVpAdapter(
                    bannerProductList, false, false, mainViewModel,
                    dataStoreViewModel, null, screenId, screenName,
                    firebaseAnalytics, cornerTitle , dispCornerNm, cornerDesc, position, dsCode)
                setupViewPager(bannerProductList)
            } else {
                binding.clP001.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.e("HolderP001 Error", e.message, e)
            binding.clP001.visibility = View.GONE
        }
    }

    /**
     * Assigned in bind just before setupViewPager; reading it earlier throws.
     */
    lateinit var pagerAdapter: DisplayVpAdapter

    /**
     * Kept so a rebind can unregister the previous callback before adding a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private fun setupViewPager(bannerProductList: ArrayList<BannerProductDataModel>) {
        binding.vpBanner.apply {
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one neighbor on each side laid out, so the edges shown by the transformer
            // below are drawn; clipping is turned off for the same reason.
            offscreenPageLimit = 1
            clipToPadding = false
            clipChildren = false

            val pageMarginPx = Utils.dpToPx(context, 16f)
            // Shift applied per unit of page offset: 9dp plus the 16dp margin, converted to
            // pixels.
            val offsetPx = Utils.dpToPx(context, 9f) + pageMarginPx

            val decoration = PageDecoration(pageMarginPx)
            // Only the first bind adds the decoration; without this check every rebind would stack
            // another 16dp on each side.
            if (binding.vpBanner.itemDecorationCount == 0) {
                binding.vpBanner.addItemDecoration(decoration)
            }

            // offset is the page's position relative to the current one, so the next page (offset
            // 1) moves left by offsetPx and the previous one moves right, letting both peek in.
            setPageTransformer { page, offset ->
                page.translationX = -offsetPx * offset
            }
            if(bannerProductList.size > 1){
                binding.lvProgress.visibility = View.VISIBLE
                // Gets the page count and starts at position 0.
                binding.lvProgress.animateToPage(bannerProductList.size,0)
            }else{
                binding.lvProgress.visibility = View.GONE
            }

            // 페이지 변경 콜백
            pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
            // Captures this bind's bannerProductList, so the indicator uses the current page
            // count.
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 페이지가 변경될 때 진행 표시 업데이트
                    binding.lvProgress.animateToPage(bannerProductList.size,position)
                }
            }
            pageChangeCallback = callback
            binding.vpBanner.registerOnPageChangeCallback(callback)
        }
    }

    inner class PageDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every page gets spacing on both sides, so two adjacent pages are 2 × spacing apart.
            outRect.left = spacing
            outRect.right = spacing
        }
    }
}
