/*
 * Adapts a MultiResultHandler to a LiveData Observer, passing each received value on to the
 * handler.
 */
package com.alnedex.halfclub.ui.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class InAppFragmentObserver(private val handler: MultiResultHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = handler

    override fun onChanged(t: Any?) {
        // The cast to Any makes a null value throw before it reaches the handler.
        handler.invoke(t as Any)
    }

    /**
     * Equality compares handlers, so another function adapter over the same handler counts as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return handler == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing by the handler keeps equal adapters consistent.
     */
    override fun hashCode(): Int = handler.hashCode()
}
