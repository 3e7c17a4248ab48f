package androidx.compose.animation.core

import android.app.ActivityManager
import android.app.RemoteAction
import android.graphics.BitmapFactory
import android.widget.Toast

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import coil.decode.BitmapFactoryDecoder

import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.disk.DiskCache
import coil3.memory.EmptyStrongMemoryCache
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.memory.StrongMemoryCache

import com.google.firebase.sessions.UuidGenerator
import com.alnedex.halfclub.R
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

import kotlin.Pair
import kotlin.collections.CollectionsKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

import kotlin.jvm.functions.Function0

/**
 * Returns a value chosen by _delegateType. Branches that do not return fall through and yield
 * Unit.
 */
class c_2(
    val _delegateType: Int,
    val _host: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        val unit: Unit = Unit
        when (_delegateType) {
            // Branches using _host!! throw NullPointerException on a null _host. Branches 1, 9 and
            // 22 can return null. A null _host cast to the non-null types in 10, 13 and the
            // default branch also throws.
            0 -> return SuspendAnimationKt.j((_host!! as CoroutineScope).coroutineContext)

            1 -> return _host as Rect?

            2 -> return (_host!! as TextContextMenuDataProvider).P0()

            3 -> (_host!! as TextContextMenuSession).close()

            4 -> TextClassificationHelperApi28.a((_host!! as RemoteAction).actionIntent)

            5 -> {
                val node = _host!! as TextFieldMagnifierNodeImpl28
                // A magnifier position is computed only when node.u is set or the input type is
                // Touch. Otherwise the unspecified offset is returned.
                val offset = if (
                    node.u || node.s.t.value == TextFieldSelectionState.InputType.Touch
                ) {
                    val intOffset = TextFieldMagnifierKt.a(
                        node.r, node.s, node.t, (node.v.value as IntSize).a
                    )
                    Offset(intOffset)
                } else {
                    // packed value of an unspecified offset
                    Offset(9205357640488583168L)
                }
                return offset
            }

            6 -> return Offset((_host!! as State<Offset>).value.a)

            7 -> {
                val indication = _host!! as AndroidRippleIndicationInstance
                // Each call flips the flag, so two calls restore its previous value.
                indication.k.value = !indication.k.value
            }

            8 -> DrawModifierNodeKt.a(_host!! as AndroidRippleNode)

            9 -> return _host as TextForegroundStyle?

            10 -> return SavedStateHandleSupport.c(_host as ViewModelStoreOwner)

            11 -> {
                val registryOwner = _host!! as SavedStateRegistryOwner
                registryOwner.getLifecycle().a(
                    Recreator(registryOwner)
                )
            }

            12 -> {
                BitmapFactory.Options()
                (_host!! as BitmapFactoryDecoder).javaClass
                throw NullPointerException()
            }

            13 -> return CollectionsKt.K(_host as Pair<*, *>)

            14 -> {
                val builder = MemoryCache.Builder()
                val context = (_host!! as ImageLoader.Builder).a
                // The cache starts at 0.2 of the budget, or 0.15 on low-RAM devices. If the
                // ActivityManager lookup throws, 0.2 is kept, so the range check below always
                // passes.
                var startPct = 0.2
                try {
                    if (context.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        startPct = 0.15
                    }
                } catch (e: Exception) {
                }

                require(startPct in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                builder.a = coil3.memory.a_2(context, startPct)
                val cache = RealWeakMemoryCache()
                // The factory was assigned just above, so this throw cannot happen here.
                val maxSize = builder.a ?: throw IllegalStateException("maxSizeBytesFactory == null")
                val size = (maxSize.invoke() as Number).toLong()
                // A size of 0 or less gives an empty strong cache. The weak cache is shared by
                // both parts either way.
                val strongMemoryCache: StrongMemoryCache = if (size > 0) {
                    RealStrongMemoryCache(size, cache)
                } else {
                    EmptyStrongMemoryCache(cache)
                }
                return RealMemoryCache(strongMemoryCache, cache)
            }

            15 -> return (_host!! as RealImageLoader).a.d.value as DiskCache?

            16 -> return (_host!! as UuidGenerator).next().toString()

            17 -> return (_host!! as ListRvAdapter).currentValue

            18 -> {
                // The flag is set before deleting, so it stays true even if deletion fails. The
                // toast is shown in both cases.
                SingletonData.isCacheCleared = true
                val activity = _host!! as SettingActivity
                try {
                    Utils.deleteDir(activity.cacheDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val text = activity.resources.getString(R.string.setting_toast_cache_delete)
                val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                toast.show()
            }

            19 -> {
                val span = _host!! as ShaderBrushSpan
                // 9205357640488583168L is the packed value of an unspecified size
                return if ((span.c.value as Size).a != 9205357640488583168L &&
                    !Size.e((span.c.value as Size).a)) {
                    val size = (span.c.value as Size).a
                    span.a.b(size)
                } else {
                    null
                }
            }

            20 -> return (_host!! as Array<Any?>).iterator()

            21 -> return (_host!! as Iterable<Any?>).iterator()

            22 -> return _host

            23 -> {
                val core = _host!! as PolymorphicSerializer<*>
                // The name is the same for every PolymorphicSerializer and there are no element
                // descriptors. Per-serializer data comes only from i_2(28, core) and core.a.
                val context = SerialDescriptorsKt.c(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    i_2(28, core)
                )
                return ContextAwareKt.b(context, core.a)
            }

            24 -> {
                val descriptor = _host!! as SerialDescriptorImpl
                return PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.j)
            }

            else -> {
                val serializer = (_host as ObjectSerializer<*>)
                val serialKind = StructureKind.OBJECT
                // Named "kotlin.Unit" with OBJECT kind and no elements, whatever the serializer.
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.c(
                    "kotlin.Unit",
                    serialKind,
                    arrayOf<SerialDescriptor>(),
                    kotlinx.serialization.internal.c_2(0, serializer)
                )
            }
        }
        return unit
    }
}
