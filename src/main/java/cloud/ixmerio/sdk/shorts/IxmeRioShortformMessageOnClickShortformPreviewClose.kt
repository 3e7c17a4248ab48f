/*
 * IxmeRioShortformBaseMessage subclass carrying the nullable shortform item whose preview close
 * was clicked.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformMessageOnClickShortformPreviewClose(
    val shorts: IxmeRioShortformData?
): IxmeRioShortformBaseMessage()
