/*
 * Shows one MoreDataModel as a full-screen, title-less dialog whose rows are listed by MoreAdapter
 * in a RecyclerView. The fields moreDataModel, categoryNo and analytics must be set before the
 * view is created. onViewCreated then registers MainViewModel observers, builds a list of
 * BaseModel rows chosen by moreDataModel.viewType and hands it to the adapter. The adapter's
 * callbacks either ask MainViewModel for new data or rebuild the rows for a double or triple
 * layout. onResume reacts to membership changes against the state recorded at view creation, and
 * onDestroyView resets the process-wide filter fields in SingletonData.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestOnlyHalfBrandListModel
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.data.model.CartBestProductListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.data.model.RecommendMoreProductListModel
import com.alnedex.halfclub.data.model.SimilarProductListModel
import com.alnedex.halfclub.databinding.DialogFragmentMoreBinding
import com.alnedex.halfclub.ui.view.FavoriteBrandFunction
import com.alnedex.halfclub.ui.view.adapter.MoreAdapter
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchBestTrendFashionBrandResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreDialogFragment : Hilt_MoreDialogFragment<DialogFragmentMoreBinding>() {
    /**
     * Assigned in onCreateView. Reading it through getBinding or in onViewCreated before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFragmentMoreBinding
    /**
     * Created at the end of onViewCreated, and only when arguments is non-null. Both like-click
     * handlers do nothing while it is still null.
     */
    var customDialog: CustomDialog? = null
    /**
     * Built only when both arguments and moreDataModel are non-null, so onResume checks
     * isInitialized before using it.
     */
    lateinit var moreAdapter: MoreAdapter
    /**
     * Read once in onViewCreated; if it is null then, no header, rows or adapter listeners are set
     * up. The sort and meta-click handlers capture the instance seen at that moment, so assigning
     * a new model later does not change what they rebuild.
     */
    var moreDataModel: MoreDataModel? = null
    /**
     * viewModels() scopes both view models to this fragment, so each dialog instance gets its own
     * MainViewModel, whose LiveData the observers in onViewCreated listen to.
     */
    val mainViewModel: MainViewModel by viewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()
    /**
     * Holds only the rows built for the initial viewType. Sort changes build separate lists and
     * put them straight into the adapter, leaving this list as it was.
     */
    var modelList: ArrayList<BaseModel> = arrayListOf()
    /**
     * Passed to MoreAdapter and compared with a fixed code in the viewType 59 branch, so it must
     * be set before onViewCreated runs.
     */
    var categoryNo: String = ""
    /**
     * Handed to the adapter unchanged and may remain null.
     */
    var analytics: FirebaseAnalytics? = null
    var isRefreshing: Boolean = false
    var isPending: Boolean = false
    /**
     * Membership state last seen, recorded at the end of onViewCreated and refreshed in onResume
     * whenever Utils.isMember reports something different.
     */
    private var isLoggedIn = false

    /**
     * Gives the generic base class the binding inflated in onCreateView.
     */
    override fun getBinding(): ViewBinding {
        return binding
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the full-screen layout is applied again after the dialog returns
        // from the background.
        applyDialogDefaults()
    }

    // The window exists by onStart; like EndDialogFragment's, it fills the screen.
    private fun applyDialogDefaults() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // A title-less dialog, as CategoryDialogFragment sets it.
    private fun applyDialogStyle() = setStyle(STYLE_NO_TITLE, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only applies setStyle when it is called before the dialog is created,
        // which is why it is done here in onCreate. Theme 0 keeps the default theme.
        applyDialogStyle()
    }

    // Main UI 인플레이션
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, because the dialog supplies its own window. The binding is
        // stored in the field for getBinding and onViewCreated.
        binding = DialogFragmentMoreBinding.inflate(inflater)

        // Dialog 관련 설정
        dialog?.let {
            // The dialog already exists when onCreateView runs. A transparent window background
            // lets the layout's own background show, and the !! throws if the dialog has no
            // window.
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the content do not dismiss the dialog; cancelling with back is left
            // unchanged.
            it.setCanceledOnTouchOutside(false)
        }
        return binding.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds this fragment under the given tag in a plain transaction. commit() is asynchronous,
        // so the dialog appears once the manager runs its pending transactions. Like any commit,
        // it throws IllegalStateException if called after the state has been saved.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commit()
    }

    override fun onDestroyView() {
        // The filter fields in SingletonData are shared across the process; resetting them here
        // means the next screen reads default filter values.
        super.onDestroyView()
        SingletonData.filterCount = 0
        // Takes the metaCode of the first category from filterMetaCategories(false). With
        // categories coded "A" and "B" the result is "A". An empty list, or a null first metaCode,
        // gives "".
        SingletonData.metaCategoryCode =
            if (HalfApplication.getInstance().filterMetaCategories(false).isNotEmpty())
                HalfApplication.getInstance().filterMetaCategories(false)[0].metaCode ?: ""
            else ""
        SingletonData.isSaleOnly = false
        // "double" is also the listSortType given to the category tab row built for viewType 42.
        SingletonData.sortType = "double"
        SingletonData.maxPrice = 0
        SingletonData.categoryCode = ""
        SingletonData.hasSelectedFilter = false
        SingletonData.sortIndex = 0
    }

    override fun onResume() {
        super.onResume()

        // On a logout, only a redraw is needed so the adapter can drop member-only state. On a
        // login, the favourite brands and wishes are reloaded and arrive through the
        // favoriteBrandListResult and favoriteProductListResult observers registered in onViewCreated.
        if (Utils.isMember(dataStoreViewModel) != isLoggedIn) {
            isLoggedIn = Utils.isMember(dataStoreViewModel)
            if(!isLoggedIn){
                // notifyDataSetChanged rebinds every row, so member-dependent parts of each row
                // are drawn again.
                if (::moreAdapter.isInitialized) moreAdapter.notifyDataSetChanged()
            } else {
                mainViewModel.refreshUserData()
                mainViewModel.refreshUserState()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments is null, the observers, header, rows and customDialog are all skipped,
        // and only isLoggedIn is recorded. The contents of arguments are never read here.
        if (arguments != null) {
            // Live Data 소집
            mainViewModel.favoriteBrandListResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 0))
            mainViewModel.favoriteBrandResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 4))
            mainViewModel.deleteBrandResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 5))
            mainViewModel.favoriteProductListResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 6))
            mainViewModel.wishesResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 7))
            mainViewModel.productListResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 8))
            mainViewModel.bestTrendFashionBrandResult.observe(viewLifecycleOwner, MoreDialogCallback(this@MoreDialogFragment, 9))

            // 전달받은 모델 있을 경우 처리
            moreDataModel?.let { moreDataModel ->
                binding.incHeader.ivBack.visibility = View.GONE
                binding.incHeader.ivSearch.visibility = View.GONE
                binding.incHeader.ivCart.visibility = View.GONE
                binding.incHeader.tvCartCount.visibility = View.GONE
                binding.incHeader.tvTitle.text = Utils.removeBrTags(moreDataModel.title)
                binding.incHeader.ivClose.visibility = View.VISIBLE
                binding.incHeader.ivSearch.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 10))
                binding.incHeader.ivCart.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 11))
                binding.incHeader.ivBack.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 12))
                // Close is registered here with code 1. The viewType 8 branch registers code 2 on
                // the same view, and the 40 to 63 group registers code 3; other viewTypes keep
                // only this registration.
                binding.incHeader.ivClose.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 1))

                // 어답터 인스턴스 생성
                moreAdapter = MoreAdapter(mainViewModel, dataStoreViewModel, categoryNo, analytics)

                // A fresh list replaces the field rather than clearing it, so nothing from an
                // earlier view creation carries over.
                modelList = ArrayList()

                // moreDataModel.viewType decides which rows are built. A value not listed here
                // adds no rows, and the adapter starts empty.
                when(moreDataModel.viewType) {
                    8 -> {
                        binding.incHeader.tvTitle.text = Utils.removeBrTags(moreDataModel.title)
                        binding.incHeader.ivClose.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 2))

                        // Adds one DetailListModel per detail, carrying the title, corner fields
                        // and its index. For example, three details give rows with indexes 0, 1
                        // and 2, and a null detailList gives no rows.
                        moreDataModel.detailList?.forEachIndexed {index, it ->
                            modelList.add(DetailListModel(it, 8, moreDataModel.title, moreDataModel.cornerName, moreDataModel.cornerDesc, index))
                        }
                    }
                    40, 42, 50, 53, 56, 59, 63 -> {
                        binding.incHeader.tvTitle.text = Utils.removeBrTags(moreDataModel.title)
                        binding.incHeader.ivClose.setOnSingleClickListener(MoreDialogCallback(this@MoreDialogFragment, 3))

                        when(moreDataModel.viewType) {
                            40 -> {
                                // Also one DetailListModel per detail, but through a different
                                // argument list from the viewType 8 branch: the index comes
                                // second, 40 third, and no title is passed.
                                moreDataModel.detailList?.forEachIndexed {index, it ->
                                    modelList.add(DetailListModel(it, index, 40, moreDataModel.cornerName, moreDataModel.cornerDesc))
                                }
                            }
                            42 -> {
                                try {
                                    // The first row is always a category tab of viewType 44,
                                    // holding the full filterMetaCategories(false) list and
                                    // starting in "double" layout.
                                    modelList.add(MetaCategoryTabModel(
                                        title = null, cornerName = null, cornerDesc = null, moreUrl = null, metaCategoryList = HalfApplication.getInstance().filterMetaCategories(false), listSortType = "double", viewType = 44))

                                    // With no recent items, one BestDoubleProductListModel is
                                    // still added, with itemList null and itemPosition 0.
                                    // modelList then holds exactly two rows: the tab and this row.
                                    if(HalfApplication.getInstance().recentList.isNullOrEmpty()) {
                                        modelList.add(
                                            BestDoubleProductListModel(
                                                title = moreDataModel.title,
                                                cornerName = moreDataModel.cornerName,
                                                cornerDesc = moreDataModel.cornerDesc,
                                                cornerDescList = moreDataModel.cornerDescList,
                                                priceLe = moreDataModel.bestProductModel?.priceLe,
                                                priceGe = moreDataModel.bestProductModel?.priceGe,
                                                discountGe = moreDataModel.bestProductModel?.discountGe,
                                                discountLe = moreDataModel.bestProductModel?.discountLe,
                                                itemList = null,
                                                itemAllList = HalfApplication.getInstance().recentList,
                                                itemPosition = 0,
                                                categoryNo = moreDataModel.bestProductModel?.categoryNo,
                                                viewType = 42
                                            )
                                        )
                                    } else {
                                        // Each chunk returned by Utils.partitionList(2, …) becomes
                                        // one row of viewType 42, with itemPosition set to the
                                        // chunk index and itemAllList set to the whole recent
                                        // list. Four chunks, for example, give positions 0 to 3
                                        // after the tab row.
                                        Utils.partitionList(2, HalfApplication.getInstance().recentList!!)
                                            .forEachIndexed() { index, it ->
                                                modelList.add(
                                                    BestDoubleProductListModel(
                                                        title = moreDataModel.title,
                                                        cornerName = moreDataModel.cornerName,
                                                        cornerDesc = moreDataModel.cornerDesc,
                                                        cornerDescList = moreDataModel.cornerDescList,
                                                        priceLe = moreDataModel.bestProductModel?.priceLe,
                                                        priceGe = moreDataModel.bestProductModel?.priceGe,
                                                        discountGe = moreDataModel.bestProductModel?.discountGe,
                                                        discountLe = moreDataModel.bestProductModel?.discountLe,
                                                        itemList = it,
                                                        itemAllList = HalfApplication.getInstance().recentList,
                                                        itemPosition = index,
                                                        categoryNo = moreDataModel.bestProductModel?.categoryNo,
                                                        viewType = 42
                                                    )
                                                )
                                            }
                                    }
                                } catch (e: Exception) {e.printStackTrace()}
                            }
                            50 -> {
                                try {
                                    // Builds nothing unless recommendProductList has items. It
                                    // then adds a summary row of viewType 49 holding the whole
                                    // list, followed by one viewType 50 row per chunk from
                                    // partitionList(3, …), all at itemPosition 0. Four chunks, for
                                    // example, make five rows.
                                    if(!moreDataModel.recommendProductList.isNullOrEmpty()) {
                                        modelList.add(
                                            RecommendMoreProductListModel(
                                            title = moreDataModel.title,
                                            cornerName = moreDataModel.cornerName,
                                            cornerDesc = moreDataModel.cornerDesc,
                                            itemList = moreDataModel.recommendProductList,
                                            itemPosition = 0,
                                            listSortType = "triple",
                                            49
                                        ))
                                        Utils.partitionList(3, moreDataModel.recommendProductList!!).forEach() {
                                            modelList.add(
                                                RecommendMoreProductListModel(
                                                title = moreDataModel.title,
                                                cornerName = moreDataModel.cornerName,
                                                cornerDesc = moreDataModel.cornerDesc,
                                                itemList = it,
                                                itemPosition = 0,
                                                listSortType = "triple",
                                                50
                                            ))
                                        }
                                    }
                                } catch (e: Exception) {e.printStackTrace()}
                            }
                            53 -> {
                                if(!moreDataModel.productList.isNullOrEmpty()) {
                                    // Only chunk rows are built here, each a
                                    // SimilarProductListModel of viewType 53 at itemPosition 0,
                                    // with no summary row in front.
                                    Utils.partitionList(3, moreDataModel.productList!!).forEach() {
                                        modelList.add(SimilarProductListModel(
                                            title = moreDataModel.title,
                                            cornerName = moreDataModel.cornerName,
                                            cornerDesc = moreDataModel.cornerDesc,
                                            itemList = it, itemPosition = 0, viewType = 53))
                                    }
                                }
                            }
                            56 -> {
                                if(!moreDataModel.productList.isNullOrEmpty()) {
                                    // A summary row of viewType 55 with an empty title and the
                                    // whole product list comes first. It is followed by one
                                    // "double" row of viewType 56 per chunk of partitionList(2,
                                    // …); these rows carry moreDataModel.title.
                                    modelList.add(
                                        CartBestProductListModel(
                                        title = "",
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        itemList = moreDataModel.productList,
                                        itemPosition = 0,
                                        listSortType = "double",
                                        55
                                    ))
                                    Utils.partitionList(2, moreDataModel.productList!!).forEach() {
                                        modelList.add(
                                            CartBestProductListModel(
                                            title = moreDataModel.title,
                                            cornerName = moreDataModel.cornerName,
                                            cornerDesc = moreDataModel.cornerDesc,
                                            itemList = it,
                                            itemPosition = 0,
                                            listSortType = "double",
                                            56
                                        ))
                                    }
                                }
                            }
                            59 -> {

                                var infiniteItemList : List<MetaCategory>

                                // When categoryNo equals this fixed code, meta categories whose
                                // metaName appears in Constants.categoryNames are left out of the
                                // tab. Any other categoryNo keeps the full list.
                                if (categoryNo == "29345") {
                                    infiniteItemList =
                                        (HalfApplication.getInstance().filterMetaCategories(false).filterNot { it -> it.metaName in Constants.categoryNames}).toMutableList()
                                } else {
                                    infiniteItemList = HalfApplication.getInstance().filterMetaCategories(false)
                                }

                                // The tab row of viewType 61 is added only if some categories
                                // remain, and its listSortType is null.
                                if(infiniteItemList.isNotEmpty()) {
                                    modelList.add(MetaCategoryTabModel(
                                        title = null, cornerName = null, cornerDesc = null, moreUrl = null, metaCategoryList = infiniteItemList,
                                        listSortType = null,
                                        viewType = 61
                                    ))
                                }

                                // Adds one BestTrendFashionListModel per brand, each carrying the
                                // full brand list and its own index. A null list adds no brand
                                // rows, so the tab row may be the only row.
                                moreDataModel.bestTrendFashionBrandList?.forEachIndexed() {index, brand ->
                                    modelList.add(BestTrendFashionListModel(
                                        title = moreDataModel.title,
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        item = brand,
                                        itemList = moreDataModel.bestTrendFashionBrandList,
                                        itemPosition = index,
                                        viewType = 59
                                    ))
                                }
                            }
                            63 -> {
                                // Adds one BestOnlyHalfBrandListModel per brand, with the full
                                // list, its index and cornerDescList. A null list adds nothing.
                                moreDataModel.bestOnlyHalfBrandList?.forEachIndexed() {index, brand ->
                                    modelList.add(BestOnlyHalfBrandListModel(
                                        title = moreDataModel.title,
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        cornerDescList = moreDataModel.cornerDescList,
                                        item = brand,
                                        itemList = moreDataModel.bestOnlyHalfBrandList,
                                        itemPosition = index,
                                        viewType = 63
                                    ))
                                }
                            }
                        }
                    }
                }

                // LinearLayoutManager lays the rows out vertically by default.
                binding.rvMore.layoutManager = LinearLayoutManager(requireContext())
                binding.rvMore.adapter = moreAdapter
                // The items are filled right after the adapter is attached, still inside
                // onViewCreated and before the list is first laid out, so no notify call follows.
                modelList.let {
                    moreAdapter.items.clear() // 기존 데이터를 클리어
                    moreAdapter.items.addAll(it) // 수정된 리스트를 items에 추가
                }

                // 클릭 콜백 인터페이스 등록
                moreAdapter.onMoreClickListener = object : OnMoreClickListener {}

                // The branch depends on the ordinal of the ViewType constant, so reordering the
                // enum's entries changes which branch runs. Ordinals other than 59 and 41 are
                // ignored.
                moreAdapter.onMetaClickListener = object : ClickInterface.OnMetaClickListener {
                    override fun onMetaClicked(type: ViewType, category: MetaCategory) {
                        // ViewType 순서(ordinal) 기준 분기
                        when (type.ordinal) {
                            59 -> {
                                Log.w("MoreDialogFragment", "progressON" )
                                // The progress indicator is shown before the request is made. The
                                // refreshed brands come back through the bestTrendFashionBrandResult
                                // observer.
                                HalfApplication.getInstance().showProgress(requireActivity())
                                // Launched in the fragment's lifecycleScope, so the request is
                                // cancelled when the fragment is destroyed. A null metaCode is
                                // sent as "".
                                lifecycleScope.launch { mainViewModel.fetchBestTrendFashionBrandResponse(category.metaCode ?: "") }
                            }

                            41 -> {
                                Log.w("MoreDialogFragment", "progressON" )
                                HalfApplication.getInstance().showProgress(requireActivity())
                                // Uses SingletonData.metaCategoryCode rather than the clicked
                                // category's metaCode. The bounds come from bestProductModel, and
                                // each is null when that model is absent. They are passed in the
                                // order priceLe, priceGe, discountLe, discountGe.
                                mainViewModel.getPopularItem(
                                    SingletonData.metaCategoryCode,
                                    moreDataModel.bestProductModel?.priceLe,
                                    moreDataModel.bestProductModel?.priceGe,
                                    moreDataModel.bestProductModel?.discountLe,
                                    moreDataModel.bestProductModel?.discountGe
                                )
                            }

                            else -> {

                            }
                        }
                    }
                }

                moreAdapter.onBrandLikeClickListener = object : ClickInterface.OnBrandLikeClickListener {
                    override fun onBrandLikeClick(brandNo: String?, isLike: Boolean) {
                        // Nothing happens until customDialog exists. Utils.checkLoginThen receives
                        // the context, the dialog, dataStoreViewModel and a FavoriteBrandFunction
                        // built from the brand, the like flag, this fragment and 2.
                        customDialog?.let { customDialog ->
                            val context = requireContext()
                            Utils.checkLoginThen(
                                context,
                                customDialog,
                                dataStoreViewModel,
                                FavoriteBrandFunction(brandNo, isLike, this@MoreDialogFragment, 2)
                            )
                        }
                    }
                }

                moreAdapter.onProductLikeClickListener = object : ClickInterface.OnProductLikeClickListener {
                    override fun onProductLikeClicked(prdNo: String) {
                        // The same pattern as the brand like, but the action passed on is a
                        // FilterDialogAction built with the product number, 1 and this fragment.
                        customDialog?.let { customDialog ->
                            val context = requireContext()
                            Utils.checkLoginThen(
                                context,
                                customDialog,
                                dataStoreViewModel,
                                FilterDialogAction(prdNo, 1, this@MoreDialogFragment)
                            )
                        }
                    }
                }

                moreAdapter.onListSortClickListener = object : ClickInterface.OnListSortClickListener{
                    override fun onListSort(type: ViewType, listSortType: String) {
                        // ViewType 순서(ordinal) 기준 분기
                        when(type.ordinal) {
                            41 -> {
                                val list = ArrayList<BaseModel>()
                                // Only the exact string "double" selects the two-column branch;
                                // any other value falls to the "triple" rows.
                                if (listSortType.equals("double")) {
                                    list.add(
                                        MetaCategoryTabModel(
                                        title = null, cornerName = null, cornerDesc = null, moreUrl = null, metaCategoryList = HalfApplication.getInstance().filterMetaCategories(false),
                                        listSortType = "double",
                                        viewType = 44
                                    )
                                    )
                                    // With no recent items, the new list holds only the tab row.
                                    // This differs from the initial build, which adds a
                                    // placeholder product row in that case.
                                    if(!HalfApplication.getInstance().recentList.isNullOrEmpty()) {
                                        Utils.partitionList(2, HalfApplication.getInstance().recentList!!)
                                            .forEachIndexed() { index, it ->
                                                list.add(
                                                    BestDoubleProductListModel(
                                                        title = moreDataModel.title,
                                                        cornerName = moreDataModel.cornerName,
                                                        cornerDesc = moreDataModel.cornerDesc,
                                                        cornerDescList = moreDataModel.cornerDescList,
                                                        priceLe = moreDataModel.bestProductModel?.priceLe,
                                                        priceGe = moreDataModel.bestProductModel?.priceGe,
                                                        discountGe = moreDataModel.bestProductModel?.discountGe,
                                                        discountLe = moreDataModel.bestProductModel?.discountLe,
                                                        itemList = it.toMutableList(),
                                                        itemAllList = HalfApplication.getInstance().recentList,
                                                        itemPosition = index,
                                                        categoryNo = moreDataModel.bestProductModel?.categoryNo,
                                                        viewType = 42
                                                    )
                                                )
                                            }
                                    }
                                } else {
                                    list.add(
                                        MetaCategoryTabModel(
                                        title = null, cornerName = null, cornerDesc = null, moreUrl = null, metaCategoryList = HalfApplication.getInstance().filterMetaCategories(false),
                                        listSortType = "triple",
                                        viewType = 44
                                    )
                                    )

                                    if(!HalfApplication.getInstance().recentList.isNullOrEmpty()) {
                                        // Triple layout turns recent items into viewType 45 rows
                                        // from partitionList(3, …), each with its chunk index. It
                                        // then appends one viewType 57 row per triple chunk of
                                        // moreDataModel.productList, all at itemPosition 0.
                                        Utils.partitionList(3, HalfApplication.getInstance().recentList!!)
                                            .forEachIndexed() { index, it ->
                                                list.add(
                                                    BestDoubleProductListModel(
                                                        title = moreDataModel.title,
                                                        cornerName = moreDataModel.cornerName,
                                                        cornerDesc = moreDataModel.cornerDesc,
                                                        cornerDescList = moreDataModel.cornerDescList,
                                                        priceLe = moreDataModel.bestProductModel?.priceLe,
                                                        priceGe = moreDataModel.bestProductModel?.priceGe,
                                                        discountGe = moreDataModel.bestProductModel?.discountGe,
                                                        discountLe = moreDataModel.bestProductModel?.discountLe,
                                                        itemList = it.toMutableList(),
                                                        itemAllList = HalfApplication.getInstance().recentList,
                                                        itemPosition = index,
                                                        categoryNo = moreDataModel.bestProductModel?.categoryNo,
                                                        viewType = 45
                                                    )
                                                )
                                            }
                                    }

                                    if(!moreDataModel.productList.isNullOrEmpty()) {
                                        Utils.partitionList(3, moreDataModel.productList!!).forEach() {
                                            list.add(
                                                CartBestProductListModel(
                                                title = "",
                                                cornerName = moreDataModel.cornerName,
                                                cornerDesc = moreDataModel.cornerDesc,
                                                itemList = it,
                                                itemPosition = 0,
                                                listSortType = "triple",
                                                57
                                            ))
                                        }
                                    }
                                }

                                // Clearing and refilling the adapter's own list, rather than
                                // assigning a new one, keeps the adapter reading the same list
                                // object.
                                moreAdapter.items.clear() // 기존 데이터를 클리어
                                moreAdapter.items.addAll(list) // 수정된 리스트를 items에 추가
                                moreAdapter.notifyDataSetChanged()
                            }
                            54 -> {
                                val list = ArrayList<BaseModel>()
                                if (listSortType.equals("double")) {
                                    // The viewType 55 summary row with the whole product list is
                                    // added even when productList is null or empty. Chunk rows
                                    // follow only when it has items: viewType 56 for pairs, 57 for
                                    // triples.
                                    list.add(
                                        CartBestProductListModel(
                                        title = "",
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        itemList = moreDataModel.productList,
                                        itemPosition = 0,
                                        listSortType = "double",
                                        55
                                    ))

                                    if(!moreDataModel.productList.isNullOrEmpty()) {
                                            Utils.partitionList(2, moreDataModel.productList!!).forEach() {
                                                list.add(
                                                    CartBestProductListModel(
                                                    title = "",
                                                    cornerName = moreDataModel.cornerName,
                                                    cornerDesc = moreDataModel.cornerDesc,
                                                    itemList = it,
                                                    itemPosition = 0,
                                                    listSortType = "double",
                                                    56
                                                ))
                                            }
                                    }
                                } else {
                                    list.add(
                                        CartBestProductListModel(
                                        title = "",
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        itemList = moreDataModel.productList,
                                        itemPosition = 0,
                                        listSortType = "triple",
                                        55
                                    ))

                                    if(!moreDataModel.productList.isNullOrEmpty()) {
                                            Utils.partitionList(3, moreDataModel.productList!!).forEach() {
                                                list.add(
                                                    CartBestProductListModel(
                                                    title = "",
                                                    cornerName = moreDataModel.cornerName,
                                                    cornerDesc = moreDataModel.cornerDesc,
                                                    itemList = it,
                                                    itemPosition = 0,
                                                    listSortType = "triple",
                                                    57
                                                ))
                                            }
                                    }
                                }
                                moreAdapter.items.clear()
                                moreAdapter.items.addAll(list)
                                moreAdapter.notifyDataSetChanged()
                            }
                            46 -> {
                                val list = ArrayList<BaseModel>()
                                if (listSortType.equals("double")) {
                                    // Recommended products always get a viewType 49 summary row.
                                    // Chunk rows follow: viewType 51 for pairs in "double", 50 for
                                    // triples otherwise. Three triple chunks, for example, give
                                    // four rows in total.
                                    list.add(RecommendMoreProductListModel(
                                        title = moreDataModel.title,
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        itemList = moreDataModel.recommendProductList,
                                        itemPosition = 0,
                                        listSortType = "double",
                                        49
                                    ))
                                    if(!moreDataModel.recommendProductList.isNullOrEmpty()) {
                                            Utils.partitionList(2, moreDataModel.recommendProductList!!).forEach() {
                                                list.add(RecommendMoreProductListModel(
                                                    title = moreDataModel.title,
                                                    cornerName = moreDataModel.cornerName,
                                                    cornerDesc = moreDataModel.cornerDesc,
                                                    itemList = it,
                                                    itemPosition = 0,
                                                    listSortType = "double",
                                                    51
                                                ))
                                            }
                                    }
                                } else {
                                    list.add(RecommendMoreProductListModel(
                                        title = moreDataModel.title,
                                        cornerName = moreDataModel.cornerName,
                                        cornerDesc = moreDataModel.cornerDesc,
                                        itemList = moreDataModel.recommendProductList,
                                        itemPosition = 0,
                                        listSortType = "triple",
                                        49
                                    ))

                                    if(!moreDataModel.recommendProductList.isNullOrEmpty()) {
                                            Utils.partitionList(3, moreDataModel.recommendProductList!!).forEach() {
                                                list.add(
                                                    RecommendMoreProductListModel(
                                                    title = moreDataModel.title,
                                                    cornerName = moreDataModel.cornerName,
                                                    cornerDesc = moreDataModel.cornerDesc,
                                                    itemList = it,
                                                    itemPosition = 0,
                                                    listSortType = "triple",
                                                    50
                                                ))
                                            }
                                    }
                                }
                                moreAdapter.items.clear()
                                moreAdapter.items.addAll(list)
                                moreAdapter.notifyDataSetChanged()
                            }
                            else -> {}

                        }
                    }
                }
            }
        // Created after the listeners are registered; the like handlers read the field when
        // clicked, so they see this instance.
        customDialog = CustomDialog(requireActivity())
        }
        // Recorded even when arguments is null, giving onResume the baseline it compares against.
        isLoggedIn = Utils.isMember(dataStoreViewModel)
    }

    companion object
}
