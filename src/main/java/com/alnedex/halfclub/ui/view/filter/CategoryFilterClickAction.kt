/*
 * Handles a click on one of two depth-closing controls in the category filter: index 0 trims the
 * selected category path to its first level, and any other index trims it to its first two. Each
 * click drops the stored filter for this fragment's categoryNo and clears the shared selected
 * category. Then, only if the path was deeper than the target level, it refreshes the fragment's
 * lists and depth views, posts the comma-joined path over EventBus and reports the new deepest
 * item to the fragment's click listener.
 */
package com.alnedex.halfclub.ui.view.filter

import android.view.View
import com.alnedex.halfclub.data.model.FilterCategoryItem
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.util.SingletonData
import org.greenrobot.eventbus.EventBus

class CategoryFilterClickAction(private val fragment: CategoryFilterFragment, private val index: Int): (View) -> Unit {

    override fun invoke(it: View) {
        // The filter removal and selectedCategory reset run on every click, even when there is no
        // deeper level to close.
        when(index) {
            0 -> {
                // 옵션 선택 초기화
                SingletonData.selectedFilters?.find { filter -> filter.storeNo == fragment.categoryNo }?.let { storedFilter ->
                    SingletonData.selectedFilters?.remove(storedFilter) }
                SingletonData.selectedCategory = null
                // 2뎁스 닫기
                if (fragment.selectedItems.size > 1) {
                    // secondPos is always 1 here, so for a path of 3 items the range is 1..3, only
                    // index 0 survives, and that item is also the one reported as deepest below.
                    val secondPos = fragment.selectedItems.size - (fragment.selectedItems.size - 1)
                    fragment.selectedItems.removeIndexRange(secondPos..fragment.selectedItems.size)
                    fragment.refreshCategories("2")
                    fragment.updateDepthViews(fragment.selectedItems[0] , "1")
                    val value = createChip(fragment.selectedItems)
                    // Both the event and the listener call read the already-trimmed list, so the
                    // chip text and the reported category describe the same path.
                    EventBus.getDefault().post(MessageEvent("category", SelectFilter(value.first, value.second, value.third), fragment.categoryNo))
                    fragment.clickListener.setChangedCategoryFilter(fragment.selectedItems[fragment.selectedItems.size - 1].ctgrNo, fragment.selectedItems[fragment.selectedItems.size - 1].categoryName, "category", true)
                }
            }
            else -> {
                // 옵션 선택 초기화
                SingletonData.selectedFilters?.find { filter -> filter.storeNo == fragment.categoryNo }?.let { storedFilter ->
                    SingletonData.selectedFilters?.remove(storedFilter) }
                SingletonData.selectedCategory = null
                // 3뎁스 닫기
                if (fragment.selectedItems.size > 2) {
                    // secondPos is always 2, so a path of 4 items gives the range 2..4, leaving
                    // indices 0 and 1; the second-level item then drives updateDepthViews.
                    val secondPos = fragment.selectedItems.size - (fragment.selectedItems.size - 2)
                    fragment.selectedItems.removeIndexRange(secondPos..fragment.selectedItems.size)
                    fragment.refreshCategories("3")
                    fragment.updateDepthViews(fragment.selectedItems[1] , "2")
                    val value = createChip(fragment.selectedItems)
                    EventBus.getDefault().post(MessageEvent("category", SelectFilter(value.first, value.second, value.third), fragment.categoryNo))
                    fragment.clickListener.setChangedCategoryFilter(fragment.selectedItems[fragment.selectedItems.size - 1].ctgrNo, fragment.selectedItems[fragment.selectedItems.size - 1].categoryName, "category", true)
                }
            }
        }
    }

    // range 안의 인덱스 항목 제거
    private fun <T> MutableList<T>.removeIndexRange(range: IntRange) {
        // Both ends of the range are inclusive, but last may equal size so callers can pass size
        // itself; a range whose first equals last leaves the list as it is.
        if (range.first != range.last) {
            if (range.first >= size) {
                throw IndexOutOfBoundsException("fromIndex ${range.first} >= size $size")
            }
            if (range.last > size) {
                throw IndexOutOfBoundsException("toIndex ${range.last} > size $size")
            }
            if (range.first > range.last) {
                throw IndexOutOfBoundsException("fromIndex ${range.first} > toIndex ${range.last}")
            }
            // Kept items are copied out in order, then the list is cleared and refilled with them.
            val kept = filterIndexed { position, _ -> position < range.first || position > range.last }
            clear()
            addAll(kept)
        }
    }

    // 카테고리 번호, 이름, 뎁스를 각각 ","로 연결
    private fun createChip(items: List<FilterCategoryItem>): Triple<String, String, String> {
        // An empty list yields three empty strings; items numbered 10 and 20 at depths 1 and 2
        // give ("10,20", their names joined the same way, "1,2").
        var ctgrNo = ""
        var categoryName = ""
        var depth = ""
        for (i in 0 until items.size) {
            if (i == 0) {
                ctgrNo = items[i].ctgrNo
                categoryName = items[i].categoryName
                depth = items[i].depth
            } else {
                ctgrNo = ctgrNo + "," + items[i].ctgrNo
                categoryName = categoryName + "," + items[i].categoryName
                depth = depth + "," + items[i].depth
            }
        }
        return Triple(ctgrNo, categoryName, depth)
    }

}
