/*
 * Shows a dialog with a horizontal banner strip, a vertical list of top-level categories and a
 * detail list for the selected category. In onViewCreated the banner list and the category meta
 * data are parsed with Gson from JSON held in the fragment arguments, then loaded into three
 * RecyclerView adapters. The detail list is built by updateDetailList, first for selectedIndex and
 * again for each tapped category row. onResume and onDestroy also rewrite referrer fields on the
 * HalfApplication singleton and send page-view events, using previousPath and currentPath to skip
 * repeat sends. Dismissing the dialog posts an EventBus message.
 */
package com.alnedex.halfclub.ui.view.category

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MultiActionFunction1
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AppHelpers
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaDataModel
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.databinding.DialogFragmentNavigationBinding
import com.alnedex.halfclub.ui.view.DefaultLambda
import com.alnedex.halfclub.ui.view.category.adapter.CategoryBannerRvAdapter
import com.alnedex.halfclub.ui.view.category.adapter.CategoryDetailRvAdapter
import com.alnedex.halfclub.ui.view.category.adapter.CategoryRvAdapter
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CategoryDialogFragment : Hilt_CategoryDialogFragment() {

    /**
     * Argument keys whose values are either JSON strings or "pref:"-prefixed markers, both
     * resolved in onViewCreated.
     */
    companion object {
        const val KEY_LNB_BANNER = "KEY_LNB_BANNER"
        const val KEY_LNB_META_CATEGORY = "KEY_LNB_META_CATEGORY"
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentNavigationBinding

    private val mainViewModel: MainViewModel by viewModels()

    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    /**
     * Null when the argument is absent or Gson fails to parse it, in which case the category list
     * and the detail list both stay empty.
     */
    private var metaData: LnbMetaCategoryData? = null

    private var bannerItems: ArrayList<CategoryBannerItem>? = null

    /**
     * Index into metaData.metaList of the category whose details are shown; it starts at the first
     * category and is changed only by row clicks.
     */
    private var selectedIndex = 0

    private lateinit var bannerAdapter: CategoryBannerRvAdapter
    private lateinit var categoryAdapter: CategoryRvAdapter
    private lateinit var detailAdapter: CategoryDetailRvAdapter

    var analytics: FirebaseAnalytics? = null

    /**
     * Snapshot of referrerName and referrerCode taken after the last page view was sent; onResume
     * compares it against the singleton to decide whether to send again.
     */
    var previousPath: String = ""
    var currentPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme, with only the title area removed.
        setStyle(STYLE_NO_TITLE, 0)
        showsDialog = true
        dialog?.setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentNavigationBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Points the referrer code at the category page and passes pendingTag, saved at the end of
        // onViewCreated, to updateReferrerName before sending the page view and clearing the tag.
        // Any exception here, including the IllegalStateException from requireActivity on a
        // detached fragment, is reported instead of crashing.
        try {
            HalfApplication.getInstance().isPartnerOnly = false
            HalfApplication.getInstance().referrerCode = "lnb/categories"
            HalfApplication.getInstance().updateReferrerName(HalfApplication.getInstance().pendingTag)
            previousPath = HalfApplication.getInstance().referrerName
            currentPath = HalfApplication.getInstance().referrerCode
            HalfApplication.getInstance().pendingTag = ""
            Utils.sendPageViewEvent(requireActivity(), dataStoreViewModel, mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName)

        } catch (e: Exception) {
            AppHelpers.reportException(e, "CategoryDialogFragment FirebaseAnalytics Exception", e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets EventBus subscribers know the category dialog has closed; the SelectFilter is a
        // fresh empty instance.
        EventBus.getDefault().post(MessageEvent("SIGNAL_LNB_CATEGORY_CLOSED", SelectFilter(), "main"))
    }

    override fun onResume() {
        super.onResume()
        try {
            HalfApplication.getInstance().isPartnerOnly = true
            // When the snapshot still matches the singleton, nothing is sent. Otherwise the
            // current referrerName goes to updateReferrerCode, the name becomes "lnb/categories",
            // and the values read back are stored so a later resume with no change in between
            // sends nothing.
            if (previousPath != HalfApplication.getInstance().referrerName ||
                currentPath != HalfApplication.getInstance().referrerCode) {

                HalfApplication.getInstance().updateReferrerCode(HalfApplication.getInstance().referrerName)
                HalfApplication.getInstance().referrerName = "lnb/categories"
                previousPath = HalfApplication.getInstance().referrerName
                currentPath = HalfApplication.getInstance().referrerCode
                Utils.sendPageViewEvent(requireActivity(), dataStoreViewModel, mainViewModel,
                    HalfApplication.getInstance().referrerCode,
                    HalfApplication.getInstance().referrerName)
            }
        } catch (e: Exception) {
            AppHelpers.reportException(e, "CategoryDialogFragment FirebaseAnalytics Exception", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics = FirebaseAnalytics.getInstance(requireContext())

        // A "pref:" value means the data was stored in the preferences instead of the bundle
        bannerItems = arguments?.let { bundle ->
            val json = bundle.getString(KEY_LNB_BANNER) ?: getBundleString(KEY_LNB_BANNER).removePrefix("pref:")
            val source = if (json.startsWith("pref:")) getBundleString(KEY_LNB_BANNER).removePrefix("pref:") else json
            // Malformed JSON is logged and recorded in Crashlytics, and bannerItems becomes null,
            // so the banner strip simply shows nothing.
            runCatching {
                Gson().fromJson<ArrayList<CategoryBannerItem>>(
                    source, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
            }.onFailure {
                FirebaseCrashlytics.getInstance().log("Bundle.getListData() Gson().fromJson error. key is $KEY_LNB_BANNER")
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()
        }
        // Resolves the meta argument the same way as the banner argument, using the same "pref:"
        // fallback and the same Crashlytics reporting on a failed parse.
        metaData = arguments?.let { bundle ->
            val json = bundle.getString(KEY_LNB_META_CATEGORY)
                ?: getBundleString(KEY_LNB_META_CATEGORY).removePrefix("pref:")
            val source = if (json.startsWith("pref:")) getBundleString(KEY_LNB_META_CATEGORY).removePrefix("pref:") else json
            runCatching {
                Gson().fromJson<LnbMetaCategoryData>(source, object : TypeToken<LnbMetaCategoryData>() {}.type)
            }.onFailure {
                FirebaseCrashlytics.getInstance().log("Bundle.getData() Gson().fromJson error. key is $KEY_LNB_META_CATEGORY")
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()
        }

        bannerAdapter = CategoryBannerRvAdapter(mainViewModel, dataStoreViewModel, null)
        binding.rvBanner.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        bannerItems?.let { bannerAdapter.items.addAll(it) }

        categoryAdapter = CategoryRvAdapter(analytics, dataStoreViewModel, mainViewModel)

        binding.rvCategory.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
        }

        // A missing metaData or metaList gives an empty list, so the category column shows no
        // rows.
        val categoryList: List<LnbMetaCategory> = metaData?.metaList ?: arrayListOf()
        categoryAdapter.items.clear()
        categoryAdapter.items.addAll(categoryList)
        categoryAdapter.notifyDataSetChanged()

        detailAdapter = CategoryDetailRvAdapter(analytics, dataStoreViewModel, mainViewModel)
        binding.rvDetailCategory.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = detailAdapter
        }

        // Fills the detail list for the initial selection before any click; when metaList is empty
        // this produces an empty detail list.
        updateDetailList(selectedIndex)

        categoryAdapter.itemClickListener = object : CategoryRvAdapter.OnItemClickListener {
            override fun onItemClick(category: LnbMetaCategory, position: Int) {
                // selectedIndex and the adapter's selectedPosition are kept equal. The full
                // refresh redraws both the old and the new highlighted rows.
                selectedIndex = position
                categoryAdapter.selectedPosition = position
                updateDetailList(position)
                categoryAdapter.notifyDataSetChanged()
            }
        }

        // Header
        binding.incHeader.apply {
            ivSearch.visibility = View.GONE
            ivCart.visibility = View.GONE
            tvCartCount.visibility = View.GONE
            tvTitle.text = getString(R.string.label_category)
            ivBack.setOnSingleClickListener { MultiActionFunction1(20, this@CategoryDialogFragment).invoke(it) }
        }

        val categoryObserver = DefaultLambda(5)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment instance lives on.
        mainViewModel.localDBPageViewLiveData.observe(viewLifecycleOwner) {
            categoryObserver.invoke(it)
        }

        val categoryDetailObserver = DefaultLambda(6)
        mainViewModel.localDBClickEventLiveData.observe(viewLifecycleOwner) {
            categoryDetailObserver.invoke(it)
        }

        // Saved here and consumed in onDestroy, which passes it to updateReferrerName and then
        // resets it to an empty string.
        HalfApplication.getInstance().pendingTag = HalfApplication.getInstance().referrerCode
    }

    /**
     * Rebuilds the detail rows for the category at position, which must be a valid index whenever
     * metaList is non-empty. Rows come in a fixed order: at most one banner row made from the
     * first "15" item only, then one row per "05" item, then one grouped row of all "02" items,
     * added only when there are at least four. Items with any other code are dropped. For example,
     * two "15", three "05" and three "02" items give four rows: the first banner and three items,
     * with no group because 3 < 4.
     */
    private fun updateDetailList(position: Int) {
        val items: MutableList<MetaDataModel> = mutableListOf()
        var mdList: MutableList<MetaItem> = mutableListOf()
        val mdBestList: MutableList<MetaItem> = mutableListOf()
        val mdBannerList: MutableList<MetaItem> = mutableListOf()
        metaData?.metaList?.let { categoryList ->
            if (categoryList.isNotEmpty()) {
                // Sort the items of the selected category by their content type code
                categoryList[position].metaItems?.forEach {
                    when (it.contsTypCd) {
                        "02" -> {
                            mdBestList.add(it)
                        }

                        "15" -> {
                            mdBannerList.add(it)
                        }

                        "05" -> {
                            mdList.add(it)
                        }
                    }
                }
            }
        }

        // The first number of each MetaDataModel is its view type in the detail list
        if (mdBannerList.isNotEmpty()) {
            items.add(MetaDataModel(5, mdBannerList[0]))
        }
        mdList.forEach {
            items.add(MetaDataModel(87, it))
        }
        if (mdBestList.size >=4 ) {
            items.add(MetaDataModel(6, null, mdBestList))
        }
        detailAdapter.items.clear()
        detailAdapter.items.addAll(items)
        detailAdapter.notifyDataSetChanged()
        // The detail adapter learns the selected category index only after the refresh call above
        // has run.
        detailAdapter.selectedIndex = position
    }
}
