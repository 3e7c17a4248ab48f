/*
 * Shows a vertically scrolling grid of short-form cards in a RecyclerView and wires it to the
 * inherited adapter, viewModel and handler. Data requested by submit arrives through
 * viewModel.list, is capped at getMaxSize() and submitted to the adapter, and scrolling near the
 * end asks the viewModel for more. On every scroll the listener publishes which positions count as
 * playable and visible, and the enable/disable methods start and stop that tracking. The observers
 * are only registered when the context is a LifecycleOwner. setSpanCount and addItemDecoration
 * replace the one tracked decoration, so spacing follows the current column count.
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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import com.google.gson.Gson

class IxmeRioShortformVerticalTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.VERTICAL_TYPE1) {
    /**
     * Inflates the layout into this view on first access; init reaches it through recyclerView, so
     * inflation happens during construction.
     */
    private val view: View by lazy {
        View.inflate(context, R.layout.view_short_form_vertical_swipe_ixmerio, this)
    }

    private val recyclerView: RecyclerView by lazy { view.findViewById(R.id.recyclerView) }
    private val emptyView: View by lazy { view.findViewById(R.id.emptyView) }
    private val layoutManager: GridLayoutManager by lazy {
        // Tablets start with 3 columns and other devices with 2, which matches what
        // setSpanCount(2) produces.
        GridLayoutManager(context, if(context.isTablet()) {3} else {2}, GridLayoutManager.VERTICAL, false)
    }

    /**
     * The one decoration this view manages; it is kept so it can be removed before a replacement
     * is added, otherwise offsets would stack.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Column count as requested by the caller, before the tablet extra column; the decoration
     * chooses its margin set from this value.
     */
    private var realSpanCount = 2

    private val pagerSnapHelper = LinearSnapHelper()

    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Picks one row of positions: the first row at the top, the last (possibly partial)
            // row at the end, otherwise the row halfway between the first and last visible rows.
            // Example with 2 columns, first visible 3 and last visible 8: rows 1 and 4 give
            // (1+4)/2 = 2, so [4, 5]. At the end with 7 items: 6/2*2 = 6, so [6].
            val positions = if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                (0 until layoutManager.spanCount).toList()
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() != adapter.itemCount - 1) {
                ((0 until layoutManager.spanCount).map { span ->
                    (layoutManager.findLastVisibleItemPosition() / layoutManager.spanCount + layoutManager.findFirstVisibleItemPosition() / layoutManager.spanCount) / 2 * layoutManager.spanCount + span
                })
            } else {
                ((adapter.itemCount - 1) / (layoutManager.spanCount) * layoutManager.spanCount until adapter.itemCount).toList()
            }
            // Built from the same three cases as positions, so here both LiveData receive the same
            // list.
            val visiblePositions = if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                (0 until layoutManager.spanCount).toList()
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() != adapter.itemCount - 1) {
                ((0 until layoutManager.spanCount).map { span
                    ->
                    (layoutManager.findLastVisibleItemPosition() / layoutManager.spanCount + layoutManager.findFirstVisibleItemPosition() / layoutManager.spanCount) / 2 * layoutManager.spanCount + span
                })
            } else {
                ((adapter.itemCount - 1) / (layoutManager.spanCount) * layoutManager.spanCount until adapter.itemCount).toList()
            }
            // List equality compares contents, so observers are notified only when the row
            // actually changes, not on every scrolled pixel.
            if (playablePositionLiveData.value != positions) playablePositionLiveData.value = positions
            if (visiblePositionLiveData.value != visiblePositions) visiblePositionLiveData.value = visiblePositions
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Paging stops once the list reaches maxSize. A null maxSize means no cap.
                    if ((getMaxSize() ?: Int.MAX_VALUE) <= adapter.currentList.size) return
                    // Asks for the next page when fewer than 3 items remain after the last visible
                    // one; with 20 items and last visible 18, 20 - 18 = 2 triggers it. Page size
                    // falls back to 10 without config.
                    if (adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3) {
                        viewModel.more(
                            IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount
                                ?: 10, true
                        )
                    }
                }
            }
        )

        // Installs the initial decoration; itemDecoration() also records it in the itemDecoration
        // field.
        recyclerView.addItemDecoration(itemDecoration())

        // LiveData observers need a LifecycleOwner; without one nothing is observed and the list
        // never fills.
        if (context is LifecycleOwner) {
            viewModel.list.observe(context) {
                // The list is cut to maxSize before diffing; the callback runs once the new list
                // is committed.
                adapter.submitList((getMaxSize()?.let { maxSize -> it.take(maxSize) } ?: it)) {
                    // Rebinds every item with a payload, so items the diff treats as unchanged are
                    // refreshed as well.
                    adapter.notifyItemRangeChanged(
                        0, adapter.itemCount, "payload"
                    )
                    // Jumps to the top only while moreSuccess has no value, so results that follow
                    // paging keep the scroll position.
                    if (viewModel.moreSuccess.value == null) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                    // INVISIBLE keeps the empty view's layout space while hiding it.
                    emptyView.visibility = if (adapter.currentList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
            // Typed SDK errors are passed to the handler; anything else is only logged.
            viewModel.error.observe(context) {
                if (it is IxmeRioCommonError) {
                    handler.onError(it)
                } else {
                    errorIxmeRioLog(it.toString())
                }
            }
            viewModel.loading.observe(context){
                if (it) {
                    handler.showLoading(context)
                } else {
                    handler.hideLoading()
                }
            }
            // Reports the first loaded collection both as a native event and as a trace carrying
            // the shorts IDs and the filter settings.
            viewModel.initializeSuccess.observe(context) {
                IxmeRioShortform.handler.onEvent(
                    "COLLECTION_SHOW",
                    IxmeRioShortformMessageTemplateInNative("VERTICAL").toJson()
                )
                // Gson turns a null ID list into the string "null", so among these values only
                // viewTypeToString can be dropped by listOfNotNull.
                viewModel.sendEventTrace(
                    it.srn,
                    "COLLECTION_SHOW",
                    "VIEW",
                    "COLLECTION",
                    values = listOfNotNull(
                        "VERTICAL",
                        viewTypeToString,
                        Gson().toJson(
                            it?.shortsList?.mapNotNull { it.shortsId }
                        ),
                        Gson().toJson(
                            IxmeRioShortformCollectionData(
                                tags = getHashTags(),
                                tagSearchOperator = tagSearchOperator,
                                brands = getBrand(),
                                shuffle = viewModel.shuffle
                            )
                        )
                    )
                )


            }
            // Sends the same event and trace as initializeSuccess, so each loaded page is reported
            // too.
            viewModel.moreSuccess.observe(context) {
                IxmeRioShortform.handler.onEvent(
                    "COLLECTION_SHOW",
                    IxmeRioShortformMessageTemplateInNative("VERTICAL").toJson()
                )
                viewModel.sendEventTrace(
                    it.srn,
                    "COLLECTION_SHOW",
                    "VIEW",
                    "COLLECTION",
                    values = listOfNotNull(
                        "VERTICAL",
                        viewTypeToString,
                        Gson().toJson(
                            it?.shortsList?.mapNotNull { it.shortsId }
                        ),
                        Gson().toJson(
                            IxmeRioShortformCollectionData(
                                tags = getHashTags(),
                                tagSearchOperator = tagSearchOperator,
                                brands = getBrand(),
                                shuffle = viewModel.shuffle
                            )
                        )
                    )
                )

            }
        } else {
            Log.e("IxmeRioShorts", "You must use a ComponentActivity")
        }
    }

    /**
     * Builds spacing from the current realSpanCount and spanCount and stores the result in
     * itemDecoration.
     */
    private fun itemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // A view being removed can report -1; with more than one column that matches
                // neither edge test and gets the middle margins.
                val index = parent.getChildAdapterPosition(view)

                // One requested column becomes two on a tablet: index 4 (4 % 2 = 0) gets left 16,
                // right 6; index 5 (last column) gets 11 and 11.
                if (realSpanCount == 1) { //1열
                    if (spanCount == 1) {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 16.dp(view).toInt()
                        outRect.right = 16.dp(view).toInt()
                    } else if (index % spanCount == 0) {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 16.dp(view).toInt()
                        outRect.right = 6.dp(view).toInt()
                    } else if (index % spanCount == spanCount - 1) {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 11.dp(view).toInt()
                        outRect.right = 11.dp(view).toInt()
                    } else {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 5.dp(view).toInt()
                        outRect.right = 16.dp(view).toInt()
                    }
                } else { //2열
                    // With 2 columns the left card gets 16/4 and the right card 4/16, an 8dp
                    // gutter; a third middle column on tablets gets 10/10.
                    if (index % spanCount == 0) {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 16.dp(view).toInt()
                        outRect.right = 4.dp(view).toInt()
                    } else if (index % spanCount == spanCount - 1) {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 4.dp(view).toInt()
                        outRect.right = 16.dp(view).toInt()
                    } else {
                        outRect.top = 8.dp(view).toInt()
                        outRect.bottom = 8.dp(view).toInt()
                        outRect.left = 10.dp(view).toInt()
                        outRect.right = 10.dp(view).toInt()
                    }
                }
            }
        }.also { decor ->
            itemDecoration = decor
        }
    }

    /**
     * LinearSnapHelper settles scrolling so the item nearest the centre is aligned.
     */
    fun enableSnap() {
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Passing null detaches the snap helper from the RecyclerView.
     */
    fun disableSnap() {
        pagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * setSpanCount(2) on a tablet stores realSpanCount 2 and lays out 3 columns, then swaps in a
     * decoration computed for the new counts.
     */
    fun setSpanCount(spanCount: Int) {
        realSpanCount = spanCount
        layoutManager.spanCount = if (context.isTablet()) spanCount + 1 else spanCount

        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }
        recyclerView.addItemDecoration(itemDecoration())
    }

    /**
     * Effective column count, including the tablet extra column.
     */
    val spanCount get() = layoutManager.spanCount

    /**
     * Replaces the tracked decoration; a later setSpanCount removes this one and reinstalls the
     * built-in spacing.
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        itemDecoration?.let {
            recyclerView.removeItemDecoration(it)
        }
        itemDecoration = decor
        recyclerView.addItemDecoration(decor)
    }

    /**
     * Empty position lists mean no item counts as playable or visible until enablePlayVideos runs.
     */
    override fun disablePlayVideos() {
        playablePositionLiveData.value = emptyList()
        visiblePositionLiveData.value = emptyList()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    /**
     * Calls onScrolled directly so positions are republished at once; the listener reads only the
     * layout manager, so the passed offsets do not matter.
     */
    override fun enablePlayVideos() {
        onViewAttachedToWindow()
        findPositionScrollListener.onScrolled(recyclerView, recyclerView.scrollX, recyclerView.scrollY)
        // Removing first keeps the listener from being registered twice.
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }
    override fun scrollToTop(isSmooth: Boolean) {
        if (isSmooth) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * After the saved state is restored the first page is requested again.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        super.dispatchRestoreInstanceState(container)

        container ?: return
        submit()

    }

    /**
     * Does nothing until an access key is set; the initial count falls back to 10 without config.
     */
    override fun submit() {
        if (IxmeRioCommon.accessKey != null) {
            viewModel.shorts(
                count = IxmeRioNetwork.shortsConfig?.sdk?.listApiInitializeCount
                    ?: 10,
                hashTags = getHashTags(),
                tagSearchOperator = this.tagSearchOperator,
                brands = getBrand()
            )
        }
    }
    /**
     * Maps the card style to the adapter's item type; any other value leaves the current type
     * unchanged.
     */
    fun setViewType(type: IxmeRioShortform.CardViewType) {
        when(type) {
            IxmeRioShortform.CardViewType.CARD_TYPE0 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE0
            }
            IxmeRioShortform.CardViewType.CARD_TYPE1 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE1
            }
            IxmeRioShortform.CardViewType.CARD_TYPE2 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE2
            }
            else -> {}
        }
    }
}
