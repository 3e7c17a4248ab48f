/*
 * Serves as a single callback for the more dialog, which is either given a network result or a
 * clicked View, depending on the integer id fixed at construction. The result branches unpack a
 * NetworkResult and replace or edit lists kept on the HalfApplication singleton (orderList,
 * wishOrderList, recentList, noticeList). They keep the favorite brand attribute array on the
 * current Braze user in step, then rebuild or refresh the fragment's moreAdapter. The brand list
 * branch and the wish list branch meet through the fragment's isPending and isRefreshing flags, so
 * the adapter redraws when the second of the two lists arrives, whichever comes first. The click
 * branches dismiss the dialog, open search, or open a web view, and the two product and brand
 * branches turn the progress indicator off after every outcome.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BestTrendFashionBrandResponse
import com.alnedex.halfclub.data.model.BestTrendFashionListModel
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.FavoriteBrand
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

/**
 * Observer and click handler for [MoreDialogFragment]; [callbackId] selects which one this instance serves.
 */
class MoreDialogCallback(private val fragment: MoreDialogFragment, val callbackId: Int) : (Any?) -> Unit {

    /**
     * Dispatch is by callbackId, and arg is cast without a check. Ids 0, 4 to 9 expect a
     * NetworkResult, and the rest expect a View. The wrong argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?) {
        // Ids 0 to 11 each have their own branch. Any other id falls to the else branch, which
        // acts like ids 1 to 3 and only dismisses the dialog.
        when (callbackId) {
            0 -> {

                // Generic arguments are erased, so at runtime this cast checks only that arg is a
                // NetworkResult. A body of another type would only fail later, when its fields are
                // read.
                val result = arg as NetworkResult<FavoriteBrandResponse?>
                Log.i(TAG, "FavoriteBrandListAPI test observe")
                // Only Success changes state. Error and any other NetworkResult subtype are logged
                // and leave orderList and both refresh flags untouched.
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "FavoriteBrandListAPI SUCCESS")
                        // A Success whose body is null does nothing past the log line.
                        result.data?.let {
                            Log.i(
                                TAG,
                                "FavoriteBrandListAPI SUCCESS, responseData: " + result.data
                            )
                            // The brands are copied into a fresh list first, so the application
                            // list is rebuilt from scratch and not merged with what it held.
                            val orderList: MutableList<FavoriteBrand> = mutableListOf()
                            // A null brand list leaves the application's orderList as it
                            // was and touches neither flag.
                            if (it.data?.brand != null) {
                                Log.i(
                                    TAG,
                                    "FavoriteBrandListAPI SUCCESS, responseData data: " + it.data
                                )
                                it.data?.brand?.let {
                                    for (item in it) {
                                        orderList.add(item)
                                    }
                                }
                                // Each favorite is reduced to its brandCd and mainNmKr. A null
                                // mainNmKr is stored as an empty string, so later lookups by
                                // brandCd still find the entry.
                                val brandOrderList: MutableList<BrandLikeItem> = mutableListOf()
                                for (item in orderList) {
                                    brandOrderList.add(
                                        BrandLikeItem(
                                            brandCd = item.brandCd,
                                            brandName = item.mainNmKr ?: ""
                                        )
                                    )
                                }
                                // The whole list is replaced, so any entry added locally by branch
                                // 4 that is not in this response is dropped here.
                                HalfApplication.getInstance().orderList = brandOrderList
                                // The adapter is refreshed once both the brand list and the wish list have arrived
                                fragment.isPending = true
                                // isRefreshing is only set by the wish list branch. If it is
                                // already true, the wish list came first, so both flags are
                                // cleared and the adapter redraws. Otherwise isPending stays true
                                // for branch 6 to find.
                                if (fragment.isRefreshing) {
                                    fragment.isPending = false
                                    fragment.isRefreshing = false

                                    fragment.moreAdapter.notifyDataSetChanged()

                                }
                            }
                        }
                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "FavoriteBrandListAPI ERROR = " + result.message
                    )

                    else -> Log.w(TAG, "FavoriteBrandListAPI else = " + result.message)
                }
            }

            // The View is cast but not used. A non-View argument throws the ClassCastException
            // before dismiss is reached, so the dialog stays open.
            1 -> {
                val view = arg as View
                fragment.dismiss()
            }

            2 -> {
                val view = arg as View
                fragment.dismiss()
            }

            3 -> {
                val view = arg as View
                fragment.dismiss()
            }

            4 -> {
                // The body type is left as Any?, because this branch only checks that the body is
                // non-null and reads nothing from it.
                val result = arg as NetworkResult<Any?>
                Log.i(TAG, "PostFavoriteBrandAPI test observe")
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "PostFavoriteBrandAPI SUCCESS")
                        result.data?.let {
                            Log.i(
                                TAG,
                                "PostFavoriteBrandAPI SUCCESS, responseData: " + result.data
                            )

                            // The brand code comes from the view model, not from the response
                            // body. It is whatever addFavoriteBrandCd holds when this result is
                            // delivered.
                            val brandCd = fragment.mainViewModel.addFavoriteBrandCd.value
                            // The safe call skips the attribute update when there is no current
                            // user. A null code is sent as an empty string.
                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("\uc88b\uc544\uc694 \ube0c\ub79c\ub4dc \ub9ac\uc2a4\ud2b8", brandCd ?: "")

                            // This is a duplicate guard. With orderList holding A and B, adding B
                            // leaves it unchanged, while adding C appends C with an empty name,
                            // giving three entries.
                            if(HalfApplication.getInstance().orderList.find { it.brandCd == brandCd } == null) {
                                HalfApplication.getInstance().orderList.add(BrandLikeItem(brandCd ?: "", ""))
                            }

                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached, so this toast assumes the dialog is still showing
                            // when the result arrives.
                            val message = fragment.resources.getString(R.string.brand_add)
                            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "PostFavoriteBrandAPI ERROR = " + result.message
                    )

                    else -> Log.w(TAG, "PostFavoriteBrandAPI else = " + result.message)
                }
            }

            5 -> {
                // This mirrors branch 4 for removal, with the code read from deleteFavoriteBrandCd
                // instead.
                val result = arg as NetworkResult<Any?>
                Log.i(TAG, "DeleteFavoriteBrandAPI test observe")
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "DeleteFavoriteBrandAPI SUCCESS")
                        result.data?.let {
                            Log.i(
                                TAG,
                                "DeleteFavoriteBrandAPI SUCCESS, responseData: " + result.data
                            )

                            val brandCd = fragment.mainViewModel.deleteFavoriteBrandCd.value
                            // The same attribute key as branch 4 is used, so an add followed by a
                            // delete of the same code leaves the user's array as it was.
                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray("\uc88b\uc544\uc694 \ube0c\ub79c\ub4dc \ub9ac\uc2a4\ud2b8", brandCd ?: "")

                            // The filter drops every entry with the code, not just the first. For
                            // example, A, B, A with A deleted becomes B alone, and a code that is
                            // absent leaves the contents unchanged.
                            val filteredList = HalfApplication.getInstance().orderList.filter { it.brandCd != brandCd }.toMutableList()

                            // A new list is assigned instead of mutating the old one, so anything
                            // still holding the previous list keeps seeing the old contents.
                            HalfApplication.getInstance().orderList = filteredList

                            val message = fragment.resources.getString(R.string.brand_delete)
                            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "DeleteFavoriteBrandAPI ERROR = " + result.message
                    )

                    else -> Log.w(TAG, "DeleteFavoriteBrandAPI else = " + result.message)
                }
            }

            6 -> {
                // The cast checks only the NetworkResult class. The WishListResponse type is
                // trusted when it.data.wishList is read.
                val result = arg as NetworkResult<WishListResponse?>
                Log.i(TAG, "favoriteProductListAPI test observe")
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "favoriteProductListAPI SUCCESS")
                        result.data?.let {
                            Log.i(
                                TAG,
                                "favoriteProductListAPI SUCCESS, responseData: " + result.data
                            )
                            if (it.data != null) {
                                Log.i(
                                    TAG,
                                    "favoriteProductListAPI SUCCESS, responseData data: " + it.data
                                )

                                // The wish order arrives as one string of entries separated by
                                // semicolons. A null wishList is treated like an empty one.
                                val orderString = it.data?.wishList ?: ""

                                val orderArray: MutableList<String> = mutableListOf()
                                // The empty string is special-cased because splitting it would
                                // yield one empty element. For example, "a;b" gives a and b, while
                                // "a;" gives a and an empty last entry, which is kept.
                                val arr = if (orderString.isEmpty()) emptyList<String>() else orderString.split(";")
                                for (item in arr) {
                                    orderArray.add(item)
                                }

                                // Replaces the application's wish order wholesale, even when the
                                // new list is empty.
                                HalfApplication.getInstance().wishOrderList = orderArray

                                // This mirrors the brand list branch. It marks the wish list as
                                // arrived, and if the brand list is already pending it clears both
                                // flags and refreshes. The flags are only set when the lists are
                                // present, so a missing list on either side means this pairing never
                                // triggers a refresh.
                                fragment.isRefreshing = true
                                // For example, if the brand list came first, isPending is true, so
                                // this redraws once and resets both flags. Arriving first instead
                                // leaves isRefreshing true for branch 0 to consume.
                                if (fragment.isPending) {
                                    fragment.isPending = false
                                    fragment.isRefreshing = false

                                    fragment.moreAdapter.notifyDataSetChanged()

                                }
                            }
                        }
                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "favoriteProductListAPI ERROR = " + result.message
                    )

                    else -> Log.w(TAG, "favoriteProductListAPI else = " + result.message)
                }
            }

            7 -> {
                // Both Success and Error are forwarded, but only Success requires a non-null body
                // before doing so.
                val result = arg as NetworkResult<WishResponse>
                Log.i(TAG, "PutWishesAPI test observe")
                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "PutWishesAPI SUCCESS")
                        result.data?.let {
                            Log.i(
                                TAG,
                                "PutWishesAPI SUCCESS, responseData: " + result.data
                            )
                            Log.i(
                                TAG,
                                "PutWishesAPI message: " + result.message
                            )
                            Log.i(
                                TAG,
                                "PutWishesAPI data message: " + it.data?.message
                            )
                            // Nothing happens while customDialog is null. Otherwise the result
                            // goes to Utils.checkLoginThen with a WishResultHandler tagged 0, and
                            // the error path below makes the same call tagged 1.
                            fragment.customDialog?.let { thisDialog ->
                                Utils.checkLoginThen(
                                    fragment.requireContext(),
                                    thisDialog,
                                    fragment.dataStoreViewModel,
                                    WishResultHandler(result, fragment, 0)
                                )
                            }
                        }
                    }

                    is NetworkResult.Error -> {

                        // The error path reads the nested message through safe calls, so a missing
                        // body only logs null and does not stop the handler call below.
                        Log.w(TAG, "PutWishesAPI ERROR message = " + result.message)
                        Log.w(
                            TAG,
                            "PutWishesAPI ERROR = " + result.data?.data?.message
                        )

                        // Unlike success, the error is forwarded even when the result carries no
                        // body, provided the dialog exists.
                        fragment.customDialog?.let { thisDialog ->
                            Utils.checkLoginThen(
                                fragment.requireContext(),
                                thisDialog,
                                fragment.dataStoreViewModel,
                                WishResultHandler(result, fragment, 1)
                            )
                        }

                    }

                    else -> Log.w(
                        TAG,
                        "PutWishesAPI else = " + result.data?.data?.message
                    )
                }
            }

            8 -> {
                // This branch always ends by dismissing the progress indicator, whatever the
                // outcome, because that step sits after the when.
                val result = arg as NetworkResult<BestResponse?>

                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "p027ProductListResponse SUCCESS")
                        result.data?.let {
                            // The products are copied into a new list. A null product list still
                            // replaces recentList, with an empty list.
                            val recentProductList: MutableList<BestProductDTO> = mutableListOf()
                            it.data?.let {
                                for (item in it) {
                                    recentProductList.add(item)
                                }
                            }

                            Log.i(
                                TAG,
                                "p027ProductListResponse SUCCESS, p027ProductListResponse: " + it.data
                            )

                            // recentList is replaced before the rows are built, and every new row
                            // is given this same application list as well as its own slice.
                            HalfApplication.getInstance().recentList = recentProductList

                            // isSaleOnly is read once, so all marker rows in this pass use the
                            // same mode.
                            var sale = SingletonData.isSaleOnly

                            // The position i found in fragment.modelList is used directly as a
                            // position in moreAdapter.items.
                            for (i in fragment.modelList.indices) {

                                // 44 marks the row after which the product rows are placed
                                if ((fragment.modelList[i] as BaseModel).viewType == 44) {
                                    // the marker row's product count reads recentList, just replaced: bound again
                                    fragment.moreAdapter.notifyItemChanged(i)

                                    // per is the number of products in each row, and viewType is
                                    // the row type. The sortType "triple" gives 3 and 45, and
                                    // anything else gives 2 and 42.
                                    var per  = 2
                                    var viewType = 42

                                    if(SingletonData.sortType == "triple") {
                                        per = 3
                                        viewType = 45
                                    }
                                    else {
                                        per = 2
                                        viewType = 42
                                    }


                                    // Sale mode clears the rows below the marker and inserts fresh
                                    // ones. Otherwise the first row below the marker is
                                    // overwritten in place and the rest are rebuilt.
                                    if(sale) {


                                        if(!recentProductList.isNullOrEmpty()) {

                                            // removeItemRange is given the first position after
                                            // the marker before anything is inserted there, so the
                                            // new rows start from that position.
                                            fragment.moreAdapter.removeItemRange(i + 1)

                                            recentProductList.let {

                                                // Each element from Utils.partitionList becomes one
                                                // row at i + index + 1, so the rows keep their order
                                                // under the marker. Index 0 goes to i + 1 and index
                                                // 1 to i + 2.
                                                Utils.partitionList(per, it).forEachIndexed { index, element ->

                                                    if (index <= Utils.partitionList(per, it).size -1) {
                                                        fragment.moreAdapter.items.add(
                                                            i+index + 1,
                                                            BestDoubleProductListModel (
                                                                fragment.moreDataModel?.title,
                                                                fragment.moreDataModel?.cornerName,
                                                                fragment.moreDataModel?.cornerDesc,
                                                                fragment.moreDataModel?.cornerDescList!!,
                                                                fragment.moreDataModel?.bestProductModel?.priceLe,
                                                                fragment.moreDataModel?.bestProductModel?.priceGe,
                                                                fragment.moreDataModel?.bestProductModel?.discountLe,
                                                                fragment.moreDataModel?.bestProductModel?.discountGe,
                                                                element.toMutableList(),
                                                                HalfApplication.getInstance().recentList,
                                                                index,
                                                                fragment.moreDataModel?.bestProductModel?.categoryNo,
                                                                viewType)
                                                        )
                                                    }

                                                }

                                            }


                                            // The rows were added straight into items with no
                                            // per-item insert notices, so a full refresh is needed
                                            // for the list to show them.
                                            fragment.moreAdapter.notifyDataSetChanged()
                                        } else {
                                            // In sale mode an empty product list still removes the
                                            // old rows and refreshes, so the section shows nothing
                                            // below the marker.
                                            fragment.moreAdapter.removeItemRange(i + 1)
                                            fragment.moreAdapter.notifyDataSetChanged()
                                        }

                                    } else if(!recentProductList.isNullOrEmpty()) {

                                        // When the mode is not sale only and the list is empty,
                                        // this whole step is skipped, and the only change is the
                                        // notifyItemChanged on the marker row.
                                        recentProductList.let {

                                            Utils.partitionList(per, it).forEachIndexed { index, element ->

                                                if (index ==0) {
                                                    // The first row replaces the row right after the
                                                    // marker, so such a row must already exist or this
                                                    // throws IndexOutOfBoundsException. Later rows are
                                                    // inserted behind it once the old rows after it are
                                                    // removed, and the whole list is refreshed after
                                                    // the loop.
                                                    fragment.moreAdapter.items[i + index + 1] =
                                                        BestDoubleProductListModel(
                                                            fragment.moreDataModel?.title,
                                                            fragment.moreDataModel?.cornerName,
                                                            fragment.moreDataModel?.cornerDesc,
                                                            fragment.moreDataModel?.cornerDescList!!,
                                                            fragment.moreDataModel?.bestProductModel?.priceLe,
                                                            fragment.moreDataModel?.bestProductModel?.priceGe,
                                                            fragment.moreDataModel?.bestProductModel?.discountLe,
                                                            fragment.moreDataModel?.bestProductModel?.discountGe,
                                                            element.toMutableList(),
                                                            HalfApplication.getInstance().recentList,
                                                            index,
                                                            fragment.moreDataModel?.bestProductModel?.categoryNo,
                                                            viewType)
                                                    // The overwritten row is notified first, then
                                                    // removeItemRange is given the position just after
                                                    // it, so later slices start from i + 2.
                                                    fragment.moreAdapter.notifyItemChanged(i + index + 1)
                                                    fragment.moreAdapter.removeItemRange(i + index + 2)
                                                } else if(index >=1) {

                                                    // Rows from index 1 onward are inserted right after
                                                    // the replaced row, in order. Index 1 lands at i + 2
                                                    // and index 2 at i + 3.
                                                    if (index <= Utils.partitionList(per, it).size -1) {
                                                        fragment.moreAdapter.items.add(
                                                            i +index + 1,
                                                            BestDoubleProductListModel(
                                                                fragment.moreDataModel?.title,
                                                                fragment.moreDataModel?.cornerName,
                                                                fragment.moreDataModel?.cornerDesc,
                                                                fragment.moreDataModel?.cornerDescList!!,
                                                                fragment.moreDataModel?.bestProductModel?.priceLe,
                                                                fragment.moreDataModel?.bestProductModel?.priceGe,
                                                                fragment.moreDataModel?.bestProductModel?.discountLe,
                                                                fragment.moreDataModel?.bestProductModel?.discountGe,
                                                                element.toMutableList(),
                                                                HalfApplication.getInstance().recentList,
                                                                index, fragment.moreDataModel?.bestProductModel?.categoryNo,
                                                                viewType)
                                                        )
                                                    }

                                                }

                                            }
                                        }

                                        // The full refresh covers the insertions made after
                                        // removeItemRange, which got no individual notice.
                                        fragment.moreAdapter.notifyDataSetChanged()


                                    }
                                }
                            }

                        }


                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "p027ProductListResponse ERROR = " + result.message
                    )

                    else -> Log.w(
                        TAG,
                        "p027ProductListResponse else = " + result.message
                    )
                }

                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time the result arrives.
                fragment.also {
                    Log.w(TAG, "progressOFF")
                    HalfApplication.getInstance().dismissProgress(fragment.requireActivity())
                }
            }
            9 -> {
                // This branch replaces the whole adapter content with a category tab row and brand
                // shop rows.
                val result = arg as NetworkResult<BestTrendFashionBrandResponse?>

                when (result) {
                    is NetworkResult.Success<*> -> {
                        Log.i(TAG, "bestTrendFashionBrandResponse SUCCESS more ")
                        result.data?.let {
                            // The copy goes to noticeList and becomes empty when the shop list is
                            // null. The rows below are built from the raw list instead.
                            val myBrandList: MutableList<BrandShop> = mutableListOf()
                            it.data?.let {
                                for (item in it) {
                                    myBrandList.add(item)
                                }
                            }

                            // This keeps the possibly null list from the body, so a null list
                            // produces no shop rows, not an error.
                            val brandShopList = it.data

                            HalfApplication.getInstance().noticeList = myBrandList

                            // The built list holds at most one tab row followed by one row per
                            // shop. For example, three shops and some categories give four items.
                            val bestAllTrendFashionItems = buildList {

                                // For the categoryNo checked here, meta categories whose metaName
                                // is in Constants.categoryNames are left out. Every other category
                                // uses the unfiltered result of filterMetaCategories(false).
                                val metaCategoryList = if (fragment.categoryNo == "29345")
                                    HalfApplication.getInstance()
                                        .filterMetaCategories(false).filter {
                                            !Constants.categoryNames.contains(
                                                it.metaName
                                            )
                                        }.toMutableList() else HalfApplication.getInstance()
                                    .filterMetaCategories(false)

                                // The tab row, with view type 61, is added only when at least one
                                // category remains after filtering.
                                if(metaCategoryList.isNotEmpty()) {
                                    add(
                                        MetaCategoryTabModel(
                                            null,
                                            null,
                                            null,
                                            null,
                                            metaCategoryList,
                                            null,
                                            61
                                        )
                                    )
                                }

                                // Each shop row, with view type 59, carries its shop, the full
                                // shop list and its index. Three shops give rows indexed 0, 1 and
                                // 2.
                                if (brandShopList != null) {
                                    brandShopList.forEachIndexed { index, brandShop ->
                                        add(
                                            BestTrendFashionListModel(
                                                null,
                                                null,
                                                null,
                                                brandShop,
                                                brandShopList,
                                                index,
                                                59
                                            )
                                        )
                                    }
                                }

                            }

                            // Clearing first drops every earlier row, including any built by
                            // branch 8. A success with a null body skips this, so the old items
                            // stay.
                            fragment.moreAdapter.items.clear()
                            fragment.moreAdapter.items.addAll(bestAllTrendFashionItems)
                            fragment.moreAdapter.notifyDataSetChanged()

                        }


                    }

                    is NetworkResult.Error -> Log.w(
                        TAG,
                        "bestTrendFashionBrandResponse more ERROR = " + result.message
                    )

                    else -> Log.w(
                        TAG,
                        "bestTrendFashionBrandResponse more else = " + result.message
                    )
                }

                // The progress indicator is turned off here for Success, Error and other outcomes
                // alike, for the same reason as branch 8.
                fragment.also {
                    Log.w(TAG, "progressOFF")
                    HalfApplication.getInstance().dismissProgress(fragment.requireActivity())
                }
            }
            // The search screen is started without dismissing, so the dialog is still there when
            // the user returns.
            10 -> {
                val view = arg as View
                val intent = Intent(fragment.requireContext(), SearchActivity::class.java)
                fragment.startActivity(intent)
            }
            // This opens the cart through Utils.startWebView with fixed arguments, and the dialog
            // is left open.
            11 -> {
                val view = arg as View
                Utils.startWebView(fragment.requireContext(), "https://m.shop.example/cart", "", "", "home")
            }
            else -> {
                // Any unlisted id is treated as a close click. Its argument must still be a View,
                // or the cast throws.
                val view = arg as View
                fragment.dismiss()
            }
        }
    }

    /**
     * All log lines share a tag equal to the fragment's class name, so this callback's output is
     * grouped under the dialog in the log.
     */
    companion object {
        private const val TAG = "MoreDialogFragment"
    }
}
