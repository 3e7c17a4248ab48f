/*
 * Stores each new value in the first shared slot and reads the second. Once both are non-null, it
 * pushes the combiner's result into the MediatorLiveData. The mode chooses the order in which the
 * two values reach the combiner.
 */
package com.alnedex.halfclub.util

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LiveDataCombiner(
    private val firstRef: Ref.ObjectRef<Any?>,
    private val secondRef: Ref.ObjectRef<Any?>,
    private val output: MediatorLiveData<Any?>,
    private val combiner: (Any, Any) -> Any?,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * With 5 arriving and 7 already stored, mode 0 calls combiner(5, 7) and any other mode calls
     * combiner(7, 5).
     */
    override fun invoke(value: Any?) {
        when (mode) {

            0 -> {

                firstRef.element = value
                val other = secondRef.element

                if (value != null && other != null) {
                    output.value = combiner.invoke(value, other)
                }

            }

            else -> {

                firstRef.element = value
                val other = secondRef.element

                if (other != null && value != null) {
                    output.value = combiner.invoke(other, value)
                }

            }
        }
    }
}
