/*
 * Handles taps on the best title area by mode. Modes 0 and 1 store bestProduct or bestBrand as the
 * shared best sort key in SingletonData and pass it to the tab listener. Any other mode opens a
 * sort dialog on the sort listener's fragment.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.view.View
import com.alnedex.halfclub.ui.view.dialog.DialogHelper
import com.alnedex.halfclub.util.SingletonData

class BestTitleClickListener(private val holder: BestTitleHolder, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(mode) {
            0 -> {
                SingletonData.bestProductSortKey = "bestProduct"
                holder.tabListener.onTabChanged(SingletonData.bestProductSortKey)
            }
            1 -> {
                SingletonData.bestProductSortKey = "bestBrand"
                holder.tabListener.onTabChanged(SingletonData.bestProductSortKey)
            }
            else -> {
                holder.sortListener.let { listener ->
                    val label = SingletonData.oneDayLabel
                    val fragment = listener.fragment
                    val items = arrayListOf("실시간", "1일", "3일")
                    val title = ""

                    fragment.apply {
                        // The highlight is cleared to an empty number and position -1 before the
                        // dialog opens. The dialog gets the three fixed choices, the current
                        // SingletonData label and an empty title.
                        highlightingNo = ""
                        highlightPosition = -1

                        DialogHelper.showSortDialog(
                            this,
                            childFragmentManager,
                            items,
                            label,
                            title
                        )
                    }
                }
            }
        }
    }
}
