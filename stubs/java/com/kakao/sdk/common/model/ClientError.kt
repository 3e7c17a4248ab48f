// Stand-in for the Kakao SDK (sign-in; not served here): an error raised on the device, with its cause.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, val msg: String = reason.name) : RuntimeException(msg)

enum class ClientErrorCause {
    Cancelled,
    NotSupported
}
