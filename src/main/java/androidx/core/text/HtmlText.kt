package androidx.core.text

import android.text.Spanned

/** The app's shared helper that the shrinker moved into this package. */
object HtmlText {

    /** A marketing word given as HTML, shown as styled text. */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
