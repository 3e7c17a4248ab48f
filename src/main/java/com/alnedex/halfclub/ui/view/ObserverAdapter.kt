package com.alnedex.halfclub.ui.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer adapter for androidx.lifecycle.LiveData.observe from kotlin.
 */
internal class ObserverAdapter<T>(
    private val block: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    /**
     * Null values pass to the block unchanged.
     */
    override fun onChanged(value: T?) = block(value)

    /**
     * The following functions make sure that two ObserverAdapter are considered equal if they wrap the same block.
     */
    @Suppress("RedundantOverride")
    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter with the same delegate; anything
        // else is unequal.
        return when (other) {
            is Observer<*> ->
                other is FunctionAdapter &&
                        this.getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    /**
     * Hashed by the block, consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = block
}
