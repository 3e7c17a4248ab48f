/*
 * Public wrapper holding a single shortform data record, which may be null.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

data class IxmeRioShortformMetaData(val shorts: IxmeRioShortformData?)
