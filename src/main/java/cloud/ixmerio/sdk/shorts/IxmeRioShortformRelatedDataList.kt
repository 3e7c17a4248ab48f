package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/**
 * Pairs a Shortform list with the related-search parameters; either may be null.
 */
data class IxmeRioShortformRelatedDataList(
    val shortsList: List<IxmeRioShortformData>?,
    val relatedQuery: IxmeRioShortformRelatedData?
)
