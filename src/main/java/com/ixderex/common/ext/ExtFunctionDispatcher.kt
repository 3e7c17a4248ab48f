package com.ixderex.common.ext

import com.ixderex.common.utils.EventObserve
import com.ixderex.common.utils.Util
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Routes a single argument to one of several functions chosen by the selector.
class ExtFunctionDispatcher(private val selector: Int) : (Any?) -> Any? {
    /**
     * The selector picks the branch. An argument of the wrong type for that branch throws
     * ClassCastException from the cast.
     */
    override fun invoke(p: Any?): Any? {
        // Selectors outside 0 to 27 fall to the last branch, which yields null when the element is
        // not a CoroutineDispatcher. (The Kotlin-library lambda the shrinker grouped here as 28 stays
        // in the library.)
        return when (selector) {
            0 -> ignoreExceptionWhiskey(p as Exception)
            1 -> ignoreExceptionBingo(p as Exception)
            2 -> ignoreExceptionPapa(p as Exception)
            3 -> ignoreExceptionJuliet(p as Exception)
            4 -> ignoreExceptionSierra(p as Exception)
            5 -> ignoreExceptionXray(p as Exception)
            6 -> ignoreExceptionLima(p as Exception)
            7 -> ignoreExceptionYankee(p as Exception)
            8 -> ignoreExceptionCobra(p as Exception)
            9 -> ignoreExceptionDelta(p as Exception)
            10 -> ignoreExceptionTango(p as Exception)
            11 -> ignoreExceptionEcho(p as Exception)
            12 -> ignoreExceptionZulu(p as Exception)
            13 -> ignoreExceptionCharlie(p as Exception)
            14 -> ignoreExceptionQuebec(p as Exception)
            15 -> ignoreExceptionIndia(p as Exception)
            16 -> ignoreExceptionUniform(p as Exception)
            17 -> ignoreExceptionNovember(p as Exception)
            18 -> ignoreExceptionGolf(p as Exception)
            19 -> ignoreExceptionRomeo(p as Exception)
            20 -> ignoreExceptionOscar(p as Exception)
            21 -> ignoreExceptionFoxtrot(p as Exception)
            22 -> EventObserve.filterObserverRef(p as WeakReference<*>)
            23 -> EventObserve.mapObserverRef(p as WeakReference<*>)
            24 -> Util.formatHashByte(p as Byte)
            25 -> Util.ignoreException(p as Exception)
            26 -> (p as Sequence<*>).iterator()
            // True only for a null argument. No cast is made.
            27 -> p == null
            else -> (p as CoroutineContext.Element) as? CoroutineDispatcher
        }
    }
}
