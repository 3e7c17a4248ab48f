/*
 * Pairs a nullable video URL with a pause flag as an immutable value.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformReceiveSetVideoPause(
    val videoUrl: String?,
    val pause: Boolean,
)
