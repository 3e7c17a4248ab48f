/*
 * Renders a display corner as a row of square tabs above six product images. Each tab stands for
 * one group of the corner that carries at least six image details and a tab name. bind resets the
 * holder's tab state, rebuilds tabDataList from the groups, inflates one tab view with a click
 * listener per entry, then calls bindProductImages for the selected tab. A tab click logs an
 * analytics event, stores the new index in selectedTab and calls bindProductImages again, which
 * reloads the six images and restyles every tab. selectedTab, tabDataList and tabBindingList are
 * holder state shared by these paths, so bindProductImages depends on bind having filled the lists
 * first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailTabData
import com.alnedex.halfclub.databinding.ItemHolderP004Binding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import timber.log.Timber

/**
 *
 * ItemHolderP004Binding의 구성 및 XML의 id
 * incHeader, llP004 - llTab, ivImage1 ~ ivImage6
 *
 * */
class HolderP004(
    private val binding : ItemHolderP004Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {

    // 선택된 탭 인덱스
    @JvmField var selectedTab = 0

    /**
     * Last bound corner. bind compares it with the incoming one to decide whether the current tab
     * selection carries over to the new bind.
     */
    @JvmField var cornerList: CornerList? = null

    /**
     * Assigned at the start of each bind. The tab layout params and the tab click logging read it,
     * so it must not be used before the first bind.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        cornerPosition: Int, // 코너리스트의 전체 포지션
        depth1Position: Int, // depth1의 포지션
        keyScreenName: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

        this.context = context

        // This is a reference check (!==), not equals. Rebinding the same CornerList object keeps
        // the chosen tab, but an equal yet distinct instance goes back to the first tab.
        if (this.cornerList !== item.cornerList) selectedTab = 0
        this.cornerList = item.cornerList
        // The lists and the tab views are emptied before they are refilled. Without this, a
        // recycled holder would append the new corner's tabs after the old ones, and
        // bindProductImages would index stale entries.
        tabDataList.clear()
        tabBindingList.clear()
        binding.llTab.removeAllViews()

        //섹션타이틀명
        val cornerTitle: String = item.cornerList.cornerTitle
        //전시코너명
        val dispCornerNm: String = item.cornerList.dispCornerNm
        //코너부가설명명
        val cornerDesc: String? = item.cornerList.cornerDesc
        //코너상세부가설명
        val cornerDescList = ArrayList<String>()
        // The descriptions are added in order. If reading one throws, the ones after it are
        // skipped, the exception is logged at verbose level, and binding goes on with a shorter
        // list.
        try
        {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        }catch (e:Exception)
        {
            Timber.v(e, "HolderP004 cornerDescList Exception")
        }

        if(keyScreenName == "29944") {
            // 별도 처리 없음
        }

        val topHeader = binding.incHeader
        // The header title is bound before the group checks below, so it is set whether or not
        // llP004 ends up visible.
        Utils.bindHeaderTitle(context,cornerTitle,topHeader)

        // With no groups, llP004 is hidden.
        if(item.cornerList.cornerGroupList.isNotEmpty()) {
            // cornerContentList is indexed at 0 with no check, so each group is expected to carry
            // at least one content.
            item.cornerList.cornerGroupList.forEach { dispProductList ->
                val phoneImageItems = ArrayList<DetailList>()
                // If several type 05 details occur, the last one read becomes the tab name.
                var imageName = ""
                // 각 그룹의 첫 번째 컨텐츠에서 이미지(01)와 탭명(05)을 분류
                dispProductList.cornerContentList[0].detailList.forEach { detailItem ->
                    when(detailItem.contsTypCd) {
                        "01" -> { // 이미지
                            phoneImageItems.add(detailItem)
                        }
                        "05" -> {
                            imageName = detailItem.textCont
                        }
                    }
                }
                // Example: a group with 5 images and a name, or with 8 images and no name, gives
                // no tab. A group with 6 images named A gives tab A holding all 6 details. Skipped
                // groups leave no gap, so a tab's index is its place in tabDataList, not its group
                // index.
                if(phoneImageItems.size >= 6 && imageName.isNotEmpty()) {//리스트사이즈 6개 이상
                    tabDataList.add(DetailTabData(imageName, phoneImageItems, null, null))
                }
            }

            if(tabDataList.isNotEmpty()) {
                binding.llP004.visibility = View.VISIBLE

                // Tab views are built only while llTab is empty. llTab is emptied at the start of
                // each bind, so the tabs and click listeners use this bind's values.
                if(binding.llTab.childCount <= 0) {
                    tabDataList.forEachIndexed { idx,itm->
                        //탭명
                        val titleName = itm.tabName
                        // Each tab's layout params are computed from its own index and the tab
                        // count, so the full tabDataList must be built before this loop runs.
                        val totalSize: Int = tabDataList.size
                        val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val tab = LayoutTabSquareBinding.inflate(inflater)
                        tab.apply {
                            tvTab.text = titleName
                            tvTab.layoutParams = Utils.createItemLayoutParams(
                                this@HolderP004.context,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                totalSize,
                                idx,
                                16f,
                                8f
                            )
                            // Each listener keeps its own tab index and this bind's corner texts
                            // and analytics handle. It also holds the holder, so it reads and
                            // writes the current selectedTab rather than a copy of it.
                            tvTab.setOnClickListener(DisplayItemClickListener(this@HolderP004, idx,keyScreenName,cornerDesc,dispCornerNm,cornerTitle,cornerDescList,firebaseAnalytics,screenName))
                        }
                        tabBindingList.add(tab)
                        binding.llTab.addView(tab.root)
                    }
                }

                //상품 이미지 바인딩
                bindProductImages(keyScreenName,cornerDesc,dispCornerNm,cornerTitle,firebaseAnalytics,screenName,cornerPosition)
            }
            else {
                //빈 박스 표시 제거
                binding.llP004.visibility = View.GONE
            }
        } else {
            // A corner with no groups is hidden the same way, and tabDataList stays empty from the
            // clear above.
            binding.llP004.visibility = View.GONE
        }
    }


    /**
     * Declared after bind but initialized at construction, before any bind. Entries are appended
     * in group order and cleared at the start of each bind.
     */
    private val tabDataList = ArrayList<DetailTabData>()
    /**
     * Bindings of the inflated tabs, kept in the same order as tabDataList. The restyle loop in
     * bindProductImages highlights the entry whose index equals selectedTab.
     */
    private val tabBindingList = ArrayList<LayoutTabSquareBinding>()

    /**
     * Loads the details of the tab at selectedTab into ivImage1 to ivImage6 and gives each image a
     * product click action. Nothing is loaded when selectedTab is out of range or that tab has
     * fewer than 6 details. Details past the sixth are iterated but match no when branch, so only
     * the first six are shown. The tab restyle at the end runs in every case.
     */
    fun bindProductImages(screenName:String?,cornerDesc:String?,dispCornerNm:String,cornerTitle:String, firebaseAnalytics: FirebaseAnalytics?,keyScreenName:String?,cornerPosition: Int){

        // selectedTab can outlive the bind that set it, so the size check guards against an index
        // with no matching tab. In that case the images are left as they were.
        if (tabDataList.isNotEmpty() && tabDataList.size > selectedTab) {
            val detailItemList = tabDataList[selectedTab].detailList // 표시할 6개의 이미지
            if (detailItemList.isNotEmpty()) {
                if (detailItemList.size >= 6) {
                    detailItemList.forEachIndexed { idx,item->
                        val tabName = tabDataList[selectedTab].tabName
                        val productSummary = item.productSummary
                        val gtmScreenName: String = Utils.getGnbSlotName(screenName)

                        // idx picks the view: detail 0 goes to ivImage1 and detail 5 to ivImage6.
                        // The same number is passed as the last ProductClickAction argument, so
                        // the click handler knows which slot was tapped.
                        when (idx) {
                            0 -> {
                                //이미지
                                binding.ivImage1.loadImageWithPlaceholder( productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage1.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 0
                                    )
                                )
                            }
                            1 -> {
                                //이미지
                                binding.ivImage2.loadImageWithPlaceholder(productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage2.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 1
                                    )
                                )
                            }
                            2 -> {
                                //이미지
                                binding.ivImage3.loadImageWithPlaceholder(productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage3.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 2
                                    )
                                )
                            }
                            3 -> {
                                //이미지
                                binding.ivImage4.loadImageWithPlaceholder(productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage4.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 3
                                    )
                                )
                            }
                            4 -> {
                                //이미지
                                binding.ivImage5.loadImageWithPlaceholder(productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage5.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 4
                                    )
                                )
                            }
                            5 -> {
                                //이미지
                                binding.ivImage6.loadImageWithPlaceholder(productSummary.basicExtUrl)
                                //제품이미지클릭
                                binding.ivImage6.setOnSingleClickListener(
                                    ProductClickAction(
                                        this@HolderP004,
                                        productSummary,
                                        cornerDesc, dispCornerNm, gtmScreenName,
                                        cornerTitle, cornerPosition,
                                        firebaseAnalytics, tabName, keyScreenName, 5
                                    )
                                )
                            }
                        }
                    }
                }

            }
        }


        //TAB UI 변경
        tabBindingList.forEachIndexed {idx,item->
            Utils.updateTabStyle(item,selectedTab == idx)
        }

    }

    /**
     * Click handler for one tab, built in bind with that tab's index and the corner texts needed
     * for logging and for rebinding the images.
     */
    private class DisplayItemClickListener(private var holderDisP004: HolderP004,private var viewIdx: Int,private var screenName:String?,private var cornerDesc:String?, private var dispCornerNm:String, private var cornerTitle:String, private var cornerDescList:ArrayList<String>, private var firebaseAnalytics: FirebaseAnalytics?, private var screenId:String?) : View.OnClickListener {

        override fun onClick(view: View?) {

            // Tapping the tab that is already selected does nothing, so repeated taps send no log
            // and do not reload the images.
            if(holderDisP004.selectedTab != viewIdx) {
                holderDisP004.apply {

                    val gnbSlotNm: String = Utils.getGnbSlotName(screenName)
                    val vpIndex = viewIdx
                    // tabDataList is read when the click happens, not when the listener is made.
                    // This is consistent because the tab views and their listeners are rebuilt
                    // together with the list on every bind.
                    val contTitle: String =  tabDataList[vpIndex].tabName
                    val eventName = contTitle
                    // The slot index and the click index are 1-based. For example, the third tab
                    // gives click index 3. Before the holder is bound, getBindingAdapterPosition()
                    // returns -1, which makes the slot index 0.
                    // The click event is logged before the selection changes and the images are
                    // rebound.
                    Utils.sendBannerClickLog(
                        firebaseAnalytics, contTitle, context.getString(R.string.fa_click), gnbSlotNm,
                        getBindingAdapterPosition() + 1, vpIndex + 1, dispCornerNm, null, null, cornerDesc, eventName,
                        context, dataStoreViewModel, mainViewModel,
                        HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName
                    )

                    // selectedTab must change before bindProductImages runs, because that call
                    // reads it to choose the images and the tab to highlight.
                    holderDisP004.selectedTab = vpIndex

                    // 상품리스트 업데이트
                    holderDisP004.bindProductImages(
                        screenName,
                        cornerDesc,
                        dispCornerNm,
                        cornerTitle,
                        firebaseAnalytics,
                        screenId,
                        getBindingAdapterPosition()
                    )
                }

            }


        }

    }

}
