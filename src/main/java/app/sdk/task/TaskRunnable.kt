/*
 * Runs one of many deferred actions chosen by taskId, casting target and argument to the types
 * that case expects. This lets a single Runnable class be posted for library callbacks (Firebase
 * Performance, Braze, Datadog, job scheduling, coroutines) and for app UI work. Callers must pair
 * each taskId with matching target and argument types; a mismatch fails with ClassCastException
 * only when run executes. Any id other than 0 to 17, negative ones included, falls to the else
 * branch, which treats the pair as a Datadog RUM monitor and a raw event. Case 6 delegates to
 * persistNetworkInfo; every other case runs inline.
 */
package app.sdk.task

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.compose.runtime.c_2
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.datadog.android.core.internal.persistence.SerializerKt
import com.datadog.android.core.internal.persistence.file.advanced.ScheduledWriter
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import com.datadog.android.sessionreplay.recorder.Debouncer
import com.datadog.android.v2.api.context.NetworkInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.MainActivity
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.common.RollingTextView
import com.alnedex.halfclub.ui.view.common.RollingTextScrollListener
import com.alnedex.halfclub.util.Utils

import io.adbrix.sdk.c.u
import io.adbrix.sdk.domain.function.Completion
import io.adbrix.sdk.m.d_2

import java.net.MalformedURLException
import java.net.URL

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext

import runnable.DebouncedRunnable

