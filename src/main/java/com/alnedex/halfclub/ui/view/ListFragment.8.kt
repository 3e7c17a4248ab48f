package com.alnedex.halfclub.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.data.model.B028Model
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.databinding.ItemFilterBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.EmptyItemDecoration
import com.alnedex.halfclub.util.dpToPx
import com.ixderex.common.adapter.BasicListAdapter
import com.ixderex.common.ext.isNotNullOrEmpty
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment(private var bannerTitle: String? = null, val tabCode: String? = null, private var selectedPosition: Int = 0) : BrandMoreFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {
    private lateinit var tabAdapter: BasicListAdapter<String>
    private var detailList: DetailList? = null
    private lateinit var listAdapter: ListRvAdapter
    private var items = ArrayList<Any>()
    private val groupNames = arrayListOf<String>()
    private val bannerGroups = ArrayList<Pair<String, List<DetailList>>>()
    private val categoryFilters = ArrayList<Pair<String, List<DetailList>>>()
    private val imagePairs = ArrayList<Pair<String?, List<DetailList>>>()
    private val contentPairs = ArrayList<Pair<String, DetailList>>()

    private var b028Code: String? = null
    private var b028Title: String? = null
    private var b028Name: String? = null

    // Puts a "전체" section in front of the list: products taken per category,
    // with banner data and ad items placed at fixed positions.
    fun prependBannerItems(newList: ArrayList<ProductsDTO>) {
        // With the flag off, neither groupNames nor newList is changed.
        if (!getDataStoreViewModel().getBoolean("KEY_B028_USE_ALL_BTN")) {
            return
        }
        groupNames.add(0, "전체")
        // Category names must match the comma-split text exactly, since spaces are not trimmed. A
        // null detailList sends every category to the second group.
        val b040Items = detailList?.textCont?.split(",") ?: emptyList()
        val b028Group = newList.filter { it.categoryName?.isNotEmpty() == true && b040Items.contains(it.categoryName) }
            .groupBy { it.categoryName }
        val b028FilteredList = b028Group.flatMap { (key, v) ->
            val payloadCount = if (contentPairs.find { it.first == key } != null ||
                bannerGroups.find { group -> group.first == key && group.second.any { it.contsTypCd == "05" && it.textCont3.isNotEmpty() } } != null
            ) {
                // Count comes from the category's content pair first, then from its type "05"
                // banner text. A missing or non-numeric value gives 0, so the category adds no
                // products.
                contentPairs.find { it.first == key }?.second?.textCont3?.toIntOrNull()
                    ?: bannerGroups.find { group -> group.first == key && group.second.any { it.contsTypCd == "05" && it.textCont3.isNotEmpty() } }
                        ?.second?.find { it.contsTypCd == "05" && it.textCont3.isNotNullOrEmpty() }?.textCont3?.toIntOrNull()
                    ?: 0
            } else {
                // Categories with no configured count contribute at most 4 products.
                4
            }
            v.take(payloadCount)
        }.toList()

        val b033Group = newList.filter { it.categoryName?.isNotEmpty() == true && !b040Items.contains(it.categoryName) }
            .groupBy { it.categoryName }

        val b033FilteredList = b033Group.flatMap { (key, v) ->
            val payloadCount = if (contentPairs.find { it.first == key } != null) {
                // Same rule without the banner fallback. A non-numeric count drops the category.
                contentPairs.find { it.first == key }?.second?.textCont3?.toIntOrNull() ?: 0
            } else {
                4
            }
            v.take(payloadCount)
        }.toList()


        val rawList = b028FilteredList + b033FilteredList
        var oldPosition = 1
        var advInsert = 0

        val newFilteredList = ArrayList<ProductsDTO>()
        rawList.forEach { old ->
            val new = old.copy()
            val position = oldPosition++

            if(position == 4) {  //광고삽입
                if (imagePairs.isNotEmpty()) {
                    val adInfo = imagePairs.filter { it.first == "전체" }.flatMap { it.second }.take(4)
                    if (adInfo.isNotEmpty()) {
                        new.bannerData = adInfo
                        new.categoryName = "전체"
                    }
                }
            }

            else if(position == 10 || position == 20 - advInsert || position == 30 - advInsert){

                if (categoryFilters.isNotEmpty()) {
                    // Picks the nth "전체" filter banner for the nth slot. Positions 10, 19 and 28
                    // give (10+0)/10-1 = 0, (19+1)/10-1 = 1 and (28+2)/10-1 = 2. If no banner
                    // exists for that index, nothing is inserted and advInsert stays put.
                    val filterAdInfo = categoryFilters.filter { it.first == "전체" }.flatMap { it.second }.getOrNull((position + advInsert) / 10 - 1)
                    if (filterAdInfo != null) {
                        advInsert += 1

                        val adProduct = ProductsDTO(categoryName = "전체", bannerItem = filterAdInfo)
                        newFilteredList.add(adProduct)
                    }

                }



            }
            else {
                new.bannerData = emptyList()
            }
            new.categoryName = "전체"
            newFilteredList.add(new)
        }

        // Caps the section at 30 entries. A shorter section is trimmed to an even count, for
        // example 7 becomes 6.
        if (newFilteredList.size > 30) {
            val list = newFilteredList.take(30).toMutableList()
            newFilteredList.clear()
            newFilteredList.addAll(list)
        } else {
            if (newFilteredList.size % 2 != 0) {
                newFilteredList.removeAt(newFilteredList.lastIndex)
            }
        }

        newList.addAll(0, newFilteredList)
    }

    fun addListData(list: ArrayList<ProductsDTO>) {
        if (list.isEmpty()) {
            return
        }
        // Categories missing from groupNames sort last. The stable sort keeps their original
        // order.
        val groupOrder = groupNames.withIndex().associate { it.value to it.index }
        val sortedProductList = list.sortedBy { groupOrder[it.categoryName] ?: Int.MAX_VALUE }

        groupNames.clear()
        val categoryCountMap = sortedProductList.groupBy { it.categoryName ?: "null" }
        categoryCountMap.forEach { (category, products) ->
            if (products.size >= 2) groupNames.add(category)
        }
        // For example, 25 products give models of 10, 10 and 5.
        val data = sortedProductList.chunked(10).map {
            B028Model(it, b028Code, b028Name, b028Title)
        }
        listAdapter.apply {
            // Each insert goes before the adapter's last entry, so that entry stays at the end.
            items.add(
                items.size - 1, ProductsDTO(b028Code = b028Code, viewType = 20)
            )
            items.add(
                items.size - 1, ProductsDTO(tabList = groupNames, viewType = 21)
            )
            items.addAll(items.size - 1, data)
            notifyDataSetChanged()
        }
        binding.rvTab.apply {
            tabAdapter = BasicListAdapter(ItemFilterBinding::inflate, BrandMoreClickListener(this@ListFragment))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
            runCatching { removeItemDecorationAt(0) }
            addItemDecoration(EmptyItemDecoration(dpToPx(this, 8f)))
            tabAdapter.submitList(groupNames)
            // Keeps a copy of the adapter's items, not a shared reference.
            items = ArrayList(listAdapter.items)
        }
    }


}
