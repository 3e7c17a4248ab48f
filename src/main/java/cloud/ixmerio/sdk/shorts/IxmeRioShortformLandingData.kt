/*
 * Bundles optional inputs: a collection response, one shortform item, tags paired with a tag
 * search operator, and brand names.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcelable
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.parcelize.Parcelize

@Parcelize
data class IxmeRioShortformLandingData(
    val shortsCollection: IxmeRioShortformCollectionResponse? = null,
    val shorts: IxmeRioShortformData? = null,
    val tags: List<String>? = null,
    val tagSearchOperator : IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null
): Parcelable
