/*
 * Serves as a ListFragment callback whose behaviour depends on which public constructor built it.
 * The (fragment, name) constructor gives a tab click, which scrolls to the first B028Model row
 * holding a product of that category and marks the tab selected. The (name, fragment) constructor
 * gives a wish click, which adds the name, read as a numeric wish id, through mainViewModel when
 * the callback argument is true.
 */
package com.alnedex.halfclub.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.Wish

/**
 * ListFragment 의 클릭 콜백 구현체.
 */
class CategoryTabLambda private constructor(
    val fragment: ListFragment,
    val categoryName: String,
    val kind: Int
) : (Any?) -> Unit {

    /** 카테고리 탭 클릭: 해당 카테고리 상품이 있는 위치로 스크롤하고 선택 탭을 갱신 */
    constructor(fragment: ListFragment, categoryName: String) : this(fragment, categoryName, 0)

    /** 찜 클릭: 선택된 경우 찜 추가 */
    constructor(categoryName: String, fragment: ListFragment) : this(fragment, categoryName, 1)

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val list = fragment.listAdapter.items
                var targetPosition = -1
                for (i in list.indices) {
                    val item = list[i]
                    if (item is B028Model) {
                        if (item.productList.any { product -> product.categoryName == categoryName }) {
                            targetPosition = i
                            break
                        }
                    }
                }
                if (targetPosition >= 0) {
                    val rvList = fragment.binding!!.rvList
                    val layoutManager = rvList.layoutManager
                    val linearManager = layoutManager as? LinearLayoutManager
                    // The offset is the tab strip's height, so the matched row lands that many
                    // pixels below the list top. With no match, targetPosition stays -1 and
                    // nothing scrolls, but the tab is still selected.
                    linearManager?.scrollToPositionWithOffset(targetPosition, fragment.binding!!.rvTab.height)
                }
                if (fragment.selectedTab != categoryName) {
                    fragment.selectedTab = categoryName
                    fragment.tabAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Here it must be a Boolean and categoryName must be a numeric string; otherwise
                // the cast or toInt() throws.
                val b028 = it as Boolean
                if (b028) {
                    val wishId = categoryName.toInt()
                    val wish = Wish(wishId)
                    fragment.mainViewModel.addWish(wish)
                }
            }
        }
    }
}
