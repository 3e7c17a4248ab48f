package androidx.compose.animation.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.Density
import androidx.datastore.core.CorruptionException
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.SharedPreferencesMigrationKt
import androidx.lifecycle.CoroutineLiveData
import coil3.disk.DiskLruCache
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemSortTooltipBinding
import com.alnedex.halfclub.ui.view.BestFragmentResultObserver
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterProduct
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028DetailTitle
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036DetailTitle
import com.alnedex.halfclub.ui.view.category.CategoryDialogFragment
import com.alnedex.halfclub.ui.view.category.LnbCategoryDialogFragment
import com.alnedex.halfclub.util.PopupInfo
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.StringSerializer

/**
 * kind selects the branch. captured must have the type that branch casts it to, or the cast throws
 * ClassCastException. Any kind outside 0..28 falls to the last branch. Branches that only act
 * return Unit.
 */
class MultiActionFunction1(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val animationScope = input as AnimationScope<*, *>
            val value = (animationScope.e as SnapshotMutableStateImpl<*>).value
            val velocity = (animationScope.f as AnimationVector1D).a
            (captured as m).invoke(value, velocity)
            Unit
        }

        1 -> {
            `TransitionKt$updateTransition$lambda$3$lambda$2$$inlined$onDispose$1`(captured as Transition<*>)
        }

        2 -> {
            val delta = input as Float
            // The sign is flipped here and flipped back on return, so the caller gets back the
            // part of delta that was used, with delta's own sign.
            var consumed = -delta
            val state = captured as LazyStaggeredGridState
            // When the check for this direction fails, nothing is consumed and 0 is returned.
            if (consumed < 0.0f && !state.d() || consumed > 0.0f && !state.b()) {
                consumed = 0.0f
            } else {
                if (!(abs(state.l) <= 0.5f)) {
                    InlineClassHelperKt.c("entered drag with non-zero pending scroll")
                }
                // Fractions build up in state.l across calls. A whole-pixel step is tried only
                // once the total passes 0.5. For example, two deltas of 0.3 give -0.6, which
                // rounds to -1.
                state.l += consumed
                if (abs(state.l) > 0.5f) {
                    val pendingScroll = state.l
                    val scrollAmount = pendingScroll.roundToInt()
                    val measureResultState = state.d as SnapshotMutableStateImpl<Any?>
                    // A null result means the shift could not be applied to the current measure
                    // result. The state then keeps its old result.
                    var result = (measureResultState.value as LazyStaggeredGridMeasureResult).a(scrollAmount, !state.a)
                    if (result != null) {
                        val approachResult = state.b
                        if (approachResult != null) {
                            // A second result held in state.b must shift by the same amount. If it
                            // cannot, the first result is dropped too, so the two never drift
                            // apart.
                            val shiftedApproachResult = approachResult.a(scrollAmount, true)
                            if (shiftedApproachResult != null) {
                                state.b = shiftedApproachResult
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        val flag = state.a
                        if (!flag && flag) {
                            state.b = result
                        } else {
                            if (flag) {
                                state.a = true
                            }
                            state.l -= result.c
                            measureResultState.value = result
                            val firstVisibleItemIndices = result.a
                            val scrollOffsets = result.b
                            val scrollPosition = state.c
                            scrollPosition.d = scrollOffsets
                            val scrollOffset = LazyStaggeredGridScrollPosition.b(scrollPosition.b, scrollOffsets)
                            (scrollPosition.e as SnapshotMutableIntStateImpl).i(scrollOffset)
                            // Backward scrolling is possible unless the first item sits at offset 0 or above.
                            val canScrollBackward = !(firstVisibleItemIndices[0] == 0 && scrollOffsets[0] <= 0)
                            (state.g as SnapshotMutableStateImpl<Any?>).value = canScrollBackward
                            (state.f as SnapshotMutableStateImpl<Any?>).value = result.f
                            if (flag) {
                                val density: Density = result.k
                                state.r.a(result.e, density, result.t)
                            }
                        }
                        ObservableScopeInvalidator.b(state.p)
                        // The first argument is the change in state.l over this call, not the
                        // requested delta.
                        state.f(pendingScroll - state.l, result)
                    } else {
                        state.f(pendingScroll - state.l, measureResultState.value as LazyStaggeredGridMeasureResult)
                    }
                }
                // Whatever is still pending beyond 0.5 is given back as unconsumed, and state.l is
                // cleared for the next call.
                if (!(abs(state.l) <= 0.5f)) {
                    consumed -= state.l
                    state.l = 0.0f
                }
            }
            -consumed
        }

        3 -> {
            val drawScope = input as DrawScope
            val canvas: Canvas = drawScope.d1().a()
            // The packed size holds two float bit patterns: width in the upper 32 bits, height in
            // the lower. toInt truncates, so 100.7 becomes 100.
            val width = Float.fromBits((drawScope.d() shr 32).toInt()).toInt()
            val height = Float.fromBits((drawScope.d() and 0xffffffffL).toInt()).toInt()
            val drawable = captured as Drawable
            drawable.setBounds(0, 0, width, height)
            drawable.draw(AndroidCanvas_androidKt.a(canvas))
            Unit
        }

        4 -> {
            `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$8$lambda$7$$inlined$onDispose$1`(captured as BasicTextContextMenuProvider)
        }

        5 -> {
            val selectionState = captured as TextFieldSelectionState
            val current = (selectionState.v as SnapshotMutableStateImpl<*>).value as TextToolbarState
            val cursor = TextToolbarState.Cursor
            // Toggles between Cursor and None. Any state other than Cursor becomes Cursor.
            selectionState.z(if (current == cursor) {
                TextToolbarState.None
            } else {
                cursor
            })
            Unit
        }

        6 -> {
            val placementScope = input as Placeable.PlacementScope
            val placeables = captured as ArrayList<*>
            val size = placeables.size
            for (index in 0 until size) {
                // Every placeable goes at 0,0, so they stack on top of each other.
                Placeable.PlacementScope.p(placementScope, placeables[index] as Placeable, 0, 0)
            }
            Unit
        }

        7 -> {
            val layoutCoordinates = input as LayoutCoordinates
            val manager = captured as TextFieldSelectionManager
            var textFieldState: LegacyTextFieldState? = manager.d
            val boundingBox: Rect
            if (textFieldState != null) {
                // When the p flag is set, the state is treated as absent and the empty Rect.e is
                // used.
                if (textFieldState.p) {
                    textFieldState = null
                }
                if (textFieldState != null) {
                    val offsetMapping: OffsetMapping = manager.b
                    val selection = manager.p().b
                    // The packed selection holds the start offset in its upper 32 bits and the end
                    // in its lower 32. Both are mapped through the same OffsetMapping.
                    val startOffset = offsetMapping.b((selection shr 32).toInt())
                    val endOffset = manager.b.b((manager.p().b and 0xffffffffL).toInt())
                    var endHandle = 0L
                    val startCoordinates = manager.d?.c()
                    val startHandle = if (startCoordinates != null) {
                        startCoordinates.W(manager.n(true))
                    } else {
                        0L
                    }
                    val endCoordinates = manager.d?.c()
                    if (endCoordinates != null) {
                        endHandle = endCoordinates.W(manager.n(false))
                    }
                    val startTopCoordinates = manager.d?.c()
                    val startTop = if (startTopCoordinates != null) {
                        val proxy: TextLayoutResultProxy? = textFieldState.d()
                        val lineTop = if (proxy != null) proxy.a.c(startOffset).b else 0.0f
                        // Packs x = 0 and y = lineTop into one long. Only the y half of the
                        // converted value is kept.
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                        Float.fromBits((startTopCoordinates.W(packed) and 0xffffffffL).toInt())
                    } else {
                        0.0f
                    }
                    val endTopCoordinates = manager.d?.c()
                    val endTop = if (endTopCoordinates != null) {
                        val proxy: TextLayoutResultProxy? = textFieldState.d()
                        val lineTop = if (proxy != null) proxy.a.c(endOffset).b else 0.0f
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (lineTop.toRawBits().toLong() and 0xffffffffL)
                        Float.fromBits((endTopCoordinates.W(packed) and 0xffffffffL).toInt())
                    } else {
                        0.0f
                    }
                    val startX = Float.fromBits((startHandle shr 32).toInt())
                    val endX = Float.fromBits((endHandle shr 32).toInt())
                    val min = Math.min(startX, endX)
                    val max = Math.max(startX, endX)
                    // The top edge comes from the line tops, but the bottom comes from the handle
                    // points.
                    val min2 = Math.min(startTop, endTop)
                    val max2 = Math.max(
                        Float.fromBits((startHandle and 0xffffffffL).toInt()),
                        Float.fromBits((endHandle and 0xffffffffL).toInt())
                    )
                    // Adds 25 density-scaled units below the lower handle. At density 2 that is 50
                    // pixels.
                    val bottom = textFieldState.a.g.density * 25 + max2
                    boundingBox = Rect(min, min2, max, bottom)
                } else {
                    boundingBox = Rect.e
                }
            } else {
                boundingBox = Rect.e
            }
            val textCoordinates = manager.d?.c() ?: InlineClassHelperKt.d("Required value was null.")
            TextContextMenuToolbarHandlerModifierKt.b(boundingBox, textCoordinates, layoutCoordinates)
        }

        8 -> {
            val typefaceRequest = input as TypefaceRequest
            val fontWeight: FontWeight = typefaceRequest.b
            // Only the first constructor argument is replaced by null. Weight and the other three
            // fields are copied unchanged.
            val requestWithoutFamily = TypefaceRequest(null, fontWeight, typefaceRequest.c, typefaceRequest.d, typefaceRequest.e)
            (captured as FontFamilyResolverImpl).b(requestWithoutFamily).value
        }

        9 -> {
            (captured as CoroutineLiveData<Any?>).k(input)
            Unit
        }

        10 -> {
            val dragAndDropEvent = input as DragAndDropEvent
            DragAndDropRequestPermission_androidKt.a(captured as ReceiveContentNode, dragAndDropEvent)
            Unit
        }

        11 -> {
            (captured as DiskLruCache).m = true
            Unit
        }

        12 -> {
            val context = input as Context
            val sharedPreferencesName = (captured as JavaDataStorage).a
            val keysToMigrate = SharedPreferencesMigrationKt.a
            // Always returns exactly one migration, built for the name held by the captured
            // storage.
            listOf(
                SharedPreferencesMigration(
                    context, sharedPreferencesName,
                    SharedPreferencesMigrationKt.b(keysToMigrate), SharedPreferencesMigrationKt.a()
                )
            )
        }

        13 -> {
            val exception = input as CorruptionException
            // Corruption is logged and not rethrown. A fresh SessionData replaces the unreadable
            // data.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
            val serializer = captured as SessionDataSerializer
            SessionData(serializer.a.a(null), null, null)
        }

        14 -> {
            (captured as ItemSortTooltipBinding).root
        }

        15 -> {
            val index = input as Int
            // An index past the end of the list gives null and so an empty list, not an exception.
            val group = (captured as List<*>).getOrNull(index) as CornerGroupList?
            val detailList = group?.cornerContentList?.firstOrNull()?.detailList
            if (detailList != null) {
                val arrayList = ArrayList<DetailList>()
                for (next in detailList) {
                    // Only entries of the first content list whose contsTypCd is exactly "15" are
                    // kept.
                    if (next.contsTypCd == "15") {
                        arrayList.add(next)
                    }
                }
                arrayList
            } else {
                emptyList<DetailList>()
            }
        }

        16 -> {
            val product = captured as HolderFilterProduct
            product.onFilterTabClickListener.onFilterTabClick("clear", product.filterLabel)
            Unit
        }

        17 -> {
            val tab = captured as HolderP027MetaTab
            val current = tab.sortType
            var next = tab.defaultSortType
            // Alternates between defaultSortType and tripleType. Any other current value moves to
            // defaultSortType. The result is also written to the shared SingletonData.
            if (current == next) {
                next = tab.tripleType
            }
            tab.sortType = next
            SingletonData.sortType = next
            tab.tabClickListener?.onListSort(ViewType.HMO_P_027, tab.sortType)
            Unit
        }

        18 -> {
            val title = captured as HolderP028DetailTitle
            // Any value other than "double", including null, becomes "double".
            val newSortType = if (title.sortType != "double") {
                "double"
            } else {
                "triple"
            }
            title.sortType = newSortType
            title.listener.onListSort(ViewType.HMO_P_028, newSortType)
            Unit
        }

        19 -> {
            val title = captured as HolderP036DetailTitle
            // Only "double" becomes "triple". Every other value becomes "double".
            if (title.sortType == "double") {
                title.sortType = "triple"
            } else {
                title.sortType = "double"
            }
            title.onSortClickListener.onListSort(ViewType.HMO_P_036, title.sortType)
            Unit
        }

        20 -> {
            (captured as CategoryDialogFragment).j(false, false)
            Unit
        }

        21 -> {
            (captured as LnbCategoryDialogFragment).j(false, false)
            Unit
        }

        22 -> {
            val dismiss = input as () -> Unit
            (captured as BestFragmentResultObserver).invoke(dismiss) as PopupInfo
        }

        23 -> {
            // A collection that contains itself prints a placeholder, so toString does not recurse
            // without end.
            if (input === (captured as AbstractCollection<*>)) "(this Collection)" else input.toString()
        }

        24 -> {
            val entry = input as Map.Entry<*, *>
            val map = captured as AbstractMap<*, *>
            val key = entry.key
            // Key and value are each checked against the map itself for the same reason.
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }

        25 -> {
            val kTypeProjection = input as KTypeProjection
            val variance = kTypeProjection.variance
            // A null variance marks a star projection, which has no type to print.
            if (variance == null) {
                "*"
            } else {
                val type = kTypeProjection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> type
                    KVariance.IN -> "in $type"
                    KVariance.OUT -> "out $type"
                }
            }
        }

        26 -> {
            // ref persists between calls, so later nulls are kept once the first one has been
            // dropped.
            val ref = captured as Ref.BooleanRef
            var keep = true
            // Drops only the first null element.
            if (!ref.element && input == null) {
                ref.element = true
                keep = false
            }
            keep
        }

        27 -> {
            val groupIndex = input as Int
            (captured as `MatcherMatchResult$groups$1`).a(groupIndex)
        }

        28 -> {
            val classSerialDescriptorBuilder = input as ClassSerialDescriptorBuilder
            // The descriptor gets two elements: "type" as a string, and "value" as a contextual
            // descriptor named after the base class.
            ClassSerialDescriptorBuilder.a(classSerialDescriptorBuilder, "type", StringSerializer.b)
            ClassSerialDescriptorBuilder.a(
                classSerialDescriptorBuilder, "value",
                SerialDescriptorsKt.d(
                    "kotlinx.serialization.Polymorphic<" + (captured as PolymorphicSerializer<*>).a.y() + ">",
                    SerialKind.CONTEXTUAL.a, arrayOf<SerialDescriptor>()
                )
            )
            Unit
        }

        else -> {
            val index = input as Int
            val serialDescriptorImpl = captured as SerialDescriptorImpl
            // index must be valid for both e and f, since both arrays are read at it.
            serialDescriptorImpl.e[index] + ": " + serialDescriptorImpl.f[index].a()
        }
    }
}
