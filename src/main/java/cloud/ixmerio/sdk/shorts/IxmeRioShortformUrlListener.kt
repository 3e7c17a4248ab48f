/*
 * Single-method interface, so Kotlin lambdas can implement this identifier-and-link callback.
 */
package cloud.ixmerio.sdk.shorts

fun interface IxmeRioShortformUrlListener {
    fun onClick(shortsId: IxmeRioShortformIdentifier?, link: String?)
}
