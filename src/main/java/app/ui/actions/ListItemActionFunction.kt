/*
 * Bundles several unrelated callbacks into one function object. The constructor fixes a target, a
 * position, a data value and an integer type, and invoke later switches on that type to decide how
 * target, data and the call argument are cast. Types 0, 5, 6 and the fallback handle list or
 * dialog clicks and pass them on to listeners, shared singletons or the event bus. Types 1 to 4
 * act on Compose placement, prefetch, text buffer and composition objects supplied at call time.
 * Only the four constructor values are stored, so each call depends on them and its argument
 * alone.
 */
package app.ui.actions

import android.os.Bundle
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.ui.layout.Placeable
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.ui.view.adapter.SortItemRvAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038MetaTab
import com.alnedex.halfclub.ui.view.category.adapter.CategoryRvAdapter
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import org.greenrobot.eventbus.EventBus

/**
 * type 값에 따라 목록 클릭, 스크롤 배치, 프리페치, 텍스트 편집, 컴포지션 무효화 동작을 수행하는 함수 객체
 */
@Suppress("UnusedParameter")
class ListItemActionFunction(
    val target: Any?,
    val pos: Int,
    val data: Any?,
    val type: Int
) : (Any?) -> Unit {

    /**
     * Takes the same four values with data and pos swapped in the parameter list and forwards them
     * unchanged to the primary constructor, so both orders behave identically.
     */
    constructor(target: Any?, data: Any?, pos: Int, type: Int) : this(target, pos, data, type)

    /**
     * The argument is used only by types 1 to 4, each casting it to a different Compose type, and
     * the other branches ignore it. A type paired with a target, data or argument of the wrong
     * class fails with a ClassCastException rather than being skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(placeable: Any?) {
        when (type) {
            0 -> { // CategoryRvAdapter.CategoryHolder
                val adapter = target as CategoryRvAdapter
                val item = data as LnbMetaCategory
                // The click listener runs before any logging and outside the try blocks, so an
                // exception from it propagates and no event is logged.
                adapter.onItemClickListener.onItemClick(item, pos)
                // Labels and indexes are one-based: pos 0 gives click_index "1" and a label ending
                // in _cate_1.
                val index = pos + 1
                try {
                    val bundle = Bundle()
                    bundle.putString("click_location", "Hamburger")
                    bundle.putString("click_label", "${item.cornerDesc}_cate_$index")
                    bundle.putString("click_index", index.toString())
                    val partnerId = HalfApplication.getInstance().mnmSet
                    // A null or empty partner value on the application falls back to the fixed
                    // hybrid id.
                    bundle.putString("partner_id", if (partnerId == null || partnerId == "") "h_hybrid_m" else partnerId)
                    bundle.putString("platform_type", "Mobile_Android")
                    // With a null analytics reference the event is skipped without error.
                    adapter.analytics?.logEvent("click_navigation", bundle)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryHolder onBind Exception", e)
                }
                // This has its own try block, so a failure while building or logging the bundle
                // above does not stop this local click record, and the reverse also holds.
                try {
                    val context = adapter.context
                    Utils.sendLocalDbClickEvent(context, "click_navigation", "", "", "", "", "Hamburger", "${item.cornerDesc}_cate_$index", index.toString(), "", "", "", "", "", "", "", adapter.dataStoreViewModel, adapter.mainViewModel, HalfApplication.getInstance().referrerCode, HalfApplication.getInstance().referrerName)
                } catch (e: Exception) {
                    AppHelpers.reportException(e, "CategoryHolder FirebaseAnalytics Exception", e)
                }
            }
            1 -> { // ScrollNode
                placeable as Placeable.PlacementScope
                val range = target as ScrollNode
                // The stored offset is clamped into 0..pos before use: with pos 100, a stored 130
                // becomes 100 and -5 becomes 0.
                var offset = (range.p.a as SnapshotMutableIntStateImpl).e()
                if (offset < 0) {
                    offset = 0
                }
                if (offset > pos) {
                    offset = pos
                }
                // With range.q set the child is shifted by offset - pos, otherwise by -offset: for
                // pos 100 and offset 30 that is -70 or -30.
                val relativeOffset = if (range.q) offset - pos else -offset
                // When range.r is true the shift goes to y and x stays 0; when false it goes to x
                // and y stays 0.
                val x = if (range.r) 0 else relativeOffset
                val y = if (range.r) relativeOffset else 0
                val child = data as Placeable
                // b_2 is set only for the length of this placement call and cleared straight after
                // it.
                placeable.b_2 = true
                Placeable.PlacementScope.s(placeable, child, x, y)
                placeable.b_2 = false
            }
            2 -> { // LazyLayoutPrefetchState
                placeable as LazyLayoutPrefetchState.PrefetchResultScope
                val composeResult = target as ((Any) -> Unit)?
                if (composeResult != null) {
                    val size = placeable.b()
                    for (i in 0 until size) {
                        if ((data as LazyListMeasureResult).p == Orientation.Vertical) placeable.c(i) else placeable.c(i)
                    }
                    composeResult(LazyListPrefetchResultScopeImpl())
                }
            }
            3 -> { // TextFieldBuffer
                placeable as TextFieldBuffer
                val range = placeable.d
                val source = target as String
                val list = data as ArrayList<*>
                // When placeable.d is non-null its start and end bound the edit; otherwise the
                // start and end of placeable.c are used.
                if (range != null) {
                    val start = range.start
                    val end = range.end
                    ImeEditCommand_androidKt.b(placeable, start, end, source)
                    // The follow-up call covers the inserted text, from start to start plus its
                    // length: inserting "abc" at 4 passes 4 and 7 together with list. An empty
                    // source skips it.
                    if (source.isNotEmpty()) {
                        placeable.b(start, source.length + start, list)
                    }
                } else {
                    val cursor = placeable.c
                    val start = cursor.start
                    ImeEditCommand_androidKt.b(placeable, start, cursor.end, source)
                    if (source.isNotEmpty()) {
                        placeable.b(start, source.length + start, list)
                    }
                }
                if (pos <= 0) {
                    source.length
                }
            }
            4 -> { // RecomposeScopeImpl
                placeable as Composition
                val scope = target as RecomposeScopeImpl
                // Work happens only when scope.e equals pos, data is equal to scope.f and the
                // composition is a CompositionImpl; any mismatch makes the call a no-op.
                if (scope.e == pos) {
                    val expected = scope.f
                    val changed = data as MutableObjectIntMap<*>
                    if (changed == expected && placeable is CompositionImpl) {
                        // 메타데이터 그룹을 순회하며 토큰이 다른 항목을 관찰 목록에서 제거
                        val states = changed.a
                        // Each long in states packs eight slots, one per byte. lastIndex is
                        // states.size - 2, so a states array shorter than two words does nothing.
                        val lastIndex = states.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var state = states[i]
                                // Words that fail this mask test are skipped whole and the loop
                                // moves on to the next word.
                                if (((state.inv() shl 7) and state and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // This gives 8 slots for each word before lastIndex and 7 for
                                    // the word at lastIndex. Before lastIndex, i - lastIndex is
                                    // negative, so its inverse shifted right by 31 is 0; at
                                    // equality the inverse is -1, which shifts to 1.
                                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until bitCount) {
                                        if ((state and 0xffL) < 128L) {
                                            // A low byte under 128 marks a used slot, and its flat
                                            // index is i * 8 + j, so word 2, slot 3 is index 19.
                                            val index = (i shl 3) + j
                                            val instance = changed.b[index]
                                            // A slot is acted on only when its recorded value in
                                            // changed.c differs from pos; slots whose value
                                            // matches pos are left in place.
                                            val stale = changed.c[index] != pos
                                            if (stale) {
                                                ScopeMap.c(placeable.h, instance, scope)
                                                if (instance is DerivedState<*>) {
                                                    // For derived states, the instance is dropped from
                                                    // placeable.k only when placeable.h.c(instance)
                                                    // returns false, and scope.g, when non-null, also
                                                    // receives it.
                                                    if (!placeable.h.c(instance)) {
                                                        ScopeMap.d(placeable.k, instance)
                                                    }
                                                    scope.g?.l(instance)
                                                }
                                            }
                                            if (stale) {
                                                // changed.g(index) runs after the removals above, so
                                                // the instance has already been read from changed.b
                                                // before its slot is passed on.
                                                changed.g(index)
                                            }
                                        }
                                        state = state shr 8
                                    }
                                    // A word that scanned fewer than 8 slots is the one at
                                    // lastIndex, so the loop returns there.
                                    if (bitCount != 8) return
                                }
                                if (i == lastIndex) return
                                i++
                            }
                        }
                    }
                }
            }
            5 -> { // SortItemRvAdapter.Holder
                val adapter = target as SortItemRvAdapter
                val listener = adapter.onItemClickListener
                val priceText = adapter.sortKey
                val sort = data as String
                val fragment = listener.fragment
                // onSort receives the chosen value, pos and the adapter's sortKey before the
                // fragment that owns the listener is dismissed.
                fragment.onSortListener.onSort(sort, pos, priceText)
                fragment.dismiss()
            }
            6 -> { // HolderP038MetaTab
                val holder = target as HolderP038MetaTab
                // isMore decides which pair is written. False stores pos in SingletonData.minPrice
                // and metaCode in brandCode and reports HMO_P_038; true stores pos in maxPrice and
                // metaCode in categoryCode and reports HMO_P_038_DETAIL. A null metaCode becomes
                // an empty string.
                if (!holder.isMore) {
                    val data = data as MetaCategory
                    SingletonData.minPrice = pos
                    holder.selectTab(pos)
                    SingletonData.brandCode = data.metaCode ?: ""
                    // noticeList on the application is cleared before the meta click listener is
                    // notified.
                    HalfApplication.getInstance().noticeList = null
                    holder.metaClickListener.onMetaClicked(ViewType.HMO_P_038, data)
                } else {
                    val data = data as MetaCategory
                    SingletonData.maxPrice = pos
                    holder.selectTab(pos)
                    SingletonData.categoryCode = data.metaCode ?: ""
                    HalfApplication.getInstance().noticeList = null
                    holder.metaClickListener.onMetaClicked(ViewType.HMO_P_038_DETAIL, data)
                }
            }
            else -> { // FilterBottomDialogFragment
                // pos must be a valid index into the tag list. tag[pos] is turned into a search
                // filter and posted on the default EventBus with the current sort, then removed
                // from the chips with the delete action.
                val fragment = target as FilterBottomDialogFragment
                val tag = data as List<String>
                val filter = fragment.createSelectFilter("search", tag[pos])
                EventBus.getDefault().post(MessageEvent("search", filter, fragment.selectedSort))
                fragment.updateSearchChip("delete", tag[pos], false)
            }
        }
    }
}
