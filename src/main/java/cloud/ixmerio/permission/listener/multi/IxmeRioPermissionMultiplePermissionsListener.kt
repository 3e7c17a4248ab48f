/*
 * Callbacks of a multiple-permission request: one with the finished report, one when a rationale
 * is due, whose token lets the request go on.
 */
package cloud.ixmerio.permission.listener.multi

import cloud.ixmerio.permission.IxmeRioPermissionMultiplePermissionsReport
import cloud.ixmerio.permission.IxmeRioPermissionToken
import cloud.ixmerio.permission.listener.IxmeRioPermissionRequest

interface IxmeRioPermissionMultiplePermissionsListener {
    fun onPermissionsChecked(report: IxmeRioPermissionMultiplePermissionsReport?)
    fun onPermissionRationaleShouldBeShown(permissions: MutableList<IxmeRioPermissionRequest>?, token: IxmeRioPermissionToken?)
}
