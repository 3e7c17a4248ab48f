/*
 * Acts as a no-argument provider whose result is picked by the integer kind fixed at construction,
 * so one class backs many distinct suppliers. Kinds cover image and shimmer plugins, a snapshot
 * state observer, Compose and lifecycle defaults, Coil's disk cache, cache strategy, network
 * client, service-loaded fetcher and decoder lists, a main-thread Handler and a few library
 * actions. Several branches build a new object on each invoke, while others return constants or
 * null, or throw.
 */
package factory

import android.os.Handler
import android.os.Looper
import android.os.StatFs
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewmodel.CreationExtras
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`
import coil3.disk.DiskCache
import coil3.disk.RealDiskCache
import coil3.disk.UtilsKt
import coil3.network.CacheStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.util.Collections_jvmCommonKt
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.placeholder.shimmer.Shimmer
import com.skydoves.landscapist.placeholder.shimmer.ShimmerPlugin
import com.ixderex.common.ext.emptyFinallyAction
import com.ixderex.common.ext.emptyLoadingAction
import com.ixderex.common.ext.ignoreExceptionKilo
import com.ixderex.common.ext.sharedBasedPrefs
import com.ixderex.common.ext.unitAction
import kotlinx.coroutines.Dispatchers
import kotlin.sequences.SequencesKt
import java.util.ServiceLoader
import callback.ObserverCallback
import okhttp3.OkHttpClient
import okio.FileSystem
import okio.Path

/** Zero-argument factories, the produced value selected by [kind]. */
class ComponentFactory(@JvmField val kind: Int) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> return ImagePluginComponent()
            1 -> {
                val observer = SnapshotStateObserver(ObserverCallback(3))
                observer.f()
                return observer
            }
            // Kinds 2, 3, 6, 7, 8, 20 and 21 all give null, so a caller cannot tell them apart by
            // result.
            2 -> return null
            3 -> return null
            4 -> return IntOffset(0, 0)
            5 -> return IntOffset(0, 0)
            6 -> return null
            7 -> return null
            8 -> return null
            9 -> return CreationExtras.Empty
            // Kind 10 yields no value, because invoking it always throws this
            // IllegalStateException.
            10 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            11 -> return UtilsKt.a.value as DiskCache
            12 -> {
                // Targets are ordered by the given comparator first, and the loop keeps that order
                // in the output list.
                val targets = (ServiceLoaderComponentRegistry.a.value as List<*>).sortedWith(
                    `RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`<Any?>()
                )
                val result = ArrayList<Any?>()
                val size = targets.size
                for (i in 0 until size) {
                    val target = targets[i] as FetcherServiceLoaderTarget<Any>
                    val factory = target.a()
                    // A target adds a Pair only when both a() and b() are non-null. Otherwise the
                    // target is skipped and never added in part.
                    val pair = if (factory != null) {
                        val type = target.b()
                        if (type != null) Pair(factory, type) else null
                    } else {
                        null
                    }
                    if (pair != null) {
                        result.add(pair)
                    }
                }
                return result
            }
            13 -> {
                val targets = (ServiceLoaderComponentRegistry.b.value as List<*>).sortedWith(
                    `RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`<Any?>()
                )
                val result = ArrayList<Any?>()
                val size = targets.size
                for (i in 0 until size) {
                    // Targets whose a() is null are dropped, so an empty or all-null registry
                    // gives an empty list.
                    val factory = (targets[i] as DecoderServiceLoaderTarget).a()
                    if (factory != null) {
                        result.add(factory)
                    }
                }
                return result
            }
            14 -> {
                val builder = DiskCache.Builder()
                builder.a = FileSystem.SYSTEM
                // This 10485760 is only the fallback size, used when measuring the volume below
                // throws.
                builder.b = 10485760L
                builder.c = Dispatchers.IO
                val path: Path? = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
                if (path == null) {
                    throw IllegalStateException("directory == null")
                }
                // Size the cache at 2% of the volume, clamped to 10 MB..250 MB
                val maxSize = try {
                    val file = path.toFile()
                    // mkdir makes sure StatFs has an existing directory to query. Its false
                    // result, returned when the directory already exists, is ignored.
                    file.mkdir()
                    val stat = StatFs(file.absolutePath)
                    // With 15,625,000 blocks of 4096 bytes (64,000,000,000 bytes), 2% is
                    // 1,280,000,000, which is cut to 262144000. A 100,000,000-byte volume gives
                    // 2,000,000, which is raised to 10485760.
                    val blockCount = stat.blockCountLong
                    (0.02 * (stat.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                    // Any exception from creating the directory or querying StatFs falls back to
                    // the builder's 10485760.
                    builder.b
                }
                return RealDiskCache(maxSize, builder.c, builder.a, path)
            }
            15 -> return CacheStrategy.a
            16 -> {
                // Each invoke creates a separate OkHttpClient, so clients from different calls
                // share no connection pool.
                val client = OkHttpClient()
                return CallFactoryNetworkClient(client)
            }
            // Implementations are found through ServiceLoader using the interface's own class
            // loader. The lazy iterator is turned into a sequence before SequencesKt.s and
            // Collections_jvmCommonKt.a are applied.
            17 -> return Collections_jvmCommonKt.a(
                SequencesKt.s(
                    ServiceLoader.load(
                        FetcherServiceLoaderTarget::class.java,
                        FetcherServiceLoaderTarget::class.java.classLoader
                    ).iterator().asSequence()
                )
            )
            18 -> return Collections_jvmCommonKt.a(
                SequencesKt.s(
                    ServiceLoader.load(
                        DecoderServiceLoaderTarget::class.java,
                        DecoderServiceLoaderTarget::class.java.classLoader
                    ).iterator().asSequence()
                )
            )
            // Work posted to this Handler runs on the main thread's looper.
            19 -> return Handler(Looper.getMainLooper())
            20 -> return null
            21 -> return null
            22 -> return ShimmerPlugin(Shimmer.Flash(Color.c, Color.d))
            // Kinds 25 to 28 delegate to imported helpers. Any kind outside 0 to 28, negative ones
            // included, falls through to sharedBasedPrefs() instead of failing.
            23 -> return -1
            24 -> return Unit
            25 -> return emptyLoadingAction()
            26 -> return emptyFinallyAction()
            27 -> return unitAction()
            28 -> return ignoreExceptionKilo()
            else -> return sharedBasedPrefs()
        }
    }
}
