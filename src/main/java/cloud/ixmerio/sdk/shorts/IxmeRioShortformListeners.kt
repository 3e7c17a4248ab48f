package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

/** Result of IxmeRioShortform.get, delivered on the main thread. */
interface IxmeRioShortformCollectionListener {
    fun onData(response: IxmeRioShortformCollectionResponse?)
    fun onError(error: Exception)
}

/** A shortform view that loads its shorts on request. */
interface IxmeRioShortformSubmitListener {
    fun submit()
}

/** A shortform view whose videos can be held back from playing. */
interface IxmeRioShortformPlayEnableListener {
    fun disablePlayVideos()
    fun enablePlayVideos()
}

/** A shortform view that scrolls back to its first item. */
interface IxmeRioShortformScrollableListener {
    fun scrollToTop(isSmooth: Boolean)
}
