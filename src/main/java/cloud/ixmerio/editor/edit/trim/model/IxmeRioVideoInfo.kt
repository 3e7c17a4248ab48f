/*
 * Holds video frame width and height plus rotation in degrees.
 */
package cloud.ixmerio.editor.edit.trim.model

data class IxmeRioVideoInfo(
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
)
