package cloud.ixmerio.sdk.shorts

interface IxmeRioShortformUrlListener {
    /**
     * The url argument is nullable, so implementations must accept a missing link.
     */
    fun onClick(data: IxmeRioShortformIdentifier, url: String?)
}
