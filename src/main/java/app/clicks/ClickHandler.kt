/*
 * Implements one shared callback whose integer mode picks the action to run on three values
 * captured at construction: owner, data and extra. Several modes open a product or link page in a
 * web view, and one switches a recommendation tab and starts loading. The filter modes toggle a
 * chip in their owning fragment, then walk the fragment's flexbox children in index order
 * alongside the fragment's list. From the selected chips they build comma-joined id and value
 * strings, post them on the default EventBus, then update the dialog's selected-filter row. Any
 * other mode rewrites a Coil AsyncImagePainter state. Each cast depends on the caller matching
 * owner, data and extra to the mode, and a mismatch throws ClassCastException.
 */
package app.clicks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException
import com.alnedex.halfclub.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaDataModel
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ItemRecommendTabBinding
import com.alnedex.halfclub.databinding.ItemSortBinding
import com.alnedex.halfclub.databinding.ItemSortTooltipBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundColorBinding
import com.alnedex.halfclub.databinding.LayoutFilterSelectedBinding
import com.alnedex.halfclub.ui.view.adapter.SortItemRvAdapter
import com.alnedex.halfclub.ui.view.adapter.SortTooltipComposable
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB013
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP019
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP033
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB008
import com.alnedex.halfclub.ui.view.dialog.FilterActionListener
import com.alnedex.halfclub.ui.view.filter.BenefitFilterFragment
import com.alnedex.halfclub.ui.view.filter.ColorFilterFragment
import com.alnedex.halfclub.ui.view.filter.DeliveryTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.GenderFilterFragment
import com.alnedex.halfclub.ui.view.filter.GolfCountFilterFragment
import com.alnedex.halfclub.ui.view.filter.MaterialFilterFragment
import com.alnedex.halfclub.ui.view.filter.ProductTypeFilterFragment
import com.alnedex.halfclub.ui.view.filter.SeasonFilterFragment
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.fetchRecommendMDProduct
import com.alnedex.halfclub.viewmodel.getSimilarItem
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.toSafeString
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

