/*
 * IxmeRioShortformBaseMessage subclass wrapping the nullable shortform item for a preview click.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformMessageOnClickShortformPreview(
    val shorts: IxmeRioShortformData?
) : IxmeRioShortformBaseMessage()
