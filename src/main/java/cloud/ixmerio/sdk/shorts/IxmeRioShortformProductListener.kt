/*
 * Lambda-compatible callback receiving a non-null product and a possibly null shortform
 * identifier.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData

fun interface IxmeRioShortformProductListener {
    fun onClick(shortsId: IxmeRioShortformIdentifier?, product: IxmeRioShortformProductData);
}
