/*
 * Lists what the shortform adapter needs from its host: click and error callbacks, LiveData
 * streams of commands and display settings, a lifecycle owner, a Glide RequestManager and the view
 * type. In the code shown, owner hosts delayed coroutines, type chooses FULL-mode behaviour, and
 * videoErrorListener receives player errors.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.bumptech.glide.RequestManager

interface IxmeRioShortformAdapterListener {
    val onClickListener : ((IxmeRioShortformData?, Int) -> Unit)
    /**
     * Called by ExoPlayerListener.onPlayerError with the player's exception.
     */
    val videoErrorListener : ((Throwable) -> Unit)
    val shortsMuteLiveData : LiveData<IxmeRioShortformReceiveSetVideoMute?>
    val shortsPauseLiveData : LiveData<IxmeRioShortformReceiveSetVideoPause?>
    val shortsSeekToLiveData : LiveData<IxmeRioShortformReceiveSetVideoSeekTime?>
    val shortsInitializedLiveData : LiveData<IxmeRioShortformData?>
    val playablePositionLiveData : LiveData<List<Int>?>
    val visiblePositionLiveData : LiveData<List<Int>?>
    val visibleTitleLiveData : LiveData<Boolean?>
    val visibleBrandLiveData : LiveData<Boolean?>
    val visibleProductCountLiveData : LiveData<Boolean?>
    val visibleViewCountLiveData : LiveData<Boolean?>
    val visibleDescriptionLiveData : LiveData<Boolean?>
    /**
     * Its lifecycleScope runs the loop-restart coroutine, which is cancelled when this owner is
     * destroyed.
     */
    val owner : LifecycleOwner
    val requestManager : RequestManager
    val playOnlyWifiLiveData: LiveData<Boolean?>
    /**
     * Any type other than FULL waits 500 ms before play or pause commands and fades the video in
     * when it starts playing.
     */
    val type: IxmeRioShortform.ViewType
    val commentLiveData: LiveData<String?>
    val referrerLiveData: LiveData<String?>
    val radiusLiveData: LiveData<Float?>
    val commentInputHeightLiveData: LiveData<Int?>
    val shownCommentInputLiveData: LiveData<Boolean?>
    val keyboardHeightLiveData: LiveData<Int?>
    val onBackPressedLiveData: LiveData<Boolean?>
    val configurationChangedLiveData: LiveData<Boolean?>
    val attachedToWindowLiveData: LiveData<Boolean?>
    val detachedToWindowLiveData: LiveData<Boolean?>
    val isShuffleLiveData: LiveData<Boolean?>
}
