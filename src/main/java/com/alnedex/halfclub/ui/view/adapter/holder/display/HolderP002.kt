/*
 * Renders one display corner as a row of brand tabs above a banner with up to two featured
 * products for the selected tab. bind rebuilds the tab list on every call: it turns each entry of
 * cornerGroupList into a DetailTabData, inflates one LayoutTabSquareBinding per entry into llTab,
 * and then calls bindContent for the tab at selectedTab. bindContent restyles the tabs from
 * selectedTab and rebinds the banner image and texts, the title colour, both product slots and the
 * click listeners. tabData, tabBindings and the children of llTab are kept index-aligned, and
 * selectedTab indexes into all three.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BrandInfo
import com.alnedex.halfclub.data.model.CornerContentList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailTabData
import com.alnedex.halfclub.databinding.ItemHolderP002Binding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP002(
    private val binding: ItemHolderP002Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {

    /**
     * Set by bind and read by bindContent through getString, so bindContent must not run before
     * the first bind, or the lateinit access throws.
     */
    lateinit var context: Context
    /**
     * Index of the highlighted tab, kept across rebinds and handed to nothing but the tab styling
     * and the tab lookup in bind; bind resets it to 0 when it falls outside the rebuilt tab list.
     */
    @JvmField var selectedTab: Int = 0

    // Tab 생성 시 저장
    private val tabData: MutableList<DetailTabData> = mutableListOf()
    /**
     * Entry i holds the binding of the i-th view in llTab, so bindContent can restyle every tab by
     * comparing i with selectedTab.
     */
    private val tabBindings: MutableList<LayoutTabSquareBinding> = mutableListOf()

    /**
     * Tabs are built before content, because bindContent reads tabBindings to decide which tab to
     * highlight.
     */
    override fun bind(
        context: Context,
        dataList: List<CornerListModel>,
        data: CornerListModel,
        itemPosition: Int,
        categoryPosition: Int,
        sortTypCd: String?,
        displayType: String?,
        analytics: FirebaseAnalytics?
    ) {
        Log.d("P002", "categoryPosition: $categoryPosition, position: $itemPosition, dsCode: $dsCode")
        this.context = context

        val cornerGroup = data.cornerList
        val cornerTitle = cornerGroup.cornerTitle
        val cornerName = cornerGroup.dispCornerNm
        val cornerDesc = cornerGroup.cornerDesc
        // All five descriptions are gathered into one list that every tab listener receives; if an
        // add throws, the exception is reported and the list keeps whatever was added before it.
        val cornerDescList = arrayListOf<String>().apply {
            try {
                this.add(data.cornerList.cornerDesc1)
                this.add(data.cornerList.cornerDesc2)
                this.add(data.cornerList.cornerDesc3)
                this.add(data.cornerList.cornerDesc4)
                this.add(data.cornerList.cornerDesc5)
            } catch (e: Exception) {
                AppHelpers.reportException(e, "HolderP002 cornerDescList Exception", e)
            }
        }
        val bottomMargin = sortTypCd == "29944"

        // Header
        Utils.bindHeaderTitle(context, cornerTitle, binding.incHeader)


        // Tab
        // 기존 탭 제거
        if (binding.llTab.childCount > 0) {
            // Clearing the views and both lists together keeps them aligned, so a recycled holder
            // never carries tabs left over from an earlier corner.
            binding.llTab.removeAllViews()
            tabBindings.clear()
            tabData.clear()
        }

        // With an empty group list no tabs are built and bindContent is not called for this bind.
        if (data.cornerList.cornerGroupList.isNotEmpty()) {
            for((tabPosition, depth2) in data.cornerList.cornerGroupList.withIndex()) {
                val detailList = mutableListOf<DetailList>()
                var tabName = ""
                var detailBannerInfo: DetailList? = null
                var brandInfo: BrandInfo? = null
                // Only the first content list of each group is read, so every group needs at least
                // one. Rows are split by contsTypCd: "06" sets the tab name and brand, "07" rows
                // are collected, and "15" becomes the banner; a later row with the same code
                // overwrites an earlier "06" or "15" row.
                for (detail in (depth2.cornerContentList.get(0) as CornerContentList).detailList) {
                    when (detail.contsTypCd) {
                        "06" -> {
                            tabName = detail.brandInfo?.mainNmKr.toString()
                            brandInfo = detail.brandInfo
                        }
                        "07" -> detailList.add(detail)
                        "15" -> detailBannerInfo = detail
                    }
                }
                tabData.add(
                    DetailTabData(
                        tabName = tabName,
                        detailList = detailList,
                        detailBannerInfo = detailBannerInfo,
                        brandInfo = brandInfo
                    )
                )
            }

            // Tab UI 생성
            if (tabData.isNotEmpty()) {

                // Each tab gets its own listener that carries its index and that tab's data, so a
                // click can rebind the content without looking anything up again.
                tabData.forEachIndexed { index, data ->
                    val tabName = data.tabName
                    val tabsNum = tabData.size
                    val detailList = data.detailList
                    val detailBannerInfo = data.detailBannerInfo
                    val brandInfo = data.brandInfo

                    val tabBinding = LayoutTabSquareBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                    tabBinding.tvTab.text = tabName

                    // 탭 레이아웃 설정
                    tabBinding.tvTab.apply {
                        layoutParams = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tabsNum, index, 16f, 8f)
                    }

                    // 클릭 리스너 설정
                    tabBinding.tvTab.setOnClickListener(
                        BrandItemClickListener(this, index, tabName, detailList, detailBannerInfo, brandInfo, cornerName, cornerDesc, cornerDescList, cornerTitle, sortTypCd, analytics, displayType, itemPosition)
                    )

                    // 리스트와 UI에 추가
                    tabBindings.add(tabBinding)
                    // Adding the view in the same pass as tabBindings.add keeps child index and
                    // list index equal.
                    binding.llTab.addView(tabBinding.root)
                }

                // For example, if the holder last showed 3 tabs with selectedTab = 2 and the new
                // corner has 2 tabs, the index would be out of range, so it falls back to the
                // first tab.
                if (selectedTab >= tabData.size) selectedTab = 0
                // Initial content for the selected tab; after this, tab clicks go through the
                // listeners attached above.
                bindContent(
                    tabName =  tabData[selectedTab].tabName,
                    detailList = tabData[selectedTab].detailList,
                    detailBannerInfo = tabData[selectedTab].detailBannerInfo,
                    brandInfo = tabData[selectedTab].brandInfo,
                    cornerDesc = cornerDesc,
                    cornerName = cornerName,
                    cornerTitle = cornerTitle,
                    sortTypCd = sortTypCd,
                    analytics = analytics,
                    displayType = displayType,
                    itemPosition = itemPosition
                )
            }
        }
    }

    /**
     * Public so that tab clicks can rebind the shared banner and product area for another tab;
     * every view it touches is rewritten on each call, so nothing from the previous tab stays on
     * screen.
     */
    fun bindContent(
        tabName: String,
        detailList: List<DetailList>?,
        detailBannerInfo: DetailList?,
        brandInfo: BrandInfo?,
        cornerName: String,
        cornerDesc: String?,
        cornerTitle: String,
        sortTypCd: String?,
        analytics: FirebaseAnalytics?,
        displayType: String?,
        itemPosition: Int
    ) {

        // 선택 여부에 따라 탭 스타일 갱신
        if(tabBindings.isNotEmpty()) {
            // Every tab is restyled, not only the new one, so that the previously highlighted tab
            // is turned off.
            tabBindings.forEachIndexed { index, item ->
                if (selectedTab == index) {
                    Utils.updateTabStyle(item, true)
                } else {
                    Utils.updateTabStyle(item, false)
                }
            }
        }

        // Without a banner URL the image view is cleared.
        detailBannerInfo?.imageUrl?.let {
            binding.ivImage.loadImageWithPlaceholder(it)
        } ?: binding.ivImage.setImageDrawable(null)

        // Banner
        binding.tvContentTitle.text = Utils.formatDisplayText(detailBannerInfo?.textCont)
        binding.tvContentSubTitle.text = Utils.formatDisplayText(detailBannerInfo?.textCont2)

        // Null text, blank text or a value that fails to parse all leave both titles white.
        // Otherwise the same parsed colour is applied to both.
        detailBannerInfo?.textCont5?.let { color ->
            if (color.isNotEmpty()) {
                // A bare value such as "ff8800" becomes "#ff8800" before parsing, and a value that
                // already starts with '#' is passed through unchanged.
                val hexColor = if (color.startsWith("#")) color else "#$color"
                try {
                    binding.tvContentTitle.setTextColor(Color.parseColor(hexColor))
                    binding.tvContentSubTitle.setTextColor(Color.parseColor(hexColor))
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "HolderP002 addContentView parseColor Exception", e)
                    binding.tvContentTitle.setTextColor(Color.WHITE)
                    binding.tvContentSubTitle.setTextColor(Color.WHITE)
                }
            } else {
                binding.tvContentTitle.setTextColor(Color.WHITE)
                binding.tvContentSubTitle.setTextColor(Color.WHITE)
            }
        } ?: run {
            binding.tvContentTitle.setTextColor(Color.WHITE)
            binding.tvContentSubTitle.setTextColor(Color.WHITE)
        }

        // Only the planProductList of the first "07" row is shown, and only its first two entries.
        // When there is no row or no list, both slots are hidden.
        if (!detailList.isNullOrEmpty()) {
            // 기획전
            val planList = detailList[0].planProductList
            if (!planList.isNullOrEmpty()) {
                val imageUrl = planList[0].basicExtUrl
                binding.incProduct1.ivProduct.loadImageWithPlaceholder(imageUrl)
                binding.incProduct1.tvBrandName.text =planList[0].brandNm
                binding.incProduct1.tvProductName.text =planList[0].prdNm

                // A rate that parses to 0 hides the badge; for example, dscRt "15" shows "15%".
                val discountRate = Utils.parseIntSafe(planList[0].dscRt)
                if(discountRate == 0){
                    binding.incProduct1.tvPercent.visibility = View.GONE
                } else {
                   binding.incProduct1.tvPercent.text = "$discountRate%"
                    binding.incProduct1.tvPercent.visibility = View.VISIBLE
                }

                // A selling price of 0 falls back to the normal price, so a slot never shows 0
                // when normPrc is set.
                if(planList[0].selPrc == 0){
                    binding.incProduct1.tvPrice.text = Utils.formatNumber(planList[0].normPrc)
                } else {
                    binding.incProduct1.tvPrice.text = Utils.formatNumber(planList[0].selPrc)
                }
                binding.incProduct1.clProduct.visibility = View.VISIBLE
                binding.incProduct1.clProduct.setOnSingleClickListener(
                    PlanProductPairClickHandler(sortTypCd, this, planList, cornerDesc, cornerName, cornerTitle, itemPosition, analytics, displayType, tabName, 0)
                )

                // With exactly one plan product, the second slot is hidden rather than left with
                // the values of an earlier bind.
                if(planList.size > 1) {
                    val imageUrl2 = planList[1].basicExtUrl
                    binding.incProduct2.ivProduct.loadImageWithPlaceholder(imageUrl2)
                    binding.incProduct2.tvBrandName.text =planList[1].brandNm
                    binding.incProduct2.tvProductName.text =planList[1].prdNm

                    val discountRate2 = Utils.parseIntSafe(planList[1].dscRt)
                    if(discountRate2 == 0){
                        binding.incProduct2.tvPercent.visibility = View.GONE
                    } else {
                        binding.incProduct2.tvPercent.text = "$discountRate2%"
                        binding.incProduct2.tvPercent.visibility = View.VISIBLE
                    }

                    if(planList[1].selPrc == 0){
                        binding.incProduct2.tvPrice.text = Utils.formatNumber(planList[1].normPrc)
                    } else {
                        binding.incProduct2.tvPrice.text = Utils.formatNumber(planList[1].selPrc)
                    }
                    binding.incProduct2.clProduct.visibility = View.VISIBLE
                    binding.incProduct2.clProduct.setOnSingleClickListener(
                        PlanProductPairClickHandler(sortTypCd, this, planList, cornerDesc, cornerName, cornerTitle, itemPosition, analytics, displayType, tabName, 1)
                    )
                } else {
                    binding.incProduct2.clProduct.visibility = View.GONE
                }
            } else {
                binding.incProduct1.clProduct.visibility = View.GONE
                binding.incProduct2.clProduct.visibility = View.GONE
            }
        } else {
            binding.incProduct1.clProduct.visibility = View.GONE
            binding.incProduct2.clProduct.visibility = View.GONE
        }

        // The "more" label repeats the current tab name inside a localized format string.
        binding.tvBrandMore.text = String.format(context.getString(R.string.label_brand_name_collections), tabName)
        // Both targets share one listener class and are told apart by the trailing index: 0 for
        // the banner (detailBannerInfo) and 1 for the more row (brandInfo).
        binding.ivImage.setOnSingleClickListener(
            HolderClickListener(sortTypCd, this, detailBannerInfo, cornerDesc, cornerName, cornerTitle, itemPosition, analytics, displayType, tabName, 0)
        )
        binding.llProductMore.setOnSingleClickListener(
            HolderClickListener(sortTypCd, this, brandInfo, cornerDesc, cornerName, cornerTitle, itemPosition, analytics, displayType, tabName, 1)
        )
    }
}
