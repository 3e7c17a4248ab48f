/*
 * Opens the full shorts player for a tapped preview item. The SDK config decides whether the
 * related product data is passed along.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun showPopupOpenShorts(
    activity: Activity,
    shorts: IxmeRioShortformData?,
    referrer: String?,
    relatedData: IxmeRioShortformRelatedData?
) {
    val config = IxmeRioNetwork.getSafeShortsConfig()
    // Nothing is played when config.sdk is null.
    config.sdk?.let {
        // When this flag is set, relatedData is left out of the play call. Otherwise it is passed
        // as the fourth argument.
        if (it.previewDetailCollectionListAll) {
            IxmeRioShortform.play(activity, IxmeRioShortformCollectionData(
                shortsId = shorts?.shortsId,
                shortsSrn = shorts?.srn,
                referrer = referrer,
            ), true)
        }
        else {
            IxmeRioShortform.play(activity, IxmeRioShortformCollectionData(
                shortsId = shorts?.shortsId,
                shortsSrn = shorts?.srn,
                referrer = referrer,
            ), true, relatedData)
        }
    }
}
