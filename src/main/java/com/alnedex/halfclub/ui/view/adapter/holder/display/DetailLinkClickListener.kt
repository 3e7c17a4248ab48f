/*
 * Opens a detail link or hands the holder's detail items to its more-click listener, depending on
 * which constructor built the object. Both constructors take the same four values and differ only
 * in argument order, and that order alone fixes the kind.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.MoreDataModel
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType

// Kind 0 opens the link of the first detail item, kind 1 opens the "more" list.
class DetailLinkClickListener(
    private val context: Context,
    private val holder: HolderB010,
    private val categoryCode: String?,
    private val sectionName: String?,
) : (View) -> Unit {

    /**
     * Has no initializer; the init block sets it to 0 before any secondary constructor body runs.
     */
    private var kind: Int

    constructor(
        holder: HolderB010,
        context: Context,
        categoryCode: String?,
        sectionName: String?,
    ) : this(context, holder, categoryCode, sectionName) {
        // Delegating to the primary constructor runs the init block first, so this assignment wins
        // and a holder-first call yields kind 1.
        this.kind = 1
    }

    init {
        this.kind = 0
    }

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val list = holder.detailItems
                // An empty detail list gives a null detail and so a null url, which is passed on
                // unchanged along with the holder's dsCode.
                val detail = list.firstOrNull()
                val url = detail?.connUrl
                Utils.startWebView(context, url, categoryCode, sectionName, holder.dsCode)
            }

            else -> {
                // The title comes from a string resource, and the items are passed as the holder
                // holds them at click time.
                val listener = holder.onMoreClickListener
                val title = context.resources.getString(R.string.more_title_hot)
                val items = holder.detailItems
                listener.onMoreClick(
                    MoreDataModel(
                        ViewType.HMO_B_010_DETAIL.ordinal,
                        title,
                        categoryCode,
                        sectionName,
                        items,
                    ),
                )
            }
        }
    }
}
