/*
 * Bundles many small deferred jobs into one Runnable: the integer kind picks a branch of a single
 * when block, and target is cast to the type that branch expects before its work runs. Nothing is
 * shared between instances, and each run() call reads only the two constructor values. Kinds 0
 * through 21 each select their own branch, and every other value, negative ones included, falls
 * through to the draw-listener branch.
 */
package app.common.tasks

import android.app.Activity
import android.os.Trace
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.p
import androidx.core.view.e
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.persistence.file.d
import com.datadog.android.core.internal.persistence.file.g
import com.datadog.android.core.internal.persistence.file.k
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.AdvancedRumMonitor
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.rum.internal.ndk.DatadogNdkCrashHandler
import com.datadog.android.sessionreplay.recorder.SnapshotProducer
import com.datadog.android.sessionreplay.recorder.listener.WindowsOnDrawListener
import com.datadog.android.v2.api.InternalLogger
import com.datadog.android.v2.core.DatadogCore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB014
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP011
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP019
import com.ixderex.common.adapter.BaseListAdapter
import com.ixderex.common.adapter.MultiViewTypeListAdapter
import io.adbrix.sdk.f.d_2
import java.util.LinkedList

// Runs the task selected by [kind] against [target].
class DispatchRunnable(
    val kind: Int,

    val target: Any?,
) : Runnable {
    /**
     * Each branch casts target without checking its type. A target of the wrong type for its kind
     * throws ClassCastException before any work is done, and a null target makes the non-null cast
     * throw.
     */
    override fun run() {
        when (kind) {
            0 -> (target as d_2).b()
            1 -> (target as io.adbrix.sdk.r.b).a()
            2 -> io.adbrix.sdk.m.d_2.d(target as io.adbrix.sdk.m.d_2)
            3 -> RippleHostView.a(target as RippleHostView)
            4 -> {
                val androidComposeView = target as AndroidComposeView
                // The flag is cleared before the event is checked, so it stays false even when the
                // check below throws.
                androidComposeView.E0 = false
                // The !! throws NullPointerException when no event is stored in w0.
                val motionEvent = androidComposeView.w0!!
                // 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action makes the branch
                // throw instead of dispatching the event to L.
                if (motionEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                androidComposeView.L(motionEvent)
            }
            5 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step gets its own trace section, and try/finally ends that section even if
                // the step throws. This keeps every beginSection paired with an endSection on this
                // thread.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.d.w(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.n()
                } finally {
                    Trace.endSection()
                }

                // L is reset only after both steps return; if either one throws, L keeps its
                // previous value.
                delegate.L = false
            }
            6 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // The checks run in this order so ON_PAUSE is dispatched before ON_STOP. With c =
                // 0 and b = 0, d becomes true, ON_PAUSE then ON_STOP fire, and e is set. With c =
                // 1, b = 0 and d false, nothing fires.
                if (processLifecycleOwner.c == 0) {
                    processLifecycleOwner.d = true
                    processLifecycleOwner.g.f(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.b == 0 && processLifecycleOwner.d) {
                    processLifecycleOwner.g
                        .f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.e = true
                }
            }
            7 -> {
                val fragment = target as BrazeFeedFragment
                BrazeFeedFragment.n(fragment)
            }
            8 -> {
                val fragment = target as BrazeXamarinFormsFeedFragment
                BrazeXamarinFormsFeedFragment.c(fragment)
            }
            9 -> {
                val webView = target as WebView
                InAppMessageHtmlBaseView.a(webView)
            }
            10 -> {
                val ndkCrashHandler = target as DatadogNdkCrashHandler
                val ndkDir = ndkCrashHandler.i
                // This early return comes before the try, so the finally block is skipped and b()
                // is not called on this path.
                if (!d(ndkDir)) return
                try {
                    // A null file list also returns, but from inside the try, so the finally block
                    // still calls b().
                    val ndkCrashHandlerFiles = g(ndkDir) ?: return
                    // Files are matched by exact name, and any other name is ignored.
                    ndkCrashHandlerFiles.forEach { file ->
                        when (file.name) {
                            "crash_log" -> {
                                ndkCrashHandler.l = k(file)
                            }
                            "network_information" -> {
                                val networkDataBytes = ndkCrashHandler.h.a(file)
                                // An empty read yields null rather than an empty string; otherwise
                                // the bytes are decoded as UTF-8.
                                ndkCrashHandler.m = if (networkDataBytes.isEmpty()) {
                                    null
                                } else {
                                    String(networkDataBytes, Charsets.UTF_8)
                                }
                            }
                            "user_information" -> {
                                val userDataBytes = ndkCrashHandler.h.a(file)
                                // User data follows the same rule as network data: empty bytes
                                // give null, and anything else is decoded as UTF-8.
                                ndkCrashHandler.k_2 = if (userDataBytes.isEmpty()) {
                                    null
                                } else {
                                    String(userDataBytes, Charsets.UTF_8)
                                }
                            }
                            "last_view_event" -> {
                                ndkCrashHandler.j = DatadogNdkCrashHandler.c(
                                    file,
                                    ndkCrashHandler.g
                                )
                            }
                            else -> Unit
                        }
                    }
                } catch (e: SecurityException) {
                    // Only SecurityException is caught and logged to the maintainer and telemetry
                    // targets. Any other exception propagates once the finally block has run.
                    ndkCrashHandler.f.b(
                        InternalLogger.Level.ERROR,
                        listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                        "Error while trying to read the NDK crash directory",
                        e
                    )
                } finally {
                    // b() runs on every path that entered the try: when the loop finishes, when
                    // the file list is null, and when an exception is thrown.
                    ndkCrashHandler.b()
                }
            }
            11 -> {
                val datadogCore = target as DatadogCore
                datadogCore.g()
            }
            12 -> {
                val config = target as Configuration
                (GlobalRum.c as? AdvancedRumMonitor)?.j(config)
            }
            13 -> {
                val workerFactory = target as WorkInitializer
                // The value built by p from selector 7 and the initializer is handed to d.b.
                val task = p(7, workerFactory)
                workerFactory.d.b(task)
            }
            14 -> {
                val manager = target as CarouselLayoutManager
                manager.H()
            }
            15 -> {
                val editText = target as EditText
                editText.requestFocus()
                // Focus is requested right away, while the follow-up built by e with selector 2 is
                // posted to run on a later pass of the view's message queue.
                editText.post(e(editText, 2))
            }
            16 -> {
                val holder = target as HolderB014
                // notifyDataSetChanged carries no per-item change detail, so the pager rebinds all
                // of its pages.
                holder.pagerAdapter.notifyDataSetChanged()
            }
            17 -> {
                val holder = target as HolderP011
                holder.pagerAdapter.notifyDataSetChanged()
            }
            18 -> {
                val holder = target as HolderP019
                holder.pagerAdapter.notifyDataSetChanged()
            }
            19 -> {
                val adapter = target as BaseListAdapter<*, *>
                BaseListAdapter.onSubmitFinished(adapter)
            }
            20 -> {
                val cardAdapter = target as MultiViewTypeListAdapter
                MultiViewTypeListAdapter.onSubmitCommitted(cardAdapter)
            }
            21 -> {
                val monitor = target as DatadogRumMonitor
                // A fresh KeepAlive event is created on every run and pushed through t.
                monitor.t(RumRawEvent.KeepAlive())
            }

            else -> {
                // Reached for kind 22 and above and for any negative kind.
                val drawListener = target as WindowsOnDrawListener
                // With no tracked secondary windows, the branch returns before it touches the
                // activity.
                if (drawListener.h.isEmpty()) return

                // If g.get() returns null, or the activity has no window, the branch returns
                // without doing anything.
                val activity = drawListener.g.get() as Activity? ?: return
                val window = activity.window ?: return
                val currentDecorView = window.decorView
                val newOrientation = activity.resources.configuration.orientation
                // f is updated only when the orientation differs, so it holds the last orientation
                // seen by this listener.
                if (drawListener.f != newOrientation) {
                    drawListener.f = newOrientation

                    val currentWidth = currentDecorView.width
                    val currentHeight = currentDecorView.height
                }

                // Each entry of h is dereferenced, and entries whose get() returns null are
                // dropped.
                val secondaryWindows = drawListener.h
                    .map { it.get() }
                    .filterNotNull()

                val nodes: MutableList<Any> = ArrayList()

                secondaryWindows.forEach { secondaryWindow ->

                    val secondaryDecorView = secondaryWindow.decorView
                    val secondaryTheme = activity.theme

                    val producer: SnapshotProducer = drawListener.d
                    LinkedList<Any>()
                    val scale = drawListener.b
                    // Producing a snapshot always fails here.
                    throw NullPointerException()
                }

                if (!nodes.isEmpty()) {
                    drawListener.c
                    throw NullPointerException()
                }
            }
        }

    }
}
