/*
 * Pairs a nullable video URL with a seek time as an immutable value.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformReceiveSetVideoSeekTime(
    val videoUrl: String?,
    val seekTime: Double,
)
