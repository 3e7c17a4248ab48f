package cloud.ixmerio.permission

/**
 * Lets a rationale go on to the system prompt.
 */
fun interface IxmeRioPermissionToken {
    fun continuePermissionRequest()
}
