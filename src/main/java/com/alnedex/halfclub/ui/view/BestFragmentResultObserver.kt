/*
 * Turns the results of the best screen's network calls into changes on the fragment and on
 * app-wide state, and builds one tooltip view. Each instance is a single callback, and the integer
 * given at construction fixes which of ten handlers invoke runs: brand and wish lists, category
 * loads, best products, best brands, wish toggling, and adding or removing a favorite brand.
 * Several handlers chain requests: a category result asks the view model for categories, a
 * category-with-MD-products result asks for best products, and a best-products result reselects a
 * tab. Branches 0 and 1 share two fragment flags so the adapter refreshes once both favorite lists
 * have arrived, and branches 8 and 9 edit the shared HalfApplication orderList.
 */
package com.alnedex.halfclub.ui.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BestCategoryResponse
import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BestResponse
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.BrandListResponse
import com.alnedex.halfclub.data.model.FavoriteBrand
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.data.model.WishResponse
import com.alnedex.halfclub.databinding.PopupTooltipBinding
import com.alnedex.halfclub.util.PopupInfo
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.logD

/**
 * Callback for the best fragment: handles its API results and builds the tooltip popup.
 * Which callback it is, is chosen by [branchId].
 */
class BestFragmentResultObserver(
    val fragment: BestFragment,
    val branchId: Int
) : (Any?) -> Any {

    /**
     * Every branch except 2 casts value to NetworkResult<*>, so passing anything else there throws
     * ClassCastException, while branch 2 ignores value entirely. Branch 2 returns its PopupInfo
     * directly, and every other branch falls through to the final return of Unit. Any branchId
     * outside 0..8 runs the delete-favorite-brand handler.
     */
    override fun invoke(value: Any?): Any {
        when (branchId) {
            0 -> {
                // favorite brand list
                val apiResponse = value as NetworkResult<*>
                Log.i("BestFragment", "FavoriteBrandListAPI test observe")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("BestFragment", "FavoriteBrandListAPI SUCCESS")
                        // A Success with null data only logs, so orderList and both refresh flags
                        // keep their earlier values.
                        if (apiResponse.data != null) {
                            Log.i("BestFragment", "FavoriteBrandListAPI SUCCESS, responseData: ${apiResponse.data}")

                            val list = ArrayList<FavoriteBrand>()
                            // brand is read here for the null check, and the loop below reads the
                            // same field again to copy it.
                            val brand = (apiResponse.data as FavoriteBrandResponse).data?.brand

                            // A null brand list leaves HalfApplication.instance.orderList as it
                            // was; an empty one clears it.
                            if (brand != null) {
                                Log.i("BestFragment", "FavoriteBrandListAPI SUCCESS, responseData data: ${(apiResponse.data as FavoriteBrandResponse).data}")

                                for (item in (apiResponse.data as FavoriteBrandResponse).data?.brand ?: emptyList()) {
                                    list.add(item)
                                }

                                // Each favorite brand becomes a BrandLikeItem of its brandCd and
                                // mainNmKr, with a null mainNmKr turned into an empty string; for
                                // example, code A with no name gives BrandLikeItem(A, ""). The old
                                // orderList is replaced, not merged.
                                val brandLikeItems = ArrayList<BrandLikeItem>()
                                for (dto in list) {
                                    brandLikeItems.add(BrandLikeItem(dto.brandCd, dto.mainNmKr ?: ""))
                                }
                                HalfApplication.instance.orderList = brandLikeItems

                                // Handshake with branch 1: this side marks its list as ready, and
                                // if the wish list already set isBnfFirst, both flags are cleared
                                // and the adapter is redrawn once. Trace: the wish list arrives
                                // first, sets isBnfFirst and waits; the brand list then sets
                                // isPrdWishFirst, sees isBnfFirst, clears both and refreshes.
                                // Clearing both lets the next pair of responses repeat the
                                // handshake.
                                fragment.isPrdWishFirst = true
                                if (fragment.isBnfFirst) {
                                    fragment.isPrdWishFirst = false
                                    fragment.isBnfFirst = false
                                    fragment.bestAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i("BestFragment", "FavoriteBrandListAPI ERROR = ${apiResponse.message}")
                    }

                    else -> {
                        Log.i("BestFragment", "FavoriteBrandListAPI else = ${apiResponse.message}")
                    }
                }
            }

            1 -> {
                // favorite product (wish) list
                val apiResponse = value as NetworkResult<*>
                Log.i("BestFragment", "favoriteProductListAPI test observe")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("BestFragment", "favoriteProductListAPI SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("BestFragment", "favoriteProductListAPI SUCCESS, responseData: ${apiResponse.data}")

                            // A response without data leaves HalfApplication.instance.wishOrderList
                            // untouched, so the previous list stays in effect.
                            if ((apiResponse.data as WishListResponse).data != null) {
                                Log.i("BestFragment", "favoriteProductListAPI SUCCESS, responseData data: ${(apiResponse.data as WishListResponse).data}")

                                val wishList = ArrayList<String>()
                                // The wish list arrives as one ";"-separated string of product
                                // numbers, so "101;202;303" gives three entries. A null wishList
                                // becomes "" and splits into a single empty entry, and a trailing
                                // ";" also leaves an empty last entry; these are stored as they
                                // are.
                                val prdNoList = ((apiResponse.data as WishListResponse).data?.wishList ?: "").split(";")
                                for (item in prdNoList) {
                                    wishList.add(item)
                                }

                                for (item in wishList) {
                                    Log.i("BestFragment", "favoriteProductList prdNo: $item")
                                }

                                // wishOrderList is replaced wholesale with the split entries.
                                HalfApplication.instance.wishOrderList = wishList
                                // This mirrors branch 0. The refresh happens only when both lists
                                // have arrived. If either list is missing or fails, its flag is
                                // never set, so this path never calls notifyDataSetChanged.
                                fragment.isBnfFirst = true
                                // This is the same handshake as branch 0, seen from the other
                                // side: if the brand list already set isPrdWishFirst, this
                                // response completes the pair and triggers the single refresh.
                                if (fragment.isPrdWishFirst) {
                                    fragment.isPrdWishFirst = false
                                    fragment.isBnfFirst = false
                                    fragment.bestAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i("BestFragment", "favoriteProductListAPI ERROR = ${apiResponse.message}")
                    }

                    else -> {
                        Log.i("BestFragment", "favoriteProductListAPI else = ${apiResponse.message}")
                    }
                }
            }

            2 -> {
                // tooltip popup; value is the dismiss callback, which is not used here
                val activity = fragment.activity
                // The inflater comes from the fragment's activity as a system service, and the
                // popup layout is inflated without a parent.
                val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val tooltipBinding = PopupTooltipBinding.inflate(inflater)
                // Measuring with UNSPECIFIED on both axes makes the tooltip report the size its
                // content asks for, because the view is not attached and has had no layout pass.
                tooltipBinding.clTooltip.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val tooltipWidth = tooltipBinding.clTooltip.measuredWidth
                // The x offset is the negated measured width, so a tooltip 240 pixels wide gives x
                // = -240. This is the only branch whose return value is not Unit.
                return PopupInfo(tooltipBinding.root, x = -tooltipWidth)
            }

            3 -> {
                // best category
                val apiResponse = value as NetworkResult<*>
                // Both Success with data and Error go on to loadCategory with the current brand
                // and category filters, so the next load runs even when this one fails. A Success
                // with null data, or any other result, stops the chain here.
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("devtrace", "BestFragment bestCategoryResponse SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("devtrace", "BestFragment bestCategoryResponse SUCCESS, responseData: ${apiResponse.data}")
                            // The whole response is kept on the fragment before loadCategory is
                            // requested.
                            fragment.categoryResponse = apiResponse.data as BestCategoryResponse

                            val categoryData = (apiResponse.data as BestCategoryResponse).data
                            val dataSize = categoryData?.size
                            Log.i("devtrace", "BestFragment bestCategoryResponse SUCCESS, data size=$dataSize bestCategoryResponse: ${fragment.categoryResponse}")

                            fragment.mainViewModel.loadCategory(fragment.filterBrand, fragment.filterCategory)
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.w("devtrace", "BestFragment bestCategoryResponse ERROR = ${apiResponse.message}")
                        fragment.mainViewModel.loadCategory(fragment.filterBrand, fragment.filterCategory)
                    }

                    else -> {
                        Log.i("devtrace", "BestFragment bestCategoryResponse else = ${apiResponse.message}")
                    }
                }
                // hideProgress runs after every outcome of this branch, including the else case
                // that starts no follow-up request.
                fragment.hideProgress()
            }

            4 -> {
                // best category with MD recommended products
                val apiResponse = value as NetworkResult<*>
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("devtrace", "BestFragment bestCategoryWithMDProductResponse SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("devtrace", "BestFragment bestCategoryWithMDProductResponse SUCCESS, responseData: ${apiResponse.data}")
                            // The raw response is stored first. When it has recommended products,
                            // its recmPrdDTOList is then overwritten below with converted items.
                            fragment.bestCategoryWithMDProductResponse = (apiResponse.data as BestCtgrWithRecmPrdResponse)

                            // Conversion happens only when data and getRecmPrdDTOList are both
                            // present and the list has at least one item. Otherwise recmPrdDTOList
                            // is left exactly as the response delivered it.
                            if (fragment.bestCategoryWithMDProductResponse?.data != null &&
                                fragment.bestCategoryWithMDProductResponse!!.data!!.getRecmPrdDTOList != null &&
                                fragment.bestCategoryWithMDProductResponse!!.data!!.getRecmPrdDTOList!!.size > 0
                            ) {
                                val recmDtoList = fragment.bestCategoryWithMDProductResponse!!.data!!.getRecmPrdDTOList!!
                                val list = ArrayList<BestProductDTO>()

                                // Each recommended DTO is copied field by field into a
                                // BestProductDTO, with its icon flags flattened into one string.
                                for (dto in recmDtoList) {
                                    // icon flags joined with "@"
                                    val icnNmBuilder = StringBuilder()
                                    if (dto.icnNm != null) {
                                        for (flagObj in dto.icnNm) {
                                            // The try wraps each single flag, so a failure on one
                                            // flag is logged and skipped while the other flags are
                                            // still joined.
                                            try {
                                                // The first flag goes in bare and each later one is
                                                // prefixed with "@", so flags NEW, SALE and HOT give
                                                // "NEW@SALE@HOT". A null or empty icnNm leaves an
                                                // empty string.
                                                if (icnNmBuilder.isEmpty()) {
                                                    icnNmBuilder.append(flagObj.flag)
                                                } else {
                                                    icnNmBuilder.append("@").append(flagObj.flag)
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                Log.e("BestFragment", "BestFragment parseRecmPrdDTOList flag error", e)
                                            }
                                        }
                                    }

                                    // The trailing arguments are not taken from the DTO: two empty
                                    // strings around the response-level dispDesc, then two new
                                    // empty lists.
                                    list.add(
                                        BestProductDTO(
                                            dto.prdNo, dto.siteCd, dto.prdCd, dto.prdNm, dto.prdImg,
                                            dto.brandNm, dto.brandNo, dto.brandCd, dto.adltCertYn,
                                            dto.normPrc, dto.selPrc, dto.dcPrcPc, dto.dcPrcMc,
                                            dto.dcPrcApp, dto.totRatePc, dto.totRateMc, dto.totRateApp,
                                            dto.cpnYnPc, dto.cpnYnMc, dto.cpnYnApp, dto.dlvFreeAmt,
                                            dto.dlvFreeYnPc, dto.dlvFreeYnMc, dto.dlvFreeYnApp,
                                            icnNmBuilder.toString(), dto.decoWord, dto.decWordStrDt,
                                            dto.decWordEndDt, dto.eblmNm, dto.eblmImg, dto.eblmStrDt,
                                            dto.eblmEndDt, dto.bnftMdTxt, dto.bnftMdStrDt, dto.bnftMdEndDt,
                                            dto.advrtStmt, dto.advrtStmtEndDt, dto.advrtStmtStrDt,
                                            dto.reviewQty, dto.reviewStar, dto.wishQty, dto.appPrdDtlUrl,
                                            dto.appPrdImgUrl, dto.appBrandUrl, dto.prdType, dto.ordQty,
                                            dto.bestDt, dto.position, dto.state, dto.mdPosition,
                                            "",
                                            fragment.bestCategoryWithMDProductResponse?.data?.dispDesc,
                                            "",
                                            ArrayList(),
                                            ArrayList()
                                        )
                                    )
                                }

                                // The converted list replaces recmPrdDTOList on the stored
                                // response, while getRecmPrdDTOList still holds the original DTOs.
                                fragment.bestCategoryWithMDProductResponse!!.data!!.recmPrdDTOList = list
                            }

                            val viewModel = fragment.mainViewModel
                            // Success with data and Error both request best products with the
                            // fragment's current interval, dealYn and three category depths, so
                            // the best list loads even if this call fails.
                            viewModel.loadBestProducts(
                                fragment.interval,
                                fragment.dealYn,
                                fragment.depth1CategoryNo,
                                fragment.depth2CategoryNo,
                                fragment.depth3CategoryNo
                            )
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i("devtrace", "BestFragment bestCategoryWithMDProductResponse ERROR=${apiResponse.message}")
                        val viewModel = fragment.mainViewModel
                        viewModel.loadBestProducts(
                            fragment.interval,
                            fragment.dealYn,
                            fragment.depth1CategoryNo,
                            fragment.depth2CategoryNo,
                            fragment.depth3CategoryNo
                        )
                    }

                    else -> {
                        Log.i("devtrace", "BestFragment bestCategoryWithMDProductResponse else=${apiResponse.message}")
                    }
                }
                // As in branch 3, the progress is hidden after every outcome.
                fragment.hideProgress()
            }

            5 -> {
                // best products
                val apiResponse = value as NetworkResult<*>
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("BestFragment", "bestResponse SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("BestFragment", "bestResponse SUCCESS, responseData: ${apiResponse.data}")
                            fragment.bestResponse = apiResponse.data as BestResponse

                            val bestData = (apiResponse.data as BestResponse).data
                            val dataSize = bestData?.size
                            Log.i("BestFragment", "bestResponse SUCCESS, data size=$dataSize bestResponse: ${fragment.bestResponse}")

                            // "SELECTED_NONE" marks that no tab has been chosen yet. The first
                            // result picks the bestProduct tab, records it in
                            // SingletonData.selectedKey and calls
                            // selectTabCallGetBestListAPI(true); once a tab is set, later results
                            // only rebuild the category list.
                            if (fragment.selectedMenu == "SELECTED_NONE") {
                                fragment.selectedMenu = "bestProduct"
                                SingletonData.selectedKey = "bestProduct"
                                fragment.selectTabCallGetBestListAPI(true)
                            } else {
                                fragment.initCategoryRecyclerView()
                            }

                            // The pull-to-refresh indicator is stopped only on Success with data;
                            // the error path below leaves it as it is.
                            fragment.binding.swipeRefresh.isRefreshing = false
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i("BestFragment", "bestResponse ERROR = ${apiResponse.message}")
                        // Errors take the same tab decision as success, so the screen still
                        // settles on a tab when the best-products call fails.
                        if (fragment.selectedMenu == "SELECTED_NONE") {
                            fragment.selectedMenu = "bestProduct"
                            SingletonData.selectedKey = "bestProduct"
                            fragment.selectTabCallGetBestListAPI(true)
                        } else {
                            fragment.initCategoryRecyclerView()
                        }
                    }

                    else -> {
                        Log.i("BestFragment", "selectTabCallGetBestListAPI else = ${apiResponse.message}")
                    }
                }
                // hideProgress runs for every outcome, including the else case.
                fragment.hideProgress()
            }

            6 -> {
                // best brands
                val apiResponse = value as NetworkResult<*>
                logD("timer response start")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("BestFragment", "bestBrandResponse SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("BestFragment", "bestBrandResponse SUCCESS, responseData: ${apiResponse.data}")
                            fragment.bestBrandResponse = apiResponse.data as BrandListResponse?

                            val brandData = (apiResponse.data as BrandListResponse?)?.data
                            val dataSize = brandData?.size
                            Log.i("BestFragment", "bestBrandResponse SUCCESS, data size=$dataSize bestBrandResponse: ${fragment.bestBrandResponse}")

                            // hasNewBrandData is true only when the brand list has at least one
                            // entry; a null or empty list gives false.
                            fragment.hasNewBrandData = !fragment.bestBrandResponse?.data.isNullOrEmpty()

                            // Brand results take over the tab when no tab is set yet or when
                            // bestBrand is already shown. Under any other tab, only the brand
                            // recycler view is rebuilt.
                            if (fragment.selectedMenu == "SELECTED_NONE" || fragment.selectedMenu == "bestBrand") {
                                fragment.selectedMenu = "bestBrand"
                                // The argument is the negation of isPaginationLoading, read before
                                // the flag is reset below: a page-load result passes false and a
                                // fresh load passes true.
                                fragment.selectTabCallGetBestListAPI(!fragment.isPaginationLoading)
                            } else {
                                fragment.initBrandRecyclerView()
                            }

                            fragment.binding.swipeRefresh.isRefreshing = false
                        }
                        // isPaginationLoading is cleared on every outcome of this branch (Success
                        // with or without data, Error and else), so a failed page load does not
                        // leave the flag set.
                        fragment.isPaginationLoading = false
                        logD("timer end")
                    }

                    is NetworkResult.Error<*> -> {
                        fragment.isPaginationLoading = false
                        Log.i("BestFragment", "bestBrandResponse ERROR = ${apiResponse.message}")
                    }

                    else -> {
                        fragment.isPaginationLoading = false
                        Log.i("BestFragment", "bestBrandResponse else = ${apiResponse.message}")
                    }
                }
                // hideProgress runs after all outcomes, after the pagination flag has been
                // cleared.
                fragment.hideProgress()
            }

            7 -> {
                // put wish
                val apiResponse = value as NetworkResult<*>
                Log.i(fragment.javaClass.name, "PutWishesAPI test observe")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i(BestFragment::class.java.name, "PutWishesAPI SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i(BestFragment::class.java.name, "PutWishesAPI SUCCESS, responseData: ${apiResponse.data}")
                            Log.i(BestFragment::class.java.name, "PutWishesAPI message: ${apiResponse.message}")

                            val context = fragment.requireContext()
                            // Both handled outcomes go through Utils.checkLoginThen with a
                            // BestWishResultHandler carrying the response and the fragment. The
                            // last argument is 0 for Success with data and 1 for Error; a Success
                            // with null data calls nothing.
                            Utils.checkLoginThen(
                                context,
                                fragment.customDialog,
                                fragment.dataStoreViewModel,
                                BestWishResultHandler(apiResponse, fragment, 0)
                            )
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.w(BestFragment::class.java.name, "PutWishesAPI ERROR = ${(apiResponse.data as WishResponse?)?.data?.message}")

                        val context = fragment.requireContext()
                        Utils.checkLoginThen(
                            context,
                            fragment.customDialog,
                            fragment.dataStoreViewModel,
                            BestWishResultHandler(apiResponse, fragment, 1)
                        )
                    }

                    else -> {
                        // The else case only logs and starts no login check or handler.
                        Log.w(BestFragment::class.java.name, "PutWishesAPI else = ${(apiResponse.data as WishResponse?)?.data?.message}")
                    }
                }
            }

            8 -> {
                // add favorite brand
                val apiResponse = value as NetworkResult<*>
                Log.i(fragment.javaClass.name, "PostFavoriteBrandAPI test observe")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i("BestFragment", "PostFavoriteBrandAPI SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i("BestFragment", "PostFavoriteBrandAPI SUCCESS, responseData: ${apiResponse.data}")

                            // The brand code is read from the view model's addFavoriteBrandCd, not
                            // from the response. A null code is sent to Braze as an empty string.
                            val brandCode = fragment.mainViewModel.addFavoriteBrandCd.value as String?

                            Braze.getInstance(fragment.requireContext())
                                .currentUser
                                ?.addToCustomAttributeArray("좋아요 브랜드 리스트", brandCode ?: "")

                            // The whole orderList is scanned for an item with the same brandCd, so
                            // a repeated add keeps one entry: with codes A and B stored, adding B
                            // changes nothing and adding C appends C.
                            var found = false
                            for (item in HalfApplication.instance.orderList) {
                                if (item.brandCd == brandCode) {
                                    found = true
                                }
                            }

                            if (!found) {
                                // The new entry gets an empty name, because no brand name is taken
                                // from the response. It is added to the existing list in place,
                                // and a null code is stored as an empty string.
                                HalfApplication.instance.orderList.add(BrandLikeItem(brandCode ?: "", ""))
                            }

                            // The toast appears only on Success with data; errors are only logged.
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.add_like_brand),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i(BestFragment::class.java.name, "PostFavoriteBrandAPI ERROR = ${apiResponse.message}")
                    }

                    else -> {
                        Log.i(BestFragment::class.java.name, "PostFavoriteBrandAPI else = ${apiResponse.message}")
                    }
                }
            }

            else -> {
                // delete favorite brand
                val apiResponse = value as NetworkResult<*>
                Log.i(fragment.javaClass.name, "DeleteFavoriteBrandAPI test observe")
                when (apiResponse) {
                    is NetworkResult.Success<*> -> {
                        Log.i(BestFragment::class.java.name, "DeleteFavoriteBrandAPI SUCCESS")
                        if (apiResponse.data != null) {
                            Log.i(BestFragment::class.java.name, "DeleteFavoriteBrandAPI SUCCESS, responseData: ${apiResponse.data}")

                            // The code comes from deleteFavoriteBrandCd, which is separate from the
                            // addFavoriteBrandCd that branch 8 adds with.
                            val brandCode = fragment.mainViewModel.deleteFavoriteBrandCd.value as String?

                            Braze.getInstance(fragment.requireContext())
                                .currentUser
                                ?.removeFromCustomAttributeArray("좋아요 브랜드 리스트", brandCode ?: "")

                            // filter drops every item whose brandCd equals the code, duplicates
                            // included, so A, B, A minus A leaves B. A code not in the list leaves
                            // the contents unchanged.
                            val removed = HalfApplication.instance.orderList.filter { it.brandCd != brandCode }
                            val newList = ArrayList<BrandLikeItem>()
                            newList.addAll(removed)
                            // orderList is reassigned to a fresh ArrayList rather than edited in
                            // place, unlike the add in branch 8.
                            HalfApplication.instance.orderList = newList

                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.remove_like_brand),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    is NetworkResult.Error<*> -> {
                        Log.i(BestFragment::class.java.name, "DeleteFavoriteBrandAPI ERROR = ${apiResponse.message}")
                    }

                    else -> {
                        Log.i(BestFragment::class.java.name, "DeleteFavoriteBrandAPI else = ${apiResponse.message}")
                    }
                }
            }
        }
        return Unit
    }
}
