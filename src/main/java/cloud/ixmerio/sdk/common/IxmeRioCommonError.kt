package cloud.ixmerio.sdk.common

/**
 * The SDK's error type; the message may be null when no context was there to build it.
 */
class IxmeRioCommonError(message: String?, cause: Throwable? = null) : Exception(message, cause)
