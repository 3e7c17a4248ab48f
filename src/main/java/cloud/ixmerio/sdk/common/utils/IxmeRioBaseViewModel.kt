package cloud.ixmerio.sdk.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's view models are made by their screens, not by a ViewModelProvider, so their scope
 * follows the owner's lifecycle and is cancelled when it is destroyed.
 */
abstract class IxmeRioBaseViewModel(lifecycle: Lifecycle) : ViewModel() {
    val viewModelScope: CoroutineScope = lifecycle.coroutineScope
}
