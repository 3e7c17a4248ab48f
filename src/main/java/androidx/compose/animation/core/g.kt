/*
 * Reuses the AnimationScope that e stored in scopeRef and passes it to SuspendAnimationKt.i with
 * the new frame time; the !! cast throws if e has not yet set the scope.
 */
package androidx.compose.animation.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class g(
    val scopeRef: Ref.ObjectRef<Any?>,
    val delayMillis: Float,
    val animation: Animation<*, *>,
    val state: AnimationState<*, *>,
    val onFinished: Function1<Any?, Unit>
) : Function1<Long, Unit> {
    override fun invoke(frameTime: Long) {
        SuspendAnimationKt.i(
            scopeRef.element!! as AnimationScope<*, *>,
            frameTime,
            delayMillis,
            animation,
            state,
            onFinished
        )
    }
}
