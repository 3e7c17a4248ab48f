/*
 * Lets the user pick a category path up to three levels deep from a bucket tree. It shows the
 * choices as chip rows and shows the chosen levels as a breadcrumb. selectedItems holds the path.
 * refreshCategories rebuilds the adapter rows for one level from categoryBuckets, using
 * getChildBuckets to walk the tree by name. updateDepthViews keeps the breadcrumb in step. Chip
 * taps update the path, post a "category" MessageEvent and notify clickListener. Incoming "clear"
 * or "delete_category" events for the same categoryNo reset everything back to level 1.
 * categoryBuckets, selectFilterData and clickListener must be assigned before the view is created,
 * because onViewCreated and the tap handler dereference them.
 */
package com.alnedex.halfclub.ui.view.filter

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.FilterCategoryItem
import com.alnedex.halfclub.data.model.FilterCategoryItemModel
import com.alnedex.halfclub.data.model.FilterCategoryStoreData
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterCategoryBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.filter.adapter.FilterCategoryRvAdapter
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryFilterFragment : BaseFragment<FragmentFilterCategoryBinding>(FragmentFilterCategoryBinding::inflate) {

    /**
     * Tree of categories: each top-level bucket carries ctgrNo1/ctgrNm1 and nests level-2 buckets
     * under ctgr2.buckets, which in turn nest level-3 buckets under ctgr3.buckets.
     */
    var categoryBuckets: List<Buckets>? = null
    lateinit var categoryRvAdapter: FilterCategoryRvAdapter
    /**
     * Element 0 of filterCategoryList holds the saved selection as comma-joined type, name and key
     * strings. onViewCreated parses it back, and getEvent overwrites it with an empty
     * SelectFilter.
     */
    var selectFilterData: SelectFilterData? = null
    lateinit var clickListener: FilterBottomDialogFragment

    /**
     * Chosen path, normally one entry per depth in depth order; the depth 1 and depth 2 breadcrumb
     * taps truncate it to 1 or 2 entries.
     */
    val selectedItems = ArrayList<FilterCategoryItem>()
    /**
     * Only events carrying this same categoryNo are handled, and it keys this fragment's entry in
     * SingletonData.selectedFilters.
     */
    var categoryNo: String? = ""

    interface CategoryFilterFragmentListener

    /**
     * Runs on the main thread. Both branches do the same reset: slot 0 of filterCategoryList
     * becomes an empty SelectFilter (replaced, or inserted when the list is empty), the path is
     * cleared, this categoryNo's stored filter and SingletonData.selectedCategory are dropped, and
     * the level-1 list is shown. Throws if selectFilterData or its list is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        val type = event.type
        if (type == "clear" && event.categoryNo == categoryNo) {
            val filterList = selectFilterData!!.filterCategoryList
            val filterSize = filterList!!.size
            if (filterSize > 0) {
                selectFilterData?.filterCategoryList!![0] = SelectFilter()
            } else {
                selectFilterData?.filterCategoryList!!.add(0, SelectFilter())
            }

            selectedItems.clear()
            val stored = SingletonData.selectedFilters
            // find returns the first match only, so at most one stored entry for this categoryNo
            // is removed per event.
            val itemToRemove = stored?.find { it.storeNo == categoryNo }
            itemToRemove?.let { stored?.remove(it) }
            SingletonData.selectedCategory = null
            refreshCategories("1")
            binding.llSelectedFlow.visibility = View.GONE
        } else if (type == "delete_category" && event.categoryNo == categoryNo) {
            var filterSize = selectFilterData?.filterCategoryList!!.size
            if (filterSize > 0) {
                selectFilterData?.filterCategoryList!![0] = SelectFilter()
            } else {
                selectFilterData?.filterCategoryList!!.add(0, SelectFilter())
            }

            selectedItems.clear()
            val stored = SingletonData.selectedFilters
            val itemToRemove = stored?.find { it.storeNo == categoryNo }
            itemToRemove?.let { stored?.remove(it) }
            SingletonData.selectedCategory = null
            refreshCategories("1")
            binding.llSelectedFlow.visibility = View.GONE
        }
    }

    /**
     * Level "1" lists every top-level bucket, while "2" and "3" list the children of the current
     * path. Items are grouped by Utils.partitionList(2, ...) and each group becomes one row model.
     * Depth-3 rows pass 1 as the last argument where the other levels pass 0. Any other level
     * string leaves the adapter empty.
     */
    fun refreshCategories(level: String) {
        val chipRows = ArrayList<FilterCategoryItemModel>()

        when (level) {
            "1" -> {
                val allItems = ArrayList<FilterCategoryItem>()
                // Throws if categoryBuckets is null; onViewCreated and the tap handler check it
                // first, but getEvent and the tvAll handler do not.
                for (bucket in categoryBuckets!!) {
                    allItems.add(
                        FilterCategoryItem(
                            bucket.ctgrNo1.orEmpty(),
                            bucket.ctgrNm1.orEmpty(),
                            "1"
                        )
                    )
                }

                val partitioned = Utils.partitionList(2, allItems) as List<List<FilterCategoryItem>>
                partitioned.forEach { row ->
                    chipRows.add(FilterCategoryItemModel(ArrayList(row), "1", 0))
                }
            }

            "2" -> {
                val children = getChildBuckets(categoryBuckets!!, selectedItems, "2")
                val allItems = ArrayList<FilterCategoryItem>()
                for (bucket in children) {
                    allItems.add(
                        FilterCategoryItem(
                            bucket.ctgrNo2.orEmpty(),
                            bucket.ctgrNm2.orEmpty(),
                            "2"
                        )
                    )
                }

                val partitioned = Utils.partitionList(2, allItems) as List<List<FilterCategoryItem>>
                partitioned.forEach { row ->
                    chipRows.add(FilterCategoryItemModel(ArrayList(row), "2", 0))
                }
            }

            "3" -> {
                val children = getChildBuckets(categoryBuckets!!, selectedItems, "3")
                val allItems = ArrayList<FilterCategoryItem>()
                for (bucket in children) {
                    allItems.add(
                        FilterCategoryItem(
                            bucket.ctgrNo3.orEmpty(),
                            bucket.ctgrNm3.orEmpty(),
                            "3"
                        )
                    )
                }

                // Example: a depth-2 choice "Shoes" whose only depth-3 child is also named "Shoes"
                // gives showAll false, so no rows are added and the list is left empty. A single
                // child with a different name is still shown.
                val depth2Name = selectedItems.find { it.depth == "2" }?.categoryName.orEmpty()
                val showAll = !(allItems.size == 1 && allItems.last().categoryName == depth2Name)

                if (showAll) {
                    val partitioned =
                        Utils.partitionList(2, allItems) as List<List<FilterCategoryItem>>
                    partitioned.forEach { row ->
                        chipRows.add(FilterCategoryItemModel(ArrayList(row), "3", 1))
                    }
                }
            }
        }

        // The adapter's own list is cleared and refilled in place, followed by a full redraw.
        val adapterItems = categoryRvAdapter.items
        adapterItems.clear()
        adapterItems.addAll(chipRows)
        categoryRvAdapter.notifyDataSetChanged()
    }

    /**
     * Selected text gets tangerine and the semibold font, unselected text gets blueberry and the
     * medium font. The color is resolved through the fragment's context, so this must run while
     * the fragment is attached.
     */
    fun setDepthTextStyle(textView: TextView, selected: Boolean) {
        val textColor = if (selected) R.color.tangerine else R.color.blueberry
        val fontRes = if (selected) R.font.pretendard_semibold else R.font.pretendard_medium
        textView.setTextColor(requireContext().getColor(textColor))
        textView.typeface = ResourcesCompat.getFont(textView.context, fontRes)
        textView.setIncludeFontPadding(false)
    }

    /**
     * depth decides which breadcrumb segments are visible and which label receives the name. The
     * highlight, however, follows selectedItems.size, not depth. For example, restoring a 3-item
     * path calls this three times, and each call highlights tvDepth3. A size of 0 or more than 3
     * leaves the styles unchanged.
     */
    fun updateDepthViews(selectedItem: FilterCategoryItem, depth: String) {
        val b = binding
        when (depth) {
            "1" -> {
                b.llSelectedFlow.visibility = View.VISIBLE
                b.llDepth2.visibility = View.GONE
                b.llDepth3.visibility = View.GONE
                b.tvDepth1.text = selectedItem.categoryName
            }
            "2" -> {
                b.llSelectedFlow.visibility = View.VISIBLE
                b.llDepth2.visibility = View.VISIBLE
                b.llDepth3.visibility = View.GONE
                b.tvDepth2.text = selectedItem.categoryName
            }
            "3" -> {
                b.llSelectedFlow.visibility = View.VISIBLE
                b.llDepth2.visibility = View.VISIBLE
                b.llDepth3.visibility = View.VISIBLE
                b.tvDepth3.text = selectedItem.categoryName
            }
        }

        when (selectedItems.size) {
            1 -> {
                setDepthTextStyle(b.tvDepth1, true)
                setDepthTextStyle(b.tvDepth2, false)
                setDepthTextStyle(b.tvDepth3, false)
            }
            2 -> {
                setDepthTextStyle(b.tvDepth2, true)
                setDepthTextStyle(b.tvDepth1, false)
                setDepthTextStyle(b.tvDepth3, false)
            }
            3 -> {
                setDepthTextStyle(b.tvDepth3, true)
                setDepthTextStyle(b.tvDepth1, false)
                setDepthTextStyle(b.tvDepth2, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is assigned further down, after the adapter is attached.
        categoryRvAdapter = FilterCategoryRvAdapter(categoryNo ?: "")
        binding.rvCategory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryRvAdapter
        }

        // Clears only the local path and the breadcrumb; unlike getEvent, it leaves
        // selectFilterData and SingletonData untouched.
        binding.tvAll.setOnSingleClickListener {
            selectedItems.clear()
            binding.llSelectedFlow.visibility = View.GONE
            refreshCategories("1")
        }

        binding.tvDepth1.setOnSingleClickListener {
            if (selectedItems.isNotEmpty()) {
                // Drops the depth 2 and 3 choices and shows the depth-2 list under the kept
                // depth-1 choice. Nothing happens when the path is empty.
                while (selectedItems.size > 1) {
                    selectedItems.removeAt(selectedItems.lastIndex)
                }
                updateDepthViews(selectedItems[0], "1")
                refreshCategories("2")
            }
        }

        binding.tvDepth2.setOnSingleClickListener {
            if (selectedItems.size >= 2) {
                // Keeps the first two choices and shows the depth-3 list under them.
                while (selectedItems.size > 2) {
                    selectedItems.removeAt(selectedItems.lastIndex)
                }
                updateDepthViews(selectedItems[1], "2")
                refreshCategories("3")
            }
        }

        categoryRvAdapter.onCategoryClickListener = object :
            FilterCategoryRvAdapter.OnCategoryClickListener {
            override fun onCategoryClick(item: FilterCategoryItem, depth: String) {
                val b = binding
                // Selections are matched by name, not by ctgrNo. Tapping a chip whose name is
                // already chosen at any depth changes no list, but the event below is still posted
                // and setChangedCategoryFilter is still called.
                val alreadySelected = selectedItems.any { it.categoryName == item.categoryName }
                // Becomes true only when a depth-2 chip is tapped and its only depth-3 child has
                // the same name; the depth-2 pick is then treated as final.
                var shouldSkipToDepth1 = false

                if (!alreadySelected) {
                    // 동일 depth 항목 교체, 없으면 추가
                    val existingIndex = selectedItems.indexOfFirst { it.depth == item.depth }
                    if (existingIndex != -1) {
                        selectedItems[existingIndex] = item
                    } else {
                        selectedItems.add(item)
                    }

                    // depth 2 선택 후 depth 3 자동 스킵 판단 (depth==3일 때는 판단 불필요)
                    shouldSkipToDepth1 = if (depth == "2") {
                        // Computed after the tapped item is in selectedItems, so the lookup uses
                        // the new depth-2 name.
                        val depth3Buckets = getChildBuckets(categoryBuckets, selectedItems, "3")
                        val isOnlyOptionMatchesParent = depth3Buckets.size == 1 &&
                            item.categoryName == depth3Buckets.last().ctgrNm3
                        if (isOnlyOptionMatchesParent) {
                            // Stores the final pick under this categoryNo, replacing an existing
                            // entry or appending one. Nothing is stored when
                            // SingletonData.selectedFilters is null.
                            val filters = SingletonData.selectedFilters
                            val existing = filters?.find { it.storeNo == categoryNo }
                            val storeData = FilterCategoryStoreData(item, categoryNo ?: "")
                            if (filters != null) {
                                if (existing != null) {
                                    val indexToReplace = filters.indexOfFirst { it.storeNo == categoryNo }
                                    filters[indexToReplace] = storeData
                                } else {
                                    filters.add(storeData)
                                }
                            }
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                    // depth 3 선택이 아니고 스킵도 아니면 선택된 항목 수에 따라 다음 목록 갱신
                    if (depth != "3" && !shouldSkipToDepth1) {
                        if (!categoryBuckets.isNullOrEmpty()) {
                            when (selectedItems.size) {
                                0 -> refreshCategories("1")
                                1 -> refreshCategories("2")
                                2 -> refreshCategories("3")
                            }
                        }
                    }
                }

                // In these cases the list is not rebuilt, only redrawn, so the rows reflect the
                // new selection.
                if (depth == "3" || shouldSkipToDepth1) {
                    categoryRvAdapter.notifyDataSetChanged()
                }

                // depth 스킵된 경우 depth 1 텍스트 스타일만 해제
                if (shouldSkipToDepth1) {
                    setDepthTextStyle(b.tvDepth1, false)
                } else {
                    updateDepthViews(item, depth)
                }


                // Example: path [(100, Women, 1), (200, Shoes, 2)] gives ids "100,200", names
                // "Women,Shoes" and depths "1,2". An empty path gives three empty strings.
                var categoryIds = ""
                var categoryNames = ""
                var categoryDepth = ""

                for (i in 0 until selectedItems.size) {
                    if (i == 0) {
                        categoryIds = selectedItems[i].ctgrNo
                        categoryNames = selectedItems[i].categoryName
                        categoryDepth = selectedItems[i].depth
                    } else {
                        categoryIds = "$categoryIds,${selectedItems[i].ctgrNo}"
                        categoryNames = "$categoryNames,${selectedItems[i].categoryName}"
                        categoryDepth = "$categoryDepth,${selectedItems[i].depth}"
                    }
                }
                // getEvent ignores type "category", so this fragment does not react to its own
                // post.
                EventBus.getDefault().post(MessageEvent("category",SelectFilter(categoryIds, categoryNames, categoryDepth), categoryNo))

                // 모든 선택 경로 공통: 다이얼로그에 선택 항목 전달
                clickListener.setChangedCategoryFilter(item.ctgrNo, item.categoryName, "category", true)
            }
        }

        // Restores the path from the saved comma lists, read as parallel arrays. For example, type
        // "1,2", name "Women,Shoes" and key "100,200" give two items. An index where any of the
        // three parts is empty is skipped, and nothing is restored unless all three first entries
        // are non-empty.
        if (!categoryBuckets.isNullOrEmpty()) {
            // Throws if selectFilterData or its filterCategoryList is null whenever buckets are
            // present.
            if (selectFilterData?.filterCategoryList!!.size > 0) {
                val typeList = selectFilterData?.filterCategoryList?.get(0)?.type?.split(",")
                val nameList = selectFilterData?.filterCategoryList?.get(0)?.name?.split(",")
                val keyList = selectFilterData?.filterCategoryList?.get(0)?.key?.split(",")
                if (typeList!!.size > 0 && typeList.get(0) != "") {
                    if (nameList!!.size > 0 && nameList.get(0) != "") {
                        if (keyList!!.size > 0 && keyList.get(0) != "") {
                            for (i in typeList.indices) {
                                if (keyList.get(i) != "" && nameList.get(i) != "" && typeList.get(i) != "") {
                                    selectedItems.add(FilterCategoryItem(keyList.get(i), nameList.get(i), typeList.get(i)))
                                }
                            }
                        }
                    }
                }
            }

            // === 초기 뎁스 설정: 데이터와 실제 선택 항목 수를 기준으로 자동 설정 ===
            if (!categoryBuckets.isNullOrEmpty()) {
                when (selectedItems.size) {
                    0 -> refreshCategories("1")

                    1 -> {
                        // depth 1만 선택됨 → depth 2 목록 표시
                        updateDepthViews(selectedItems[0], "1")
                        refreshCategories("2")
                    }

                    2 -> {
                        // depth 2까지 선택됨 → depth 3 목록 표시
                        updateDepthViews(selectedItems[0], "1")
                        // Example: the restored path is Women > Shoes, and Shoes has a single
                        // child named "Shoes". Then the depth-2 breadcrumb is not shown and the
                        // level-2 list is shown again instead of level 3.
                        val depth3Buckets = getChildBuckets(categoryBuckets, selectedItems, "3")
                        val isOnlyOptionMatchesParent = depth3Buckets.size == 1 &&
                            selectedItems[1].categoryName == depth3Buckets.last().ctgrNm3
                        // depth 3 자식이 depth 2와 동일 → depth 2에서 최종 선택 완료로 간주
                        if (!isOnlyOptionMatchesParent) {
                            updateDepthViews(selectedItems[1], "2")
                        }
                        refreshCategories(if (isOnlyOptionMatchesParent) "2" else "3")
                    }

                    3 -> {
                        // depth 3까지 선택 완료 → 세 단계 모두 표시 + depth 3 목록 유지
                        updateDepthViews(selectedItems[0], "1")
                        updateDepthViews(selectedItems[1], "2")
                        updateDepthViews(selectedItems[2], "3")
                        refreshCategories("3")
                        categoryRvAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Walks the tree by matching category names, not numbers, and takes the first bucket that
         * matches at each level. A null tree, a missing path entry, a name with no match, a
         * missing child list or any depth other than "2" or "3" all give an empty list. The result
         * is a new list, so callers may change it freely.
         */
        private fun getChildBuckets(
            apiBuckets: List<Buckets>?,
            selectedItems: ArrayList<FilterCategoryItem>,
            depth: String
        ): ArrayList<Buckets> {
            return when (depth) {
                "2" -> {
                    val depth1Name = selectedItems.getOrNull(0)?.categoryName
                    val depth1Bucket = apiBuckets?.find { it.ctgrNm1 == depth1Name }
                    val children = depth1Bucket?.ctgr2?.buckets
                    if (children != null) ArrayList(children) else ArrayList()
                }

                "3" -> {
                    val depth1Name = selectedItems.getOrNull(0)?.categoryName
                    val depth2Name = selectedItems.getOrNull(1)?.categoryName
                    val depth1Bucket = apiBuckets?.find { it.ctgrNm1 == depth1Name }
                    val depth2Bucket = depth1Bucket?.ctgr2?.buckets?.find { it.ctgrNm2 == depth2Name }
                    val children = depth2Bucket?.ctgr3?.buckets
                    if (children != null) ArrayList(children) else ArrayList()
                }

                else -> ArrayList()
            }
        }
    }
}
