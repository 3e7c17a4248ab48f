/*
 * Carries a nullable upload endpoint and session secret, made Parcelable by generated Parcelize
 * code.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IxmeRioUploadAvailabilityData(
    val uploadApiEndpoint: String?,
    val sessionSecret: String?
): Parcelable
