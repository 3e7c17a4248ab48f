/*
 * Pairs an optional short's data with an optional URL string.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformShareWrappingData (
    val shorts : IxmeRioShortformData?,
    val url : String?
)
