/*
 * Reacts to the server's answer to a wish toggle on the best screen, but only when invoked with
 * true. With mode 0 it reads the message code from a successful response, and with any other mode
 * from an error response's data. Code 1 adds the product number held in the fragment's
 * mainViewModel.wishPrdNo to the Braze user's custom attribute array and shows the add toast. Code
 * 2 removes that number and shows the remove toast. Only mode 0 also updates the application-wide
 * wishOrderList; any other message code does nothing.
 */
package com.alnedex.halfclub.ui.view

import com.braze.Braze
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.WishResponse

/**
 * result must be a NetworkResult.Success when mode is 0 and a NetworkResult.Error otherwise,
 * because invoke casts it to that type without checking.
 */
class BestWishResultHandler(
    private val result: NetworkResult<*>,
    private val fragment: BestFragment,
    private val mode: Int
) : (Boolean) -> Unit {
    /**
     * A false argument makes the whole call a no-op in both modes.
     */
    override fun invoke(bool: Boolean) {
        when (mode) {
            0 -> {
                if (bool) {
                    // A null at any level of data gives a null message, which matches neither
                    // branch, so nothing happens.
                    val message = (result as NetworkResult.Success<WishResponse>).data?.data?.message
                    when (message) {
                        1 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            // A null product number is sent to Braze as an empty string;
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached.
                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("위시 리스트", title ?: "")

                            // The scan keeps wishOrderList free of duplicates: adding B to [A, B]
                            // leaves [A, B]. A null title matches nothing, so an empty string is
                            // appended in that case.
                            var isExistTitle = false
                            for (item in com.alnedex.halfclub.HalfApplication.getInstance().wishOrderList) {
                                if (item == title) {
                                    isExistTitle = true
                                }
                            }
                            if (!isExistTitle) {
                                com.alnedex.halfclub.HalfApplication.getInstance().wishOrderList.add(
                                    title ?: ""
                                )
                            }
                            android.widget.Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.toast_wish_add),
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                        2 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray("위시 리스트", title ?: "")

                            // Every copy of the title is dropped and a fresh ArrayList is assigned
                            // to the application field instead of changing the old list in place;
                            // [A, B, A] minus A becomes [B].
                            val list = ArrayList<String>()
                            for (item in com.alnedex.halfclub.HalfApplication.getInstance().wishOrderList) {
                                if (item != title) {
                                    list.add(item)
                                }
                            }
                            val newList = ArrayList(list)
                            com.alnedex.halfclub.HalfApplication.getInstance().wishOrderList = newList
                            android.widget.Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.toast_wish_remove),
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {
                if (bool) {
                    // The error path only updates Braze and shows the toast; wishOrderList is left
                    // as it is.
                    val message = (result as NetworkResult.Error<WishResponse>).data?.data?.message
                    when (message) {
                        1 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("위시 리스트", title ?: "")
                            android.widget.Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.toast_wish_add),
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Same as code 1 but removing from the Braze array, again with an empty
                        // string standing in for a null product number.
                        2 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray(
                                "위시 리스트", title ?: "")
                            android.widget.Toast.makeText(
                                fragment.requireContext(),
                                fragment.resources.getString(R.string.toast_wish_remove),
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
