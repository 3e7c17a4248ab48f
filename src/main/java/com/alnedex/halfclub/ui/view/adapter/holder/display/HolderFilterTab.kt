/*
 * Renders a row of filter tabs for one list item or, when the item has no tabs, asks the view
 * model for a product list instead. bind rebuilds the row from scratch on each call. It reduces
 * the item's tab names to five known labels plus one catch-all option tab, puts a "clear" tab
 * first when any filter in selectFilterData is active, then calls addFilterTab once per entry.
 * addFilterTab inflates a tab view, styles it as highlighted or plain from the matching filter
 * list, sizes it by its index and the row length, and routes its click to
 * onFilterTabClickListener. It then appends the view to llFilterTab and records its binding in
 * tabBindings. The context stored by bind and the lateinit fields are state that addFilterTab
 * reads, so bind must run before any tab is built.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterTabModel
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.ItemHolderFilterTabBinding
import com.alnedex.halfclub.databinding.LayoutFilterTabBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchSearchFilterProductList
import com.alnedex.halfclub.viewmodel.fetchSearchTrendFilterProductList

/**
 * Holder for a FilterTabModel row. binding, viewModel, onFilterTabClickListener and tabBindings
 * are not assigned in this class and must be set before bind runs, because reading an unset
 * lateinit property throws UninitializedPropertyAccessException.
 */
class HolderFilterTab(viewBinding: ViewBinding) : BaseViewHolder<FilterTabModel>(viewBinding) {
    /**
     * Root binding whose llFilterTab container receives one child view for each tab that
     * addFilterTab builds.
     */
    lateinit var binding: ItemHolderFilterTabBinding
    /**
     * Read only on the path where the item carries no tabs, to start a product fetch.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Receives every tab click with the tab's label and the dataType that was passed to bind; the
     * reset tab reports the literal "clear".
     */
    lateinit var onFilterTabClickListener: ClickInterface.OnFilterTabClickListener
    /**
     * Assigned at the start of each bind. addFilterTab resolves colors and drawables through it,
     * so it must not be read before the first bind.
     */
    lateinit var context: Context
    /**
     * Bindings of the tabs now in llFilterTab, kept in the same order as those views. bind clears
     * it together with removeAllViews so the two lists stay in step.
     */
    lateinit var tabBindings: ArrayList<LayoutFilterTabBinding>

