/*
 * Answers a more click by showing a new MoreDialogFragment in the list fragment's child fragment
 * manager, tagged with the dialog class name. The dialog gets the clicked model, the fragment's
 * analytics and its categoryNo, with null passed as an empty string.
 */
package com.alnedex.halfclub.ui.view

import android.os.Bundle
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment
import com.alnedex.halfclub.util.OnMoreClickListener

class MoreClickAdapter(
    val fragment: ListFragment
) : OnMoreClickListener {
    override fun onMoreClick(model: MoreDataModel?) {
        fragment.run {
            MoreDialogFragment().apply {
                arguments = Bundle()
                moreDataModel = model
                analytics = fragment.firebaseAnalytics
                categoryNo = fragment.categoryNo ?: ""
            }
        }.show(fragment.childFragmentManager, MoreDialogFragment::class.java.name)
    }
}
