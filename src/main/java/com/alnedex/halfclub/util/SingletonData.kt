/*
 * Keeps process-wide mutable state for product lists: sort and filter choices, paging, search
 * text, picked category tabs, the current and saved list keys and scroll places, and session
 * flags. Screens read and write the fields directly. On first access, the object reads three codes
 * from HalfApplication's meta categories, so the application instance must exist by then.
 * resetFilters restores the list defaults. clear runs resetFilters and also drops the picked tabs
 * and saved places. clearPickedItems trims the picked tabs according to the calling activity.
 */
package com.alnedex.halfclub.util

import androidx.fragment.app.FragmentActivity
import com.alnedex.halfclub.HalfApplication
import android.content.Context
import com.alnedex.halfclub.data.model.FilterCategoryItem
import com.alnedex.halfclub.data.model.FilterCategoryStoreData
import com.alnedex.halfclub.data.model.P050TabItem
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.MainFullActivity

public object SingletonData {
  public var isFilterApplied: Boolean = false

  public var sortIndex: Int = 0

  public var isFilterUpdated: Boolean = false

  public var displayMode: Int = 0

  public var isMultiSelect: Boolean = false

  public var isGridView: Boolean = false

  public var isSortChanged: Boolean = false

  public var oneDayLabel: String = "1일"

  public var bestProductSortKey: String = "bestProduct"

  public var listSortKey: String = "listSortDouble"

  public var pageNumber: Int = 0

  public var searchCode: String = ""

  public var filterCount: Int = 0

  /**
   * Starts as the first meta category's metaCode. An empty category list or a null metaCode gives
   * "".
   */
  public var metaCategoryCode: String =
    if (!HalfApplication.instance.getMetaCategories(false).isEmpty())
      HalfApplication.instance.getMetaCategories(false)[0].metaCode.orEmpty()
    else ""

  public var isSaleOnly: Boolean = false

  public var sortType: String = "double"

  public var minPrice: Int = 0

  /**
   * Starts from the same first meta code as metaCategoryCode, but resetFilters sets it to "".
   */
  public var brandCode: String =
    if (!HalfApplication.instance.getMetaCategories(false).isEmpty())
      HalfApplication.instance.getMetaCategories(false)[0].metaCode.orEmpty()
    else ""

  public var maxPrice: Int = 0

  /**
   * Also starts from the first meta code, and resetFilters also sets it to "" rather than back to
   * that code.
   */
  public var categoryCode: String =
    if (!HalfApplication.instance.getMetaCategories(false).isEmpty())
      HalfApplication.instance.getMetaCategories(false)[0].metaCode.orEmpty()
    else ""

  public var golfRank: Int = 0

  public var golfCount: Int = 0

  public var searchKeyword: String = ""

  public var isFreeShipping: Boolean = false

  public var isAllBrand: Boolean = false

  public var deliveryType: Int = 0

  public var columnCount: Int = 2

  public var benefitType: Int = 0

  public var selectedSize: String = ""

  public var isPriceChanged: Boolean = false

  /**
   * resetFilters replaces this list with a new one instead of clearing it, so a reference taken
   * earlier keeps its old contents.
   */
  public var selectedFilters: ArrayList<FilterCategoryStoreData> = arrayListOf()

  public var selectedCategory: FilterCategoryItem? = null

  public var defaultSortName: String = "추천순"

  public var sortName: String = "추천순"

  public var pendingCount: Int = 0

  /**
   * clear, and clearPickedItems from MainActivity, replace this list, while MainFullActivity trims
   * it in place. p050TabItems always reads the current list.
   */
  public var pickedItems: ArrayList<P050TabItem> = arrayListOf()

  /** The same per-category tab state under the name another caller uses. */
  public val p050TabItems: ArrayList<P050TabItem> get() = pickedItems

  public var recentItems: ArrayList<Int> = arrayListOf()

  public var searchQuery: String = ""

  public var lastSearchQuery: String = ""

  /**
   * Restores the list filter, sort and paging fields. Fields not assigned here keep their values,
   * such as isFilterApplied, isGridView, displayMode, searchQuery, pickedItems and the current and
   * saved places.
   */
  public fun resetFilters() {
    listSortKey = "listSortDouble"
    pageNumber = 0
    searchCode = ""
    filterCount = 0
    // Read again from the meta categories, so it follows that list as it is now. An empty list
    // gives "".
    metaCategoryCode =
      if (!HalfApplication.instance.getMetaCategories(false).isEmpty())
        HalfApplication.instance.getMetaCategories(false)[0].metaCode.orEmpty()
      else ""
    isSaleOnly = false
    sortType = "double"
    minPrice = 0
    brandCode = ""
    maxPrice = 0
    categoryCode = ""
    golfRank = 0
    golfCount = 0
    searchKeyword = ""
    isFreeShipping = false
    isAllBrand = false
    deliveryType = 0
    columnCount = 2
    benefitType = 0
    selectedSize = ""
    isPriceChanged = false
    // A new list, so holders of the old selectedFilters reference still see the old entries.
    selectedFilters = arrayListOf()
    selectedCategory = null
    defaultSortName = "추천순"
    sortName = "추천순"
    sortIndex = 0
    isFilterUpdated = false
  }

  /**
   * From MainActivity every picked item is dropped. From MainFullActivity only the entries of the
   * categories in its GNB list, its pages, are removed. Other activities change nothing.
   */
  public fun clearPickedItems(activity: FragmentActivity) {
    if (activity is MainActivity) {
      pickedItems = arrayListOf()
    } else if (activity is MainFullActivity) {
      // Removes each picked item whose categoryNo equals some gnbList entry's dispCtgrNo, and a
      // null gnbList removes nothing. For example, GNB numbers 10 and 20 with picked items 10, 20
      // and 30 leave only 30.
      pickedItems.removeAll { item -> activity.gnbList.orEmpty().any { it.dispCtgrNo == item.categoryNo } }
    }
  }

  public var selectedKey: String = ""

  public var itemCategory: FilterCategoryItem? = null

  public var filterCategoryStoreList: ArrayList<FilterCategoryStoreData>? = arrayListOf()

  public var hasSelectedFilter: Boolean = false

  public var metaTabIndex: Int = 0

  public var isRecommendDefault: Boolean = true

  /** The list key and value in view, and the ones kept while another screen is open. */
  public var currentListKey: String = ""

  public var currentListValue: String = ""

  public var savedListKey: String = ""

  public var savedListValue: String = ""

  /** The scroll position and offset of the list in view, and the ones kept for coming back. */
  public var currentPosition: Int = 0

  public var currentOffset: Int = 0

  public var savedPosition: Int = 0

  public var savedOffset: Int = 0

  public var sessionId: String = ""

  public var isLogin: Boolean = false

  public var currentUrl: String = ""

  public var oldSearchText: String = ""

  public var isCacheCleared: Boolean = false

  /**
   * Forwards to clearPickedItems with the same activity.
   */
  public fun clearByActivity(activity: FragmentActivity) = clearPickedItems(activity)

  /** Everything a logout leaves behind: the list state, the picked tabs and the saved places. */
  public fun clear() {
    // resetFilters runs first. The current list key and value, the current position and offset,
    // sessionId, isLogin and currentUrl are not touched.
    resetFilters()
    pickedItems = arrayListOf()
    savedListKey = ""
    savedListValue = ""
    savedPosition = 0
    savedOffset = 0
  }

  /**
   * The flag is set before the app cache directory is passed to Utils.deleteDir.
   */
  public fun clearCache(context: Context) {
    isCacheCleared = true
    Utils.deleteDir(context.cacheDir)
  }
}
