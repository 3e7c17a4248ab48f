/*
 * Opens the search page for a popular brand when its view is clicked, and does nothing if the
 * brand has no app URL or the holder has no listener.
 */
package app.ui.listeners

import android.view.View
import com.alnedex.halfclub.data.model.PopularBrandDTO
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchPopularBrandHolder

@Suppress("UnusedParameter")
class PopularBrandClickAction(
    val dto: PopularBrandDTO,
    val holder: SearchPopularBrandHolder,
    val type: Int
) : (View) -> Unit {
    /**
     * The URL and the listener are read when the click happens, not when this object is built.
     */
    override fun invoke(it: View) {
        if (type == 0) {
            val appUrl = dto.appUrl
            if (appUrl != null) {
                val listener = holder.listener
                if (listener != null) {
                    listener.activity.openSearchPage(appUrl)
                }
            }
        } else {
            val appUrl = dto.appUrl
            if (appUrl != null) {
                val listener = holder.listener
                if (listener != null) {
                    listener.activity.openSearchPage(appUrl)
                }
            }
        }
    }
}
