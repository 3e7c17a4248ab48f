/*
 * A Parcelable shortform model, so a whole shortform, its nested detail included, can travel in a
 * Bundle or Intent.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One shortform: its ids, cards (videos), details and activity counts.
 */
@Parcelize
data class IxmeRioShortformData(
    val shortsId: String?,
    val srn: String?,
    val cards: List<IxmeRioShortformCardData>?,
    val shortsDetail: Detail?,
    val activity: IxmeRioShortformActivity?
) : Parcelable {
    @Parcelize
    data class Detail(
        val title: String?,
        val description: String?,
        val tags: List<String>?,
        val brand: IxmeRioShortformBrand?,
        val products: List<IxmeRioShortformProductData>?,
        val productCount: Int?
    ) : Parcelable
}
