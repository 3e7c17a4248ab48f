/*
 * View model for the modify screen, built on the base view model with the activity's lifecycle. It
 * declares no members of its own.
 */
package cloud.ixmerio.editor.modify

import androidx.lifecycle.Lifecycle
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel

class IxmeRioVideoModifyViewModel(lifecycle: Lifecycle) : IxmeRioBaseViewModel(lifecycle){
}
