/*
 * Performs one of two click actions for a HolderFilterSort. Which action runs depends on which
 * public constructor was used. With (holder, categoryId), a click toggles the list layout between
 * "double" and "triple" and rebuilds the fragment's adapter items. With (categoryId, holder), a
 * click passes a sort name to the holder's countClickListener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType

class SortToggleClickHandler private constructor(
  val kind: Int,
  val sortHolder: HolderFilterSort,
  val categoryId: String?
) : Function1<android.view.View, Unit> {

  /**
   * The order of the arguments alone picks the kind: holder first gives the layout toggle,
   * categoryId first gives the sort click.
   */
  constructor(sortHolder: HolderFilterSort, categoryId: String?) : this(0, sortHolder, categoryId)

  constructor(categoryId: String?, sortHolder: HolderFilterSort) : this(1, sortHolder, categoryId)

  override fun invoke(view: android.view.View) {
    when (kind) {
      0 -> {
    // Switch the list layout between "double" and "triple"
    if (sortHolder.listSortType == "double") {
        sortHolder.listSortType = "triple"
    } else {
        // Any value other than "double", including one never set, becomes "double".
        sortHolder.listSortType = "double"
    }
    val viewType = ViewType.HMO_B_001
    val listSortType = sortHolder.listSortType
    var fragment = sortHolder.sortClickListener.fragment

    // Two specific category ids each use their own hits and filter data. A branch is taken only
    // when both the clicked categoryId and the fragment's categoryNo match it.
    if (categoryId == "29924" && fragment.categoryNo == "29924") {
        // A null or empty hit list skips the rebuild. The toggled type then stays only on the
        // holder.
        if (fragment.hitsData != null && !fragment.hitsData!!.hitList.isNullOrEmpty()) {
            fragment.selectFilterData.setSortType(listSortType)
            fragment.rebuildAdapterItems(fragment.hitsData!!, listSortType, categoryId)
        }
    } else if (categoryId == "29345" && fragment.categoryNo == "29345") {
        if (fragment.secondaryHits != null && !fragment.secondaryHits!!.hitList.isNullOrEmpty()) {
            fragment.defaultFilterData.setSortType(listSortType)
            fragment.rebuildAdapterItems(fragment.secondaryHits!!, listSortType, categoryId)
        }
    } else {
        // Fragments whose tabCode is in Constants.menuPaths are not rebuilt here.
        if (!Constants.menuPaths.contains(fragment.tabCode)) {
            if (fragment.hitsData != null && !fragment.hitsData!!.hitList.isNullOrEmpty()) {
                fragment.selectFilterData.setSortType(listSortType)
                fragment.rebuildAdapterItems(fragment.hitsData!!, listSortType, categoryId ?: "")
            }
        }
    }
}
      else -> {
        // When this first check passes, only "29345" sends SingletonData.sortName and any other id
        // sends nothing. Otherwise defaultSortName is sent, with a null id passed as "".
        if (categoryId != "29924" && Constants.menuPaths.contains(sortHolder.sortCode)) {
            if (categoryId == "29345") sortHolder.countClickListener.onSortClick(
                SingletonData.sortName, categoryId
            )
        } else sortHolder.countClickListener.onSortClick(SingletonData.defaultSortName, categoryId ?: "")
    }
}
  }
}
