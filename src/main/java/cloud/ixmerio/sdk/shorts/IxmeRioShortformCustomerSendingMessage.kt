package cloud.ixmerio.sdk.shorts

/**
 * Kinds of messages sent to the host's web pages through the bridge.
 */
enum class IxmeRioShortformCustomerSendingMessage {
    ON_CHANGED_USER_AUTH_SDK,
    ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
    ON_CLICK_SHORTFORM_PREVIEW,
    ON_CLICK_SHORTFORM_PREVIEW_CLOSE,
    ON_SHORTFORM_PREVIEW_SHOWN,
    ON_SHORTFORM_PREVIEW_HIDDEN,
    ON_SHORTFORM_PREVIEW_CLOSED,
    ON_BLOCKED_SHORTFORM_RELATED,
    REQUEST_SHORTFORM_PREVIEW,
}