// Shared callback; [mode] selects which action runs on the captured values.
class ClickHandler(
    val owner: Any?,
    val data: Any?,
    val extra: Any?,
    val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Only the fallback branch reads arg, as an AsyncImagePainter.State, and returns a state.
     * Every numbered mode returns Unit, either at the end or through an early return in modes 13
     * and 17.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // The !! throws NullPointerException when metaItem is null, before the web view is
                // started.
                val linkUrl = (data as MetaDataModel).metaItem!!.linkUrl
                val anlyValue = (extra as HolderB008).dsCode
                // owner must be a Context. The two middle arguments are empty here, and the
                // holder's dsCode goes last.
                Utils.startWebView(owner as Context, linkUrl, "", "", anlyValue)
            }

            3 -> {
                // The inflater comes from the holder item view's context through the
                // "layout_inflater" system service, which is the value of
                // Context.LAYOUT_INFLATER_SERVICE.
                val binding = ItemSortTooltipBinding.inflate(
                    (owner as SortItemRvAdapter.Holder).itemView.context
                        .getSystemService("layout_inflater") as LayoutInflater
                )
                val composeContainer = (extra as ItemSortBinding).composeContainer
                // A new state starting at true is created on each call, so every click shows the
                // tooltip composable with the checked state reset.
                val isChecked = mutableStateOf(true)

                // setContent replaces whatever composition the container held before.
                composeContainer.setContent { SortTooltipComposable(isChecked, binding) }
            }

            // Forwards the two strings unchanged to the tab listener, with data as the first
            // argument and extra as the second.
            4 -> {
                (owner as HolderFilterTab).onFilterTabClickListener.onFilterTabClick(data as String, extra as String)
            }

            5 -> {
                val prdDtlUrl =
                    (data as DetailListModel).detailList.productSummary.prdDtlUrl
                val anlyValue = (extra as HolderP013Detail).tag

                // Unlike modes 0, 8, 9 and 10, this call passes the literal strings "cornerDesc"
                // and "cornerName" instead of empty strings.
                Utils.startWebView(
                    owner as Context,
                    prdDtlUrl,
                    "cornerDesc",
                    "cornerName",
                    anlyValue,
                )
            }

            6 -> {
                val recommendHomeItem = extra as RecommendHomeItem

                val holder = owner as HolderP028
                // The previously selected tab binding is stored on the holder, so selection state
                // lives there and not in this handler.
                val lastSelected: ItemRecommendTabBinding? = holder.selectedTabBinding
                val currentBinding: ItemRecommendTabBinding = data as ItemRecommendTabBinding
                val prdNo = recommendHomeItem.prdNo.toSafe().toString()
                // Work runs only when a different tab is tapped or the global query differs from
                // this item's number. For example, with tab A selected and lastSearchQuery "123",
                // tapping A again for prdNo 123 does nothing.
                if (lastSelected != currentBinding || SingletonData.lastSearchQuery != prdNo) {
                    // The loading callback fires before any state changes or requests.
                    holder.isLoading.invoke(true)
                    SingletonData.isRecommendDefault = false
                    // The old tab is reset before the new one is marked. If the same binding is
                    // tapped with a changed query, it is first reset and then selected again at
                    // the step below, so it still ends up highlighted.
                    holder.selectedTabBinding?.clRoot?.setBackgroundResource(R.drawable.bg_tab_normal)
                    // SingletonData is process-wide, so every holder compares against this last
                    // query.
                    SingletonData.lastSearchQuery = prdNo
                    currentBinding.clRoot.setBackgroundResource(R.drawable.bg_tab_selected)
                    holder.selectedTabBinding = currentBinding

                    val itemPrdNo = recommendHomeItem.prdNo
                    val viewModel = holder.mainViewModel

                    // A null product number sends the request through the recently viewed products
                    // saved in the data store, not through similar items.
                    if (itemPrdNo == null) {
                        val dataStore = holder.dataStoreViewModel
                        val recentJson = dataStore.getString("key_recent_product_list")
                        // The TypeToken gives Gson the generic list type, so the JSON parses into
                        // a list of untyped elements.
                        val listType = object : TypeToken<MutableList<Any?>?>() {}.type

                        // A null or empty stored string gives an empty list, so the request below
                        // is sent with no product ids.
                        val productList: List<Any?> = if (!recentJson.isNullOrEmpty()) {
                            Gson().fromJson(recentJson, listType)
                        } else {
                            emptyList()
                        }

                        val jsonArray = JSONArray(productList)
                        val numbers = ArrayList<Int?>()

                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.get(i)

                            // An element is used as is if it is a JSONObject and parsed if it is a
                            // String holding JSON. Any other element adds a null entry.
                            val jsonObject = when (item) {
                                is JSONObject -> item
                                is String -> JSONObject(item)
                                else -> null
                            }

                            // getInt throws JSONException when productID is missing or not
                            // numeric, which aborts the whole click.
                            numbers.add(jsonObject?.getInt("productID"))
                        }

                        // Produces exactly ten slots: the first ten entries, with missing or null
                        // ones set to 0. For example, [5, null, 7] becomes [5, 0, 7, 0, 0, 0, 0,
                        // 0, 0, 0].
                        val last10 = (0..9).map { numbers.getOrNull(it) ?: 0 }
                        // Entries whose string form is "0" are dropped, which removes the padding
                        // and any productID of 0. The example above becomes ["5", "7"].
                        val ds = last10.map { it.toSafeString() }.filter { it != "0" }

                        val memNo = Utils.getUserData(dataStore).memNo.toSafe()
                        // Requests recommendations for the member number with at most ten product
                        // ids.
                        viewModel.requestRecommendProducts(memNo, ds)
                    }

                    if (itemPrdNo != null) {
                        val prdNo = itemPrdNo.toLong()
                        // Similar items load in viewModelScope, so the coroutine is cancelled when
                        // the ViewModel is cleared.
                        viewModel.viewModelScope.launch { viewModel.getSimilarItem(prdNo.toString()) }
                        // The application-level cache is keyed by the product number as a string.
                        // MD recommendations are fetched only when that cache entry is empty.
                        val cachedRecommend = HalfApplication.getInstance().getCachedRecommend(prdNo.toString())
                        if (cachedRecommend.isEmpty()) {
                            viewModel.fetchRecommendMDProduct(recommendHomeItem.dpCtgrNo1.toSafe())
                        }
                    }
                }
            }

            7 -> {
                // Copies the current list key and value into the saved slots before handing off to
                // the "more" listener.
                SingletonData.savedListKey = SingletonData.currentListKey
                SingletonData.savedListValue = SingletonData.currentListValue
                // The unchecked cast does not check element types at run time. A list holding
                // anything other than BrandShop fails only when its elements are read.
                @Suppress("UNCHECKED_CAST")
                val categoryData = owner as ArrayList<Any?>
                // The application singleton and the MoreDataModel below receive the same list
                // object.
                HalfApplication.getInstance().moreItemList = categoryData

                (data as HolderP038).onMoreClickListener.onMoreClick(
                    MoreDataModel(
                        59,
                        extra as String,
                        null,
                        null,
                        null,
                        categoryData as List<BrandShop>,
                    ),
                )
            }

            8 -> {
                // Takes the link from the positioned detail item and dsCode from the pager holder,
                // with empty middle arguments as in mode 0.
                val connUrl = (data as DetailListPositionModel).detailList.connUrl
                val anlyValue = (extra as VpHolderB013).dsCode

                Utils.startWebView(
                    owner as Context,
                    connUrl,
                    "",
                    "",
                    anlyValue,
                )
            }

            9 -> {
                // Opens the best-product detail URL, with the pager holder's dsCode as the last
                // argument.
                val appPrdDtlUrl = (data as BestProductDTO).appPrdDtlUrl
                val anlyValue = (extra as VpHolderP019).dsCode

                Utils.startWebView(
                    owner as Context,
                    appPrdDtlUrl,
                    "",
                    "",
                    anlyValue,
                )
            }

            10 -> {
                // product is nullable, so a null URL can reach startWebView when the
                // similar-product entry has no product.
                val appPrdDtlUrl =
                    (data as SimilarProductModel).product?.appPrdDtlUrl
                val anlyValue = (extra as VpHolderP033).dsCode
                Utils.startWebView(
                    owner as Context,
                    appPrdDtlUrl,
                    "",
                    "",
                    anlyValue,
                )
            }

            11 -> {
                val benefit = data as FilterBenefitDataModel
                val fragment = owner as BenefitFilterFragment
                val name = benefit.name

                // The fragment toggles its selection before the loop, and the loop then reads each
                // chip's isSelected.
                fragment.toggleSelection(name)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                // Child i is paired with filterBenefits[i], so the list must be in the same order
                // as the flexbox children and at least as long.
                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val item = fragment.filterBenefits?.get(i)
                    val id = item?.name
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)

                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    // Here every chip's name is appended, selected or not, and the value list gets
                    // one Y or N per position, so the two lists stay aligned. For chips A, B and C
                    // with only B selected, the result is id "A,B,C" and value "N,Y,N".
                    selectedId = if (selectedId == "") id!! else "$selectedId,$id"
                    if (tvText.isSelected) {
                        // 선택된 항목 파라미터 추가
                        val s1 = if (selectedValue == "") "Y" else ",Y"
                        selectedValue += s1
                    } else {
                        val s1 = if (selectedValue == "") "N" else ",N"
                        selectedValue += s1
                    }
                }

                // SelectFilter receives the Y/N string first and the names second here, while the
                // other filter modes pass the id string first.
                EventBus.getDefault().post(
                    MessageEvent("benefit", SelectFilter(selectedValue, selectedId), fragment.categoryNo),
                )
                val dialog = fragment.bottomDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                // The cast to String requires the chip's text to be a plain String and not another
                // CharSequence type.
                dialog.setSelectedFilter("benefit", lastClickView.text as String, lastClickView.isSelected)
            }

            12 -> {
                val bucket = data as Buckets
                val fragment = owner as ColorFilterFragment
                val name = bucket.key

                // updateSelection runs first, so the loop sees the clicked color's new state.
                fragment.updateSelection(name)

                val fbl = fragment.binding.fblColor
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                for (i in 0 until childCount) {
                    val child = fragment.binding.fblColor.getChildAt(i)
                    val key = fragment.bucketList?.get(i)?.key
                    val value = fragment.bucketList?.get(i)?.name
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)

                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    // Only selected chips contribute, each adding its key to the ids and its name
                    // to the values. For example, selected buckets (R, Red) and (B, Blue) give
                    // "R,B" and "Red,Blue".
                    if (tvText.isSelected) {
                        selectedId = if (selectedId == "") key ?: selectedId else "$selectedId,$key"
                        selectedValue = if (selectedValue == "") value ?: selectedValue else "$selectedValue,$value"
                    }
                }

                EventBus.getDefault().post(
                    MessageEvent("at114", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.filterDialog!!
                val lastClickView = (extra as LayoutFilterRoundColorBinding).tvText
                // The dialog also receives the bucket key, not just the displayed text.
                dialog.updateTypedFilterChip("at114", lastClickView.text as String, bucket.key, lastClickView.isSelected)
            }

            13 -> {
                val fragment = owner as DeliveryTypeFilterFragment
                val name = data as String

                // The delivery-type name passed in as data is both toggled here and reused for the
                // remove listeners below.
                fragment.updateSelection(name)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                // Values come from typeList by index, and selectedId is never filled, so the event
                // carries an empty id string.
                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val value = fragment.typeList?.get(i)
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)

                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    if (tvText.isSelected) {
                        selectedValue = if (selectedValue == "") value ?: selectedValue else "$selectedValue,$value"
                    }
                }

                EventBus.getDefault().post(
                    MessageEvent("delivery", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.filterDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                val text = lastClickView.text as String
                val selected = lastClickView.isSelected
                // When the selected row already has chips, a selected click appends a new chip on
                // the first pass and returns. A deselected click scans for a chip with equal text
                // and removes it. For example, in a row of A and B, deselecting B passes over A at
                // index 0 and removes B at index 1.
                val selectedCount = dialog.binding.llSelectedFilter.childCount
                if (selectedCount > 0) {
                    for (i in 0 until selectedCount) {
                        if (selected) {
                            // requireContext throws IllegalStateException if the dialog fragment
                            // is not attached.
                            val chipBinding = LayoutFilterSelectedBinding.inflate(
                                dialog.requireContext().getSystemService("layout_inflater") as LayoutInflater
                            )
                            // The color view is hidden, so the chip shows only text.
                            chipBinding.civColor.visibility = View.GONE
                            chipBinding.tvText.text = text
                            chipBinding.tvText.isSelected = true
                            val ivRemove = chipBinding.ivRemove
                            ivRemove.setOnSingleClickListener(FilterActionListener(dialog, text, name, 2))
                            dialog.binding.llSelectedFilter.addView(chipBinding.root)
                            return Unit
                        }
                        val selectedChild = dialog.binding.llSelectedFilter.getChildAt(i)
                        val selectedText: TextView = selectedChild.findViewById(com.alnedex.halfclub.R.id.tv_text)
                        if (selectedText.text == text) {
                            dialog.binding.llSelectedFilter.removeView(selectedChild)
                            return Unit
                        }
                    }
                    // Reached when a deselected text matches no chip, and the row stays unchanged.
                    return Unit
                }
                // With an empty row, a chip is added whatever the clicked chip's selected state.
                val chipBinding = LayoutFilterSelectedBinding.inflate(
                    dialog.requireContext().getSystemService("layout_inflater") as LayoutInflater
                )
                chipBinding.civColor.visibility = View.GONE
                chipBinding.tvText.text = text
                chipBinding.tvText.isSelected = true
                val ivRemove = chipBinding.ivRemove
                // The last argument to FilterActionListener picks its action, so the two chip
                // paths here pass different numbers.
                ivRemove.setOnSingleClickListener(FilterActionListener(dialog, text, name, 3))
                dialog.binding.llSelectedFilter.addView(chipBinding.root)
            }

            14 -> {
                val bucket = data as Buckets
                val fragment = owner as GenderFilterFragment
                val name = bucket.key

                fragment.toggleSelection(name)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val key = fragment.buckets?.get(i)?.key
                    val value = fragment.buckets?.get(i)?.name

                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)

                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    if (tvText.isSelected) {
                        // 선택된 항목 파라미터 추가
                        selectedId = if (selectedId == "") key ?: selectedId else "$selectedId,$key"
                        // Display labels come from the key codes 01, 02 and 03, not from the
                        // bucket name. A selected chip with any other key adds its key to the ids
                        // but no label.
                        when (selectedValue) {
                            "" -> {
                                // If an earlier selected key was not 01 to 03, selectedValue is
                                // still empty, so the next known key lands here without a leading
                                // comma.
                                selectedValue = when (key) {
                                    "01" -> "남성"
                                    "02" -> "여성"
                                    "03" -> "남녀공용"
                                    else -> selectedValue
                                }
                            }

                            else -> when (key) {
                                "01" -> selectedValue += ",남성"
                                "02" -> selectedValue += ",여성"
                                "03" -> selectedValue += ",남녀공용"
                            }
                        }
                    }
                }

                // The gender event uses the "gndCd" tag with the fragment's category number.
                EventBus.getDefault().post(
                    MessageEvent("gndCd", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.bottomDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                // Like modes 12, 15, 16 and 18, this calls a dialog method with the tag, text, key
                // and state, and does not build chips here.
                dialog.toggleSelectedFilterChip("gndCd", lastClickView.text as String, bucket.key, lastClickView.isSelected)
            }

            15 -> {
                val bucket = data as Buckets
                val fragment = owner as GolfCountFilterFragment
                val name = bucket.key

                // Toggles the golf-count bucket before the loop reads the chips' selected states.
                fragment.toggleSelection(name)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val key = fragment.buckets?.get(i)?.key
                    val value = fragment.buckets?.get(i)?.name
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)
                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    // Key and name are appended in step, so ids and values keep the same order as
                    // the chips.
                    if (tvText.isSelected) {
                        // 선택된 항목 파라미터 추가
                        selectedId = if (selectedId == "") key ?: selectedId else "$selectedId,$key"
                        selectedValue = if (selectedValue == "") value ?: selectedValue else "$selectedValue,$value"
                    }
                }

                // Posted under "at120" and mirrored in the dialog through toggleSelectedFilterTag
                // below.
                EventBus.getDefault().post(
                    MessageEvent("at120", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.bottomDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                dialog.toggleSelectedFilterTag("at120", lastClickView.text as String, bucket.key, lastClickView.isSelected)
            }

            16 -> {
                val bucket = data as Buckets
                val fragment = owner as MaterialFilterFragment
                val key = bucket.key

                // The material bucket is toggled by key through toggleBucket before the chips are
                // scanned.
                fragment.toggleBucket(key)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val tempKey = fragment.buckets?.get(i)?.key
                    val value = fragment.buckets?.get(i)?.name
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)
                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)

                    // Joins keys and names as in modes 12 and 15. For example, selected keys "A"
                    // then "C" with names "Cotton" and "Linen" give "A,C" and "Cotton,Linen".
                    if (tvText.isSelected) {
                        // 선택된 항목 파라미터 추가
                        selectedId = if (selectedId == "") tempKey ?: selectedId else "$selectedId,$tempKey"
                        selectedValue = if (selectedValue == "") value ?: selectedValue else "$selectedValue,$value"
                    }
                }

                // Posted under "at113" and mirrored through toggleSelectedFilterLabel below.
                EventBus.getDefault().post(
                    MessageEvent("at113", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.filterDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                dialog.toggleSelectedFilterLabel("at113", lastClickView.text as String, bucket.key, lastClickView.isSelected)
            }

            17 -> {
                val fragment = owner as ProductTypeFilterFragment
                val name = data as String

                fragment.toggleChip(name)

                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                // No id list is built in this mode, so selectedId stays empty in the posted event.
                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)
                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)
                    // The chip's own text: the only-half entry of productTypes has no chip here.
                    val value = tvText.text.toString()

                    if (tvText.isSelected) {
                        selectedValue = if (selectedValue == "") value else "$selectedValue,$value"
                    }
                }

                EventBus.getDefault().post(
                    MessageEvent("goods", SelectFilter(selectedId, selectedValue), fragment.categoryNo),
                )
                val dialog = fragment.filterDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                val text = lastClickView.text as String
                val selected = lastClickView.isSelected
                // Keeps the selected-filter row in step in the same way as mode 13, with action
                // numbers 4 and 5 in place of 2 and 3.
                val selectedCount = dialog.binding.llSelectedFilter.childCount
                if (selectedCount > 0) {
                    for (i in 0 until selectedCount) {
                        if (selected) {
                            val chipBinding = LayoutFilterSelectedBinding.inflate(
                                dialog.requireContext().getSystemService("layout_inflater") as LayoutInflater
                            )
                            chipBinding.civColor.visibility = View.GONE
                            chipBinding.tvText.text = text
                            chipBinding.tvText.isSelected = true
                            val ivRemove = chipBinding.ivRemove
                            ivRemove.setOnSingleClickListener(FilterActionListener(dialog, text, name, 4))
                            dialog.binding.llSelectedFilter.addView(chipBinding.root)
                            return Unit
                        }
                        val selectedChild = dialog.binding.llSelectedFilter.getChildAt(i)
                        val selectedText: TextView = selectedChild.findViewById(com.alnedex.halfclub.R.id.tv_text)
                        if (selectedText.text == text) {
                            dialog.binding.llSelectedFilter.removeView(selectedChild)
                            return Unit
                        }
                    }
                    // Reached when a deselected chip's text is not in the row, leaving it
                    // unchanged.
                    return Unit
                }
                // An empty row always gets a new chip for the clicked text.
                val chipBinding = LayoutFilterSelectedBinding.inflate(
                    dialog.requireContext().getSystemService("layout_inflater") as LayoutInflater
                )
                chipBinding.civColor.visibility = View.GONE
                chipBinding.tvText.text = text
                chipBinding.tvText.isSelected = true
                val ivRemove = chipBinding.ivRemove
                ivRemove.setOnSingleClickListener(FilterActionListener(dialog, text, name, 5))
                dialog.binding.llSelectedFilter.addView(chipBinding.root)
            }

            18 -> {
                val key = (data as Buckets).key

                val fragment = owner as SeasonFilterFragment

                fragment.toggleSelection(key)
                val fbl = fragment.binding.fblText
                val childCount = fbl.childCount
                var selectedId = ""
                var selectedValue = ""

                for (i in 0 until childCount) {
                    val child = fragment.binding.fblText.getChildAt(i)
                    val tempKey = fragment.buckets?.get(i)?.key
                    val name = fragment.buckets?.get(i)?.name
                    val tvText: TextView = child.findViewById(com.alnedex.halfclub.R.id.tv_text)
                    val container: ConstraintLayout =
                        child.findViewById(com.alnedex.halfclub.R.id.clContainer)
                    // The label is taken from the key codes 01 to 05. Any other key gives null and
                    // adds only to the id list.
                    val value = when (tempKey) {
                        "01" -> "봄"
                        "02" -> "여름"
                        "03" -> "가을"
                        "04" -> "겨울"
                        "05" -> "사계절"
                        else -> null
                    }

                    if (tvText.isSelected) {
                        // 선택된 항목 파라미터 추가
                        selectedId = if (selectedId == "") tempKey ?: selectedId else "$selectedId,$tempKey"
                        // Null labels are skipped, so ids and values can differ in count. For
                        // example, selected keys "01" and "09" give two ids but one label.
                        if (value != null) {
                            selectedValue = if (selectedValue == "") value else "$selectedValue,$value"
                        }
                    }
                }
                // The third argument is the dialog's selectedSort, where other filter modes pass
                // the fragment's categoryNo. The !! throws if filterDialog is null.
                EventBus.getDefault().post(
                    MessageEvent("sgnCd", SelectFilter(selectedId, selectedValue), fragment.filterDialog!!.selectedSort),
                )

                val dialog = fragment.filterDialog!!
                val lastClickView = (extra as LayoutFilterRoundBinding).tvText
                // data.key compiles because the earlier cast smart-casts data to Buckets.
                dialog.updateFilterChip("sgnCd", lastClickView.text as String, data.key, lastClickView.isSelected)
            }

            else -> {
                // Every mode not listed above ends up here, and arg must then be an
                // AsyncImagePainter.State, which makes this instance work as a Coil state
                // transform.
                val state = arg as AsyncImagePainter.State

                return when (state) {
                    is AsyncImagePainter.State.Loading -> {
                        // owner is the loading placeholder. A non-null painter replaces the
                        // state's painter, and null keeps the original state.
                        val placeholder = owner as Painter?
                        if (placeholder != null) AsyncImagePainter.State.Loading(placeholder) else state
                    }

                    is AsyncImagePainter.State.Error -> {
                        // Null request data uses the fallback painter, any other error the error painter.
                        if (state.result.throwable is NullRequestDataException) {
                            // data is the fallback painter and extra the error painter. A new
                            // Error state keeps the original result, so its throwable is
                            // preserved.
                            val nullRequestFallback = data as Painter?
                            if (nullRequestFallback != null) {
                                AsyncImagePainter.State.Error(nullRequestFallback, state.result)
                            } else {
                                state
                            }
                        } else {
                            val errorPlaceholder = extra as Painter?
                            if (errorPlaceholder != null) {
                                AsyncImagePainter.State.Error(errorPlaceholder, state.result)
                            } else {
                                state
                            }
                        }
                    }

                    else -> state
                }
            }
        }

        // All numbered modes that run to the end return Unit here.
        return Unit
    }
}
