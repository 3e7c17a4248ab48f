/*
 * Base UI callback holder: onError does nothing unless a subclass overrides it, and the shorts
 * view passes IxmeRioCommonError values to it.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import cloud.ixmerio.sdk.common.IxmeRioCommonError

open class IxmeRioShortformBaseTypeHandler {

	/**
	* **English**
	*
	* IxmeRio shortform error callback.
	*/
	open fun onError(error: IxmeRioCommonError) {}

    internal fun showLoading(context: Context) {
    }

    internal fun hideLoading() {
    }
}
