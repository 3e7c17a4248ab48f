/*
 * A horizontal RecyclerView of shorts fed by the base view's viewModel. submit starts the first
 * load, and the scroll listener asks for more pages near the end. The same listener publishes the
 * fully visible positions to the base view's playable and visible LiveData. The list, error and
 * success observers exist only when the context is a LifecycleOwner. disablePlayVideos and
 * enablePlayVideos stop and restart the position tracking.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioNetwork

/**
 * Shorts in one row that scrolls sideways; the items fully in view play.
 */
class IxmeRioShortformHorizontalTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.HORIZONTAL_TYPE1) {

    /**
     * Inflation happens on first access, inside init below, which then reads the RecyclerView and
     * the empty view from the inflated layout.
     */
    private val view: View by lazy { IxmeRioShortformHorizontalTypeViewInflater(context, this).invoke() }
    private val recyclerView: RecyclerView by lazy { view.findViewById(R.id.recyclerView) }
    private val emptyView: View by lazy { view.findViewById(R.id.emptyView) }
    /**
     * Horizontal and not reversed; the scroll listener reads its positions from this same
     * instance.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Fully visible items 2 to 4 give [2, 3, 4]. When no item is fully visible, first is
            // NO_POSITION and the list is empty.
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            val positions = if (first == RecyclerView.NO_POSITION) emptyList() else (first..last).toList()
            // Setting a value only when it changes keeps observers from being notified again with
            // the same positions on every scroll callback.
            if (playablePositionLiveData.value != positions) playablePositionLiveData.value = positions
            if (visiblePositionLiveData.value != positions) visiblePositionLiveData.value = positions
            // Loads more once the list size minus the last fully visible position is under 3, and
            // the max size is still above the current count (no max size means no limit). With 10
            // items, last 8 gives 2 and loads; last 6 gives 4 and does not. The page size is
            // listApiPaginationCount, or 10.
            if (adapter.currentList.size - last < 3 && (getMaxSize() ?: Int.MAX_VALUE) > adapter.currentList.size) {
                viewModel.more(IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount ?: 10, true)
            }
        }
    }

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, list updates and appended pages appear without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(IxmeRioShortformHorizontalTypeViewItemDecoration())
        recyclerView.addOnScrollListener(findPositionScrollListener)
        // The observers are bound to the activity's lifecycle. A context that isn't a
        // LifecycleOwner gets no list, errors or events, only the log line.
        if (context is LifecycleOwner) {
            viewModel.list.observe(context) {
                // The list is cut to the max size before it is submitted. The callback runs after
                // the diff is applied, so the empty view tracks the list that was actually
                // committed.
                adapter.submitList(getMaxSize()?.let { maxSize -> it.take(maxSize) } ?: it) {
                    emptyView.visibility = if (adapter.currentList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
            viewModel.error.observe(context) {
                // Only IxmeRioCommonError reaches the host's handler; any other error is just
                // logged.
                if (it is IxmeRioCommonError) handler.onError(it) else errorIxmeRioLog(it.toString())
            }
            viewModel.initializeSuccess.observe(context) {
                // Each initializeSuccess value reports COLLECTION_SHOW both to the host's handler
                // and as a trace carrying the loaded srn.
                IxmeRioShortform.handler.onEvent("COLLECTION_SHOW", IxmeRioShortformMessageTemplateInNative("HORIZONTAL").toJson())
                viewModel.sendEventTrace(it.srn, "COLLECTION_SHOW", "VIEW", "COLLECTION", values = listOfNotNull("HORIZONTAL", viewTypeToString))
            }
        } else {
            Log.e("IxmeRioShorts", "You must use a ComponentActivity")
        }
    }

    override fun disablePlayVideos() {
        // Clearing the positions stops every item before the listener is removed, so scrolling
        // cannot bring them back until enablePlayVideos runs.
        playablePositionLiveData.value = emptyList()
        visiblePositionLiveData.value = emptyList()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    override fun enablePlayVideos() {
        onViewAttachedToWindow()
        // A zero-distance call recomputes the positions from the current layout at once, without
        // waiting for a scroll. Removing the listener before adding it keeps it registered only
        // once, even if enable is called twice.
        findPositionScrollListener.onScrolled(recyclerView, 0, 0)
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }

    override fun scrollToTop(isSmooth: Boolean) {
        // Without smooth scrolling, offset 0 puts item 0 flush with the start edge.
        if (isSmooth) recyclerView.smoothScrollToPosition(0) else layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun submit() {
        // Nothing loads without an access key. The first page size is listApiInitializeCount from
        // the config, or 10.
        if (IxmeRioCommon.accessKey != null) {
            viewModel.shorts(
                count = IxmeRioNetwork.shortsConfig?.sdk?.listApiInitializeCount ?: 10,
                hashTags = getHashTags(),
                tagSearchOperator = tagSearchOperator,
                brands = getBrand()
            )
        }
    }

    fun setViewType(type: IxmeRioShortform.CardViewType) {
        // The when is exhaustive, so a new card type fails to compile until it is mapped here.
        adapter.customViewType = when (type) {
            IxmeRioShortform.CardViewType.CARD_TYPE0 -> IxmeRioShortform.ViewType.HORIZONTAL_TYPE0
            IxmeRioShortform.CardViewType.CARD_TYPE1 -> IxmeRioShortform.ViewType.HORIZONTAL_TYPE1
            IxmeRioShortform.CardViewType.CARD_TYPE2 -> IxmeRioShortform.ViewType.HORIZONTAL_TYPE2
        }
    }
}
