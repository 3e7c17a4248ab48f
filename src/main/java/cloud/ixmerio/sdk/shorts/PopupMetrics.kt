package cloud.ixmerio.sdk.shorts

import android.view.View

/** Size rules of the floating preview: its video's share of the popup and its corner radius in px. */
internal enum class PopupMetrics(val widthFraction: Float, val cornerRadius: Int) {
    PREVIEW(1f, 24)
}

internal object DimenConverter {
    fun dp(view: View, value: Int): Float = value * view.resources.displayMetrics.density
}
