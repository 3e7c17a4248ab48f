/*
 * Shows the brand buckets of one category as a checklist grouped by initial letter, in Korean or
 * English order, with a search box and a row of letter chips. Each bucket name is sorted by
 * detected language into krBrands, enBrands or numberBrands, and the number brands are appended to
 * both language lists. refreshBrandList turns the active list into header rows and brand rows for
 * FilterBrandRvAdapter. A tap on a brand updates the checked flags, rewrites the comma-joined
 * selection in filterData, posts a "brand" MessageEvent and notifies clickListener. EventBus
 * "clear" and "delete_brand" events for the same categoryNo undo selections while the fragment is
 * started.
 */
package com.alnedex.halfclub.ui.view.filter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SearchBrandItem
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.data.model.SearchBrandModel
import com.alnedex.halfclub.data.model.SearchBrandWordTitleModel
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.databinding.FragmentFilterBrandBinding
import com.alnedex.halfclub.databinding.LayoutSearchWordBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.filter.adapter.FilterBrandRvAdapter
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandFilterFragment : BaseFragment<FragmentFilterBrandBinding>(FragmentFilterBrandBinding::inflate) {

    /**
     * Korean index titles. addWordViews skips the last title when it builds chips, but
     * refreshBrandList turns every title, the last one included, into a group header.
     */
    val wordKrTitles: Array<CharSequence> by lazy {
        resources.getTextArray(R.array.statistics_filter_brand_ko)
    }
    val wordEnTitles: Array<CharSequence> by lazy {
        resources.getTextArray(R.array.statistics_filter_brand_en)
    }

    /**
     * "wordKr" selects the Korean titles and krBrands. Any other value selects the English ones.
     * Every list and style method reads it, so a change needs a following refresh to show.
     */
    @JvmField var wordType = "wordKr"


    var buckets: List<Buckets>? = null
    var filterData: SelectFilterData? = null
    /**
     * Holds one binding per chip, in title-index order. refreshWordStyles relies on that order to
     * match chips with selectedWordIndex.
     */
    @JvmField val wordViews = arrayListOf<LayoutSearchWordBinding>()
    /**
     * -1 means no chip is highlighted. Typing a non-empty search query resets it to -1.
     */
    @JvmField var selectedWordIndex = -1

    lateinit var brandRvAdapter: FilterBrandRvAdapter
    lateinit var clickListener: FilterBottomDialogFragment

    /**
     * Number brands are shared by both lists. updateBrandChecked replaces matching entries in
     * krBrands and enBrands by brandCd, so their checked state stays the same in both.
     */
    val krBrands = arrayListOf<SearchBrandItem>()
    val enBrands = arrayListOf<SearchBrandItem>()
    private val numberBrands = arrayListOf<SearchBrandItem>()
    var categoryNo = ""


    companion object


    interface BrandFilterFragmentListener {

    }


    // ---------------------- 해제 이벤트 ----------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // Events whose categoryNo differs from this fragment's categoryNo are ignored by both
        // branches.
        when (event.type) {
            "clear" -> {
                if (event.categoryNo == categoryNo) {           // 브랜드 모두 해제
                    // After a clear, index 0 of filterBrandList holds an empty SelectFilter. It
                    // either replaces the current entry or is inserted into an empty list. Brand
                    // taps later test the first key segment of this entry for emptiness.
                    if (filterData?.filterBrandList?.size!! > 0) {
                        filterData?.filterBrandList?.set(0, SelectFilter())
                    } else {
                        filterData?.filterBrandList?.add(0, SelectFilter())
                    }

                    filterData = filterData

                    if (enBrands.size > 0) {
                        enBrands.clear()
                    }
                    if (krBrands.size > 0) {
                        krBrands.clear()
                    }

                    if (numberBrands.size > 0) {
                        numberBrands.clear()
                    }

                    // Rebuilds the three lists from buckets with every item unchecked, so buckets
                    // must be non-null here. Buckets with a null key or name, or with a name whose
                    // detected language is none of kr, en or number, are dropped.
                    for (b in buckets!!) {
                        val key = b.key
                        val name = b.name
                        if (key != null && name != null) {
                            when (Utils.detectLanguage(name)) {
                                "kr" -> krBrands.add(SearchBrandItem(key, name, false))
                                "en" -> enBrands.add(SearchBrandItem(key, name, false))
                                "number" -> numberBrands.add(SearchBrandItem(key, name, false))
                            }
                        }
                    }

                    // Appending the number brands at the end of both lists lets the "0-9" group
                    // fill in either language mode.
                    if (numberBrands.isNotEmpty()) {
                        for (b in numberBrands) {
                            krBrands.add(b)
                            enBrands.add(b)
                        }
                    }

                    refreshBrandList(wordType)
                }
            }

            "delete_brand" -> {
                if (event.categoryNo == categoryNo) {
                    val brandKey = event.message.name
                    // Unchecks the brand by key in the in-memory lists only. filterData is left as
                    // it is.
                    updateBrandChecked(event.message.key.orEmpty(), false)

                    refreshBrandList(wordType)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events posted while the
        // fragment is stopped never reach getEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty bucket list leaves all three lists empty. refreshBrandList then still
        // shows one header per title with no rows.
        buckets?.let { list ->
            if (list.isEmpty()) return@let

            for (b in list) {
                val key = b.key
                val name = b.name
                if (key != null && name != null) {
                    val lang = Utils.detectLanguage(name)
                    // A brand starts checked when its name is one of the comma-separated names in
                    // filterBrandList[0]. The match is by whole name, not by key. For example,
                    // with "A,B" stored, "B" is checked but "AB" is not.
                    val isChecked by lazy {
                        if (filterData?.filterBrandList?.size!! > 0) {
                            val brandName = filterData?.filterBrandList?.get(0)?.name?.split(",")
                            brandName!!.contains(name)
                        } else {
                            false
                        }
                    }


                    when (lang) {
                        "kr" -> krBrands.add(SearchBrandItem(key, name, isChecked))
                        "en" -> enBrands.add(SearchBrandItem(key, name, isChecked))
                        "number" -> numberBrands.add(SearchBrandItem(key, name, isChecked))
                    }
                }
            }
            if (numberBrands.isNotEmpty()) {
                for (b in numberBrands) {
                    krBrands.add(b)
                    enBrands.add(b)
                }
            }
        }

        brandRvAdapter = FilterBrandRvAdapter().apply {
            items.clear()
        }
        // The adapter must exist before refreshBrandList runs below, since that calls addItems on
        // it.
        binding!!.rvBrand.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = brandRvAdapter
        }


        // Colors the language toggle for the current wordType before the chips and the list are
        // built.
        refreshWordTypeColors()


        if (wordType == "wordKr") {
            addWordViews(wordKrTitles)
        } else {
            addWordViews(wordEnTitles)
        }

        binding!!.apply {
            etSearchInput.addTextChangedListener(object : TextWatcher {
                // An empty query restores the grouped list. A non-empty query shows only the flat
                // filtered rows and clears the chip highlight.
                override fun afterTextChanged(s: Editable?) {
                    val query = etSearchInput.text.toString()

                    if(query.isEmpty()) {
                        ivSearchClear.visibility = View.GONE

                        refreshBrandList(wordType)
                    } else {
                        ivSearchClear.visibility = View.VISIBLE

                        filterBrands(query)
                        selectedWordIndex = -1
                        refreshWordStyles()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            etSearchInput.setOnEditorActionListener { _, _, _ ->
                val query = etSearchInput.text.toString().trim()
                if (query.isNotEmpty()) {
                }
                // Returning false leaves the editor action to its default handling.
                false
            }

            ivSearch.setOnSingleClickListener {
                val query = etSearchInput.text.toString().trim()
                if(query.isNotEmpty()) {

                } else {

                }
            }

            ivSearchClear.setOnClickListener {
                // Clearing the text also fires afterTextChanged with an empty query.
                etSearchInput.text.clear()
                ivSearchClear.visibility = View.GONE

                refreshBrandList(wordType)
            }

            refreshBrandList(wordType)

            tvWordTypeKo.setOnClickListener(BrandFilterClickListener(this@BrandFilterFragment, this, 0))
            tvWordTypeEn.setOnClickListener(BrandFilterClickListener(this@BrandFilterFragment, this, 1))
        }
    }



    /**
     * Adds one chip per title except the last. The layout params come from
     * Utils.createItemLayoutParams, which gets the title count, the index and the values 16f and
     * 8f.
     */
    fun addWordViews(titles: Array<CharSequence>) {
        titles.forEachIndexed { index, title ->
            if(index != titles.size -1) {
                val title = title.toString()
                val itemCount = titles.size
                val params = Utils.createItemLayoutParams(
                    requireContext(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemCount,
                    index,
                    16f,
                    8f
                )

                val wordBinding = LayoutSearchWordBinding.inflate(
                    requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ).apply {
                    tvWord.text = title
                    // A tap selects this chip, or deselects it when it is already selected. It
                    // then restyles all chips, empties the search box and rebuilds the grouped
                    // list.
                    tvWord.setOnClickListener {
                        if(selectedWordIndex != index) {
                            selectedWordIndex = index
                        } else {
                            selectedWordIndex = -1
                        }

                        refreshWordStyles()
                        binding?.etSearchInput?.text?.clear()
                        refreshBrandList(wordType)
                    }
                    tvWord.layoutParams = params
                }

                wordViews.add(wordBinding)
                // The chip is inflated without a parent and only then added to llWordContainer.
                binding!!.llWordContainer.addView(wordBinding.root)
            }
        }
    }



    // ---------------------- 브랜드명 검색 ----------------------
    private fun filterBrands(query: String) {
        // Matches are case-sensitive substrings of brandName in the active language list. The
        // results carry no group headers. Each row from Utils.partitionList(2, …) becomes one
        // SearchBrandModel with an empty title and viewType 1.
        val brandItems = mutableListOf<BaseModel>()

        val brands = if (wordType == "wordKr") {
            krBrands.filter { it.brandName.contains(query) }
        } else {
            enBrands.filter { it.brandName.contains(query) }
        }

        val brandRows = Utils.partitionList(2, brands)

        for (row in brandRows) {
            brandItems.add(SearchBrandModel("", row.filterIsInstance<SearchBrandItem>(), 1))
        }

        brandRvAdapter.addItems(brandItems)
    }


    /**
     * For each title, adds a header model with viewType 0, followed by rows of brands with
     * viewType 1. A brand joins a group when Utils.normalizeInitial of its initial equals the
     * title. It also joins when the title is "0-9" and the name starts with a digit. Every brand
     * is tested against every title.
     */
    fun refreshBrandList(language: String) {
        val brandItems = mutableListOf<BaseModel>()

        if(language == "wordKr") {
            wordKrTitles.forEach { korTitle ->
                val brands = ArrayList<SearchBrandItem>()
                val title = korTitle.toString()

                brandItems.add(SearchBrandWordTitleModel(title, 0))     // 그룹 헤더 구분

                for (b in krBrands) {
                    val initial = Utils.getInitialConsonant(b.brandName)
                    val initConst = Utils.normalizeInitial(language, initial)

                    if(korTitle == initConst) {
                        brands.add(b)
                    } else if(korTitle == "0-9") {
                        if (Utils.startsWithDigit(b.brandName)) {
                            brands.add(b)
                        }
                    }
                }

                val groupedBrands = Utils.partitionList(2, brands)

                for (row in groupedBrands) {
                    brandItems.add(
                        SearchBrandModel(
                            wordTitle = korTitle.toString(),
                            brandList = row.filterIsInstance<SearchBrandItem>(),
                            viewType = 1
                        )
                    )
                }
            }
        } else {
            wordEnTitles.forEach { engTitle ->
                val brands = ArrayList<SearchBrandItem>()
                val title = engTitle.toString()

                brandItems.add(SearchBrandWordTitleModel(title, 0))

                for (b in enBrands) {
                    val initial = Utils.getInitialConsonant(b.brandName)
                    val initConst = Utils.normalizeInitial(language, initial)

                    if(engTitle == initConst) {
                        brands.add(b)
                    } else if(engTitle == "0-9") {
                        if (Utils.startsWithDigit(b.brandName)) {
                            brands.add(b)
                        }
                    }
                }

                val groupedBrands = Utils.partitionList(2, brands)

                for (row in groupedBrands) {
                    brandItems.add(
                        SearchBrandModel(
                            wordTitle = engTitle.toString(),
                            brandList = row.filterIsInstance<SearchBrandItem>(),
                            viewType = 1
                        )
                    )
                }
            }
        }


        brandRvAdapter.addItems(brandItems)
        // The item listener is set again on every refresh, so each call replaces the previous one.
        brandRvAdapter.setOnItemClickListener(object : FilterBrandRvAdapter.OnItemClickListener {
            override fun onItemClick(
                brandName: String,
                brandCd: String,
                isChecked: Boolean
            ) {
                // Updating the in-memory flags first means any later rebuild of the list shows the
                // new tick.
                updateBrandChecked(brandCd, isChecked)

                var joinBrandCd = brandCd
                var joinBrandNm = brandName

                // filterBrandList[0] holds all selected brands as parallel comma-joined key and
                // name strings. When checking, the new brand is appended, so key "10,20" plus 30
                // gives "10,20,30". An empty first key segment, as left by "clear", is replaced by
                // this brand alone. An empty list gets the brand inserted.
                if(isChecked) {
                    if (this@BrandFilterFragment.filterData?.filterBrandList?.size!! > 0) {
                        val firstCds = this@BrandFilterFragment.filterData?.filterBrandList?.get(0)?.key?.split(",")
                        if(firstCds!!.isNotEmpty() && firstCds[0] != "") {
                            joinBrandCd = "${this@BrandFilterFragment.filterData!!.filterBrandList!![0].key},$brandCd"
                            joinBrandNm = "${this@BrandFilterFragment.filterData!!.filterBrandList!![0].name},$brandName"

                            this@BrandFilterFragment.filterData?.filterBrandList?.set(
                                0,
                                SelectFilter(joinBrandCd, joinBrandNm, "brand")
                            )
                        } else {
                            this@BrandFilterFragment.filterData?.filterBrandList?.set(
                                0,
                                SelectFilter(brandCd, brandName, "brand")
                            )
                        }

                    } else {
                        this@BrandFilterFragment.filterData?.filterBrandList?.add(
                            0,
                            SelectFilter(brandCd, brandName, "brand")
                        )
                    }
                } else {
                    // 체크 해제 시
                    if (this@BrandFilterFragment.filterData?.filterBrandList?.size!! > 0) {
                        // When unchecking, every key segment equal to brandCd and every name
                        // segment equal to brandName are removed, and the rest are rejoined. For
                        // example, "10,20,30" minus 20 gives "10,30". Removing the only brand
                        // leaves empty strings.
                        val key =
                            (this@BrandFilterFragment.filterData?.filterBrandList?.get(0)?.key)?.split(",")
                        val name =
                            (this@BrandFilterFragment.filterData?.filterBrandList?.get(0)?.name)?.split(",")

                        // 1. key,name에서 선택한 값을 제외한 문자열 생성 문자열 세팅
                        joinBrandCd = ""
                        for (i in key!!.indices) {
                            if (brandCd != key[i]) {
                                joinBrandCd = if (joinBrandCd == "") {
                                    key[i]
                                } else {
                                    "$joinBrandCd,${key[i]}"
                                }
                            }
                        }

                        joinBrandNm = ""
                        for (i in name!!.indices) {
                            if (brandName != name[i]) {
                                joinBrandNm = if (joinBrandNm == "") {
                                    name[i]
                                } else {
                                    "$joinBrandNm,${name[i]}"
                                }
                            }
                        }
                        // 2. 기존 세팅 값에서 변경사항을 업데이트
                        this@BrandFilterFragment.filterData?.filterBrandList?.set(
                            0,
                            SelectFilter(joinBrandCd, joinBrandNm, "brand")
                        )


                    } else {
                        // With no stored selection, nothing is written and the event carries empty
                        // strings.
                        joinBrandCd = ""
                        joinBrandNm = ""
                    }
                }

                // The posted filter carries the whole joined selection, not only the tapped brand,
                // together with this fragment's categoryNo.
                val singleChoice = SelectFilter(joinBrandCd, joinBrandNm)
                EventBus.getDefault().post(
                    MessageEvent(
                        "brand",
                        singleChoice,
                        this@BrandFilterFragment.categoryNo
                    )
                )

                // clickListener is lateinit, so it must be assigned before the first brand tap.
                clickListener.toggleSelectedFilterChip("brand", brandName, brandCd, isChecked)
            }
        })
    }


    // 전체리스트 각 아이템 선택상태 유지
    private fun updateBrandChecked(brandKey: String, checked: Boolean) {

        val brands = mutableListOf<Any>()

        // Every entry with a matching code is replaced by a new SearchBrandItem instead of being
        // changed in place.
        krBrands.forEachIndexed { index, krBrand ->
            if (krBrand.brandCd == brandKey) {
                krBrands[index] = SearchBrandItem(krBrand.brandCd, krBrand.brandName, checked)
            }
        }

        enBrands.forEachIndexed { index, enBrand ->
            if (enBrand.brandCd == brandKey) {
                enBrands[index] = SearchBrandItem(enBrand.brandCd, enBrand.brandName, checked)
            }
        }
    }


    private fun setWordStyle(titleTxt: TextView, selected: Boolean ) {
        if(selected) {
            titleTxt.setTextColor(requireContext().getColor(R.color.main))
            titleTxt.setBackgroundResource(R.drawable.bg_border_black)
        } else {
            titleTxt.setTextColor(requireContext().getColor(R.color.text_primary))
            titleTxt.setBackgroundResource(R.drawable.bg_border_d0d0d0)
        }
    }


    /**
     * The expected chip count is the title count minus one, which matches addWordViews. For
     * example, 15 titles give 14 chips. When wordViews holds a different number of chips, no chip
     * is restyled.
     */
    fun refreshWordStyles() {
        val size = if(wordType == "wordKr") {
            wordKrTitles.size
        } else {
            wordEnTitles.size
        }.minus(1)

        if(wordViews.size == size) {
            wordViews.forEachIndexed { index, wordBinding ->
                if(index == selectedWordIndex) {
                    setWordStyle(wordBinding.tvWord, true)      // 선택
                } else {
                    setWordStyle(wordBinding.tvWord, false)     // 취소
                }
            }
        }
    }

    /**
     * The active language gets the main color and the other gets _3a3a3a. Call it after every
     * wordType change.
     */
    fun refreshWordTypeColors() {
        binding!!.apply {
            if(wordType == "wordKr") {
                tvWordTypeKo.setTextColor(requireContext().getColor(R.color.main))
                tvWordTypeEn.setTextColor(requireContext().getColor(R.color._3a3a3a))
            } else {
                tvWordTypeKo.setTextColor(requireContext().getColor(R.color._3a3a3a))
                tvWordTypeEn.setTextColor(requireContext().getColor(R.color.main))
            }
        }
    }
}
