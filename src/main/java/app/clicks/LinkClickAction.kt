package app.clicks

import android.view.View
import com.alnedex.halfclub.ui.view.category.adapter.holder.HolderB009
import com.alnedex.halfclub.util.Utils

/**
 * Opens url in a web view. The context field holds the holder itself, whose context and dsCode are
 * used. Every kind makes the same call.
 */
class LinkClickAction : Function1<View, Unit> {
    val kind: Int
    val context: HolderB009
    val url: String?

    constructor(context: HolderB009, url: String?, kind: Int) {
        this.kind = kind
        this.context = context
        this.url = url
    }

    override fun invoke(view: View) {
        val url = url
        val holder = context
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
