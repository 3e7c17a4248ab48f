/*
 * Adapts a delegate by kind: kind 0 passes a Long and returns the delegate's result, kind 1 passes
 * a View and returns Unit, and other kinds request a Throwable copy.
 */
package androidx.compose.animation.core

import android.view.View

class TaggedFunction1Wrapper(val kind: Int, val delegate: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            delegate.invoke(input as Long)
        }

        1 -> {
            delegate.invoke(input as View)
            Unit
        }

        else -> {
            val exception = input as Throwable
            // The copy is kept only if it carries the original message; any failure yields null.
            runCatching {
                val copy = delegate.invoke(exception) as Throwable
                // For example, a copy whose message equals the original's "Foo: bar" text is kept.
                if (exception.message != copy.message && copy.message != exception.toString()) {
                    null
                } else {
                    copy
                }
            }.getOrNull()
        }
    }
}
