/*
 * Holds settings for a shortform preview built from an activity, an access key and an optional
 * record list. Those three stay private and are read through the getters at the end. The remaining
 * properties are mutable options. Size and margin getters fall back to defaults computed with toDp
 * against the activity when unset. JvmName keeps the Java accessors named getIsNativeEventTrace
 * and getIsAutoClosed.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformPreviewData(
    private val activity: Activity,
    private val accessKey: String,
    private val shortsList: List<IxmeRioShortformData>?
) {
    var relatedData: IxmeRioShortformRelatedData? = null
    var referrer: String? = null
    var parentSrn: String? = null
    @get:JvmName("getIsNativeEventTrace")
    @set:JvmName("setIsNativeEventTrace")
    var isNativeEventTrace: Boolean = false
    var onClickListener: View.OnClickListener? = null
    /**
     * Zero counts as unset, so reading returns toDp of 180 for the activity, truncated to Int; an
     * explicit 0 can never be read back.
     */
    var height: Int = 0
        get() {
            return if (field == 0) {
                180.toDp(activity).toInt()
            } else field
        }
    var width: Int = 0
        get() {
            return if (field == 0) {
                180.toDp(activity).toInt()
            } else field
        }

    /**
     * Any negative value counts as unset, so the -1 default returns toDp of 16, while an explicit
     * 0 margin is kept.
     */
    var marginTop: Int = -1
        get() {
            return if (field < 0) {
                16.toDp(activity).toInt()
            } else field
        }
    var marginBottom: Int = -1
        get() {
            return if (field < 0) {
                16.toDp(activity).toInt()
            } else field
        }
    var marginLeft: Int = -1
        get() {
            return if (field < 0) {
                16.toDp(activity).toInt()
            } else field
        }
    var marginRight: Int = -1
        get() {
            return if (field < 0) {
                16.toDp(activity).toInt()
            } else field
        }

    var canTransition: Boolean = true
    @get:JvmName("getIsAutoClosed")
    @set:JvmName("setIsAutoClosed")
    var isAutoClosed:Boolean = true
    var canVibrated:Boolean = true
    var useCloseButton:Boolean = true
    var position: IxmeRioPreviewPositionConfig = IxmeRioPreviewPositionConfig.BOTTOM_RIGHT
    var enabledSwipeOut: Boolean = true

    fun getActivity(): Activity {
        return activity
    }

    fun getAccessKey(): String {
        return accessKey
    }

    fun getData(): List<IxmeRioShortformData>?{
        return shortsList
    }
}
