/*
 * Creates popup and bottom-sheet dialog fragments and shows them on a caller's FragmentManager,
 * each tagged with its class name. showPopup maps a key string to one of four popup fragment
 * types, and an unknown key shows nothing. The filter sheet is configured through properties and
 * also returned to the caller. The sort sheet gets its data through arguments. The category dialog
 * serializes its data with Gson. JSON longer than 200 characters goes to putBundleString with a
 * "pref:" prefix, and the bundle then holds only a "pref:"+key marker.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.PopupItem
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.putBundleString

object DialogHelper {

    fun showPopup(
        manager: FragmentManager,
        displayPopupList: ArrayList<PopupItem>,
        key: String,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        // Matching is exact and case-sensitive; each branch passes the same list and analytics by
        // property and attaches an empty arguments bundle.
        when (key) {
            "KEY_FULL_POPUP" -> {
                val dialog = FullDialogFragment()
                dialog.popupItems = displayPopupList
                dialog.firebaseAnalytics = firebaseAnalytics
                dialog.arguments = Bundle()
                dialog.show(manager, FullDialogFragment::class.java.name)
            }

            "KEY_TOAST_BIG_POPUP" -> {
                val dialog = ToastBigDialogFragment()
                dialog.popupItems = displayPopupList
                dialog.firebaseAnalytics = firebaseAnalytics
                dialog.arguments = Bundle()
                dialog.show(manager, ToastBigDialogFragment::class.java.name)
            }

            "KEY_TOAST_SMALL_POPUP" -> {
                val dialog = ToastSmallDialogFragment()
                dialog.popupItems = displayPopupList
                dialog.firebaseAnalytics = firebaseAnalytics
                dialog.arguments = Bundle()
                dialog.show(manager, ToastSmallDialogFragment::class.java.name)
            }

            "KEY_TOAST_F_019" -> {
                val dialog = ToastF019DialogFragment()
                dialog.popupItems = displayPopupList
                dialog.firebaseAnalytics = firebaseAnalytics
                dialog.arguments = Bundle()
                dialog.show(manager, ToastF019DialogFragment::class.java.name)
            }

        }
    }


    fun showFilterBottomDialog(
        manager: FragmentManager,
        moveTab: String,
        filterData: FilterData?,
        selectFilterData: SelectFilterData,
        categoryCount: Int,
        selectedTxt: String?,
    ): FilterBottomDialogFragment {
        // The parameter names differ from the properties: moveTab becomes selectedQuery,
        // selectedTxt becomes selectedSort and categoryCount becomes resultCount. hasChanged is
        // reset to false for each new sheet.
        val filterSelectBottomSheetDialog = FilterBottomDialogFragment().apply {

            this.filterData = filterData
            this.selectFilterData = selectFilterData
            resultCount = categoryCount
            selectedQuery = moveTab
            selectedSort = selectedTxt
            hasChanged = false
        }
        filterSelectBottomSheetDialog.show(manager, FilterBottomDialogFragment::class.java.name)
        // The instance is returned so the caller can keep a reference to the shown sheet.
        return filterSelectBottomSheetDialog
    }

    fun showSortDialog(
        sortResultListener: SortBottomDialogFragment.OnSortListener,
        manager: FragmentManager,
        mutableList: ArrayList<String>?,
        selectSort: String,
        priceStr: String,
    ) {
        val bottomSheetFragment = SortBottomDialogFragment().apply {
            arguments = Bundle().apply {
                // A null list is stored as a null entry under "sortList".
                putStringArrayList("sortList", mutableList)
                putString("sortType", selectSort)
                putString("priceText", priceStr)
            }
            // The listener is set on the instance, not in the arguments bundle.
            listener = sortResultListener
        }
        bottomSheetFragment.show(manager, SortBottomDialogFragment::class.java.name)
    }

    fun showLnbCategoryDialog(
        manager: FragmentManager,
        list: ArrayList<out Any?>?,
        lnbMetaCategoryData: LnbMetaCategoryData?,
        mutableList: ArrayList<out Any?>?
    ) {
        val dialog = LnbCategoryDialogFragment()

        val bundle = Bundle()
        // When list is null, no KEY_LNB_BANNER entry is written at all.
        if (list != null) {
            val bannerJson = Gson().toJson(list, object : TypeToken<ArrayList<Any?>>() {}.type)
            // At 250 characters, the full JSON goes to putBundleString and the bundle holds
            // "pref:KEY_LNB_BANNER". At 150 characters, or exactly 200, the JSON itself goes into
            // the bundle.
            if (bannerJson.length > 200) {
                putBundleString("KEY_LNB_BANNER", "pref:$bannerJson")
                bundle.putString("KEY_LNB_BANNER", "pref:KEY_LNB_BANNER")
            } else {
                bundle.putString("KEY_LNB_BANNER", bannerJson)
            }
        }
        if (lnbMetaCategoryData != null) {
            val metaCatJson = Gson().toJson(lnbMetaCategoryData)
            if (metaCatJson.length > 200) {
                putBundleString("KEY_LNB_META_CATEGORY", "pref:$metaCatJson")
                bundle.putString("KEY_LNB_META_CATEGORY", "pref:KEY_LNB_META_CATEGORY")
            } else {
                bundle.putString("KEY_LNB_META_CATEGORY", metaCatJson)
            }
        }
        // mutableList is not null-checked; Gson writes a null source as "null", so KEY_GNB is
        // always present.
        val json = Gson().toJson(mutableList, object : TypeToken<ArrayList<Any?>>() {}.type)
        if (json.length > 200) {
            putBundleString("KEY_GNB", "pref:$json")
            bundle.putString("KEY_GNB", "pref:KEY_GNB")
        } else {
            bundle.putString("KEY_GNB", json)
        }
        dialog.arguments = bundle
        dialog.show(manager, LnbCategoryDialogFragment::class.java.name)
    }
}
