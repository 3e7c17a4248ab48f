package com.alnedex.halfclub.ui.view

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.putBundleString
import com.ixderex.common.adapter.BasicListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(R.layout.fragment_list),
    SortBottomDialogFragment.OnSortListener {

    private var selectedTab: String? = null
    private var isFirstLoad = false
    private var bannerTitle: String? = null
    private var b028Code: String? = null
    private var selectedPosition = 0

    private val groupNames = mutableListOf<String>()
    private val categoryFilters = mutableListOf<Pair<String, List<DetailList>>>()
    private var items2: List<Any?>? = null

    private lateinit var listAdapter: ListRvAdapter

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var customDialog: CustomDialog? = null
    private lateinit var tabAdapter: BasicListAdapter<String, *>
    private var isFilterApplied = false
    private var isSortApplied = false
    private var moveOnlyHalfPosition = false

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the observers end when the view is destroyed and are not
        // registered twice after it is recreated.
        mainViewModel.categoryProductList.observe(viewLifecycleOwner, ::handleCategoryProductList)
        mainViewModel.loginResult.observe(viewLifecycleOwner, ::handleLoginResult)
    }

    private fun openLoginPage() {
        HalfApplication.getInstance2().dismissProgress(requireActivity())
    }

    private fun openMyPage() {
        HalfApplication.getInstance2().showProgress(requireActivity())
    }

    // Drops the groups whose details contain an entry of content type "05".
    private fun removeHiddenTabs() {
        // removeAll drops every group name equal to a matched name, so duplicate names all go;
        // empty filters remove nothing.
        groupNames.removeAll(
            categoryFilters
                .filter { pair -> pair.second.any { it.contsTypCd == "05" } }
                .map { it.first }
        )
    }

    private fun selectTab(index: Int) {
        // Returns without redrawing when the index is past the end of the tab list or names the
        // tab already selected.
        val selectedLabel =
            tabAdapter.currentList.getOrNull(index).takeIf { it != selectedTab } ?: return
        selectedTab = selectedLabel
        // A full refresh is used so both the previously selected and the newly selected tab
        // rebind.
        tabAdapter.notifyDataSetChanged()
    }

    private fun setAdapterClickListener() {
        listAdapter.apply {
            onP028Transform = {
                transformP028(it)
            }
            onMoreClickListener = { moreClick ->
                GtmTagManager.sendClickEvent(itemClickEvent(
                    actionCode = B_01_CLICK_MO.value,
                    contentName = C28_B028.value,
                    contentId = "0000",
                    index = "",
                    category = "${d56}_${moreClick.d14}",
                    position = "02"
                ), itemName = moreClick.dt56, itemId = "0000", "${d56}_${moreClick.d14}", "."
                )
                handleMoreSectionClick(moreClick)
            }

            onBrandLikeClickListener = { brandLikeClick, likeItBtnState ->
                handleBrandLikeClick(requireActivity() as MainActivity, brandLikeClick, likeItBtnState)
            }

            onProductLikeClickListener = { item, state, category, position ->
                handlePDLikeClick(requireActivity() as MainActivity, item, state, category, position)
            }

            onMetaClickListener = { item, position ->
                moveToMetaCategoryTypePage(requireActivity() as MainActivity, item, position)
            }

            onP042MetaClickListener = { item, position ->
                moveToMetaCategoryTypePage(requireActivity() as MainActivity, item, position)
            }

            onEventPlanTabClickListener = { item, itemPosition, position, viewType ->
                onTabClick(
                    requireActivity() as MainActivity, item, itemPosition, position, viewType,
                    categoryType = d, tabName = tabName
                )
            }

            onP050TabClickListener = { item, position ->
                onTabClick(
                    requireActivity() as MainActivity, item, 0, position, 0,
                    categoryType = d, tabName = tabName
                )
            }

            // Existing tabs are cleared first so repeated calls rebuild the layout instead of
            // appending, keeping it in the same order as the tab adapter's list.
            onFilterTabClickListener = {
                tabAdapter.submitList(it)
                binding.tabLayoutFilter.removeAllTabs()
                it.forEach { name ->
                    binding.tabLayoutFilter.addTab(
                        binding.tabLayoutFilter.newTab().setCustomView(getTabCustomLayoutView(name))
                    )
                }
            }

            onFilterListSortClickListener = {
                customDialog?.showDialog(
                    requireActivity(),
                    LIST_SORT_DIALOG_HEADER,
                    LIST_SORT_DIALOG_MSG,
                    LIST_SORT_DIALOG_UNDERSTAND_BTN,
                    "",
                    false,
                    isYNDialog = false,
                    setOnClickListener = {}
                )
            }

            onSortClickListener = { isShowBottomSheet, listSortTabs ->
                if (isShowBottomSheet) {
                    val bottomSheetDialogFragment = SortBottomDialogFragment.newInstance(
                        ArrayList(listSortTabs.map { it.listSortTab })
                    )
                    bottomSheetDialogFragment.show(
                        childFragmentManager,
                        "SortBottomDialogFragment"
                    )
                }
            }

            onCopyrightLogoutClickListener = {
                HalfApplication.getInstance2().dismissProgress(requireActivity())
                handleCopyrightLogoutClick(
                    activity = requireActivity() as MainActivity,
                    hasToken = HalfApplication.getInstance2().pref.getValue("has.token", false, true),
                    isLogin = HalfApplication.getInstance2().pref.getValue(
                        "persist.logIn",
                        false
                    )
                )
            }

            onB028TabClick = { _, _ ->
                b028Code = ""
            }
        }

        listAdapter.onP061TabClick = { item, position ->
            moveToMetaCategoryTypePage(requireActivity() as MainActivity, item, position)
        }
    }

    companion object {
        fun newInstance(
            categoryNo: String,
            templateNo: String,
            tabName: String,
            dsCode: String?,
            selectedMetaCategoryData: LnbMetaCategoryData?,
            moveOnlyHalfPosition: Boolean
        ): ListFragment {
            val fragment = ListFragment()
            val args = Bundle()
            args.putString("KEY_CATEGORY", categoryNo)
            args.putString("KEY_TEMPLATE", templateNo)
            args.putString("KEY_TAB_NAME", tabName)
            // dsCode may be null; the key is still written, holding null.
            args.putString("KEY_DS_CODE", dsCode)
            selectedMetaCategoryData?.let {
                val jsonString = Gson().toJson(it)

                // Long payloads are kept in preferences; the bundle only holds a reference to them.
                if (jsonString.length > 200) {
                    val prefKey = "KEY_META_CATEGORY"
                    putBundleString(prefKey, "pref:$jsonString")
                    // Readers of KEY_META_CATEGORY must check for the "pref:" prefix: the argument
                    // then names the preference key rather than holding the data itself.
                    args.putString("KEY_META_CATEGORY", "pref:KEY_META_CATEGORY")
                } else {
                    args.putString("KEY_META_CATEGORY", jsonString)
                }
            }
            args.putBoolean("KEY_MOVE_ONLY_HALF_POSITION", moveOnlyHalfPosition)
            // KEY_IS_PLP_SHOW is false only when dsCode is one of Constants.menuPaths.
            args.putBoolean("KEY_IS_PLP_SHOW", !Constants.menuPaths.contains(dsCode))
            fragment.arguments = args
            return fragment
        }
    }
}
