/*
 * Pairs a shortform identifier with product data; both fields are nullable.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData

internal data class IxmeRioShortformProductWrappingData(
    val shorts:IxmeRioShortformIdentifier?,
    val product: IxmeRioShortformProductData?
)
