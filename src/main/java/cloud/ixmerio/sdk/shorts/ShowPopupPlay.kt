/*
 * Returns a lambda that resumes the preview; a null preview does nothing.
 */
package cloud.ixmerio.sdk.shorts

internal fun showPopupPlay(
    preview: IxmeRioShortformPreview?
) : () -> Unit = {
    preview?.play()
}
