/*
 * Implements one Function1 whose behaviour is picked by caseId on each call. The four untyped
 * slots hold captured values, and each branch casts them and the argument to the types it needs,
 * so a slot filled with the wrong type fails with ClassCastException only when invoke runs. Ref
 * holders in the slots let a branch update numbers that its creator and later calls also see,
 * which the animation and prefetch branches use to carry offsets and counters from frame to frame.
 * The branches cover a size filter chip click, animation and scroll frame steps, lazy grid
 * prefetch size collection, disposable effects for prefetching and text input, context menu
 * closing, opening a product page, deleting a category filter, and a fallback to
 * handleNetworkResult.
 */
package lambdas

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.l
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.C_2
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.filter.adapter.FilterSizeRvAdapter
import com.alnedex.halfclub.util.Utils
import com.ixderex.common.api.NetworkResult
import com.ixderex.common.ext.handleNetworkResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import app.debug.MiscUtils

/**
 * Several lambda bodies merged into one class; [caseId] selects the body to run.
 */
class FilterClickLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Builds the case 5 lambda, placing receivers, tags, offsets and after in the first to fourth
     * slots.
     */
    constructor(
        receivers: java.util.ArrayList<*>?,
        tags: kotlin.jvm.internal.Ref.IntRef,
        offsets: List<*>,
        sizes: a_2,
        before: Int,
        after: androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
    ) : this(receivers, tags, offsets, after, 5)

    /**
     * Every branch returns Unit except cases 6 and 7, which return a dispose object, and the
     * fallback, which returns whatever handleNetworkResult returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Handles a click on a size chip: it restyles the chip, flips its selection, then
            // reports the new state to subscribers and to the chip row.
            0 -> {
                val clView = p1 as android.view.View
                val viewType = FilterSizeRvAdapter.Holder.VIEW_TYPE
                val binding = first as LayoutFilterRoundBinding
                val adapter = second as FilterSizeRvAdapter
                // The style is picked from the selection state the toggle below will produce.
                if (!binding.tvText.isSelected) {
                    binding.tvText.setTextColor(adapter.context.getColor(com.alnedex.halfclub.R.color.white))
                    binding.clLayout.setBackgroundResource(com.alnedex.halfclub.R.drawable.layout_border_filter_color)
                } else {
                    binding.tvText.setTextColor(adapter.context.getColor(com.alnedex.halfclub.R.color.colorNavy))
                    binding.clLayout.setBackgroundResource(com.alnedex.halfclub.R.drawable.layout_border_filter)
                }
                // The flip runs after the restyle, so an unselected chip first gets white text and
                // the colored border, then becomes selected, and selected is true in the filter
                // and the chip update below.
                binding.tvText.isSelected = !binding.tvText.isSelected
                val clickListener = adapter.onSizeClickListener
                val item = fourth as SizeBuckets
                val label = item.name
                val productCount = item.key
                val selected = binding.tvText.isSelected
                val sortValue = third as String
                // The filter is built from the state after the toggle, so a second click on the
                // same chip produces the matching deselect filter.
                val filter = clickListener.owner.buildSelectFilter(sortValue, label, productCount, selected)
                // The event carries sortValue and the owner's current keyword, so EventBus
                // subscribers can tell which filter group changed.
                EventBus.getDefault().post(
                    MessageEvent(sortValue, filter, clickListener.owner.keyword)
                )
                // The chip row is updated with the same four values as the filter, which keeps the
                // chips and the posted event in step.
                clickListener.owner.clickListener.updateTypedFilterChip(sortValue, label, productCount, selected)
                kotlin.Unit
            }
            // Runs once per animation frame for an Animatable.
            1 -> {
                val scope = p1 as AnimationScope<Any?, *>
                val animatable = first as Animatable<Any?, *>
                val animationState = second as AnimationState<Any?, *>
                val block = third as kotlin.jvm.functions.Function1<Any?, Any?>?
                val result = fourth as Ref.BooleanRef
                SuspendAnimationKt.k(
                    scope,
                    animatable.c
                )
                val newValue = Animatable.a(animatable, scope.e.value)
                // The new value is compared with the frame's own value to see whether Animatable.a
                // changed it.
                val result1 = newValue != scope.e.value
                if (result1) {
                    // When it differs, the new value goes into both the animatable's state and
                    // animationState before block runs, so the callback sees the corrected value.
                    animatable.c.c.value = newValue
                    animationState.c.value = newValue
                    block?.invoke(animatable)
                    scope.a()
                    // The caller reads result after the animation ends to learn whether any
                    // frame's value was changed.
                    result.element = true
                } else {
                    // When nothing changed, block still runs once for this frame.
                    block?.invoke(animatable)
                }
                kotlin.Unit
            }
            // Frame callback for an infinite transition; it receives the frame time in
            // nanoseconds.
            2 -> {
                val it = p1 as Long
                val startTimeNanosProvider = first as MutableState<*>
                val userPlayTimeNanosProvider = second as InfiniteTransition
                val durationScale = third as Ref.FloatRef
                val prepareNextFrame = fourth as CoroutineScope
                // A State stored in startTimeNanosProvider overrides the frame time.
                val playTimeState = startTimeNanosProvider.value as State<*>?
                val result = if (playTimeState != null) (playTimeState.value as Number).toLong() else it
                // restart every animation when no start time is set or the duration scale changed
                if (userPlayTimeNanosProvider.c == Long.MIN_VALUE || durationScale.element != SuspendAnimationKt.j(
                        prepareNextFrame.coroutineContext
                    )) {
                    // The current frame time becomes the new start, and each animation is flagged
                    // so it restarts from this point.
                    userPlayTimeNanosProvider.c = it
                    val animationStates = userPlayTimeNanosProvider.a
                    var i = 0
                    while (i < animationStates.d) {
                        (animationStates.b[i] as InfiniteTransition.TransitionAnimationState<*, *>).i =
                            true
                        ++i
                    }
                    // Storing the current scale means later frames restart only when the scale
                    // changes again.
                    durationScale.element = SuspendAnimationKt.j(prepareNextFrame.coroutineContext)
                }
                // A zero scale would divide by zero below, so each animation takes its value from
                // g.c directly and stays flagged for a restart.
                if (durationScale.element == 0.0f) {
                    val animationStates = userPlayTimeNanosProvider.a
                    var i = 0
                    while (i < animationStates.d) {
                        val animation =
                            animationStates.b[i] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        val value = animation.g.c
                        animation.e.value = value
                        animation.i = true
                        ++i
                    }
                } else {
                    val animationStates = userPlayTimeNanosProvider.a
                    var allFinishedSoFar = true
                    // Elapsed time is divided by the scale. For example, a start of 1,000,000 ns,
                    // a frame at 3,000,000 ns and a scale of 2.0 give 1,000,000 ns.
                    val animPlayTime2 =
                        ((result - userPlayTimeNanosProvider.c) / durationScale.element).toLong()
                    var i = 0
                    while (i < animationStates.d) {
                        val animation =
                            animationStates.b[i] as InfiniteTransition.TransitionAnimationState<Any?, *>
                        if (!animation.h) {
                            animation.`this$0`.b.value = false
                            // A flagged animation records the current scaled time as its own
                            // offset, so its play time starts from zero on this frame.
                            if (animation.i) {
                                animation.i = false
                                animation.j = animPlayTime2
                            }
                            val playTime = animPlayTime2 - animation.j
                            val value = animation.g.f(playTime)
                            animation.e.value = value
                            // Animations already marked finished are skipped on later frames, but
                            // they still count toward allFinishedSoFar.
                            animation.h = MiscUtils.isAnimationFinished(animation.g, playTime)
                        }
                        allFinishedSoFar = allFinishedSoFar && animation.h
                        ++i
                    }
                    // d stays true while at least one animation is still running.
                    userPlayTimeNanosProvider.d.value = !allFinishedSoFar
                }
                kotlin.Unit
            }
            // Advances a scroll by the distance the animation moved since the last frame.
            3 -> {
                val scope = p1 as AnimationScope<*, *>
                val offsetRight = first as Ref.FloatRef
                val block = second as ScrollScope
                val offsetLeft = third as Ref.FloatRef
                // Example: offsetRight 10 and an animated value of 25 give a delta of 15.
                val delta = (scope.e.value as Number).toFloat() - offsetRight.element
                val consumed = block.e(delta)
                offsetRight.element = (scope.e.value as Number).toFloat()
                offsetLeft.element = (scope.b() as Number).toFloat()
                // If block.e consumes only 10 of that 15, the gap of 5 is over 0.5 and scope.a()
                // is called. The tolerance keeps float rounding leftovers from triggering it.
                if (kotlin.math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                kotlin.Unit
            }
            // Mouse wheel version of the scroll step, with the same delta computed from
            // offsetRight.
            4 -> {
                val scope = p1 as AnimationScope<*, *>
                val offsetRight = first as Ref.FloatRef
                val scrollingLogic = second as MouseWheelScrollingLogic
                val scrollScope = third as NestedScrollScope
                val performScroll = fourth as l
                val delta = (scope.e.value as Number).toFloat() - offsetRight.element
                // Only a delta that MouseWheelScrollableKt.a rejects is passed to
                // scrollingLogic.c.
                if (!MouseWheelScrollableKt.a(delta)) {
                    // If the part left over after c's result is also rejected, scope.a() is called
                    // and this frame ends without advancing offsetRight.
                    if (!MouseWheelScrollableKt.a(delta - scrollingLogic.c(scrollScope, delta))) {
                        scope.a()
                        return kotlin.Unit
                    }
                    // Otherwise offsetRight advances by the full delta, not by the amount
                    // consumed.
                    offsetRight.element += delta
                }
                val offsetAfterApply = offsetRight.element
                // performScroll receives the accumulated offset, and a true result leads to
                // scope.a().
                if (performScroll.invoke(offsetAfterApply) as Boolean) {
                    scope.a()
                }
                kotlin.Unit
            }
            // Collects the total main-axis size of one prefetched item and counts completed
            // prefetches.
            5 -> {
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
                val dir = fourth as LazyGridMeasureResult
                val isVertical = dir.r == Orientation.Vertical
                // sum of the main-axis sizes of all placeables
                val spanSize = (0 until scope.b()).sumOf { idx ->
                    val place =
                        if (isVertical) scope.c(idx) and 0xffffffffL else scope.c(
                            idx
                        ) shr 32
                    place.toInt()
                }
                (first as java.util.ArrayList<Int>?)?.add(spanSize)
                val counter = second as Ref.IntRef
                // The counter stops growing once it reaches the size of the offsets list; with an
                // empty list it stays at 0.
                if (counter.element != (third as List<*>).size) counter.element++
                kotlin.Unit
            }
            // Disposable effect that builds a PrefetchHandleProvider from the item factory,
            // subcompose state and scheduler, then installs it as prefetchState.d.
            6 -> {
                val effectScope = p1 as DisposableEffectScope
                val contentFactory = second as LazyLayoutItemContentFactory
                val subcomposeLayoutState = third as SubcomposeLayoutState
                val prefetchScheduler = fourth as PrefetchScheduler
                val mgr = PrefetchHandleProvider(
                    contentFactory,
                    subcomposeLayoutState,
                    prefetchScheduler
                )
                val prefetchState = first as LazyLayoutPrefetchState
                prefetchState.d = mgr
                // The returned onDispose object is built around prefetchState and is the value the
                // effect keeps until disposal.
                `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(prefetchState)
            }
            // Disposable effect that opens a text input session only when legacyTextFieldState.b()
            // is true.
            7 -> {
                val effectScope = p1 as DisposableEffectScope
                val legacyTextFieldState = first as LegacyTextFieldState
                if (legacyTextFieldState.b()) {
                    // The callback is given sessionRef while it is still empty. The ref is filled
                    // once the session exists, so later callback calls can reach it.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val callback = C_2(
                        legacyTextFieldState.d,
                        legacyTextFieldState.v,
                        sessionRef,
                        2
                    )
                    val service = second as TextInputService
                    val platformService: PlatformTextInputService = service.a
                    platformService.f(
                        third as TextFieldValue,
                        fourth as ImeOptions,
                        callback,
                        legacyTextFieldState.w
                    )
                    // The session is stored in three places: the service's b holder, the ref used
                    // by the callback, and the field state's e.
                    val session = TextInputSession(service, platformService)
                    service.b.set(session)
                    sessionRef.element = session
                    legacyTextFieldState.e = session
                }
                // The onDispose object is returned whether or not a session was opened.
                `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
            }
            // Handles a context menu action: it runs the first action, then decides whether to
            // close the menu session.
            8 -> {
                val session = p1 as TextContextMenuSession
                (first as () -> Any?).invoke()
                // A missing second callback counts as true, so the session closes unless the
                // callback explicitly returns false.
                if ((second as (() -> Boolean)?)?.invoke() ?: true) {
                    session.close()
                }
                (third as TextFieldSelectionState).z(fourth as TextToolbarState)
                kotlin.Unit
            }
            // Opens the product's detail page in a web view, passing the two captured strings and
            // the holder's tag.
            9 -> {
                val v = p1 as View
                val integers = HolderP013.VIEW_TYPE
                val holder = first as HolderP013
                Utils.startWebView(
                    holder.context,
                    (second as ProductSummary).prdDtlUrl,
                    third as String,
                    fourth as String,
                    holder.tag
                )
                kotlin.Unit
            }
            // Removes a category filter. Only the first element of each list is used, so
            // categoryNames must not be empty, while a null id list gives a null id.
            10 -> {
                val categoriesId = first as List<String>?
                val categoryNames = second as List<String>
                val mainCategoriesId = third as List<String>?
                val host = fourth as FilterBottomDialogFragment

                // The deletion event is posted before the reset event below, so subscribers handle
                // the removal first.
                EventBus.getDefault().post(
                    MessageEvent(
                        "delete_category",
                        SelectFilter(categoriesId?.get(0), categoryNames[0], mainCategoriesId?.get(0)),
                        host.selectedSort
                    )
                )

                // An empty SelectFilter under "category" clears the category selection, using the
                // same sort as the deletion event.
                EventBus.getDefault().post(
                    MessageEvent(
                        "category",
                        SelectFilter(),
                        host.selectedSort
                    )
                )

                // The chip row is told to drop the chip with the same name and id that were
                // posted.
                host.applyFilterChip("delete", categoryNames[0], categoriesId?.get(0), false)
                kotlin.Unit
            }
            else -> handleNetworkResult(
                first as kotlin.jvm.functions.Function1<Any?, Any?>,
                second as kotlin.jvm.functions.Function0<Any?>,
                third as kotlin.jvm.functions.Function2<Any?, Any?, Boolean>,
                fourth as kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
                p1 as NetworkResult<Any?>
            )
        }
    }
}
