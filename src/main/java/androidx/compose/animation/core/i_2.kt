package androidx.compose.animation.core

/**
 * One of the app's one-argument lambdas that the shrinker grouped in this package; [id] says which.
 * Case 22 hands the argument to the function it holds and returns its result.
 */
class i_2(private val id: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (id) {
        22 -> (target as (Any?) -> Any?).invoke(value)
        else -> throw IllegalArgumentException("lambda $id")
    }
}
