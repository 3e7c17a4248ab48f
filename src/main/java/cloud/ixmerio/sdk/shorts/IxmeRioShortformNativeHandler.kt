package cloud.ixmerio.sdk.shorts

/**
 * 네이티브 숏폼 리스너 (덮어 쓰는 방식으로 구현)
 */
open class IxmeRioShortformNativeHandler {
    /**
     * Both listeners default to null; subclasses override them to receive clicks.
     */
    open fun getOnClickProductListener(): IxmeRioShortformProductListener? = null
    open fun getOnClickBannerListener(): IxmeRioShortformUrlListener? = null
}
