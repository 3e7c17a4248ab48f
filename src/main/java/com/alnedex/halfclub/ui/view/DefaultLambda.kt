/*
 * Bundles many small callbacks into one function object, where the constructor's caseIndex picks
 * which body invoke runs on its single untyped argument. Cases 0–2 and 5–8 inspect a NetworkResult
 * and mostly log it. Cases 1 and 2 also copy brand and wish-list data into the HalfApplication
 * singleton, which is the only state shared beyond the instance. The remaining cases cast their
 * argument, inflate a view binding, test a tab, format a byte or pass a throwable to an imported
 * ignore helper. Each case casts arg to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package com.alnedex.halfclub.ui.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.BrandLikeItem
import com.alnedex.halfclub.data.model.FavoriteBrand
import com.alnedex.halfclub.data.model.FavoriteBrandResponse
import com.alnedex.halfclub.data.model.P050TabItem
import com.alnedex.halfclub.data.model.WishListResponse
import com.alnedex.halfclub.databinding.ActivityNoticeBinding
import com.alnedex.halfclub.databinding.ActivitySettingBinding
import app.debug.MiscUtils.logDebug
import com.ixderex.common.ext.ignoreBooleanValueError
import com.ixderex.common.ext.ignoreDoubleValueError
import com.ixderex.common.ext.ignoreFloatValueError
import com.ixderex.common.ext.ignoreIntValueError
import com.ixderex.common.ext.ignoreJsonArrayValueError
import com.ixderex.common.ext.ignoreJsonObjectArrayListError
import com.ixderex.common.ext.ignoreJsonObjectValueError
import com.ixderex.common.ext.ignoreLongValueError
import com.ixderex.common.ext.ignoreStringValueError
import com.ixderex.common.ext.ignoreExceptionAce
import com.ixderex.common.ext.ignoreExceptionAlpha
import com.ixderex.common.ext.ignoreExceptionBravo
import com.ixderex.common.ext.ignoreExceptionDingo
import com.ixderex.common.ext.ignoreExceptionHotel
import com.ixderex.common.ext.ignoreExceptionMike
import com.ixderex.common.ext.ignoreExceptionVictor

/**
 * caseIndex is fixed at construction and read on every invoke; any value outside 0..28, negative
 * ones included, falls through to the final else branch.
 */
class DefaultLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException when arg is not a NetworkResult; every branch
                // here only logs, and the case yields Unit whatever the outcome.
                val result = arg as NetworkResult<*>
                if (result is NetworkResult.Success<*>) Log.d("WebActivity", "setPushData setPushResponseLoginV2 Success")
                else if (result is NetworkResult.Error<*>) {
                    Log.d("WebActivity", "setPushData setPushResponseLoginV2 Error")
                    // Error results also go through logDebug with the message converted by
                    // toString, so a null message shows up as the text null.
                    logDebug("setPushData setPushResponseV2 Error", result.message.toString(), "WebActivity")
                }
                else if (result is NetworkResult.Loading<*>) Log.d("WebActivity", "setPushData setPushResponseLoginV2 Loading")
                Unit
            }

            1 -> {
                val result = arg as NetworkResult<*>
                Log.i("WebActivity", "FavoriteBrandListAPI test observe")
                if(result is NetworkResult.Success<*>) {
                    Log.i("WebActivity", "FavoriteBrandListAPI SUCCESS")
                    // Nothing is stored unless the result is Success, its data is non-null and
                    // that data's brand list is non-empty; in every other case the application's
                    // previous orderList stays as it was.
                    if (result.data != null) {
                        Log.i("WebActivity", "FavoriteBrandListAPI SUCCESS, responseData: ${result.data}")
                        // The data is cast to FavoriteBrandResponse here and in the lines below,
                        // so a Success carrying another type throws ClassCastException.
                        Log.i("WebActivity", "FavoriteBrandListAPI SUCCESS, responseData2: ${(result.data as FavoriteBrandResponse).data}")
                        val tmpFavoriteBrandList = mutableListOf<FavoriteBrand>()
                        if((result.data as FavoriteBrandResponse).data?.brand?.isNotEmpty() == true) {
                            Log.i(
                                "WebActivity",
                                "FavoriteBrandListAPI SUCCESS, responseData notNull: ${(result.data as FavoriteBrandResponse).data}"
                            )
                            (result.data as FavoriteBrandResponse).data?.brand?.forEach { item ->
                                tmpFavoriteBrandList.add(item)
                            }
                            // Each FavoriteBrand becomes a BrandLikeItem that keeps brandCd and
                            // replaces a null mainNmKr with an empty string, e.g. a brand with
                            // code B1 and no mainNmKr becomes BrandLikeItem(B1, "").
                            var brandLikeList: MutableList<BrandLikeItem> = mutableListOf()
                            tmpFavoriteBrandList.forEach { item ->
                                Log.i("WebActivity", "FavoriteBrandListAPI SUCCESS, favoriteBrandList brandCd: ${item.brandCd}, brandNm: ${item.mainNmKr}")
                                brandLikeList.add(BrandLikeItem(item.brandCd, item.mainNmKr ?: ""))
                            }
                            brandLikeList.forEach { item ->
                                Log.i("WebActivity", "FavoriteBrandListAPI SUCCESS, brandLikeList brandCd: ${item.brandCd}, brandNm: ${item.brandName}")
                            }
                            // The newly built list replaces application.orderList outright rather
                            // than being merged with it.
                            HalfApplication.getInstance().also { application -> application.orderList = brandLikeList }

                        }
                    }
                } else if(result is NetworkResult.Error<*>) {
                    // Errors are only reported through ApiResultLog.warn with the result's
                    // message, and no stored list is touched.
                    androidx.compose.material3.internal.ApiResultLog.warn("FavoriteBrandListAPI ERROR = ", result.message, "WebActivity")
                } else {
                    // Loading and any other non-Success, non-Error state land here and are warned
                    // about the same way as errors.
                    androidx.compose.material3.internal.ApiResultLog.warn("FavoriteBrandListAPI else = ", result.message, "WebActivity")
                }
                Unit
            }

            2 -> {
                val result = arg as NetworkResult<*>
                Log.i("WebActivity", "favoriteProductListAPI test observe")
                if(result is NetworkResult.Success<*>) {
                    Log.i("WebActivity", "favoriteProductListAPI SUCCESS")
                    if (result.data != null) {
                        Log.i("WebActivity", "favoriteProductListAPI SUCCESS, responseData: ${result.data}")
                        // The wish list arrives as one string, and it is stored only when that
                        // string is non-null and non-empty; otherwise wishOrderList keeps its
                        // previous value.
                        if((result.data as WishListResponse).data?.wishList?.isNotEmpty() == true) {
                            Log.i(
                                "WebActivity",
                                "favoriteProductListAPI SUCCESS, responseData data: ${(result.data as WishListResponse).data}"
                            )

                            val wishListString = (result.data as WishListResponse).data?.wishList ?: ""
                            var prdNoList = mutableListOf<String>()
                            // Splitting on ';' keeps empty pieces, so "101;102" yields [101, 102],
                            // while "101;;102;" yields four entries, two of them empty strings.
                            wishListString.split(";").forEach { item ->
                                prdNoList.add(item)
                            }
                            prdNoList.forEach { item ->
                                Log.i("WebActivity", "favoriteProductList prdNo: $item")
                            }
                            // The split list replaces wishOrderList on the application singleton.
                            HalfApplication.getInstance().also { application -> application.wishOrderList = prdNoList }
                        }
                    }

                } else if(result is NetworkResult.Error<*>) {
                    // Errors and other states are only warned about, as in case 1.
                    androidx.compose.material3.internal.ApiResultLog.warn("favoriteProductListAPI ERROR = ", result.message, "WebActivity")
                } else {
                    androidx.compose.material3.internal.ApiResultLog.warn("favoriteProductListAPI else = ", result.message, "WebActivity")
                }
                Unit
            }

            // Cases 3, 4 and 9 only check the argument's type: a Boolean here, a View in 4 and 9.
            // A mismatch throws ClassCastException; otherwise the result is Unit.
            3 -> {
                arg as Boolean
                Unit
            }
            4 -> {
                arg as View
                Unit
            }
            5 -> {
                // The result's state is logged under the devlog tag, which run supplies as this.
                // No response data is read.
                val result = arg as NetworkResult<*>
                "devlog".run {
                    if (result is NetworkResult.Success<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Success"
                        )
                    } else if (result is NetworkResult.Error<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Error"
                        )
                    } else if (result is NetworkResult.Loading<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Loading"
                        )
                    }
                }
            }

            6 -> {
                // This follows the same pattern as case 5, with messages naming the click-event
                // response.
                val result = arg as NetworkResult<*>
                "devlog".run {
                    if (result is NetworkResult.Success<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Success"
                        )
                    } else if (result is NetworkResult.Error<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Error"
                        )
                    } else if (result is NetworkResult.Loading<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Loading"
                        )
                    }
                }
            }

            7 -> {
                // This logs exactly the messages of case 5.
                val result = arg as NetworkResult<*>
                "devlog".run {
                    if (result is NetworkResult.Success<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Success"
                        )
                    } else if (result is NetworkResult.Error<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Error"
                        )
                    } else if (result is NetworkResult.Loading<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBPageViewResponse Loading"
                        )
                    }
                }
            }

            8 -> {
                // This logs exactly the messages of case 6.
                val result = arg as NetworkResult<*>
                "devlog".run {
                    if (result is NetworkResult.Success<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Success"
                        )
                    } else if (result is NetworkResult.Error<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Error"
                        )
                    } else if (result is NetworkResult.Loading<*>) {
                        Log.d(
                            this,
                            "CategoryDialogFragment localDBClickEventResponse Loading"
                        )
                    }
                }
            }

            9 -> {
                arg as View
                Unit
            }
            // Cases 10 and 11 return the generated binding inflated from the LayoutInflater passed
            // in as arg.
            10 -> ActivityNoticeBinding.inflate(arg as LayoutInflater)
            11 -> ActivitySettingBinding.inflate(arg as LayoutInflater)
            // This returns false only for a tab whose categoryNo equals the string "29944" and
            // true for every other tab, including one whose categoryNo is null.
            12 -> (arg as P050TabItem).run K@{
                return@K !(this.categoryNo == "29944")
            }

            // This formats one byte as two lowercase hex digits with a leading zero, e.g. 10 gives
            // "0a". A negative byte is taken as unsigned, so -1 gives "ff".
            13 -> "%02x".format(arg as Byte)
            // Cases 14 to 22 cast arg to Throwable and return whatever the matching imported
            // helper returns; a non-Throwable arg throws ClassCastException first.
            14 -> ignoreJsonArrayValueError(arg as Throwable)
            15 -> ignoreStringValueError(arg as Throwable)
            16 -> ignoreJsonObjectValueError(arg as Throwable)
            17 -> ignoreLongValueError(arg as Throwable)
            18 -> ignoreBooleanValueError(arg as Throwable)
            19 -> ignoreFloatValueError(arg as Throwable)
            20 -> ignoreDoubleValueError(arg as Throwable)
            21 -> ignoreIntValueError(arg as Throwable)
            22 -> ignoreJsonObjectArrayListError(arg as Throwable)
            // Cases 23 to 28 and the else branch do the same with Exception, so an Error or any
            // other non-Exception Throwable fails the cast.
            23 -> ignoreExceptionDingo(arg as Exception)
            24 -> ignoreExceptionHotel(arg as Exception)
            25 -> ignoreExceptionAce(arg as Exception)
            26 -> ignoreExceptionMike(arg as Exception)
            27 -> ignoreExceptionAlpha(arg as Exception)
            28 -> ignoreExceptionBravo(arg as Exception)
            else -> ignoreExceptionVictor(arg as Exception)
        }
    }
}
