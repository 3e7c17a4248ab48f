/*
 * A process-wide event bus: post emits without suspending, and on gives a Flow of the events that
 * match a key and type.
 */
package com.ixderex.common.utils

import com.ixderex.common.logE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.lang.ref.WeakReference

/**
 * The in-process event bus that observeEvent/observeFastEvent listen to: events posted under an optional key.
 */
object EventObserve {
    class FlowHolder(val key: String?, val event: Any?)

    /**
     * There is no replay, so late collectors miss earlier events; once 64 events wait for a slow
     * collector, tryEmit returns false and drops the event.
     */
    val events = MutableSharedFlow<FlowHolder>(extraBufferCapacity = 64)

    fun post(event: Any?, key: String? = null) = events.tryEmit(FlowHolder(key, event))

    /**
     * Keys compare exactly, so the default null key matches only events posted without a key.
     */
    inline fun <reified T> on(key: String? = null): Flow<T> =
        events.filter { it.key == key && it.event is T }.map { it.event as T }

    fun filterObserverRef(ref: WeakReference<*>): Boolean = ref.get() != null

    fun mapObserverRef(ref: WeakReference<*>): Any? = ref.get()

    fun handleFlowError(holder: FlowHolder, key: String, e: Throwable?) =
        logE("EventObserve", "$key: ${holder.event}", e)
}
