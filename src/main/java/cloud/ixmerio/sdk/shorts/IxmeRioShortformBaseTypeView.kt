/*
 * Base ConstraintLayout for a shorts list. Public setters write into MutableLiveData fields, and
 * one adapter reads those fields, plus Glide, the lifecycle owner and two callbacks, through a
 * listener object built at construction. The viewModel is built lazily on first access and needs a
 * context that is a LifecycleOwner. Several flags are pulsed: each is set to a value and then
 * straight back to null, so active observers get the event once and later subscribers only see
 * null. Item clicks go to the global IxmeRioShortform handler and to a viewModel trace, video
 * errors go to this view's handler, and saved state is shared with IxmeRioDataSaver.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.utils.IxmeRioDataSaver
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

abstract class IxmeRioShortformBaseTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type: IxmeRioShortform.ViewType
) : ConstraintLayout(context, attrs, defStyleAttr), IxmeRioShortformSubmitListener,
    IxmeRioShortformPlayEnableListener, IxmeRioShortformScrollableListener {

	/**
	 * **English**
	 *
	 * viewModel For shorts.
	 */
    val viewModel: IxmeRioShortformViewModel by lazy {
        // Runs once, on the first read of viewModel, not at construction. A context that is not a
        // LifecycleOwner logs and throws here, so a view created from a plain Context fails only
        // when viewModel is first touched.
        if (context !is LifecycleOwner || context.lifecycle == null) {
            Log.e("IxmeRioShorts", "You must use a ComponentActivity")
            throw Exception("You must use a ComponentActivity")
        }
        // Each view builds its own view model and service instance, bound to the context's
        // lifecycle.
        IxmeRioShortformViewModel(context.lifecycle, IxmeRioShortformServiceImpl())
    }

	/**
	 * **English**
	 *
	 * adapter For shorts.
	 */
    internal val adapter: IxmeRioShortformAdapter = type.let { viewType ->
        IxmeRioShortformAdapter(object :
            IxmeRioShortformAdapterListener {
            // Every getter in this object reads the view's field when it is called. The LiveData
            // fields declared below the adapter are therefore looked up at that time, and no
            // values are captured when the object is built.
            override val type: IxmeRioShortform.ViewType
                get() = viewType
            override val visibleBrandLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.visibleBrandLiveData
            override val visibleViewCountLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.visibleViewCountLiveData
            override val visibleProductCountLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.visibleProductCountLiveData
            override val visibleTitleLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.visibleTitleLiveData
            override val visibleDescriptionLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.visibleDescriptionLiveData
            override val playOnlyWifiLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.playOnlyWifiLiveData
            override val isShuffleLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.isShuffleLiveData
            override val shortsPauseLiveData: LiveData<IxmeRioShortformReceiveSetVideoPause?>
                get() = this@IxmeRioShortformBaseTypeView.shortsPauseLiveData
            override val shortsMuteLiveData: LiveData<IxmeRioShortformReceiveSetVideoMute?>
                get() = this@IxmeRioShortformBaseTypeView.shortsMuteLiveData
            override val shortsSeekToLiveData: LiveData<IxmeRioShortformReceiveSetVideoSeekTime?>
                get() = this@IxmeRioShortformBaseTypeView.shortsSeekToLiveData
            override val radiusLiveData: LiveData<Float?>
                get() = this@IxmeRioShortformBaseTypeView.radiusLiveData
            override val commentLiveData: LiveData<String?>
                get() = this@IxmeRioShortformBaseTypeView.commentLiveData
            override val shownCommentInputLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.shownCommentInputLiveData
            override val shortsInitializedLiveData: LiveData<IxmeRioShortformData?>
                get() = this@IxmeRioShortformBaseTypeView.shortsInitializedLiveData
            override val keyboardHeightLiveData: LiveData<Int?>
                get() = this@IxmeRioShortformBaseTypeView.keyboardHeightLiveData
            override val commentInputHeightLiveData: LiveData<Int?>
                get() = this@IxmeRioShortformBaseTypeView.commentInputHeightLiveData
            override val onBackPressedLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.onBackPressedLiveData
            override val configurationChangedLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.configurationChangedLiveData
            // A new Glide RequestManager lookup, scoped to this view, runs on every read.
            override val requestManager: RequestManager
                get() = Glide.with(this@IxmeRioShortformBaseTypeView)
            override val playablePositionLiveData: LiveData<List<Int>?>
                get() = this@IxmeRioShortformBaseTypeView.playablePositionLiveData
            override val attachedToWindowLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.attachedToWindowLiveData
            override val detachedToWindowLiveData: LiveData<Boolean?>
                get() = this@IxmeRioShortformBaseTypeView.detachedToWindowLiveData
            override val visiblePositionLiveData: LiveData<List<Int>?>
                get() = this@IxmeRioShortformBaseTypeView.visiblePositionLiveData
            override val referrerLiveData: LiveData<String?>
                get() = this@IxmeRioShortformBaseTypeView.referrerLiveData
            // The cast throws ClassCastException when the context is not a LifecycleOwner; the
            // viewModel check above does not guard this read.
            override val owner: LifecycleOwner
                get() = context as LifecycleOwner
            override val onClickListener: (data: IxmeRioShortformData?, position: Int) -> Unit
                get() = { it, position ->
                    if (it != null) {
                        // A null item is ignored. For a non-null item, the global handler gets the
                        // event name and a JSON body built from the item and its position.
                        IxmeRioShortform.handler.onEvent(
                            "COLLECTION_CLICK_ITEM",
                            IxmeRioShortformMessageShortsInNative(
                                it,
                                position
                            ).toJson()
                        )
                        // The trace's first argument comes from the viewModel's initializeSuccess
                        // value, so a click that arrives before that holds a value sends a null
                        // srn. The values argument is an empty list when the item's srn is null.
                        viewModel.sendEventTrace(viewModel.initializeSuccess.value?.srn, "COLLECTION_CLICK_ITEM", "UI", eventCategory = "COLLECTION", values = listOfNotNull(it.srn))
                    }
                }
            override val videoErrorListener: (Throwable) -> Unit
                get() = {
                    if(it is IxmeRioCommonError){
                        // The handler is read when the error happens, so replacing it later takes
                        // effect. Errors that are not IxmeRioCommonError are only logged and
                        // never reach the handler.
                        handler.onError(it)
                    }else{
                        errorIxmeRioLog(it.toString())
                    }
                }
        })
    }



	/**
	 * **English**
	 *
	 * Enable `shuffle` feature for shorts.
	 */
    fun enableShuffle() {
        // enableShuffle and disableShuffle keep isShuffleLiveData, which the adapter reads, in
        // step with viewModel.shuffle. Assigning the public isShuffleLiveData directly leaves
        // viewModel.shuffle unchanged.
        isShuffleLiveData.value = true
        viewModel.shuffle = true
    }



	/**
	 * **English**
	 *
	 * Disable `shuffle` feature for shorts.
	 */
    fun disableShuffle() {
        isShuffleLiveData.value = false
        viewModel.shuffle = false
    }

	/**
	 * **English**
	 *
	 * Set brands list for shorts.
	 */
    fun setBrands(brands: List<String>?) {
        // The list is kept here for getBrand and also handed to the adapter; passing null clears
        // both.
        this.brands = brands
        adapter.brands = brands
    }


	/**
	 * **English**
	 *
	 * Set hashtags for shorts.
	 *
	 * @see cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
	 */
    @JvmOverloads
    fun setHashTags(hashTags: List<String>?, tagSearchOperator: IxmeRioShortformTagSearchOperator? = IxmeRioShortformTagSearchOperator.OR) {
        // The field and the adapter get the same values. When only hashTags is given, the operator
        // defaults to OR, while an explicit null stores null in both places.
        this.hashTags = hashTags
        adapter.hashTags = hashTags
        this.tagSearchOperator = tagSearchOperator
        adapter.tagSearchOperator = tagSearchOperator
    }

    private var brands: List<String>? = null

    fun getBrand(): List<String>? {
        return brands
    }

    private var hashTags: List<String>? = null

    fun getHashTags(): List<String>? {
        return hashTags
    }

    /**
     * Stays null until setHashTags runs; only setHashTags can change it.
     */
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null
        private set

	/**
	 * **English**
	 *
	 * Set handler for shorts UI callback.
	 */
    var handler : IxmeRioShortformBaseTypeHandler = IxmeRioShortformBaseTypeHandler()

	/**
	 * **English**
	 *
	 * Set radius for shorts.
	 */
    private val radiusLiveData = MutableLiveData<Float?>(null)
    /**
     * The radius reaches the adapter through radiusLiveData, whose starting null means no radius
     * has been set.
     */
    fun setRadius(radius: Float) {
        radiusLiveData.value = radius
    }


	/**
	 * **English**
	 *
	 * Get current visibility of shorts view count data.
	 */
    private val visibleViewCountLiveData = MutableLiveData<Boolean?>(true)

    /**
     * The visibility fields start as true, so the view count shows until this is called with
     * false.
     */
    fun setVisibleViewCount(visible: Boolean) {
        visibleViewCountLiveData.value = visible
    }

    /**
	 * **English**
	 *
	 * Get current shorts view size.
	 * @return Int View size.
	 */
    fun getSize(): Int {
        // Returns the adapter's current item count, not maxSize.
        return adapter.itemCount
    }

	/**
	 * **English**
	 *
	 * Set maximum count of shorts.
	 */
    private var maxSize : Int? = null

    /**
     * Null until either setMaxSize overload sets it.
     */
    fun getMaxSize(): Int? {
        return maxSize
    }

    /**
     * Kotlin picks this overload for a nullable argument and the Int one below for a non-null Int.
     * Both store the same field, so passing null resets it to null.
     */
    fun setMaxSize(maxSize: Int?) {
        this.maxSize = maxSize
    }

    /**
     * On the JVM this takes a primitive int while the overload above takes Integer, so both
     * signatures can coexist.
     */
    fun setMaxSize(maxSize: Int) {
        this.maxSize = maxSize
    }

	/**
	 * **English**
	 *
	 * Get current visibility of shorts product count data.
	 */
    private val visibleProductCountLiveData = MutableLiveData<Boolean?>(true)

    fun setVisibleProductCount(visible: Boolean) {
        visibleProductCountLiveData.value = visible
    }


	/**
	 * **English**
	 *
	 * Get current visibility of shorts brand data.
	 */
    private val visibleBrandLiveData = MutableLiveData<Boolean?>(true)

    fun setVisibleBrand(visible: Boolean) {
        visibleBrandLiveData.value = visible
    }

	/**
	 * **English**
	 *
	 * Get current visibility of shorts description data.
	 */
    val visibleDescriptionLiveData = MutableLiveData<Boolean?>(true)

	/**
	 * **English**
	 *
	 * Set custom referrer for shorts.
	 */
    private val referrerLiveData = MutableLiveData<String?>(null)

    /**
     * A null referrer is stored as is; the adapter reads it through referrerLiveData.
     */
    fun setReferrer(referrer: String?) {
        referrerLiveData.value = referrer
    }


    /**
	 * **English**
	 *
	 * Get current visibility of shorts title data.
	 */
    private val visibleTitleLiveData = MutableLiveData<Boolean?>(true)

    fun setVisibleTitle(visible: Boolean) {
        visibleTitleLiveData.value = visible
    }


	/**
	 * **English**
	 *
	 * Get current shorts shuffle status.
	 */
    val isShuffleLiveData = MutableLiveData<Boolean?>(false)

	/**
	 * **English**
	 *
	 * Get current shorts pause status.
	 */
    val shortsPauseLiveData =
        MutableLiveData<IxmeRioShortformReceiveSetVideoPause?>(null)

	/**
	 * **English**
	 *
	 * Get current shorts mute status.
	 */
    val shortsMuteLiveData = MutableLiveData<IxmeRioShortformReceiveSetVideoMute?>(null)

	/**
	 * **English**
	 *
	 * Get current shorts seek info.
	 */
    val shortsSeekToLiveData = MutableLiveData<IxmeRioShortformReceiveSetVideoSeekTime?>(null)



	/**
	 * **English**
	 *
	 * Get current shorts initialized status when shorts provide initialize callback.
	 */
    val shortsInitializedLiveData = MutableLiveData<IxmeRioShortformData?>(null)

	/**
	 * **English**
	 *
	 * Get current shorts VISIBLE playable position.
	 */
    val playablePositionLiveData = MutableLiveData<List<Int>?>(listOf(0))

	/**
	 * **English**
	 *
	 * Get current shorts VISIBLE position when updated.
	 */
    val visiblePositionLiveData = MutableLiveData<List<Int>?>(listOf(0))


    /**
	 * **English**
	 *
	 * Set to play only in wifi status.
	 */
    private val playOnlyWifiLiveData = MutableLiveData<Boolean?>(false)

    /**
     * Starts as false; the adapter reads the flag through playOnlyWifiLiveData.
     */
    fun setPlayOnlyWifi(isEnabled: Boolean) {
        playOnlyWifiLiveData.value = isEnabled
    }



	/**
	 * **English**
	 *
	 * Get current comment input text when updated.
	 */
    val commentLiveData = MutableLiveData<String?>("")

	/**
	 * **English**
	 *
	 * Get current comment input visibility when updated.
	 */
    private val shownCommentInputLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Pulses the value: active observers receive isShown and then null, so they must skip null,
     * and an observer that becomes active later sees only null. Like every setValue here, this
     * must run on the main thread. The function shares its name with the private field it writes.
     */
    fun shownCommentInputLiveData(isShown : Boolean) {
        shownCommentInputLiveData.value = isShown
        shownCommentInputLiveData.value = null
    }


	/**
	 * **English**
	 *
	 * Get current keyboard status when updated.
	 */
    val keyboardHeightLiveData = MutableLiveData<Int?>(0)

	/**
	 * **English**
	 *
	 * Get current comment input height when updated.
	 */
    val commentInputHeightLiveData = MutableLiveData<Int?>(0)

    /**
     * Nothing in this class writes it; the adapter reads it through the listener.
     */
    val onBackPressedLiveData = MutableLiveData<Boolean?>(null)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The same true-then-null pulse as the comment input, sent after the superclass has
        // handled the new configuration.
        configurationChangedLiveData.value = true
        configurationChangedLiveData.value = null
    }

    private val configurationChangedLiveData = MutableLiveData<Boolean?>(null)

    private val attachedToWindowLiveData = MutableLiveData<Boolean?>(null)
    private val detachedToWindowLiveData = MutableLiveData<Boolean?>(null)
    /**
     * These are plain public methods, not the View attach callbacks, so the host must call them.
     * Each one pulses true and then null to its own LiveData.
     */
    fun onViewAttachedToWindow() {
        attachedToWindowLiveData.value = true
        attachedToWindowLiveData.value = null
    }
    fun onViewDetachedFromWindow() {
        detachedToWindowLiveData.value = true
        detachedToWindowLiveData.value = null
    }

    /**
     * Takes the last underscore-separated part of the custom view type's name, so a name A_B gives
     * B, and a name with no underscore is returned whole. The result is null when the adapter has
     * no custom view type.
     */
    val viewTypeToString get() = adapter.customViewType?.name?.split("_")?.lastOrNull()
    val viewType get() = adapter.customViewType

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children save first, then IxmeRioDataSaver writes into the same container. Restore
        // below follows the same order.
        super.dispatchSaveInstanceState(container)
        IxmeRioDataSaver.dispatchSaveInstanceState(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchRestoreInstanceState(container)
        IxmeRioDataSaver.dispatchRestoreInstanceState(container)
    }


}
