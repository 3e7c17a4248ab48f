/*
 * Shows short-form videos one per page in a vertically snapping RecyclerView and tracks which page
 * should play. A scroll listener turns the scroll offset into a playable index and a visible
 * range, and pushes them into shared LiveData. A second listener asks the view model for another
 * batch near the end of the list. submit requests the first batch, and observers registered in
 * init fill the adapter and report loading and errors through handler, but only when the context
 * is a LifecycleOwner. disablePlayVideos and enablePlayVideos stop and restart this position
 * tracking, while the setters only forward values to LiveData or the view model.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlin.math.roundToInt

class IxmeRioShortformFullTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.FULL) {

    /**
     * Passing this as root attaches the layout to this view, so the lookups below search its
     * children; lazy delays inflation until init first reads recyclerView.
     */
    private val view by lazy {
        View.inflate(
            context,
            R.layout.view_short_form_full_swipe_ixmerio,
            this
        )
    }

    private val recyclerView: RecyclerView by lazy { view.findViewById(R.id.recyclerView) }
    private val emptyView by lazy { view.findViewById<View>(R.id.emptyView) }
    private val backButton by lazy { view.findViewById<View>(R.id.backButton) }

    // Screen height, used as extra layout space so neighbouring pages are laid out ahead of time
    private val space by lazy {
        // A context that is not an Activity has no window manager here, so it uses the fixed
        // height below.
        if (context is Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context as Activity).windowManager.currentWindowMetrics.bounds.bottom
            } else {
                // Older APIs read the real display metrics, which count the full screen height
                // including system bars.
                DisplayMetrics().apply {
                    (context as Activity).windowManager.defaultDisplay.getRealMetrics(this)
                }.heightPixels
            }
        } else {
            3000
        }
    }

    /**
     * Lays out one screen height of extra space before and after the visible area, so the pages on
     * both sides are already built when a swipe reaches them.
     */
    private val layoutManager = object : LinearLayoutManager(context) {
        override fun calculateExtraLayoutSpace(
            state: RecyclerView.State,
            extraLayoutSpace: IntArray,
        ) {
            extraLayoutSpace[0] = space
            extraLayoutSpace[1] = space
        }
    }

    private val pagerSnapHelper = PagerSnapHelper()

    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val scrollExtent = recyclerView.computeVerticalScrollExtent()
            if (scrollExtent == 0) return
            // The offset divided by one viewport's extent gives a page number, and rounding picks
            // the nearest page: offset 1500 with extent 1000 gives 1.5, which rounds to 2.
            val index = (recyclerView.computeVerticalScrollOffset()/ scrollExtent.toDouble()).roundToInt()
            // Writing only on change keeps observers from being notified on every scrolled pixel;
            // the list always holds exactly one index.
            if (playablePositionLiveData.value != listOf(index)) {
                playablePositionLiveData.value = listOf(index)
            }

            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Holds every position from the first to the last partly visible item, so a
            // half-finished swipe reports two pages.
            val visibles = (first..last).toList()
            if (visiblePositionLiveData.value != visibles) {
                visiblePositionLiveData.value = visibles
            }
        }
    }

    override fun disablePlayVideos() {
        // Clearing both lists before removing the listener leaves no page marked playable, and
        // nothing refills them until enablePlayVideos runs.
        playablePositionLiveData.value = emptyList()
        visiblePositionLiveData.value = emptyList()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    override fun enablePlayVideos() {
        onViewAttachedToWindow()
        // Calls the listener once directly, so positions are published now rather than at the next
        // scroll; the listener ignores dx and dy.
        findPositionScrollListener.onScrolled(recyclerView, recyclerView.scrollX, recyclerView.scrollY)
        // Removing the listener first keeps repeated calls from registering it twice.
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }

    val currentIndex
        get() = playablePositionLiveData.value?.firstOrNull() ?: 0

    val hasMore get() = viewModel.hasMore

    val initializeError: LiveData<Boolean>
        get() = viewModel.initializeError

    val initializeSuccess: LiveData<IxmeRioShortformCollectionResponse>
        get() = viewModel.initializeSuccess

    val reference
        get() = viewModel.reference

    val shortsList: List<IxmeRioShortformData>
        get() = viewModel.list.value ?: emptyList()

    fun onBackPressed() {
        onBackPressedLiveData.value = true
    }

    override fun scrollToTop(isSmooth: Boolean) {
        if (isSmooth) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    fun sendComment(comment: String) {
        commentLiveData.value = comment
    }

    fun setCommentInputHeight(height: Int) {
        commentInputHeightLiveData.value = height
    }

    fun setKeyboardHeight(height: Int) {
        keyboardHeightLiveData.value = height
    }

    fun setRelatedData(relatedData: IxmeRioShortformRelatedData?) {
        viewModel.relatedData = relatedData
    }

    fun setShortsInitialized(data: IxmeRioShortformData?) {
        shortsInitializedLiveData.value = data
    }

    fun setShortsMute(data: IxmeRioShortformReceiveSetVideoMute?) {
        shortsMuteLiveData.value = data
    }

    fun setShortsPause(data: IxmeRioShortformReceiveSetVideoPause?) {
        shortsPauseLiveData.value = data
    }

    fun setShortsSeekTo(data: IxmeRioShortformReceiveSetVideoSeekTime?) {
        shortsSeekToLiveData.value = data
    }

    fun setSwipeEnable(enable: Boolean) {
        // Suppressing layout also blocks scrolling, so swipes are ignored while swiping is
        // disabled.
        recyclerView.suppressLayout(!enable)
    }

    override fun submit() {
        // Uses the current filters, and asks for 3 items when the config or its initialize count
        // is missing.
        viewModel.shorts(count = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount ?: 3, hashTags = getHashTags(), tagSearchOperator = tagSearchOperator, brands = getBrand())
    }


    fun submit(landingData: IxmeRioShortformRequiredLandingData? = null) {
        // A null landingData sends no request.
        landingData?.let {
            viewModel.shorts(
                it.shortsId,
                it.srn,
                count = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount ?: 3,
                hashTags = it.tags, tagSearchOperator = it.tagSearchOperator, brands = it.brands
            )
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        // With no item animator, the payload range updates below rebind rows in place instead of
        // animating them.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A null maxSize means no cap. Once the list reaches the cap, no more pages are
                // requested.
                if ((getMaxSize() ?: Int.MAX_VALUE) <= adapter.currentList.size) return
                // Load the next page when fewer than 3 items remain after the last visible one
                if (adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3) {
                    // This check runs only when the scroll state changes. For example, 20 items
                    // with the last visible at position 18 leave 2, which is fewer than 3, so 10
                    // more items (or the configured count) are requested.
                    viewModel.more(IxmeRioNetwork.shortsConfig?.sdk?.detailApiPaginationCount ?: 10)
                }
            }
        })

        if (context is LifecycleOwner) {
            (context as LifecycleOwner).run {
                viewModel.list.observe(this) {
                    // Records the old count so the callback can find the rows that were appended.
                    val before = adapter.itemCount
                    // Cuts the list to maxSize when one is set; the callback runs after the diff
                    // is applied, so itemCount there is the new size.
                    adapter.submitList(getMaxSize()?.let { size -> it.take(size) } ?: it) {
                        // Rebinds only the appended range: growing from 5 to 15 items notifies
                        // positions 5 through 14.
                        if (adapter.itemCount - before > 0) adapter.notifyItemRangeChanged(before, adapter.itemCount - before, "payload")

                        val list = adapter.currentList
                        emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
                        // An empty list shows the empty view together with the back button, so the
                        // user can still leave.
                        backButton.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
                    }
                }

                viewModel.error.observe(this) {
                    // Only IxmeRioCommonError reaches the handler; any other error is just logged.
                    if (it is IxmeRioCommonError) {
                        handler.onError(it)
                    } else {
                        errorIxmeRioLog(it.toString())
                    }
                }
                viewModel.loading.observe(this) {
                    if (it) handler.showLoading(context) else handler.hideLoading()
                }
            }
        } else {
            // With no LifecycleOwner no observers are registered, so the adapter never receives
            // data.
            Log.e("IxmeRioShorts", "You must use a ComponentActivity")
        }

        backButton.setOnClickListener {
            IxmeRioShortform.close()
        }
    }
}
