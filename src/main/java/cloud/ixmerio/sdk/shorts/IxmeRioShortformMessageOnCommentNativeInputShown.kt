/*
 * IxmeRioShortformBaseMessage subclass holding one non-null flag for whether the native comment
 * input shows.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformMessageOnCommentNativeInputShown(
    val isShown : Boolean
): IxmeRioShortformBaseMessage()
