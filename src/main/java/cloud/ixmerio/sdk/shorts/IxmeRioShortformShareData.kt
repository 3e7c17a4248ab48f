/*
 * Nullable record of a short's identifier, text and thumbnail for sharing.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformShareData (
    val shortsId : String?,
    val srn : String?,
    val title : String?,
    val description : String?,
    val thumbnail : String?
)
