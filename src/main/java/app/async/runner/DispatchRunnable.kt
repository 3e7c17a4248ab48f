/*
 * Runs one deferred call, picked by _branch, casting _host, _p1 and _p2 to the types that branch
 * needs, so a mismatched object throws ClassCastException only when run() executes. Branches 0 to
 * 9 forward to library callbacks or build a record or metric and hand it to a writer or transport.
 * Any other branch value fills in the in-app fragment's gate URL and loads either the requested
 * link or the gate in its web view.
 */
package app.async.runner

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.widget.ListView

import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.datadog.android.sessionreplay.RecordWriter
import com.datadog.android.sessionreplay.model.MobileSegment
import com.datadog.android.sessionreplay.processor.EnrichedRecord
import com.datadog.android.sessionreplay.utils.SessionReplayRumContext
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.ui.view.InAppFragment
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

import io.adbrix.sdk.domain.function.Completion
import io.adbrix.sdk.m.d_2

import kotlin.jvm.internal.Ref

/**
 * _host, _p1 and _p2 mean different things per branch; whoever creates this must pass objects
 * matching the casts of the branch it selects.
 */
class DispatchRunnable(
    val _host: Any?,
    val _p1: Any?,
    val _p2: Any?,
    val _branch: Int
) : Runnable {
    override fun run() {
        when (_branch) {
            0 -> d_2.g(
                _host as d_2,
                _p1 as Completion,
                _p2 as List<*>
            )

            // The arguments go in reverse field order: _p2 as the list, _p1 as the event, _host as
            // the fragment; branch 2 uses the same order.
            1 -> BrazeFeedFragment.k(
                _p2 as ListView,
                _p1 as FeedUpdatedEvent,
                _host as BrazeFeedFragment
            )

            2 -> BrazeXamarinFormsFeedFragment.e(
                _p2 as ListView,
                _p1 as FeedUpdatedEvent,
                _host as BrazeXamarinFormsFeedFragment
            )

            3 -> InAppMessageImmersiveBaseView.a(
                _host as View,
                _p1 as InAppMessageImmersiveBaseView,
                _p2 as ViewParent
            )

            // Copies the application, session and view ids out of the context in _p1 into one
            // EnrichedRecord together with the records in _p2, and writes that single record.
            4 -> {
                val rumContext = _p1 as SessionReplayRumContext
                val records = _p2 as List<MobileSegment.MobileRecord>
                (_host as RecordWriter).write(
                    EnrichedRecord(rumContext.applicationId, rumContext.sessionId, rumContext.viewId, records)
                )
            }

            5 -> SessionManager.c(
                _host as SessionManager,
                _p1 as Context,
                _p2 as PerfSession
            )

            // Branches 6, 7 and 8 share one pattern: a new PerfMetric builder, builder.r(), then a
            // static setter (O, P or Q) that takes the gauge, trace or network metric from _p1,
            // and finally TransportManager.d with the process state from _p2.
            6 -> {
                val transportManager = _host as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.O(builder.c as PerfMetric, _p1 as GaugeMetric)
                transportManager.d(builder, _p2 as ApplicationProcessState)
            }

            7 -> {
                val transportManager = _host as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.P(builder.c as PerfMetric, _p1 as TraceMetric)
                transportManager.d(builder, _p2 as ApplicationProcessState)
            }

            8 -> {
                val transportManager = _host as TransportManager
                val builder = PerfMetric.T()
                builder.r()
                PerfMetric.Q(builder.c as PerfMetric, _p1 as NetworkRequestMetric)
                transportManager.d(builder, _p2 as ApplicationProcessState)
            }

            // _host is a consumer; it receives the key from _p1 and the container from _p2.
            9 -> (_host as BiConsumer<String, ConfigContainer>).accept(
                _p1 as String,
                _p2 as ConfigContainer
            )

            else -> {
                // Reached for every _branch outside 0 to 9, negatives included.
                val item = _host as InAppFragment
                val setDataJWT = Utils.getUserData(item.dataStoreViewModel.value as DataStoreViewModel).jwt
                val token = _p1 as Ref.ObjectRef<Any?>
                // The JWT is written into the shared ref in _p1, so the code that created this
                // runnable also sees it afterwards; data below is read back from that ref.
                token.element = setDataJWT

                // If mnmSet is null or empty, the fixed partner id is used instead; e.g. "" fails
                // takeUnless, becomes null, and the elvis picks the fallback.
                val partnerId = HalfApplication.getInstance().mnmSet
                    ?.takeUnless { it == "" }
                    ?: "h_hybrid_m"
                val data = token.element

                val referrerSource = HalfApplication.getInstance().referrerSource
                val ref_history = item.refHistory
                val cookieInfo = HalfApplication.getInstance().referrerLabel

                val href = _p2 as Ref.ObjectRef<Any?>
                // gateUrl is stored on the fragment before the branch below, so the else path can
                // rely on it being set and its !! cannot fail here.
                item.gateUrl =
                    "https://m.shop.example/nativeGate?data=$data&partnerId=$partnerId&slotTitle=&slotNm=&ref_key=&ref_value=&isRecommend=false&data_session_info=$referrerSource&data_ref_history=$ref_history&data_cookie_info=$cookieInfo&href=${href.element}"

                // 그 여부에 따라 실행
                val gate = href.element as String?

                // 약관·회사 안내 링크는 게이트를 거치지 않고 바로 연다
                val gateWhitelist = setOf(
                    "https://m.shop.example/agreements/terms",
                    "https://m.shop.example/agreements/privacy",
                    "https://m.shop.example/agreements/footer/warranty",
                    "https://m.shop.example/agreements/safeguard",
                    "https://m.shop.example/mypage/cscenter/faq",
                    "https://m.shop.example/files/company/",
                    "https://www.company.example/",
                    "https://www.company.example/recruit/hire.php",
                    "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
                    "https://partner.example/affiliate?siteCd=1"
                )

                // Matching is an exact string comparison, so a listed page with an added query
                // string or a missing trailing slash is not in the set and goes through the gate.
                if (gate != null && gate in gateWhitelist) {
                    // If webView is null, the safe call loads nothing and no error is raised.
                    item.webView?.loadUrl(href.element as String)
                } else {
                    item.webView?.loadUrl(item.gateUrl!!)
                }
            }
        }
    }
}
