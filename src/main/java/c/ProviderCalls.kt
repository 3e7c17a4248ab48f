package c

/**
 * Shared body of the SDK providers' unsupported data operations: checks the parameter and gives
 * the exception that they throw.
 */
object ProviderCalls {
    @JvmStatic
    fun unsupported(value: Any?, name: String): UnsupportedOperationException {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return UnsupportedOperationException()
    }
}
