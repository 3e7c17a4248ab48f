package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.IxmeRioShortformService
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.launch

/**
 * Holds one shorts list fed by two paths, an initial load (shorts) and paging (more). Both share
 * the loading flag, so only one request runs at a time.
 */
class IxmeRioShortformViewModel internal constructor(
    lifeCycle: Lifecycle,
    private val searchService: IxmeRioShortformService
) : IxmeRioBaseViewModel(lifeCycle) {
    /** Loading state exposed via [loading]. */
    private val _loading = MutableLiveData<Boolean>()
    /** Error state exposed via [error]. */
    private val _error = MutableLiveData<Throwable>()
    /** Latest initialize success payload. */
    private val _initializeSuccess = MutableLiveData<IxmeRioShortformCollectionResponse>()
    /** Latest load-more success payload. */
    private val _moreSuccess = MutableLiveData<IxmeRioShortformCollectionResponse>()
    /** Initialize error marker. */
    private val _initializeError = MutableLiveData<Boolean>()
    /** Current merged shorts list. */
    private val _list = MutableLiveData<List<IxmeRioShortformData>>()

    /** True while a load request is running. */
    val loading: LiveData<Boolean> get() = _loading
    /** Last observed exception. */
    val error: LiveData<Throwable> get() = _error
    /** Last initialize success payload. */
    val initializeSuccess: LiveData<IxmeRioShortformCollectionResponse> get() = _initializeSuccess
    /** Last more-load success payload. */
    val moreSuccess: LiveData<IxmeRioShortformCollectionResponse> get() = _moreSuccess
    /** Initialize error flag. */
    val initializeError: LiveData<Boolean> get() = _initializeError
    /** Merged shorts list exposed to UI layers. */
    val list: LiveData<List<IxmeRioShortformData>> get() = _list
    /** ViewModel-local copy of the merged list. */
    val currentList = mutableListOf<IxmeRioShortformData>()

    /**
     * Sent only with related requests. The collection request does not take it.
     */
    private var detailInfo: Boolean? = null
    /** Tag search operator used for requests. */
    private var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null
    /** Brand filter used for requests. */
    private var brands: List<String>? = null
    /** Tag filter used for requests. */
    private var hashTags: List<String>? = null
    /** Pagination reference returned by the previous response. */
    var reference: String? = null
    /** True when the server reported more pages to load. */
    var hasMore: Boolean = false
    /** Related-product context; when set, related requests are made first. */
    var relatedData: IxmeRioShortformRelatedData? = null
    /** Whether shuffle mode is requested. */
    var shuffle: Boolean = false

    /**
     * Loads more shorts items using the saved reference, related context, and filters.
     *
     * @param count Number of shorts to load.
     * @param finite Whether to use finite pagination semantics.
     */
    fun more(
        count: Int = IxmeRioNetwork.shortsConfig?.sdk?.detailApiPaginationCount
            ?: CONST_PAGE_MORE_COUNT,
        finite: Boolean = false
    ) {
        // hasMore starts false, so paging does nothing until an initial load has reported more
        // pages.
        if (!hasMore) return
        if (_loading.value == true) {
            return
        }
        // Set before launching so a second call made before the coroutine starts already sees
        // loading and returns.
        _loading.value = true
        viewModelScope.launch {
            try {
                val rd = relatedData
                // Falls back to the collection request when there is no related context or no related result.
                val result = (if (rd != null) searchService.related(
                        accessKey = IxmeRioCommon.accessKey,
                        reference = reference,
                        productId = rd.productId,
                        customerProductId = rd.customerProductId,
                        name = rd.name,
                        sku = rd.sku,
                        url = rd.url,
                        count = count,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                        detailInfo = detailInfo,
                        finite = finite,
                        shuffle = shuffle
                    ) else null)
                    ?: searchService.collection(
                        accessKey = IxmeRioCommon.accessKey,
                        reference = reference,
                        count = count,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                        finite = finite,
                        shuffle = shuffle
                    )

                _moreSuccess.value = result
                // Appends the new page to what is already shown. Items are not de-duplicated, so
                // an item repeated across pages appears twice.
                _list.value = _list.value.orEmpty() + result.shortsList.orEmpty()
                currentList.clear()
                currentList.addAll(_list.value.orEmpty())

                // Updated only on success. After a failure the old reference is kept, so the next
                // more() asks for the same page again.
                hasMore = result.hasMore
                reference = result.reference
            } catch (t: Exception) {
                _error.value = t
            } finally {
                // Cleared even on failure. Otherwise every later shorts() or more() call would
                // return early.
                _loading.value = false
            }
        }
    }

    /**
     * Sends a shorts event trace.
     *
     * @param srn Shorts SRN.
     * @param eventName Event name.
     * @param eventType Event type.
     * @param eventCategory Event category.
     * @param createdAt Event creation timestamp.
     * @param env Environment string.
     * @param osType Operating system type.
     * @param referrer Referrer information.
     * @param values Custom values list.
     */
    fun sendEventTrace(
        srn: String?,
        eventName: String?,
        eventType: String?,
        eventCategory: String?,
        createdAt: Long = System.currentTimeMillis(),
        env: String? = "SDK",
        osType: String? = "a",
        referrer: String? = null,
        values: List<String>? = null,
    ) {
        viewModelScope.launch {
            // Failures are swallowed. A failed trace never reaches error or changes loading.
            runCatching {
                searchService.eventTrace(
                    accessKey = IxmeRioCommon.accessKey,
                    srn = srn,
                    eventName = eventName,
                    eventType = eventType,
                    eventCategory = eventCategory,
                    createdAt = createdAt,
                    env = env,
                    osType = osType,
                    referrer = referrer,
                    values = values,
                )
            }
        }
    }

    /**
     * Loads the initial shorts list either by shorts ID/SRN or by default collection.
     *
     * @param shortsId Optional shorts identifier to start from.
     * @param shortsSrn Optional shorts SRN to start from.
     * @param count Number of shorts to load on initialize.
     * @param detailInfo Whether to include additional detail metadata.
     * @param finite Whether to use finite pagination semantics.
     * @param hashTags Tag filter values.
     * @param tagSearchOperator Tag filter operator.
     * @param brands Brand filter values.
     */
    fun shorts(
        shortsId: String? = null,
        shortsSrn: String? = null,
        count: Int = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount
            ?: CONST_PAGE_INIT_COUNT,
        detailInfo: Boolean? = null,
        finite: Boolean? = null,
        hashTags: List<String>? = null,
        tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
        brands: List<String>? = null
    ) {
        if (_loading.value == true) {
            return
        }
        _loading.value = true
        // Filters are saved before the request, even if it later fails, so that more() pages with
        // the same filters. shuffle and relatedData are not reset here and keep their earlier
        // values.
        this.hashTags = hashTags
        this.tagSearchOperator = tagSearchOperator
        this.brands = brands
        this.detailInfo = detailInfo
        viewModelScope.launch {
            // Set inside the coroutine before the request. If the request fails, hasMore stays
            // false, so more() does nothing until a later successful load.
            hasMore = false
            try {
                val rd = relatedData
                // Falls back to the collection request when there is no related context or no related result.
                val result = (if (rd != null) searchService.related(
                        accessKey = IxmeRioCommon.accessKey,
                        shortsId = shortsId,
                        shortsSrn = shortsSrn,
                        productId = rd.productId,
                        customerProductId = rd.customerProductId,
                        name = rd.name,
                        sku = rd.sku,
                        url = rd.url,
                        count = count,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                        detailInfo = detailInfo,
                        finite = finite,
                        shuffle = shuffle
                    ) else null)
                    ?: searchService.collection(
                        accessKey = IxmeRioCommon.accessKey,
                        shortsId = shortsId,
                        shortsSrn = shortsSrn,
                        count = count,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                        finite = finite,
                        shuffle = shuffle
                    )

                _initializeSuccess.value = result
                // Replaces the list instead of appending. A null shortsList leaves list null and
                // currentList empty.
                _list.value = result.shortsList
                currentList.clear()
                currentList.addAll(_list.value.orEmpty())

                hasMore = result.hasMore
                reference = result.reference
            } catch (t: Exception) {
                _error.value = t
                // Only initialize failures set this flag. Paging failures set only error.
                _initializeError.value = true
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Initializes ViewModel state and list from an already-fetched collection response.
     *
     * @param collectionData Optional filter/reference metadata used to update ViewModel state.
     * @param response Collection response to apply as the current shorts list.
     */
    fun shorts(collectionData: IxmeRioShortformCollectionData?, response: IxmeRioShortformCollectionResponse) {
        // Missing collectionData clears all filters and turns shuffle off for later more() calls.
        // detailInfo is left unchanged.
        hashTags = collectionData?.tags
        tagSearchOperator = collectionData?.tagSearchOperator
        brands = collectionData?.brands
        shuffle = collectionData?.shuffle ?: false
        reference = collectionData?.referrer

        _initializeSuccess.value = response
        // orEmpty here means list is never null after this path, unlike the network initialize.
        _list.value = response.shortsList.orEmpty()
        currentList.clear()
        currentList.addAll(_list.value.orEmpty())

        // Taken from the response as given. No loading flag is involved, so this can run while a
        // request is in flight, and that request's result will overwrite it.
        hasMore = response.hasMore
        reference = response.reference
    }

    /**
     * Overrides the merged list with a caller-provided snapshot.
     */
    fun submitList(value: List<IxmeRioShortformData>) {
        // Only list changes here. currentList, hasMore and reference keep the values from the last
        // load, and the next more() appends to this new value.
        _list.value = value
    }

    companion object {
        /**
         * Fallback page sizes, used when shortsConfig gives no count. The default arguments are
         * evaluated on each call, so a config that arrives later takes effect.
         */
        private const val CONST_PAGE_INIT_COUNT = 3
        private const val CONST_PAGE_MORE_COUNT = 10
    }
}
