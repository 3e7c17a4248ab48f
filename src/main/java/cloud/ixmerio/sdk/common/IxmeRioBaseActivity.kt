package cloud.ixmerio.sdk.common

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's screens.
 */
abstract class IxmeRioBaseActivity : AppCompatActivity()
