package com.ixderex.common.utils

/**
 * A set that keeps at most [maxSize] elements; adding beyond that drops the oldest.
 */
class FixSizeSet<T>(private val maxSize: Int) : LinkedHashSet<T>() {
    override fun add(element: T): Boolean {
        val added = super.add(element)
        while (size > maxSize) remove(first())
        return added
    }
}
