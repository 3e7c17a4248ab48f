package cloud.ixmerio.editor

/**
 * An encoding that did not succeed; code is ffmpeg's return code, or -1 for a failure.
 */
class IxmeRioEncodingException(val code: Int, msg: String) : Exception(msg)