class TaskRunnable(
    val target: Any?,
    val taskId: Int,
    val argument: Any?
) : Runnable{

    override fun run() {
        when(taskId) {
            0  -> u.a(target as u, argument as HashMap<*, *>?)
            1  -> d_2.h(target as d_2, argument as String)
            2  -> d_2.a(target as d_2, argument as Completion)
            3  -> (target as ResourcesCompat.FontCallback).c(argument as Typeface?)
            4  -> {
                target as DispatchQueue
                throw NullPointerException()
            }
            5  -> `DefaultInAppMessageViewWrapper$open$2`.a(target as DefaultInAppMessageViewWrapper, argument as ViewGroup)
            6  -> persistNetworkInfo()
            7  -> {
                // The nanoTime stored on the debouncer is read after the wrapped runnable returns,
                // so it marks when the run ended rather than when it began.
                val debouncer = target as Debouncer
                (argument as DebouncedRunnable).run()
                debouncer.c = System.nanoTime()
            }
            // Passing false for wantsReschedule tells the job scheduler the work is finished and
            // should not be retried.
            8  -> (target as JobInfoSchedulerService).jobFinished((argument as JobParameters?), false)
            9  -> {
                val deviceCacheManager = target as DeviceCacheManager
                val context = argument as Context?
                if (deviceCacheManager.a == null && context != null) {
                    deviceCacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }                 // FirebasePerf.DeviceCacheManager
            // Builds the trace metric from the builder and hands it on tagged with the
            // FOREGROUND_BACKGROUND process state.
            10 -> (target as AppStartTrace).c.c((argument as TraceMetric.Builder).p() as TraceMetric,ApplicationProcessState.FOREGROUND_BACKGROUND)     // FirebasePerf.AppStartTrace
            11 -> {
                (target as ListFragment).javaClass       // UI : ListFragment (AnimationDrawable)
                try {
                    // Reads SwipeRefreshLayout's private field "u" by reflection and treats its
                    // value as an ImageView; a missing field or a value of another type throws and
                    // lands in the catch below.
                    val fieldU = SwipeRefreshLayout::class.java.getDeclaredField("u")
                    fieldU.isAccessible = true
                    val imageView : ImageView = (fieldU.get(argument) as ImageView).apply {
                        // Clearing the image drawable leaves only the background animation
                        // visible.
                        setImageDrawable(null)
                        setBackgroundResource(R.drawable.loading_animation)
                    }
                    (imageView.background as? AnimationDrawable)?.apply {
                        // AnimationDrawable.start does nothing while the animation is already
                        // running, so stopping first restarts the frames from the beginning.
                        stop()
                        start()
                    }
                } catch (e: Exception) {
                    // When reflection fails, the default indicator is kept and only tinted with
                    // the main color.
                    e.printStackTrace()
                    (argument as SwipeRefreshLayout).setColorSchemeColors(
                        (argument as SwipeRefreshLayout).context.getColor(R.color.colorMain))
                }
            }                  // UI : SearchActivity (InputMethodMgr)
            // Caches the input method manager on the activity, then asks it to show the keyboard
            // for the given field with no flags.
            12 -> {
                (target as SearchActivity).inputMethodManager = (target as SearchActivity).applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                (target as SearchActivity).inputMethodManager.showSoftInput((argument as EditText?), 0)
            }           // UI:WebActivity
            // Passes the captured boolean's value as it is at the moment this runs, not when the
            // task was created.
            13 -> WebActivity.loadWithFlag(target as WebActivity, (argument as Ref.BooleanRef).element, "login")
            // Hands the argument string to the page's checkMarketingPushCallback function; a null
            // argument is inserted as the text null.
            14 -> (target as WebActivity).webView.loadUrl("javascript:checkMarketingPushCallback('" + (argument as String?) + "');")
            15 -> {
                // A height of 0, meaning the view has not been laid out yet, becomes null, and
                // nothing animates.
                val height = (target as RollingTextView).currentView.height.takeIf { it > 0 }?.toFloat()
                height?.let { h ->
                    if (!(target as RollingTextView).rolling || (target as RollingTextView).messages.size <= 1) return
                    (target as RollingTextView).apply {
                        val v = currentView.apply {
                            translationY = 0f
                            alpha = 1f
                        }
                        // For example, with h = 48 the current view slides from 0 to -48 while
                        // fading out, and the next view slides from 48 to 0 while fading in, over
                        // 500 ms.
                        nextView.apply {
                            translationY = h
                            alpha = 0f
                            visibility = View.VISIBLE
                        }.let { next ->
                            AnimatorSet().apply {
                                playTogether(
                                    ObjectAnimator.ofFloat(v, "translationY", 0f, -h),
                                    ObjectAnimator.ofFloat(v, "alpha", 1f, 0f),
                                    ObjectAnimator.ofFloat(next, "translationY", h, 0f),
                                    ObjectAnimator.ofFloat(next, "alpha", 0f, 1f)
                                )
                                duration = 500L
                                interpolator = AccelerateDecelerateInterpolator()
                                // The listener is given the view, the height and the argument so
                                // it can act when the roll finishes.
                                addListener(RollingTextScrollListener(target as RollingTextView, h, (argument as c_2)))
                                start()
                            }
                        }
                    }
                }
            }       // UI : MainActivity in-app message link (deep link host opens directly, other links open in the web view without partnerid)
            16 -> {
                // True only when java.net.URL parses the link and its host equals the fixed
                // deep-link host; a scheme that java.net.URL rejects yields false, so those links
                // take the web path.
                fun Uri.isHttpUrl(): Boolean = try {
                    URL(toString()).host == "deeplink.example"
                } catch (e: MalformedURLException) {
                    false
                }
                val activity = argument as MainActivity
                (target as Uri).let {
                    when {
                        // Deep-link host links go straight to an ACTION_VIEW intent; if that
                        // throws, for example because no app handles it, the error is logged to
                        // Crashlytics with the activity and uri and nothing else opens.
                        it.isHttpUrl() -> try { activity.startActivity(Intent(Intent.ACTION_VIEW, it)) }
                        catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().let { fc ->
                                fc.log("BrazeUtils clickInAppMessage activity: $activity, uri: $it")
                                fc.recordException(e)
                            }
                        }
                        else -> {
                            // The cleaned URL, or the raw string when java.net.URL rejects it, is
                            // opened in the WebActivity the application currently holds, or else a
                            // new web view is started with the application's referrer name.
                            try {
                                val url = URL(it.toString())
                                val uri = "${url.protocol}://${url.host}${if (url.port != -1) ":${url.port}" else ""}${url.path}"
                                val queries = (url.query?.split("&") ?: listOf())
                                    .filter { query -> !query.substringBefore("=").equals("partnerid", true) }
                                val fragment = url.ref?.let { ref -> "#$ref" } ?: ""
                                if (queries.isEmpty()) "$uri$fragment" else "$uri?${queries.joinToString("&")}$fragment"
                            } catch (e: MalformedURLException) { it.toString() }
                                .let{it2 -> HalfApplication.instance.webActivity.let{ wa -> if(wa is WebActivity) wa else null }
                                    ?.openUrl(it2) ?: Utils.startWebView(activity, it2, "","",
                                        HalfApplication.instance.referrerName) }
                        }
                    }
                }
            }
            17 -> (target as CancellableContinuationImpl<kotlin.Unit>).D((argument as HandlerContext), Unit)
            else -> {    // DatadogRumMonitor
                val event = argument as RumRawEvent
                (target as DatadogRumMonitor).let{
                    // Each event is handled while holding a lock on the monitor's e member, so
                    // concurrent events are processed one at a time; the delayed post happens
                    // after that lock is released.
                    synchronized(it.e) {
                        it.e.c( event,it.a)
                    }
                    it.b.postDelayed(it.f, DatadogRumMonitor.g)
                }
            }
        }
    }

    // Serializes the network info and writes it through the scheduled writer's data writer
    private fun persistNetworkInfo() {
        (target as ScheduledWriter).a.apply {
            // If serialization returns null nothing is written; otherwise the write is
            // synchronized on the data writer instance.
            SerializerKt.a(b,argument as NetworkInfo,d)?.let {
                synchronized(this) { a(it) }
            }
        }
    }


}
