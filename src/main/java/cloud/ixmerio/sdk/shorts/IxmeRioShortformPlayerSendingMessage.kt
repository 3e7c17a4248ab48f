/*
 * Twelve message kinds covering video timing, mute and pause, detail-page state, comment input and
 * sizing, the system back button and the client version.
 */
package cloud.ixmerio.sdk.shorts

internal enum class IxmeRioShortformPlayerSendingMessage {
    ON_VIDEO_DURATION_CHANGED,
    ON_VIDEO_TIME_UPDATED,
    ON_VIDEO_MUTED,
    ON_VIDEO_PAUSED,
    ON_COMMENT_NATIVE_INPUT_SHOWN,
    ON_SHORTFORM_DETAIL_PAGE_ACTIVE,
    ON_SHORTFORM_DETAIL_PAGE_INACTIVE,
    SEND_SHORTFORM_COMMENT_INPUT_VALUE,
    SET_COMMENT_LIST_MARGIN_BOTTOM,
    SET_COMMENT_INPUT_HEIGHT,
    ON_CLICK_SYSTEM_BACK_BUTTON,
    SEND_CLIENT_VERSION,
}
