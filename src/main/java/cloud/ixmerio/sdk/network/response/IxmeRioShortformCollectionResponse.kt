package cloud.ixmerio.sdk.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page of shorts; reference is handed back to get the next page while hasMore is set.
 */
@Parcelize
data class IxmeRioShortformCollectionResponse(
    val srn: String?,
    val shortsList: List<IxmeRioShortformData>?,
    val reference: String?,
    val hasMore: Boolean
) : Parcelable
