/*
 * IxmeRioShortformBaseMessage subclass carrying the nullable shortform item whose preview was
 * hidden.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformMessageOnShortformPreviewHidden(
    val shorts: IxmeRioShortformData?
): IxmeRioShortformBaseMessage()
