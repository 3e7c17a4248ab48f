package cloud.ixmerio.sdk.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product shown with a shortform; prices are shown only when showPrice is set.
 */
@Parcelize
data class IxmeRioShortformProductData(
    val name: String?,
    val brand: String?,
    val imageUrl: String?,
    val url: String?,
    val currency: String?,
    val discountPrice: Double?,
    val discountRate: Double?,
    val showPrice: Boolean
) : Parcelable
