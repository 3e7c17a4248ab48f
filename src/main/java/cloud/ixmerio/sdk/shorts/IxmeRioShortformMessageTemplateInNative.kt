/*
 * Base-message subtype carrying a single optional template string, possibly null.
 */
package cloud.ixmerio.sdk.shorts

internal data class IxmeRioShortformMessageTemplateInNative(
    val template: String?,
) : IxmeRioShortformBaseMessage()
