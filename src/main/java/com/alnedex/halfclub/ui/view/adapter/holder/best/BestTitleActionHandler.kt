/*
 * Handles a click on the best-list title in one of two ways chosen by mode. Mode 0 shows a quick
 * popup anchored to the clicked view, built from the help listener's fragment. Any other mode
 * flips the shared list sort key in SingletonData, then has the sort listener's fragment rebuild
 * its category list with that key.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.view.View
import androidx.compose.animation.core.MultiActionFunction1
import com.alnedex.halfclub.ui.view.BestFragmentResultObserver
import com.alnedex.halfclub.util.QuickPopupShower
import com.alnedex.halfclub.util.SingletonData
import kotlin.jvm.internal.Ref

class BestTitleActionHandler(private val holder: BestTitleHolder, private val mode: Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when(mode) {
            0 -> { // 팝업 표시
                holder.helpListener.let { listener ->
                    val fragment = listener.fragment
                    val context = fragment.requireContext()
                    val observer = BestFragmentResultObserver(fragment, 2)
                    val callback = MultiActionFunction1(22, observer)
                    val popupRef = Ref.ObjectRef<Any>()
                    QuickPopupShower(callback, context, popupRef, view).invoke()
                }
            }
            else -> { // Double/Triple ListSort onClick
                // Only listSortDouble becomes listSortTriple; any other value, including an unset
                // key, becomes listSortDouble.
                if (SingletonData.listSortKey == "listSortDouble") {
                    SingletonData.listSortKey = "listSortTriple"
                } else {
                    SingletonData.listSortKey = "listSortDouble"
                }
                holder.listSortListener.let { listener ->
                    val sortKey = SingletonData.listSortKey
                    val fragment = listener.fragment
                    fragment.apply {
                        // The highlight resets to position 0 and listSortType is set before
                        // initCategoryRecyclerView, so the rebuild reads the new sort type.
                        highlightPosition = 0
                        listSortType = sortKey
                        initCategoryRecyclerView()
                    }
                }
            }
        }
    }
}
