package com.alnedex.halfclub.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestBrandModel
import com.alnedex.halfclub.data.model.BestCategoryHeaderListModel
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BestProductListModel
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BrandListItem
import com.alnedex.halfclub.data.model.BrandListResponse
import com.alnedex.halfclub.data.model.DefaultModel
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.FragmentBestBinding
import com.alnedex.halfclub.ui.view.adapter.BestRvAdapter
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.getBrandList
import dagger.hilt.android.AndroidEntryPoint

/**
 * The best tab (display category 29872): best products of a period and category, with the
 * category's MD picks first, or the best brands with their products, and wish and brand hearts.
 * Arguments: tabName, dsCode, SIGNAL_BEST_TAB_POSITION ("brand_best" opens the brand tab) and
 * SIGNAL_BEST_HIGHLIGHTING (a product number to highlight and scroll to).
 */
@AndroidEntryPoint
class BestFragment : Hilt_BestFragment<FragmentBestBinding>(FragmentBestBinding::inflate),
    SortBottomDialogFragment.OnSortListener, SwipeRefreshLayout.OnRefreshListener {

    val mainViewModel: MainViewModel by viewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()
    lateinit var customDialog: CustomDialog
    lateinit var bestAdapter: BestRvAdapter

    var categoryResponse: BestCategoryResponse? = null
    var bestCategoryWithMDProductResponse: BestCtgrWithRecmPrdResponse? = null
    var bestResponse: BestResponse? = null
    var bestBrandResponse: BrandListResponse? = null
    private val bestBrands = ArrayList<BrandListItem>()

    /** "SELECTED_NONE" until the first list is drawn, then "bestProduct" or "bestBrand". */
    var selectedMenu = "SELECTED_NONE"
    var listSortType = SingletonData.listSortKey
    /** The period in hours: 실시간, 1일, 3일. */
    var interval = "24"
    var dealYn = "N"
    var depth1CategoryNo = ""
    var depth2CategoryNo = ""
    var depth3CategoryNo = ""
    /** The chosen category tab's display category and corner map numbers. */
    var filterBrand = ""
    var filterCategory = ""
    var highlightingNo = ""
    var highlightPosition = -1

    var isBnfFirst = false
    var isPrdWishFirst = false
    var hasNewBrandData = false
    var isPaginationLoading = false
    private var brandPage = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customDialog = CustomDialog(requireActivity())
        highlightingNo = arguments?.getString("SIGNAL_BEST_HIGHLIGHTING").orEmpty()
        if (arguments?.getString("SIGNAL_BEST_TAB_POSITION") == "brand_best") selectedMenu = "bestBrand"
        SingletonData.bestProductSortKey = if (selectedMenu == "bestBrand") "bestBrand" else "bestProduct"

        bestAdapter = BestRvAdapter(dataStoreViewModel, arguments?.getString("dsCode")).apply {
            onTabClickListener = BestTabListener(this@BestFragment)
            onListSortClickListener = BestListSortListener(this@BestFragment)
            onSortClickListener = BestSortListener(this@BestFragment)
            onBrandLikeClickListener = BestBrandLikeListener(this@BestFragment)
            onProductLikeClickListener = BestProductLikeListener(this@BestFragment)
            onTooltipClickListener = BestHelpListener(this@BestFragment)
            onCategoryTabClickListener = BestCategoryListener(this@BestFragment)
        }
        binding.rvBest.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBest.adapter = bestAdapter
        binding.rvBest.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                binding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
                // The next page of brands once the end is reached.
                if (selectedMenu == "bestBrand" && hasNewBrandData && !isPaginationLoading && !recyclerView.canScrollVertically(1)) {
                    isPaginationLoading = true
                    mainViewModel.getBrandList(interval, ++brandPage)
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(this)

        mainViewModel.favoriteBrandListResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 0).invoke(it) }
        mainViewModel.favoriteProductListResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 1).invoke(it) }
        mainViewModel.bestCategoryResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 3).invoke(it) }
        mainViewModel.bestCategoryWithMdProductResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 4).invoke(it) }
        mainViewModel.bestListResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 5).invoke(it) }
        mainViewModel.brandListResponse.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 6).invoke(it) }
        mainViewModel.wishesResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 7).invoke(it) }
        mainViewModel.favoriteBrandResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 8).invoke(it) }
        mainViewModel.deleteBrandResult.observe(viewLifecycleOwner) { BestFragmentResultObserver(this, 9).invoke(it) }
        onRefresh()
    }

    /** Pull-to-refresh and the first load: the member's hearts, then the categories and the open tab's list. */
    override fun onRefresh() {
        binding.swipeRefresh.post(SwipeRefreshRunnable(this, binding.swipeRefresh, 0))
        if (Utils.isMember(dataStoreViewModel)) {
            mainViewModel.refreshUserData()
            mainViewModel.refreshUserState()
        }
        showProgress()
        mainViewModel.getBestCategory()
        if (selectedMenu == "bestBrand") onTabChanged("bestBrand")
    }

    fun animateRefreshIndicator(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.isRefreshing = true
    }

    fun showProgress() = HalfApplication.getInstance().showProgress(activity)

    fun hideProgress() = HalfApplication.getInstance().dismissProgress(activity)

    /** The title's product/brand tab: brands are fetched from their first page, products are drawn from the last answer. */
    fun onTabChanged(key: String) {
        selectedMenu = key
        SingletonData.selectedKey = key
        if (key == "bestBrand") {
            brandPage = 0
            showProgress()
            mainViewModel.getBrandList(interval, brandPage)
        } else {
            selectTabCallGetBestListAPI(true)
        }
    }

    /** Draws the selected tab's list; [reset] starts the brand list over instead of adding the new page. */
    fun selectTabCallGetBestListAPI(reset: Boolean) {
        if (selectedMenu == "bestBrand") {
            if (reset) bestBrands.clear()
            bestBrands.addAll(bestBrandResponse?.data.orEmpty())
            initBrandRecyclerView()
        } else {
            initCategoryRecyclerView()
        }
        if (reset) binding.rvBest.scrollToPosition(maxOf(highlightPosition, 0))
    }

    /** Title, category tabs, then the MD picks and best products in rows of two or three (drawn while the product tab is open). */
    fun initCategoryRecyclerView() {
        if (selectedMenu == "bestBrand") return
        val products = ArrayList<BestProductDTO>()
        products.addAll(bestCategoryWithMDProductResponse?.data?.recmPrdDTOList.orEmpty())
        products.addAll(bestResponse?.data.orEmpty())
        val columns = if (listSortType == "listSortTriple") 3 else 2
        val items = arrayListOf<BaseModel>(DefaultModel(83), BestCategoryHeaderListModel(categoryResponse?.data, 82))
        products.forEach { it.isHighlighting = highlightingNo.isNotEmpty() && it.prdNo.toString() == highlightingNo }
        products.chunked(columns).forEach { row ->
            if (highlightingNo.isNotEmpty() && row.any { it.isHighlighting }) highlightPosition = items.size
            items.add(BestProductListModel(row, 0, if (columns == 3) 85 else 84, products.size))
        }
        bestAdapter.setItems(items)
    }

    /** Title, then one row per best brand with its products (drawn while the brand tab is open). */
    fun initBrandRecyclerView() {
        if (selectedMenu != "bestBrand") return
        val items = arrayListOf<BaseModel>(DefaultModel(83))
        bestBrands.forEach { items.add(BestBrandModel(it, 86)) }
        bestAdapter.setItems(items)
    }

    /** The period sheet: 실시간, 1일 or 3일 reloads the open tab. */
    override fun onSortSelected(filterKey: String, index: Int, selectedValue: String) {
        SingletonData.oneDayLabel = selectedValue
        interval = listOf("1", "24", "72").getOrElse(index) { "24" }
        if (selectedMenu == "bestBrand") {
            onTabChanged("bestBrand")
        } else {
            showProgress()
            mainViewModel.loadBestProducts(interval, dealYn, depth1CategoryNo, depth2CategoryNo, depth3CategoryNo)
        }
    }
}
