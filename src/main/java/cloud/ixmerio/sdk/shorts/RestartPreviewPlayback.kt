/*
 * Waits 300 ms, then seeks the preview player to (0, 0L) and plays.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

internal suspend fun restartPreviewPlayback(preview: IxmeRioShortformPreview) {
    delay(300L)
    preview.playerView.seekTo(0, 0L)
    preview.playerView.playVideo()
}
