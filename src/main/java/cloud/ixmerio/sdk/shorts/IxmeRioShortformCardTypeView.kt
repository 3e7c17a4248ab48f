/*
 * Shows a vertical grid of shortform cards and tells the rest of the player which adapter
 * positions are playable and visible, based on the visible row. Lists from the view model go into
 * the adapter, cut to the max size. A scroll-state listener asks the view model for more items
 * when the user nears the end. Card spacing comes from an item decoration that is rebuilt whenever
 * the span count changes. Observers are registered only when the context is a LifecycleOwner.
 * Snapping and position tracking can be switched on and off by the host.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import com.google.gson.Gson

class IxmeRioShortformCardTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.CARD_TYPE1 ) {

    /**
     * Holds the decoration most recently created by itemDecoration() or passed to
     * addItemDecoration, so that one can be removed before another is added; null until init runs.
     */
    private var itemDecoration: ItemDecoration? = null

    /**
     * Inflating with this view as the root attaches the layout to it; the first access, reached
     * from init through recyclerView, does the inflation.
     */
    private val view: View by lazy {
        View.inflate(context, R.layout.view_short_form_card_swipe_ixmerio, this)
    }

    private val recyclerView: RecyclerView by lazy {
        view.findViewById(R.id.recyclerView)
    }

    private val emptyView: View by lazy {
        view.findViewById(R.id.emptyView)
    }

    /**
     * Starts at two columns on tablets and one elsewhere; setSpanCount later overwrites this
     * value.
     */
    private val layoutManager by lazy {
        GridLayoutManager(context, if (context.isTablet()) 2 else 1, RecyclerView.VERTICAL, false)
    }

    /**
     * Span count as the caller asked for it, before the tablet increment. The decoration uses it
     * to pick a margin set: setSpanCount(1) on a tablet leaves this at 1 while the layout has 2
     * columns.
     */
    private var realSpanCount: Int = 1


    /**
     * Each call builds a new decoration and, through also, records it in itemDecoration; the
     * caller removes any earlier one from the RecyclerView.
     */
    private fun itemDecoration() = object : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Read on every offset pass, so this is the layout's real column count, including the
            // tablet increment.
            val spanCount = getSpanCount()

            fun Int.dp() = DimenConverter.dp(view, this).toInt()

            // Single-column request: wide 32dp outer margins. Example on a tablet (layout
            // spanCount 2): position 4 gives 4%2=0, so left 32 and right 16; position 5 is in the
            // last column, so left 16 and right 32. The middle-column case only happens with three
            // or more layout columns.
            if (realSpanCount==1) {
                when(spanCount) {
                    1 -> {
                        outRect.top = 16.dp()
                        outRect.bottom = 16.dp()
                        outRect.left = 32.dp()
                        outRect.right = 32.dp()
                    }
                    else -> {
                        when {
                            // A view with no adapter position gets -1, and -1 % spanCount is -1 in
                            // Kotlin, so it falls to the else margins unless spanCount is 0.
                            parent.getChildAdapterPosition(view)%spanCount == 0 -> {
                                outRect.top = 16.dp()
                                outRect.bottom = 16.dp()
                                outRect.left = 32.dp()
                                outRect.right = 16.dp()
                            }
                            parent.getChildAdapterPosition(view)%spanCount == spanCount-1 -> {
                                outRect.top = 16.dp()
                                outRect.bottom = 16.dp()
                                outRect.left = 16.dp()
                                outRect.right = 32.dp()
                            }
                            else -> {
                                outRect.top = 16.dp()
                                outRect.bottom = 16.dp()
                                outRect.left = 24.dp()
                                outRect.right = 24.dp()
                            }
                        }
                    }
                }
            } else {
                // Multi-column request: 16dp outer edges, 4dp inner edges for the first and last
                // columns, 10dp for middle ones. Example with spanCount 3: position 7 gives 7%3=1,
                // neither first nor last, so 10dp on each side.
                when {
                    parent.getChildAdapterPosition(view)%spanCount == 0 -> {
                        outRect.top = 16.dp()
                        outRect.bottom = 16.dp()
                        outRect.left = 16.dp()
                        outRect.right = 4.dp()
                    }
                    parent.getChildAdapterPosition(view)%spanCount == spanCount-1 -> {
                        outRect.top = 16.dp()
                        outRect.bottom = 16.dp()
                        outRect.left = 4.dp()
                        outRect.right = 16.dp()
                    }
                    else -> {
                        outRect.top = 16.dp()
                        outRect.bottom = 16.dp()
                        outRect.left = 10.dp()
                        outRect.right = 10.dp()
                    }
                }
            }
        }
    }.also { itemDecoration = it }

    /**
     * Shared snap helper; it has no effect until enableSnap attaches it.
     */
    private val pagerSnapHelper = PagerSnapHelper()

    /**
     * Turns the current scroll offset into a list of adapter positions for one grid row and
     * publishes it. It is removed and re-added by the play toggles.
     */
    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val spanCount = layoutManager.spanCount

            // If the first item is fully shown, the first row counts; if the last item is fully
            // shown, the last row counts, which may be partial; otherwise the middle visible row
            // counts. Example: 7 items, spanCount 2, with the last item shown gives (6/2)*2=6
            // until 7 → [6]. With visible positions 4..9, rows 2 and 4 average to 3 → [6, 7].
            val playablePosition = when {
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> (0 until spanCount).toList()
                layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 -> {
                    ((adapter.itemCount - 1) / spanCount * spanCount until  adapter.itemCount).toList()
                }
                else-> (0 until spanCount).map {
                    // Integer division turns item positions into row indices; it is recomputed for
                    // each column inside map.
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()/spanCount
                    val lastPosition = layoutManager.findLastVisibleItemPosition()/spanCount
                    (((firstPosition+lastPosition)/2)*spanCount) + it
                }
            }

            // Built by the same rules as playablePosition, so the two lists are equal; they are
            // published to separate LiveData.
            val visiblePosition = when {
                layoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> {
                    (0 until spanCount).toList()
                }
                layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 -> {
                    ((adapter.itemCount - 1) / spanCount * spanCount until  adapter.itemCount).toList()
                }
                else-> (0 until spanCount).map {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()/spanCount
                    val lastPosition = layoutManager.findLastVisibleItemPosition()/spanCount
                    (((firstPosition+lastPosition)/2)*spanCount) + it
                }
            }

            // List equality skips reassigning on every scrolled pixel, so observers fire only when
            // the chosen row changes.
            if (playablePositionLiveData.value != playablePosition) {
                playablePositionLiveData.value = playablePosition
            }

            if(visiblePositionLiveData.value != visiblePosition) {
                visiblePositionLiveData.value = visiblePosition
            }
        }
    }


    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, the full-range payload notify in the list observer rebinds items
        // without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging stops once the current list reaches maxSize. A null maxSize never
                // stops it.
                if ((getMaxSize()?:Int.MAX_VALUE)<=adapter.currentList.size) return

                // Example: 20 items with the last visible position 18 gives 2 < 3, so another page
                // is requested. This check runs on every scroll-state change near the end, so
                // more() can be called more than once for the same stretch of scrolling.
                if (adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3) {
                    // Page size comes from the shorts SDK config, or 10 when the config or the
                    // field is null.
                    val paginationCount = run {
                        IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount
                    } ?: 10

                    viewModel.more(
                        count = paginationCount,
                        finite = true
                    )
                }
            }
        })
        recyclerView.addItemDecoration(itemDecoration())

        // All the LiveData observers below are bound to the context's lifecycle.
        if(context is LifecycleOwner){
            val owner = context as LifecycleOwner
            // take keeps only the first maxSize items; a null max size passes the list through
            // unchanged.
            viewModel.list.observe(owner) { newList ->
                adapter.submitList(newList.let {
                    getMaxSize()?.run { it.take(this) } ?: it
                }) {
                    // Runs after the diff has been applied. Every item is rebound with a "payload"
                    // so existing holders refresh, and the list jumps to the top only while
                    // moreSuccess holds no value.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, "payload")
                    if (viewModel.moreSuccess.value == null) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }

                    // INVISIBLE keeps the empty view's space in the layout while the list has
                    // items.
                    emptyView.visibility = if (adapter.currentList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }

            // Errors of the common error type go to the handler; anything else is only logged as
            // text.
            viewModel.error.observe(owner) {
                (it as? IxmeRioCommonError)?.let { error -> handler.onError(error) }
                    ?: errorIxmeRioLog(it.toString())
            }

            viewModel.loading.observe(owner) {
                if (it) {
                    handler.showLoading(context)
                } else {
                    handler.hideLoading()
                }
            }

            // On the first successful load, sends a COLLECTION_SHOW event with the CARD template
            // to the global shortform handler, then a trace holding the loaded shorts ids and the
            // current tag, brand and shuffle filters as JSON. mapNotNull drops null entries before
            // sending.
            viewModel.initializeSuccess.observe(owner) {
                IxmeRioShortform.handler.onEvent(
                    "COLLECTION_SHOW",
                    IxmeRioShortformMessageTemplateInNative(
                        template = "CARD"
                    ).toJson()
                )

                viewModel.sendEventTrace(
                    srn = it.srn,
                    eventName = "COLLECTION_SHOW",
                    eventType = "VIEW",
                    eventCategory = "COLLECTION",
                    values = listOf(
                        "CARD",
                        viewTypeToString,
                        Gson().toJson(it.shortsList?.mapNotNull { it.shortsId }),
                        Gson().toJson(
                            IxmeRioShortformCollectionData(
                                tags = getHashTags(),
                                tagSearchOperator = tagSearchOperator,
                                brands = getBrand(),
                                shuffle = viewModel.shuffle,

                            )
                        )
                    ).mapNotNull { it }
                )
            }

            // Sends the same event and trace for each page loaded through more(), using that
            // page's srn and shorts ids.
            viewModel.moreSuccess.observe(owner) {
                IxmeRioShortform.handler.onEvent(
                    "COLLECTION_SHOW",
                    IxmeRioShortformMessageTemplateInNative(
                        template = "CARD"
                    ).toJson()
                )

                viewModel.sendEventTrace(
                    srn = it.srn,
                    eventName = "COLLECTION_SHOW",
                    eventType = "VIEW",
                    eventCategory = "COLLECTION",
                    values = listOf(
                        "CARD",
                        viewTypeToString,
                        Gson().toJson(it.shortsList?.mapNotNull { it.shortsId }),
                        Gson().toJson(
                            IxmeRioShortformCollectionData(
                                tags = getHashTags(),
                                tagSearchOperator = tagSearchOperator,
                                brands = getBrand(),
                                shuffle = viewModel.shuffle,

                                )
                        )
                    ).mapNotNull { it }
                )
            }

        } else {
            // Without a lifecycle owner no observers are registered, so list, loading and error
            // changes never reach this view.
            Log.e("IxmeRioShorts", "You must use a ComponentActivity")
        }
    }



    /**
     * After the hierarchy restores saved state, a fresh load is requested through submit.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchRestoreInstanceState(container)

        container ?: return
        submit()
    }

    fun setVisibleDescription(boolean: Boolean) {
        visibleDescriptionLiveData.value = boolean
    }


    /**
     * Both position lists are cleared first, then the listener is removed so scrolling cannot
     * publish positions again before enablePlayVideos.
     */
    override fun disablePlayVideos() {
        playablePositionLiveData.value = emptyList()
        visiblePositionLiveData.value = emptyList()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    /**
     * Calling the listener directly publishes positions at once instead of waiting for a scroll;
     * it ignores the dx and dy arguments. Removing it before adding keeps repeated calls from
     * registering it twice.
     */
    override fun enablePlayVideos() {
        onViewAttachedToWindow()
        findPositionScrollListener.onScrolled(recyclerView, recyclerView.scrollX, recyclerView.scrollY)
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }


    /**
     * Disables snap scrolling functionality by detaching the snap helper from the RecyclerView.
     *
     * This method removes the snap behavior from the RecyclerView,
     * allowing the RecyclerView to scroll freely without snapping to items.
     *
     * To re-enable the snap functionality, you can call [enableSnap].
     */
    fun disableSnap() {
        pagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * Enables snap scrolling functionality by attaching the snap helper to the RecyclerView.
     *
     * This method associates the PagerSnapHelper with the RecyclerView,
     * allowing the RecyclerView to snap to the nearest item when scrolling. This restores the 
     * snap behavior that was removed by [disableSnap].
     */
    fun enableSnap() {
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Loads only when an access key is set, requesting listApiInitializeCount items (10 by
     * default) with the current hash tags, search operator and brands.
     */
    override fun submit(){
        if(IxmeRioCommon.accessKey!=null) {
            val paginationCount = run {
                IxmeRioNetwork.shortsConfig?.sdk?.listApiInitializeCount
            } ?: 10

            viewModel.shorts(
                count = paginationCount,
                hashTags = getHashTags(),
                tagSearchOperator = tagSearchOperator,
                brands = getBrand()
            )
        }
    }

    override fun scrollToTop(isSmooth: Boolean) {
        // The non-smooth path jumps straight to position 0 with zero offset.
        if (isSmooth) recyclerView.smoothScrollToPosition(0)
        else layoutManager.scrollToPositionWithOffset(0, 0)
    }


    /**
     * Only the tracked decoration is removed. A later setSpanCount replaces this custom decoration
     * with the built-in one.
     */
    fun addItemDecoration(decor: ItemDecoration) {
        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }
        itemDecoration = decor
        recyclerView.addItemDecoration(decor)
    }

    /**
     * Card view types with no listed match return early and leave the adapter's customViewType
     * unchanged.
     */
    fun setViewType(viewType: IxmeRioShortform.CardViewType) {
        adapter.customViewType = (
            when (viewType) {
                IxmeRioShortform.CardViewType.CARD_TYPE0 -> {
                    IxmeRioShortform.ViewType.CARD_TYPE0
                }
                IxmeRioShortform.CardViewType.CARD_TYPE1 -> {
                    IxmeRioShortform.ViewType.CARD_TYPE1
                }
                IxmeRioShortform.CardViewType.CARD_TYPE2 -> {
                    IxmeRioShortform.ViewType.CARD_TYPE2
                }
                else -> return
            }
        )
    }

    /**
     * Retrieves the current span count of the GridLayoutManager associated with the RecyclerView.
     *
     * The span count determines how many items are displayed in a single row or column
     * based on the orientation of the layout.
     *
     * @return The number of spans (columns) currently configured in the GridLayoutManager.
     */
    fun getSpanCount(): Int {
        // This is the layout's count, which on tablets is one more than the value passed to
        // setSpanCount.
        return layoutManager.spanCount
    }

    /**
     * Sets the span count for the GridLayoutManager of the RecyclerView.
     *
     * This method adjusts the number of columns in the grid layout based on the provided
     * [spanCount]. It also handles tablet devices by incrementing the span count by one
     * if the device is identified as a tablet.
     *
     * After setting the new span count, it removes any existing item decorations and adds
     * a new one tailored to the updated layout configuration.
     *
     * @param spanCount The desired number of columns in the grid layout.
     */
    fun setSpanCount(spanCount: Int) {
        // realSpanCount is stored before the new decoration is built because that decoration reads
        // it. Example: setSpanCount(2) on a tablet gives 3 layout columns with multi-column
        // margins. GridLayoutManager rejects a count below 1.
        realSpanCount = spanCount
        layoutManager.spanCount = if (context.isTablet()) spanCount+1 else spanCount
        itemDecoration?.run {
            recyclerView.removeItemDecoration(this)
        }
        recyclerView.addItemDecoration(itemDecoration())
    }
}
