/*
 * Reacts to the server's answer to a wish toggle on the list screen, but only when invoked with
 * true. Mode 0 takes the message code from a successful response, and any other mode takes it from
 * an error response's data. Code 1 adds wishPrdNo from the fragment's mainViewModel to the Braze
 * user's custom attribute array and shows the add toast. Code 2 removes it and shows the remove
 * toast. The shared wishOrderList in the application instance changes only in mode 0.
 */
package com.alnedex.halfclub.ui.view

import com.braze.Braze
import com.alnedex.halfclub.R
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.WishResponse

/**
 * result must be a Success for mode 0 and an Error for any other mode, because of the unchecked
 * casts in invoke.
 */
class ListWishResultHandler(
    private val result: NetworkResult<*>,
    private val fragment: ListFragment,
    private val mode: Int
) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        when (mode) {
            0 -> {
                if (bool) {
                    // A null response, null data or null message matches no branch and ends the
                    // call quietly.
                    val message = (result as NetworkResult.Success<WishResponse>).data?.data?.message
                    when (message) {
                        1 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            // A null product number is sent to Braze as an empty string.
                            Braze.getInstance(fragment.requireContext()).currentUser?.addToCustomAttributeArray("위시 리스트", title ?: "")

                            // The loop only sets a flag, so the number is appended once at most:
                            // [A] plus A stays [A], and [A] plus B becomes [A, B].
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

                            // A filtered copy replaces the application's list, dropping all
                            // matches: [A, B, A] minus A gives [B]. When nothing matches, the
                            // contents are unchanged but the list object is still replaced.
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
                    // On this path only Braze and the toast are touched; wishOrderList is not
                    // changed.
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
                        2 -> {
                            val title = fragment.mainViewModel.wishPrdNo.value

                            Braze.getInstance(fragment.requireContext()).currentUser?.removeFromCustomAttributeArray("위시 리스트", title ?: "")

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