    /**
     * Rebuilds the tab row when filterTabList is non-empty, or starts a fetch keyed on dataType
     * when the list is null or empty. On the empty path, dataType values other than the two
     * literals do nothing. items, position, viewType, dataTitle and firebaseAnalytics are not read
     * here.
     */
    override fun bind(
        context: Context, items: List<FilterTabModel>, item: FilterTabModel, position: Int, viewType: Int, dataType: String?, dataTitle: String?, firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Stored first because addFilterTab reads this field instead of taking a context
        // parameter.
        this.context = context

        // isNullOrEmpty().not() also proves the list is non-null, which is what lets the later
        // filterTabList!! hold.
        if (item.filterTabList.isNullOrEmpty().not()) {
            // Holder views are reused, so tabs from an earlier bind are dropped before new ones
            // are added; otherwise the row would grow on each rebind.
            if (binding.llFilterTab.childCount > 0) {
                binding.llFilterTab.removeAllViews()
                // Cleared together with the views; otherwise tabBindings would keep bindings of
                // views that are no longer shown.
                tabBindings.clear()
            }

            // After the clear above, the child count is always zero here, so this branch runs on
            // every bind that reaches it.
            if (binding.llFilterTab.childCount <= 0) {
                // run only scopes the local list and flag; its result is discarded.
                run {
                    // Labels to render in display order; "clear" may be put at the front and the
                    // option label at the end.
                    val newList = arrayListOf<String>()
                    // Set once any tab name falls outside the five recognized labels, so that
                    // every such tab collapses into a single option tab.
                    var isOtherFilter = false
                    // Each name is compared with five string resources in the current context, and
                    // matching names keep their original order. Example: names [brand, category,
                    // X, Y] give newList [brand, category] and set isOtherFilter to true.
                    item.filterTabList!!.forEachIndexed { _, tabModel ->
                        if (tabModel.name == context.getString(R.string.txt_filter_brand)
                            || tabModel.name == context.getString(R.string.txt_filter_category)
                            || tabModel.name == context.getString(R.string.txt_filter_price)
                            || tabModel.name == context.getString(R.string.txt_filter_discount)
                            || tabModel.name == context.getString(R.string.txt_filter_search)
                        ) {
                            newList.add(tabModel.name)
                        } else {
                            isOtherFilter = true
                        }
                    }

                    if (isOtherFilter) {
                        // Appended once, however many unrecognized names were seen; continuing the
                        // example, newList becomes [brand, category, option].
                        newList.add(context.getString(R.string.txt_filter_option))
                    }


                    // Because && binds tighter than ||, each line is its own test on a list's
                    // first entry: a non-empty name, a non-empty key, or key "Y" for the three
                    // benefit lists; isOnlyHalf is the last test. selectFilterData and every list
                    // read here must be non-null, or the !! throws NullPointerException. An empty
                    // list only makes its own test false. Evaluation stops at the first true test.
                    if (item.selectFilterData!!.let {
                            (it.filterGenderList!!.size > 0) && it.filterGenderList?.get(0)?.name != ""
                                    || (it.filterSeasonList!!.size > 0) && it.filterSeasonList?.get(0)?.name != ""
                                    || (it.filterBenefitInterList!!.size > 0) && it.filterBenefitInterList?.get(0)?.key == "Y"
                                    || (it.filterBenefitCpnList!!.size > 0) && it.filterBenefitCpnList?.get(0)?.key == "Y"
                                    || (it.filterBenefitDlvList!!.size > 0) && it.filterBenefitDlvList?.get(0)?.key == "Y"
                                    || (it.filterProductTypeList!!.size > 0) && it.filterProductTypeList?.get(0)?.name != ""
                                    || (it.filterDeliveryTypeList!!.size > 0) && it.filterDeliveryTypeList?.get(0)?.name != ""
                                    || (it.filterMaterialList!!.size > 0) && it.filterMaterialList?.get(0)?.key != ""
                                    || (it.filterColorList!!.size > 0) && it.filterColorList?.get(0)?.key != ""
                                    || (it.filterBrandList!!.size > 0) && it.filterBrandList?.get(0)?.key != ""
                                    || (it.filterSizeList!!.size > 0) && it.filterSizeList?.get(0)?.key != ""
                                    || (it.filterSearchList!!.size > 0) && it.filterSearchList?.get(0)?.name != ""
                                    || (it.filterPriceDiscount!!.size > 0) && it.filterPriceDiscount?.get(0)?.name != ""
                                    || (it.filterCategoryList!!.size > 0) && it.filterCategoryList?.get(0)?.name != ""
                                    || (it.filterGolfCountList!!.size > 0) && it.filterGolfCountList?.get(0)?.name != ""
                                    || it.isOnlyHalf
                        }
                    ) {
                        // Inserted at index 0 so the reset tab comes first; the example row
                        // becomes ["clear", brand, category, option], with size 4.
                        newList.add(0, "clear")
                    }


                    // index and newList.size are passed so each tab's layout params reflect its
                    // position in the final row, including the reset tab.
                    newList.forEachIndexed { index, string ->
                        addFilterTab(
                            string, index, newList.size
                            , item.selectFilterData, dataType
                        )
                    }

                }

            }
        } else {
            // Empty tab list: instead of drawing tabs, the holder asks the view model for
            // products, with arguments chosen by dataType.
            if (dataType == "29924") {
                // Matches SingletonData.defaultSortName exactly against six literal names and maps
                // each to a sort code string; any other value falls back to "12".
                val subSort = when (SingletonData.defaultSortName) {
                    "추천순" -> "12"
                    "신상품순" -> "2"
                    "높은가격순" -> "4"
                    "낮은가격순" -> "3"
                    "할인율 높은 순" -> "5"
                    "리뷰 많은 순" -> "6"
                    else -> "12"
                }

                // Seventeen positional string arguments. All are empty except three "N" values,
                // "{}", and subSort in the fourteenth slot; their order matters because the
                // arguments are not named.
                viewModel.fetchSearchFilterProductList(
                    "",
                    "",
                    "",
                    "N",
                    "N",
                    "N",
                    "{}",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "", subSort, "", "", ""
                )
            } else if (dataType == "29345") {
                // Same mapping as above, but it reads SingletonData.sortName instead of
                // defaultSortName.
                val subSort = when (SingletonData.sortName) {
                    "추천순" -> "12"
                    "신상품순" -> "2"
                    "높은가격순" -> "4"
                    "낮은가격순" -> "3"
                    "할인율 높은 순" -> "5"
                    "리뷰 많은 순" -> "6"
                    else -> "12"
                }

                // Formats a start of 0 and an end of 20 * 25, which gives the string "0,500".
                val offSet = String.format("%d,%d", 0, 20 * 25)
                // The parameters go into a LinkedHashMap, which iterates in this insertion order;
                // every value is a string.
                viewModel.fetchSearchTrendFilterProductList(
                    linkedMapOf(
                        "siteCd" to "1",      // String
                        "device" to "app",       // String
                        "limit" to offSet,       // String
                        "sortSeq" to subSort,    // String
                    )
                )
            }
        }
    }

