package cloud.ixmerio.editor

import cloud.ixmerio.sdk.common.IxmeRioCommonError

/**
 * The video editor's settings shared by its screens (gallery, edit, upload).
 */
object IxmeRioVideoEditor {
    /** Receives the editor screens' errors; the default does nothing. */
    open class Handler {
        open fun onError(error: IxmeRioCommonError) {}
    }

    @JvmStatic
    var handler: Handler = Handler()
}
