/*
 * Bundles one shortform record, a record list, a collection response and a collection query; each
 * field is nullable and may be absent on its own.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal data class IxmeRioShortformMetaDataList(
    val shorts: IxmeRioShortformData?,
    val shortsList: List<IxmeRioShortformData>?,
    val shortsCollection: IxmeRioShortformCollectionResponse?,
    val collectionQuery: IxmeRioShortformCollectionData?
)
