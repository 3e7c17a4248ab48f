/*
 * Applies the reply to a wish-list toggle on the search screen once the caller invokes it with a
 * flag. mode states which NetworkResult subtype result holds: 0 expects Success and any other
 * value Error, and invoke casts it accordingly. With a true flag, the message code in the response
 * updates the current Braze user's wish-list attribute and shows a toast. Only the success path
 * also updates HalfApplication's shared wishOrderList; a false flag does nothing.
 */
package com.alnedex.halfclub.ui.view

import android.widget.Toast
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.WishResponse

class WishResultHandler(
    val result: NetworkResult<WishResponse>,
    val activity: SearchActivity,
    val mode: Int
) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        with(activity) {
            when (mode) {
                0 -> {
                    if (flag) {
                        // The cast throws ClassCastException when result is not a Success, so mode
                        // 0 must only be paired with a Success.
                        val responseData = (result as NetworkResult.Success).data
                        val messageStatus = responseData?.data?.message
                        // message 1 adds wishPrdNo to the Braze "위시 리스트" attribute and shows the
                        // saved toast. 2 removes it and shows the deleted toast. Null or any other
                        // value does nothing.
                        if (messageStatus == 1) {
                            // The product id comes from the view model at invoke time, not from
                            // the response, so wishPrdNo must still hold the toggled product.
                            val productGoodsNo = mainViewModel.wishPrdNo.value
                            // When currentUser is null the Braze update is skipped, but the list
                            // update and the toast still run.
                            Braze.getInstance(this).currentUser
                                ?.addToCustomAttributeArray("위시 리스트", productGoodsNo ?: "")

                            // wishOrderList gains the id only if no equal entry exists, so
                            // repeated saves add no duplicates. A null wishPrdNo is stored as "".
                            var existsB = false

                            HalfApplication.instance.wishOrderList.forEach { item ->
                                if (item == productGoodsNo) {
                                    existsB = true
                                }
                            }

                            if (!existsB) {
                                HalfApplication.instance.wishOrderList.add(productGoodsNo ?: "")
                            }
                            Toast.makeText(
                                this,
                                resources.getString(R.string.wishlist_saved_search), Toast.LENGTH_SHORT
                            ).show()

                        } else if (messageStatus != null && messageStatus == 2) {
                            val productGoodsNo = mainViewModel.wishPrdNo.value
                            Braze.getInstance(this).currentUser
                                ?.removeFromCustomAttributeArray("위시 리스트", productGoodsNo ?: "")
                            // filterNot builds a new ArrayList without any entry equal to the id
                            // and replaces the shared reference; code holding the old list keeps
                            // seeing the old contents.
                            HalfApplication.instance.wishOrderList = HalfApplication.instance.wishOrderList.filterNot { it == productGoodsNo }.toCollection(ArrayList())
                            Toast.makeText(
                                this,
                                resources.getString(R.string.wishlist_deleted_search), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                else -> {
                    if (flag) {
                        // The cast throws ClassCastException when result is not an Error. The same
                        // message codes drive Braze and the toast, but wishOrderList is left
                        // unchanged on this path.
                        val responseData = (result as NetworkResult.Error).data
                        val messageStatus = responseData?.data?.message
                        if (messageStatus == 1) {
                            val productGoodsNo = mainViewModel.wishPrdNo.value
                            Braze.getInstance(this).currentUser
                                ?.addToCustomAttributeArray("위시 리스트", productGoodsNo ?: "")

                            Toast.makeText(
                                this,
                                resources.getString(R.string.wishlist_saved_search), Toast.LENGTH_SHORT
                            ).show()
                        } else if (messageStatus != null && messageStatus == 2) {
                            val productGoodsNo = mainViewModel.wishPrdNo.value
                            Braze.getInstance(this).currentUser
                                ?.removeFromCustomAttributeArray("위시 리스트", productGoodsNo ?: "")

                            Toast.makeText(
                                this,
                                resources.getString(R.string.wishlist_deleted_search), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
