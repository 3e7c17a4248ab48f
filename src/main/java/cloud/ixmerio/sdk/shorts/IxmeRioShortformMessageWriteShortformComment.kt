/*
 * Base-message subtype carrying non-null comment text as its only content.
 */
package cloud.ixmerio.sdk.shorts

internal data class IxmeRioShortformMessageWriteShortformComment(
    val content: String
) : IxmeRioShortformBaseMessage()
