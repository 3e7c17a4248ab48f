/*
 * Routes a tap to one of four selection paths picked by kind: a best-category tab, an event-plan
 * meta tab, a P042 meta tab, or an initial letter in the brand filter. target and payload are
 * untyped and are cast per kind, so each caller must pass the pair its kind expects, or the cast
 * throws ClassCastException on tap. Each path records the choice in SingletonData or in the owning
 * holder or fragment before calling the listener or loader that ends it.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.view.View
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestCategoryDTO
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.SearchBrandItem
import com.alnedex.halfclub.data.model.SearchBrandModel
import com.alnedex.halfclub.databinding.FragmentFilterBrandBinding
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderEventPlanTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP042MetaTab
import com.alnedex.halfclub.ui.view.filter.BrandFilterFragment
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

class ChoiceClickListener(private val target: Any, private val position: Int, private val payload: Any?, private val kind: Int) :
    View.OnClickListener {

    /**
     * Same as the primary constructor with position and target swapped, for call sites that pass
     * position first.
     */
    constructor(position: Int, target: Any, payload: Any?, kind: Int) : this(target, position, payload, kind)

    override fun onClick(v: View) {
        when(kind) {
            0 -> { // BestCategoryHolder 카테고리 탭 선택
                val holder  = target as BestCategoryHolder
                // The title is set to categoryTab here, so the check further down depends only on
                // the category listener being non-null.
                holder.title = "categoryTab"
                // Tapping the tab that is already selected does nothing, and no reload happens.
                if (holder.selectedIndex != position) {
                    holder.selectedIndex = position
                    var depth1 = ""
                    var depth2 = ""
                    var depth3 = ""
                    var categoryNo = ""
                    var filterCategory = ""

                    if (position != 0) {
                        // Position 0 skips this block and leaves every value empty. Otherwise the
                        // element at position decides which depth slot gets its dispCtgrNo, which
                        // also becomes categoryNo. For example, depth "2" with dispCtgrNo 123
                        // gives depth2 and categoryNo "123" and leaves depth1 and depth3 empty,
                        // while a depth other than 1 to 3 fills none.
                        val list = payload as List<BestCategoryDTO>?

                        when (list?.get(position)?.depth) {
                            "1" -> {
                                depth1 = list!![holder.selectedIndex].dispCtgrNo.toString()
                                categoryNo = list[holder.selectedIndex].dispCtgrNo.toString()
                            }
                            "2" -> {
                                depth2 = list!![holder.selectedIndex].dispCtgrNo.toString()
                                categoryNo = list[holder.selectedIndex].dispCtgrNo.toString()
                            }
                            "3" -> {
                                depth3 = list!![holder.selectedIndex].dispCtgrNo.toString()
                                categoryNo = list[holder.selectedIndex].dispCtgrNo.toString()
                            }
                        }

                        // If the list or tmpltCornerMapNo is null, toString yields the text "null"
                        // rather than an empty string.
                        filterCategory = list?.get(holder.selectedIndex)?.tmpltCornerMapNo.toString()
                    }

                    val title = holder.title
                    val selectedIndex = holder.selectedIndex
                    val listener = holder.categoryListener

                    if (title == "categoryTab" && listener != null) {
                        val fragment = listener.fragment
                        fragment.apply {
                            // showProgress runs before the fields change and before loadCategory,
                            // which receives categoryNo as filterBrand together with the new
                            // filterCategory.
                            bestAdapter.selectedCategoryIndex = selectedIndex
                            showProgress()

                            depth1CategoryNo = depth1
                            depth2CategoryNo = depth2
                            depth3CategoryNo = depth3

                            filterBrand = categoryNo
                            // The this. prefix is required: the local filterCategory shadows the
                            // fragment property, and without the prefix the local would be
                            // assigned to itself.
                            this.filterCategory = filterCategory //필터 카테고리
                            highlightingNo = ""
                            highlightPosition = -1

                            mainViewModel.loadCategory(filterBrand, this.filterCategory)
                        }
                    }
                }
            }
            1 -> { // HolderEventPlanTab 탭 선택
                // A tap on the benefit type already stored in SingletonData is ignored.
                if (SingletonData.benefitType == position) {
                    return
                }

                SingletonData.benefitType = position
                // For this kind, target is the tapped MetaCategory and payload is the parent
                // HolderEventPlanTab, the reverse of kind 2.
                val data = target as MetaCategory
                SingletonData.selectedSize = data.metaDispDesc ?: ""

                val parent = payload as HolderEventPlanTab
                parent.highlightMetaTab(position)
                // Shared state is updated and themeList is cleared before the tab listener runs,
                // so the listener sees the new size and price flag.
                SingletonData.isPriceChanged = true

                HalfApplication.getInstance().themeList = null
                parent.onTabClickListener.onEventPlanTabClick(SingletonData.columnCount, SingletonData.selectedSize)
            }
            2 -> { // HolderP042MetaTab 탭 선택
                // Unlike kind 1, there is no same-tab check, so every tap reaches the tab listener.
                SingletonData.golfCount = position
                // Here target is the tab holder and payload is the MetaCategory; shared state is
                // set and wishList is cleared before onTabClick.
                val self = target as HolderP042MetaTab
                self.selectTab(position)
                SingletonData.isFreeShipping = true
                val data = payload as MetaCategory
                SingletonData.searchKeyword = data.metaCode ?: ""
                SingletonData.deliveryType = 0
                HalfApplication.getInstance().wishList = null
                self.onTabClickListener.onTabClick(position, data)
            }
            else -> { // BrandFilterFragment 초성 선택
                val fragment = target as BrandFilterFragment
                // The search box is emptied and unfocused and the word styles are refreshed before
                // the brand list is rebuilt for the chosen initial.
                fragment.selectedWordIndex = position
                (fragment.binding as FragmentFilterBrandBinding).etSearchInput.setText("")
                (fragment.binding as FragmentFilterBrandBinding).etSearchInput.clearFocus()
                fragment.refreshWordStyles()
                val list = arrayListOf<SearchBrandModel>()
                val word = payload as String
                var currentPosition = 0

                // wordType picks the Korean or English brand source. Each brand name's initial is
                // normalized the same way and kept only if it equals the tapped word.
                if (fragment.wordType == "wordKr") {
                    val brandKrList = arrayListOf<SearchBrandItem>()
                    fragment.krBrands.forEach { brand ->
                        val krWord = Utils.normalizeInitial(
                            fragment.wordType,
                            Utils.getInitialConsonant(brand.brandName)
                        )

                        if (word == krWord) {
                            brandKrList.add(brand)
                        }
                    }

                    // Matches are grouped two per row model, and each model is tagged with the
                    // word and type 1. For example, 5 matches give 3 models holding 2, 2 and 1
                    // brands.
                    brandKrList.chunked(2).forEach { subList ->
                        list.add(
                            SearchBrandModel(
                                word,
                                ArrayList(subList),
                                1
                            )
                        )

                        currentPosition += 1
                    }
                } else {
                    val brandEnList = arrayListOf<SearchBrandItem>()
                    fragment.enBrands.forEach { brand ->
                        val enWord = Utils.normalizeInitial(
                            fragment.wordType,
                            Utils.getInitialConsonant(brand.brandName)
                        )

                        if (word == enWord) {
                            brandEnList.add(brand)
                        }
                    }

                    brandEnList.chunked(2).forEach { subList ->
                        list.add(
                            SearchBrandModel(
                                word,
                                ArrayList(subList),
                                1
                            )
                        )

                        currentPosition += 1
                    }
                }

                fragment.brandRvAdapter.addItems(list)
            }
        }
    }
}
