package androidx.core.text

import android.text.Spanned

/** The app's shared helper that the shrinker moved into this package. */
object a_2 {

    /** A marketing word given as HTML, shown as styled text. */
    @JvmStatic
    fun g(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
