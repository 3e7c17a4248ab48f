package app.clicks

import android.view.View
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB009
import com.alnedex.halfclub.util.Utils

/**
 * Opens url in a web view with the holder's context and dsCode. Every kind makes the same call.
 */
class LinkClickAction : Function1<View, Unit> {
    val kind: Int
    val holder: HolderB009
    val url: String?

    constructor(holder: HolderB009, url: String?, kind: Int) {
        this.kind = kind
        this.holder = holder
        this.url = url
    }

    override fun invoke(view: View) {
        when (kind) {

            0 -> {
                Utils.startWebView(
                    holder.context!!,
                    url,
                    "",
                    "",
                    holder.dsCode
                )
            }

            else -> {
                Utils.startWebView(holder.context!!, url, "", "", holder.dsCode)
            }
        }
    }
}
