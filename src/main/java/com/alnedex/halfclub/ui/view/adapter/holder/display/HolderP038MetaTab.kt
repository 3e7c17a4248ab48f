/*
 * Builds a horizontal row of square category tabs from metaCategoryList once per view and keeps
 * each tab binding so the selection can be restyled. The selected index lives in SingletonData:
 * maxPrice when isMore is true, minPrice otherwise. Each bind reapplies that index and writes the
 * matching metaCode to SingletonData.categoryCode (the value HolderP038Detail passes to its fetch)
 * or to brandCode. A tab click updates the style and the stored index, then reports the tab to
 * metaClickListener with the view type for its mode.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.databinding.LayoutMetaCategoryTabBinding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderP038MetaTab(private val binding: LayoutMetaCategoryTabBinding,
                        mainViewModel: MainViewModel,
                        dataStoreViewModel: DataStoreViewModel,
                        private val metaClickListener: ClickInterface.OnMetaClickListener,
                        private val isMore: Boolean) : BaseViewHolder<MetaCategoryTabModel>(binding) {

    /**
     * This is set on every bind and used for dp conversions and layout params.
     */
    lateinit var context: Context

    // ✅ moodLegendTabList의 각 탭 뷰 바인딩 객체를 저장
    private val moodLegendTabList = arrayListOf<LayoutTabSquareBinding>()

    /**
     * 선택된 탭에 스타일을 적용하는 함수
     *
     * @param selectedPosition 선택된 탭의 위치(index)
     *
     * ✅ moodLegendTabList가 비어 있는지 확인 후 실행
     */
    fun selectTab(selectedPosition: Int) {
        // With no tabs built this does nothing. An index outside the list range leaves every tab
        // unselected.
        if (moodLegendTabList.isNotEmpty()) {
            moodLegendTabList.forEachIndexed { j, _binding ->
                if (selectedPosition == j) {
                    Utils.updateTabStyle(_binding, true)
                } else {
                    Utils.updateTabStyle(_binding, false)
                }
            }
        }
    }

    override fun bind(
        context: Context,
        items: List<MetaCategoryTabModel>,
        item: MetaCategoryTabModel,
        optionalData: Int,
        pos: Int,
        headersMessage: String?,
        categoryTitle: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context

        if (item.metaCategoryList.isNotEmpty()) {
            binding.llTab.visibility = View.VISIBLE

            // Tabs are created only while the container is empty. A later bind of the same view,
            // even with a different list, keeps the first set of tabs and their click handlers.
            if (binding.llTab.childCount <= 0) {
                if (isMore) {
                    // The isMore variant adds 32dp of top padding, and both variants use 24dp at
                    // the bottom.
                    binding.llTab.setPadding(0, Utils.dpToPx(context, 32F), 0, Utils.dpToPx(context, 24F))
                } else {
                    binding.llTab.setPadding(0, 0, 0, Utils.dpToPx(context, 24F))
                }

                // size and index are passed to createItemLayoutParams so each tab's margins can
                // depend on its position. For example, a 3-entry list builds tabs with index 0, 1
                // and 2.
                item.metaCategoryList.forEachIndexed { index, tabTitle ->
                    val size = item.metaCategoryList.size

                    // ✅ 탭 바인딩 처리
                    val tabBinding = LayoutTabSquareBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    // The tab label is metaName as given, with no null fallback applied here.
                    tabBinding.tvTab.text = tabTitle.metaName
                    // ✅ 탭별 레이아웃 파라미터 설정
                    tabBinding.tvTab.layoutParams = Utils.createItemLayoutParams(
                        context,
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                        size,
                        index,
                        16F,
                        8F
                    )

                    // ✅ 탭 클릭 리스너 설정
                    tabBinding.tvTab.setOnSingleClickListener {
                        // ✅ 모든 탭 비활성화 후 선택된 탭만 활성화
                        selectTab(index)
                        // The clicked index is stored globally, so it survives view recycling and
                        // is read back by the selection block below on the next bind.
                        if (isMore) {
                            (SingletonData.maxPrice) = index
                        } else {
                            (SingletonData.minPrice) = index
                        }
                        // The listener receives the clicked tab's model plus HMO_P_038_DETAIL in
                        // the isMore mode or HMO_P_038 otherwise.
                        metaClickListener.onMetaClicked(if (isMore) ViewType.HMO_P_038_DETAIL else ViewType.HMO_P_038, tabTitle)
                    }
                    // ✅ moodLegendTabList 처리
                    moodLegendTabList.add(tabBinding)
                    // Bindings and views are added in list order, so position j in
                    // moodLegendTabList is the tab for metaCategoryList[j].
                    binding.llTab.addView(tabBinding.root)
                }
            }

            // The stored selection is reapplied on every bind, not only after a click.
            if (isMore) {
                // ✅ 선택된 탭 스타일 적용
                selectTab((SingletonData.maxPrice))
                // The stored index must be within the list size, or the lookup throws
                // IndexOutOfBoundsException. For example, a stored 2 with three tabs picks the
                // third tab's metaCode, and a null metaCode becomes an empty string.
                if (item.metaCategoryList.isNotEmpty()) {
                    (SingletonData.categoryCode) = item.metaCategoryList[(SingletonData.maxPrice)].metaCode.orEmpty()
                }
            } else {
                // ✅ 선택된 탭 스타일 적용
                selectTab((SingletonData.minPrice))
                if (item.metaCategoryList.isNotEmpty()) {
                    (SingletonData.brandCode) = item.metaCategoryList[(SingletonData.minPrice)].metaCode.orEmpty()
                }
            }
        } else {
            // An empty list hides the row, builds no tabs and leaves SingletonData unchanged.
            binding.llTab.visibility = View.GONE
        }
    }
}
