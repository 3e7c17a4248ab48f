/*
 * Reacts to a wish toggle response once the login state is known, using the product number held in
 * mainViewModel.wishPrdNo. Message code 1 is handled as an add and code 2 as a removal, each shown
 * with the matching toast. On the success path the Braze user's custom attribute array and the
 * app-wide wishOrderList are both updated. On the error path only Braze and the toast change. Any
 * other code, including a null at any level of the response, does nothing.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.widget.Toast
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.WishResponse

/**
 * Mode 0 casts result to NetworkResult.Success and any other mode casts it to NetworkResult.Error.
 * A mismatched result throws ClassCastException. When loggedIn is false nothing happens.
 */
class WishResultHandler(
    val result: NetworkResult<WishResponse>,
    val fragment: MoreDialogFragment,
    val mode: Int) : (Boolean) -> Unit {

    override fun invoke(loggedIn: Boolean) {
        when(mode) {
            0 -> {
                if(loggedIn) {
                    when((result as NetworkResult.Success).data?.data?.message) {
                        1 -> {
                            // When Braze has no current user, the attribute update is skipped, but
                            // the list and the toast below still change.
                            val item = fragment.mainViewModel.wishPrdNo.value
                            // A null wishPrdNo is recorded as an empty string.
                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("위시 리스트", item ?: "")
                            // Adds the item only once. With wishOrderList ["A","B"], item "A"
                            // leaves the list unchanged, while "C" makes it ["A","B","C"]. A null
                            // item is stored as "".
                            var alreadyWished = false
                            HalfApplication.getInstance().wishOrderList.forEach { s ->
                                if(s == item)
                                    alreadyWished = true
                            }

                            if(!alreadyWished)
                                HalfApplication.getInstance().wishOrderList.add(item ?: "")

                            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.wish_register), Toast.LENGTH_SHORT).show()
                        }
                        2 -> {
                            val item = fragment.mainViewModel.wishPrdNo.value
                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray("위시 리스트", item ?: "")
                            // Replaces the list with a filtered copy that drops every entry equal
                            // to item, so ["A","B","A"] with "A" becomes ["B"].
                            HalfApplication.getInstance().setWishOrderList(ArrayList(HalfApplication.getInstance().wishOrderList.filter { it != item }))
                            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.wish_cancel), Toast.LENGTH_SHORT).show()
                        }


                        else -> {}
                    }
                }
            }
            else -> {
                if(loggedIn) {
                    // Even on the error result, codes 1 and 2 update Braze and show the toast, but
                    // wishOrderList is left untouched.
                    when((result as NetworkResult.Error).data?.data?.message) {
                        1 -> {
                            val item = fragment.mainViewModel.wishPrdNo.value
                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("위시 리스트", item ?: "")
                            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.wish_register), Toast.LENGTH_SHORT).show()
                        }
                        2 -> {
                            val item = fragment.mainViewModel.wishPrdNo.value
                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray("위시 리스트", item ?: "")
                            Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.wish_cancel), Toast.LENGTH_SHORT).show()
                        }


                        else -> {}
                    }
                }
            }
        }
    }
}
