package cloud.ixmerio.sdk.common.webview

/**
 * Base of the observers that relay bridge traffic between a web view and the SDK.
 */
abstract class IxmeRioBaseObserver
