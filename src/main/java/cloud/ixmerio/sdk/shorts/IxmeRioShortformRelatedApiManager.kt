package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View

/**
 * Shows the preview of the shorts related to a product; with none, the preview reports itself
 * blocked instead.
 */
internal object IxmeRioShortformRelatedApiManager {
    suspend fun showShortformListOrBlock(
        activity: Activity,
        accessKey: String,
        data: IxmeRioShortformRelatedData?,
        isAutoClosed: Boolean,
        canTransition: Boolean,
        canVibrated: Boolean,
        onClickListener: View.OnClickListener?
    ) = showPopupLoad(activity, accessKey, data, isAutoClosed, canTransition, canVibrated, onClickListener)
}
