package cloud.ixmerio.sdk.network.request

/**
 * How several tags filter shorts: all of them (AND) or any of them (OR).
 */
enum class IxmeRioShortformTagSearchOperator {
    AND, OR
}
