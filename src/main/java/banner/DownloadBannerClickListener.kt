package banner

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner

/**
 * The action is fixed at construction, so each behaviour needs its own listener.
 */
class DownloadBannerClickListener(
    @JvmField val banner: DownloadBanner,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 hides the banner; every other action triggers it
        when (action) {
            // GONE also removes the banner from layout, not only from sight.
            0 -> banner.visibility = View.GONE
            else -> banner.a()
        }
    }
}
