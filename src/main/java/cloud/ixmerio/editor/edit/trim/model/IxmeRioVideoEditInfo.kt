/*
 * Wraps a single optional Bitmap for video trim editing.
 */
package cloud.ixmerio.editor.edit.trim.model

import android.graphics.Bitmap

data class IxmeRioVideoEditInfo(
    val bitmap: Bitmap?,
)
