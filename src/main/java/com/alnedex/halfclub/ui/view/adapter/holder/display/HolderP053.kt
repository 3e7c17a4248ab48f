/*
 * Binds a corner as a horizontal banner carousel. Each of the first five corner groups becomes one
 * BannerProductDataModel page, and the pages go to a new DisplayVpAdapter. setupViewPager attaches
 * that adapter, adds side spacing and a parallax transformer, and keeps the progress indicator in
 * step with the selected page. pagerAdapter and pageCallback persist across binds of the reused
 * holder, so the previous callback is removed before the new one is registered.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Rect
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
import timber.log.Timber

class HolderP053(
    private val binding: ItemHolderP001Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Replaced on each successful bind and must be assigned before setupViewPager reads it.
     */
    private lateinit var pagerAdapter : DisplayVpAdapter
    /**
     * Kept so the next bind can unregister it; otherwise a reused holder would collect one
     * callback per bind, each driving the progress indicator.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        groupIndex: Int,
        position: Int,
        pageCode: String?,
        referrer: String?,
        firebaseAnalytics: FirebaseAnalytics?,
    ) {
        val data = item
        // Any failure while building the banners is logged, and the corner is hidden.
        try {
            val cornerTitle = data.cornerList.cornerTitle
            val dispCornerNm = data.cornerList.dispCornerNm
            val cornerDesc = data.cornerList.cornerDesc

            val hText = if(pageCode  == "29944") cornerTitle else cornerTitle
            Utils.bindHeaderTitle(context,hText,binding.incHeader)

            // Each of the first five groups becomes one banner, with its first "15" detail as the
            // banner and its "01" details as products. A group with no contents or no "15" detail
            // throws, and the catch logs it and hides the corner.
            val banner = data.cornerList.cornerGroupList.take(5).map {
                val detailList = it.cornerContentList.first().detailList
                BannerProductDataModel(detailList.first { data -> data.contsTypCd == "15" },
                    detailList.filter { data -> data.contsTypCd == "01" }.toMutableList(), ViewType.HMO_P_053.ordinal)
            }.toList()

            // An empty cornerGroupList yields no banners, and the whole corner is hidden.
            if (banner.size >= 1){
                binding.clP001.visibility = View.VISIBLE
                // The adapter and setupViewPager receive this same list, so the page count shown
                // by the progress indicator matches the adapter's pages.
                val newList = ArrayList(banner)
                pagerAdapter = DisplayVpAdapter(newList,false,false,mainViewModel,dataStoreViewModel,null, pageCode, referrer, firebaseAnalytics, cornerTitle, dispCornerNm, cornerDesc, groupIndex, dsCode)
                setupViewPager(newList)
            }
            else binding.clP001.visibility = View.GONE
        } catch (e: Exception) {
            Timber.tag("HolderP053 Error").e(e)
            binding.clP001.visibility = View.GONE
        }
    }

    private fun setupViewPager(list: ArrayList<BannerProductDataModel>) {
        binding.vpBanner.adapter = pagerAdapter
        binding.vpBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.vpBanner.offscreenPageLimit = 1
        binding.vpBanner.clipToPadding = false
        binding.vpBanner.clipChildren = false

        val paddingPx = Utils.dpToPx(binding.vpBanner.context,16f)
        val offsetPx = Utils.dpToPx(binding.vpBanner.context,9f)
        // The transformer gets padding plus offset, about 25dp in pixels, while the decoration
        // uses only the 16dp padding.
        val pageMarginPx =  paddingPx + offsetPx

        val pageDecoration = PageDecoration(paddingPx)
        // Adding the decoration only when the pager has none keeps repeated binds from stacking
        // the spacing.
        if(binding.vpBanner.itemDecorationCount == 0){
            binding.vpBanner.addItemDecoration(pageDecoration)
        }

        val pageTransformer = ParallaxPageTransformer(pageMarginPx,1)
        binding.vpBanner.setPageTransformer(pageTransformer)

        // The progress indicator appears only for more than one page and starts at page 0; a
        // single banner hides it.
        if (list.size > 1){
            binding.lvProgress.visibility = View.VISIBLE
            binding.lvProgress.animateToPage(list.size, 0)
        } else binding.lvProgress.visibility = View.GONE
        // Removes the callback from the previous bind before registering a new one that captures
        // the current list size.
        pageCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                binding.lvProgress.animateToPage(list.size, position)
            }

        }
        pageCallback = callback
        binding.vpBanner.registerOnPageChangeCallback(callback)
    }

    inner class PageDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Each page gets the spacing on both sides, so neighbouring pages are twice the
            // spacing apart, 32dp with the 16dp padding.
            outRect.right = spacing
            outRect.left = spacing
        }
    }

}
