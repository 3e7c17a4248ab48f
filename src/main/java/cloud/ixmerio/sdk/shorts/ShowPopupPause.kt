/*
 * Returns a lambda that pauses the preview; a null preview does nothing.
 */
package cloud.ixmerio.sdk.shorts

internal fun showPopupPause(
    preview: IxmeRioShortformPreview?
) : () -> Unit = {
    preview?.pause()
}
