/*
 * Holds the granted and denied permission names of a check; all count as granted when the denied
 * list is empty.
 */
package cloud.ixmerio.permission

/**
 * Outcome of a permission check.
 */
class IxmeRioPermissionMultiplePermissionsReport(
    val grantedPermissions: List<String>,
    val deniedPermissions: List<String>,
    private val permanentlyDenied: List<String>
) {
    fun areAllPermissionsGranted(): Boolean = deniedPermissions.isEmpty()

    val isAnyPermissionPermanentlyDenied: Boolean get() = permanentlyDenied.isNotEmpty()
}
