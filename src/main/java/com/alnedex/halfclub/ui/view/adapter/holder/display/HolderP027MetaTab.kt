/*
 * Builds a horizontal row of category tabs from metaCategoryList and, when showSortBar is true, a
 * sort bar with a product count and a price-order toggle. Every bind removes and re-inflates all
 * tabs, keeping their bindings in tabBindings so selectTab can restyle them by position. The
 * selected tab and chosen codes live in SingletonData. In sort-bar mode these are filterCount and
 * metaCategoryCode, with changes reported through tabClickListener; otherwise they are pageNumber
 * and searchCode, with clicks sent to onMetaClickListener. A tab click also sets HalfApplication's
 * recentList to null, which makes HolderP027Detail hide its rows and request items again on its
 * next bind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.databinding.ItemHolderP027MetaTabBinding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP027MetaTab(
    val binding: ItemHolderP027MetaTabBinding,
    mainViewModel: MainViewModel,
    dataStoreViewModel: DataStoreViewModel,
    val onMetaClickListener: ClickInterface.OnMetaClickListener,
    val tabClickListener: ClickInterface.OnListSortClickListener?,
    val showSortBar: Boolean
) : BaseViewHolder<MetaCategoryTabModel>(binding) {

    lateinit var context: Context

    /**
     * Holds one entry per tab in metaCategoryList order, so a list index is also the tab's
     * position. It is rebuilt together with llTab's children on each bind.
     */
    val tabBindings = ArrayList<LayoutTabSquareBinding>()

    override fun bind(
        context: Context,
        items: List<MetaCategoryTabModel>,
        item: MetaCategoryTabModel,
        index: Int,
        groupIndex: Int,
        sectionName: String?,
        sectionId: String?,
        analytics: FirebaseAnalytics?
    ) {
        val model = item
        this@HolderP027MetaTab.context = context

        // Both are cleared together so tabBindings indices keep matching the views in llTab.
        binding.incMeta.llTab.removeAllViews()
        tabBindings.clear()
        // Both modes use 24dp bottom padding. Only the sort-bar mode adds 32dp at the top.
        if (showSortBar) {
            binding.incMeta.llTab.setPadding(0, Utils.dpToPx(context, 32f), 0, Utils.dpToPx(context, 24f))
        } else {
            binding.incMeta.llTab.setPadding(0, 0, 0, Utils.dpToPx(context, 24f))
        }
        // 각 카테고리별로 탭 생성
        model.metaCategoryList.forEachIndexed { index, categoryItem ->

            val tabAreaCount = model.metaCategoryList.size  // 현재 데이터의 전체 탭 개수

            // Inflated without a parent. The root is added to llTab at the end of this loop body.
            val tabBinding = LayoutTabSquareBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

            // 텍스트 세팅
            tabBinding.tvTab.text = categoryItem.metaName

            // 폭(Dp -> px 변환) 설정 (가변 너비: wrap_content)
            val itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            val itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT

            tabBinding.tvTab.layoutParams = Utils.createItemLayoutParams(
                context = this@HolderP027MetaTab.context,
                width = itemWidth,
                height = itemHeight,
                totalItemCount = tabAreaCount,
                index = index,
                originMarginStart = 16f,
                originMarginEnd = 8f
            )

            // The click captures this tab's index and categoryItem. filterCount is updated before
            // onListSort is called, then the tab is restyled, and recentList is cleared in both
            // modes.
            tabBinding.tvTab.setOnSingleClickListener {
                SingletonData.filterCount = index
                // Passes the current sortType, so changing the category keeps the chosen price
                // order.
                tabClickListener?.onListSort(ViewType.HMO_P_027, sortType)
                selectTab(index)
                HalfApplication.getInstance().recentList = null
                if (showSortBar) {
                    // A null metaCode is stored as an empty string.
                    SingletonData.metaCategoryCode = categoryItem.metaCode ?: ""
                    // Firebase Analytics 이벤트 로깅
                    Utils.logFirebaseAnalyticsEvent(
                        this@HolderP027MetaTab.context, "메타_${categoryItem.metaName}"
                    )
                    // Logs SELECT_ITEM with sectionName as the list name and the tab's metaName as
                    // the category.
                    FirebaseAnalytics.getInstance(this@HolderP027MetaTab.context).apply {
                        // 1. 이벤트 이름
                        val eventName = FirebaseAnalytics.Event.SELECT_ITEM
                        // 2. 이벤트 파라미터 설정
                        val params = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, sectionName)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryItem.metaName)
                        }
                        // 3. Firebase 이벤트 로깅
                        logEvent(eventName, params)
                    }
                } else {
                    // searchCode is assigned before onMetaClicked is called.
                    SingletonData.searchCode = categoryItem.metaCode ?: ""
                    onMetaClickListener.onMetaClicked(ViewType.HMO_P_027, categoryItem)
                }
            }

            tabBindings.add(tabBinding)

            // 동적으로 생성한 뷰를 컨테이너에 추가
            binding.incMeta.llTab.addView(tabBinding.root)
        }

        // 초기 선택 상태 설정
        if (showSortBar) {
            // selectTab just leaves everything unselected if filterCount is out of range. A
            // filterCount outside a non-empty list falls back to the first tab.
            if (model.metaCategoryList.isNotEmpty() && SingletonData.filterCount !in model.metaCategoryList.indices) {
                SingletonData.filterCount = 0
            }
            selectTab(SingletonData.filterCount)
            if (model.metaCategoryList.isNotEmpty()) {
                // The reset above keeps filterCount inside the list's indices, so this lookup is
                // in range whenever the list is non-empty.
                SingletonData.metaCategoryCode = model.metaCategoryList[SingletonData.filterCount].metaCode ?: ""
            }

            // 정렬바 세팅
            binding.llListSort.visibility = View.VISIBLE
            // The count is recentList's size, or 0 when it is null, formatted with
            // comm_txt_product_count.
            binding.tvProductCount.text = String.format(
                context.getString(R.string.comm_txt_product_count),
                HalfApplication.getInstance().recentList?.size ?: 0
            )
            // Every bind overwrites sortType with the model's listSortType, converted to a string.
            sortType = model.listSortType.toString()
            // ic_sort_new marks the "double" order, and ic_sort marks every other value.
            if (model.listSortType == defaultSortType) {
                binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_sort_new))
            } else {
                binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_sort))
            }
            // Toggles sortType: "double" becomes "triple", and any other value becomes "double".
            // The icon is not changed here; it is only updated on the next bind from the model's
            // listSortType.
            binding.ivListSort.setOnSingleClickListener {
                if (sortType == defaultSortType) {
                    sortType = tripleType
                } else {
                    sortType = defaultSortType
                }
                tabClickListener?.onListSort(ViewType.HMO_P_027, sortType)
                // Firebase Analytics 이벤트 로깅
                Utils.logFirebaseAnalyticsEvent(
                    this@HolderP027MetaTab.context, if (sortType == defaultSortType) {
                        "가격_비싼순"
                    } else {
                        "가격_싼순"
                    }
                )
            }
        } else {
            binding.llListSort.visibility = View.GONE
            // Without the sort bar, the selected tab and searchCode come from pageNumber instead
            // of filterCount.
            selectTab(SingletonData.pageNumber)
            if (model.metaCategoryList.isNotEmpty()) {
                SingletonData.searchCode = model.metaCategoryList[SingletonData.pageNumber].metaCode ?: ""
            }
        }
    }

    /**
     * 현재 선택된 탭 index만 선택 상태로, 나머지는 기본 상태로 변경
     */
    fun selectTab(selectedIndex: Int) {
        // With no tabs inflated there is nothing to restyle. Otherwise exactly the tab at
        // selectedIndex is styled as selected, or none if the index is outside tabBindings.
        if (tabBindings.isEmpty()) return

        tabBindings.forEachIndexed { index, childBinding ->
            if (selectedIndex == index) {
                Utils.updateTabStyle(tabView = childBinding, isSelected = true)
            } else {
                Utils.updateTabStyle(tabView = childBinding, isSelected = false)
            }
        }
    }

    /**
     * Starts at "double". defaultSortType and tripleType are the two values the sort toggle
     * switches between.
     */
    var sortType: String = "double"
    val defaultSortType = "double"
    val tripleType = "triple"
}
