package cloud.ixmerio.permission.listener

/** A permission the user is asked for. */
data class IxmeRioPermissionRequest(val name: String)
