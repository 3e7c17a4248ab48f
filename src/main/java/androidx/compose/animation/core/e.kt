/*
 * Runs as a frame callback that builds an AnimationScope from the captured target, velocity and
 * frameTime (passed in two positions), passes it with delay, animation, state and onFinished to
 * SuspendAnimationKt.i, then stores it in scopeRef, where g reads it.
 */
package androidx.compose.animation.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class e(
    val scopeRef: Ref.ObjectRef<Any?>,
    val target: Any?,
    val animation: Animation<*, *>,
    val velocity: AnimationVector,
    val state: AnimationState<*, *>,
    val delayMillis: Float,
    val onFinished: Function1<Any?, Unit>
) : Function1<Long, Unit> {
    override fun invoke(frameTime: Long) {
        val newAnimationScope = AnimationScope(
            target,
            animation.c(),
            velocity,
            frameTime,
            animation.g(),
            frameTime,
            f_2(1, state)
        )
        SuspendAnimationKt.i(newAnimationScope, frameTime, delayMillis, animation, state, onFinished)
        scopeRef.element = newAnimationScope
    }
}
