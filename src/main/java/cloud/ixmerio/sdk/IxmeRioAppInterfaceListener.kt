package cloud.ixmerio.sdk

/**
 * Callbacks from the host app to a player presenter; the presenter contract adds its own members.
 */
interface IxmeRioAppInterfaceListener
