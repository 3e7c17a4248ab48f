package cloud.ixmerio.sdk.common.utils

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray

/**
 * Keeps the view states that the shortform views save, so that they survive a recreated screen
 * in the same process; a fresh screen (no saved state) starts empty.
 */
object IxmeRioDataSaver {
    private val saved = SparseArray<Parcelable>()

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) saved.clear()
    }

    fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        for (i in 0 until container.size()) saved.put(container.keyAt(i), container.valueAt(i))
    }

    fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        for (i in 0 until saved.size()) {
            if (container.indexOfKey(saved.keyAt(i)) < 0) container.put(saved.keyAt(i), saved.valueAt(i))
        }
    }
}
