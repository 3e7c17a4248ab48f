/*
 * Answers a sort click from the filter sort holder by showing the sort dialog through DialogHelper
 * in the fragment's child fragment manager. It passes six fixed Korean option labels in a set
 * order, along with the current sort type and the category number from the click.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterSort
import com.alnedex.halfclub.ui.view.dialog.DialogHelper

internal class SortClickAdapter(
    val fragment: ListFragment
) : HolderFilterSort.OnSortClickListener {
    override fun onSortClick(
        sortType: String,
        categoryNo: String
    ) {
        fragment.run {
            DialogHelper.showSortDialog(
                this,
                childFragmentManager,
                arrayListOf(
                    "추천순",
                    "신상품순",
                    "높은가격순",
                    "낮은가격순",
                    "할인율 높은 순",
                    "리뷰 많은 순"
                ),
                sortType,
                categoryNo
            )
        }
    }
}