    /**
     * Builds one tab for tabName and appends it to llFilterTab. Labels with their own branch are
     * styled from their filter list. A tab with a selection is highlighted with a notice_red
     * background and white text and chevron; without one it gets the item_filter background with
     * black text and chevron. In those branches, the !! on selectFilterData and on the list it
     * reads means a null value there throws.
     */
    private fun addFilterTab(
        tabName: String, index: Int, listSize: Int
        , selectFilterData: SelectFilterData?, type: String?
    ) {
        // Inflated without a parent, so the root has no layout params until they are assigned near
        // the end of this method.
        val tabBinding = LayoutFilterTabBinding.inflate(
            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        // tabName is matched exactly against these literals; a label that matches none of them
        // takes the else branch.
        when (tabName) {
            "색상" -> {
                // An empty color list gives the plain tab showing tabName.
                if (selectFilterData!!.filterColorList!!.size > 0) {
                    // The first entry's name holds the selections separated by commas. split
                    // returns null here only when the name is null, because a non-null string
                    // always yields at least one part.
                    val tabContent = selectFilterData.filterColorList?.get(0)?.name?.split(",")

                    // False only when the name was null; that case is drawn plain, the same as an
                    // empty list.
                    if (!tabContent.isNullOrEmpty()) {
                        // Several selections: for example, "a,b,c" splits into 3 parts and shows
                        // "c 외 2", which is the last part followed by the count of the other
                        // parts.
                        if (tabContent.size > 1) {
                            tabBinding.llFilter.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iwhite_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            // The size > 1 check above ensures the count shown here is at least 1.
                            tabBinding.tvTab.text = "${tabContent[tabContent.size - 1]} 외 ${tabContent.size - 1}"

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else if (selectFilterData.filterColorList?.get(0)?.name != "") {
                            tabBinding.llFilter.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iwhite_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            // A single selection is shown as the whole name.
                            tabBinding.tvTab.text = selectFilterData.filterColorList?.get(0)?.name

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else {
                            // Reached when the name is "": "".split(",") yields one empty part, so
                            // neither highlighted branch applies.
                            tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iblack_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.black
                                )
                            )
                            tabBinding.tvTab.text = tabName

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE
                        }
                    } else {

                        tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                        tabBinding.ivDown.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.iblack_chevron_down
                            )
                        )
                        tabBinding.tvTab.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.black
                            )
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }
                } else {
                    tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                    tabBinding.ivDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.iblack_chevron_down
                        )
                    )
                    tabBinding.tvTab.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.black
                        )
                    )
                    tabBinding.tvTab.text = tabName

                    tabBinding.ivDown.visibility = View.VISIBLE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                }
            }

            "브랜드" -> {
                // Same three-way logic as the color tab, applied to filterBrandList.
                if (selectFilterData!!.filterBrandList!!.size > 0) {
                    val tabContent = selectFilterData.filterBrandList?.get(0)?.name?.split(",")

                    if (!tabContent.isNullOrEmpty()) {
                        if (tabContent.size > 1) {
                            tabBinding.llFilter.setBackgroundColor(
                                context.getColor(
                                    R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(R.drawable.iwhite_chevron_down)
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(R.color.white)
                            )
                            tabBinding.tvTab.text = "${tabContent[tabContent.size - 1]} 외 ${tabContent.size - 1}"

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else if (selectFilterData.filterBrandList?.get(0)?.name != "") {
                            tabBinding.llFilter.setBackgroundColor(
                                context.getColor(
                                    R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.iwhite_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(
                                    R.color.white
                                )
                            )
                            tabBinding.tvTab.text = selectFilterData.filterBrandList?.get(0)?.name

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else {
                            tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.iblack_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(
                                    R.color.black
                                )
                            )
                            tabBinding.tvTab.text = tabName

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE
                        }
                    } else {

                        tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                        tabBinding.ivDown.setImageDrawable(
                            context.getDrawable(
                                R.drawable.iblack_chevron_down
                            )
                        )
                        tabBinding.tvTab.setTextColor(
                            context.getColor(
                                R.color.black
                            )
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }
                } else {
                    tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                    tabBinding.ivDown.setImageDrawable(
                        context.getDrawable(
                            R.drawable.iblack_chevron_down
                        )
                    )
                    tabBinding.tvTab.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.black
                        )
                    )
                    tabBinding.tvTab.text = tabName

                    tabBinding.ivDown.visibility = View.VISIBLE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                }
            }

            "성별" -> {
                // Same three-way logic as the color tab, applied to filterGenderList.
                if (selectFilterData!!.filterGenderList!!.size > 0) {
                    val tabContent = selectFilterData.filterGenderList?.get(0)?.name?.split(",")

                    if (!tabContent.isNullOrEmpty()) {
                        if (tabContent.size > 1) {
                            tabBinding.llFilter.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iwhite_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            tabBinding.tvTab.text = "${tabContent[tabContent.size - 1]} 외 ${tabContent.size - 1}"

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else if (selectFilterData.filterGenderList?.get(0)?.name != "") {
                            tabBinding.llFilter.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.notice_red
                                )
                            )
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iwhite_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            tabBinding.tvTab.text = selectFilterData.filterGenderList?.get(0)?.name

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else {
                            tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                            tabBinding.ivDown.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context, R.drawable.iblack_chevron_down
                                )
                            )
                            tabBinding.tvTab.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.black
                                )
                            )
                            tabBinding.tvTab.text = tabName

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE
                        }
                    } else {

                        tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                        tabBinding.ivDown.setImageDrawable(
                            ContextCompat.getDrawable(
                                context, R.drawable.iblack_chevron_down
                            )
                        )
                        tabBinding.tvTab.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.black
                            )
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }
                } else {
                    tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                    tabBinding.ivDown.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.iblack_chevron_down
                        )
                    )
                    tabBinding.tvTab.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.black
                        )
                    )
                    tabBinding.tvTab.text = tabName

                    tabBinding.ivDown.visibility = View.VISIBLE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                }
            }

            "카테고리" -> {
                // Works like the color tab, except that a multi-part name shows only its last
                // part, without the " 외 " count.
                if (selectFilterData!!.filterCategoryList!!.size > 0) {
                    val tabContent = selectFilterData.filterCategoryList?.get(0)?.name?.split(",")

                    if (!tabContent.isNullOrEmpty()) {
                        if (tabContent.size > 1) {
                            tabBinding.llFilter.setBackgroundColor(
                                context.getColor(R.color.notice_red)
                            )
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(R.drawable.iwhite_chevron_down)
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(R.color.white)
                            )
                            // Example: a name of "a,b,c" shows just "c".
                            tabBinding.tvTab.text = tabContent[tabContent.size - 1]

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else if (selectFilterData.filterCategoryList?.get(0)?.name != "") {
                            tabBinding.llFilter.setBackgroundColor(
                                context.getColor(R.color.notice_red)
                            )
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(R.drawable.iwhite_chevron_down)
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(R.color.white)
                            )
                            tabBinding.tvTab.text = selectFilterData.filterCategoryList?.get(0)?.name

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE

                        } else {
                            tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                            tabBinding.ivDown.setImageDrawable(
                                context.getDrawable(R.drawable.iblack_chevron_down)
                            )
                            tabBinding.tvTab.setTextColor(
                                context.getColor(R.color.black)
                            )
                            tabBinding.tvTab.text = tabName

                            tabBinding.ivDown.visibility = View.VISIBLE
                            tabBinding.tvTab.visibility = View.VISIBLE
                            tabBinding.ivReset.visibility = View.GONE
                            tabBinding.tvReset.visibility = View.GONE
                        }
                    } else {

                        tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                        tabBinding.ivDown.setImageDrawable(
                            context.getDrawable(R.drawable.iblack_chevron_down)
                        )
                        tabBinding.tvTab.setTextColor(
                            context.getColor(R.color.black)
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }
                } else {
                    tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                    tabBinding.ivDown.setImageDrawable(
                        context.getDrawable(R.drawable.iblack_chevron_down)
                    )
                    tabBinding.tvTab.setTextColor(
                        context.getColor(R.color.black)
                    )
                    tabBinding.tvTab.text = tabName

                    tabBinding.ivDown.visibility = View.VISIBLE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                }
            }

            "온리하프" -> {
                // Uses ?. with == true, so a null selectFilterData gives the plain style here
                // instead of throwing.
                if (selectFilterData?.isOnlyHalf == true) {
                    tabBinding.llFilter.setBackgroundColor(
                        context.getColor(R.color.notice_red)
                    )
                    tabBinding.tvTab.setTextColor(context.getColor(R.color.white))
                    tabBinding.tvTab.text = tabName

                    // This tab has no chevron in either state, and its drawable is never set.
                    tabBinding.ivDown.visibility = View.GONE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                } else {
                    tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                    tabBinding.tvTab.setTextColor(context.getColor(R.color.black))
                    tabBinding.tvTab.text = tabName

                    tabBinding.ivDown.visibility = View.GONE
                    tabBinding.tvTab.visibility = View.VISIBLE
                    tabBinding.ivReset.visibility = View.GONE
                    tabBinding.tvReset.visibility = View.GONE
                }
            }

            "상세옵션" -> {
                // Reads the first entry of each remaining option list as a string. An empty list
                // yields "", or "N" for the three benefit lists, and the test below treats both as
                // unset. A null key or name inside the template becomes the text "null", which the
                // test counts as set.
                val season = if (selectFilterData!!.filterSeasonList!!.size > 0) {
                    "${selectFilterData.filterSeasonList?.get(0)?.key}"
                } else ""

                val inter = if (selectFilterData.filterBenefitInterList!!.size > 0) {
                    "${selectFilterData.filterBenefitInterList?.get(0)?.key}"
                } else "N"

                val dis = if (selectFilterData.filterBenefitCpnList!!.size > 0) {
                    "${selectFilterData.filterBenefitCpnList?.get(0)?.key}"
                } else "N"

                val dely = if (selectFilterData.filterBenefitDlvList!!.size > 0) {
                    "${selectFilterData.filterBenefitDlvList?.get(0)?.key}"
                } else "N"

                val product = if (selectFilterData.filterProductTypeList!!.size > 0) {
                    "${selectFilterData.filterProductTypeList?.get(0)?.name}"
                } else ""

                val delivery = if (selectFilterData.filterDeliveryTypeList!!.size > 0) {
                    "${selectFilterData.filterDeliveryTypeList?.get(0)?.name}"
                } else ""

                val material = if (selectFilterData.filterMaterialList!!.size > 0) {
                    "${selectFilterData.filterMaterialList?.get(0)?.key}"
                } else ""

                val size = if (selectFilterData.filterSizeList!!.size > 0) {
                    "${selectFilterData.filterSizeList?.get(0)?.key}"
                } else ""

                val searchSize = if (selectFilterData.filterSearchList!!.size > 0) {
                    "${selectFilterData.filterSearchList?.get(0)?.name}"
                } else ""

                val priceDiscount = if (selectFilterData.filterPriceDiscount!!.size > 0) {
                    "${selectFilterData.filterPriceDiscount?.get(0)?.name}"
                } else ""

                val golfCount = if (selectFilterData.filterGolfCountList!!.size > 0) {
                    "${selectFilterData.filterGolfCountList?.get(0)?.name}"
                } else ""

                // The tab is highlighted when any gathered value is set: a benefit flag only when
                // it is exactly "Y", every other value when it is not empty. Example: season ""
                // with inter "Y" gives true.
                when (season != "" || inter == "Y" || dis == "Y" || dely == "Y"
                        || product != "" || delivery != "" || material != ""
                        || size != "" || searchSize != "" || priceDiscount != "" || golfCount != ""
                ) {
                    true -> {
                        tabBinding.llFilter.setBackgroundColor(
                            context.getColor(R.color.notice_red)
                        )
                        tabBinding.ivDown.setImageDrawable(
                            context.getDrawable(R.drawable.iwhite_chevron_down)
                        )
                        tabBinding.tvTab.setTextColor(
                            context.getColor(R.color.white)
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }

                    false -> {
                        tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                        tabBinding.ivDown.setImageDrawable(
                            context.getDrawable(R.drawable.iblack_chevron_down)
                        )
                        tabBinding.tvTab.setTextColor(
                            context.getColor(R.color.black)
                        )
                        tabBinding.tvTab.text = tabName

                        tabBinding.ivDown.visibility = View.VISIBLE
                        tabBinding.tvTab.visibility = View.VISIBLE
                        tabBinding.ivReset.visibility = View.GONE
                        tabBinding.tvReset.visibility = View.GONE
                    }
                }
            }

            "clear" -> {
                // Reset tab: the label and chevron are hidden and only the reset icon and text are
                // shown; a click still reports "clear" to the listener.
                tabBinding.llFilter.setBackgroundResource(R.drawable.item_filter)
                tabBinding.ivDown.visibility = View.GONE
                tabBinding.tvTab.visibility = View.GONE
                tabBinding.ivReset.visibility = View.VISIBLE
                tabBinding.tvReset.visibility = View.VISIBLE
            }

            else -> {
                // Unmatched labels keep the inflated layout's own background and text colors; only
                // the text and the visibilities are set here.
                tabBinding.tvTab.text = tabName

                tabBinding.ivDown.visibility = View.VISIBLE
                tabBinding.tvTab.visibility = View.VISIBLE
                tabBinding.ivReset.visibility = View.GONE
                tabBinding.tvReset.visibility = View.GONE
            }
        }

        tabBinding.llFilter.apply {
            // The count and index come from newList, so they describe the final tab row including
            // "clear" and the option tab.
            layoutParams = Utils.createItemLayoutParams(
                context,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                listSize,
                index,
                16f,
                8f,
            )

            // tabName is captured separately for each tab, so each listener reports its own label,
            // together with the dataType from bind.
            setOnSingleClickListener {
                onFilterTabClickListener.onFilterTabClick(tabName, type)
            }
        }

        // Recorded before the view is added, which keeps tabBindings index-aligned with the
        // children of llFilterTab.
        tabBindings.add(tabBinding)
        // The order of the addFilterTab calls decides the order of the children in the row.
        binding.llFilterTab.addView(tabBinding.root)
    }

    companion object {
        const val INDEX_DEFAULT = 0
    }
}
