/*
 * Shows one web page for a tab inside a CustomWebView, where the page address comes from a
 * template's corner list and is usually wrapped in a native-gate URL that carries the user's JWT,
 * partner id and referral values. onViewCreated reads the tab arguments, then either rebuilds the
 * TemplateResponse that onSaveInstanceState stored and calls loadTemplate, or asks MainViewModel
 * to fetch template data. loadTemplate and getEvent apply the same host-stripping rewrite, and
 * both store the URL they load in gateUrl. getEvent reloads the page only after loadTemplate has
 * found its corner and set hasNoticeText. Pages call back into JSInterface to send Braze events,
 * open links or share, and onResume reports page views to the app and to Firebase Analytics.
 */
package com.alnedex.halfclub.ui.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.TemplateResponse
import com.alnedex.halfclub.databinding.FragmentInAppBinding
import com.alnedex.halfclub.ui.view.common.CustomWebView
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.isFragmentUnavailable
import com.alnedex.halfclub.util.putBundleString
import com.alnedex.halfclub.util.showReviewDialog
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.setIsRecentProduct
import com.alnedex.halfclub.viewmodel.setScrollPosition

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import java.math.BigDecimal
import java.net.URISyntaxException

/**
 * Hilt-injected fragment. The web view and analytics fields are set in onViewCreated and the view
 * models are created lazily on first use, so members that touch them only work once the view
 * exists.
 */
@AndroidEntryPoint
class InAppFragment : Hilt_InAppFragment<FragmentInAppBinding>(InAppFragmentBindingInflater) {
    /**
     * Template whose corner list picks the page; loadTemplate reads it and onSaveInstanceState
     * serializes it with Gson. When it is null, loadTemplate finds no URL and ends up loading the
     * gate with an encoded empty href.
     */
    var templateResponse: TemplateResponse? = null
    /**
     * Taken from the binding in onViewCreated and set to null in onDestroy. Each call made through
     * webView? is skipped after that, including the delayed reload that getEvent posts.
     */
    var webView: CustomWebView? = null
    /**
     * Null until onViewCreated; while it is null, the screen_view in onResume is skipped by the
     * safe call.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Fragment-scoped instance that fetches the template and is handed to the page-view call.
     * activityMainViewModel below is the activity-scoped instance of the same class, so writes
     * through it are seen by other fragments of that activity.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private val dataStoreViewModel by viewModels<DataStoreViewModel>()
    private val activityMainViewModel by activityViewModels<MainViewModel>()
    /**
     * Copied from the fragment arguments in onViewCreated. Category and template together form the
     * saved-state key; for example, category 10 and template 3 give InAppFragment_10_3.
     */
    private var category = ""
    private var template = ""
    private var tabName = ""
    /**
     * Sent as data_ref_history in the gate URL, written as the app's referrer name on resume, and
     * passed on to pages opened through openInAppNewWeb.
     */
    private var dsCode = ""
    /**
     * Referrer name and code as they stood after the last page-view event; onResume sends a new
     * event only when the app's values differ from these. Both start empty, so nothing is sent
     * while the app's values are also empty.
     */
    private var lastUserNo = ""
    private var lastTabNo = ""
    /**
     * Starts as the bare gate address. loadTemplate and execute overwrite it with the full query,
     * and onPageStarted reads whatever value is current.
     */
    private var gateUrl = "https://m.shop.example/nativeGate"
    /**
     * Set to true only by loadTemplate when it finds the matching corner, and never reset. As a
     * result, getEvent reloads on login or logout only in a fragment whose template had that
     * corner.
     */
    private var hasNoticeText = false

    /**
     * Tears the web view down before dropping the reference. The catch covers any Throwable from
     * destroy, so resetFilters still runs on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            webView?.apply {
                clearFocus()
                removeAllViews()
                destroy()
            }
            webView = null
        } catch (_: Throwable) { }
        SingletonData.resetFilters()
    }

    /**
     * Keeps http, https and javascript: URLs inside the web view by returning false, and hands
     * every other scheme to openIntentUrl. A true result from openIntentUrl tells the web view
     * that the navigation was handled outside it.
     */
    private val mWebViewClientListener: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            if (uri != null && !URLUtil.isNetworkUrl(request.url.toString()) && !URLUtil.isJavaScriptUrl(request.url.toString())) {
                // If the address cannot be parsed again, returning false leaves it to the web
                // view.
                val url = try {
                    Uri.parse(request.url.toString())
                } catch (e: Exception) {
                    return false
                }
                // The intent scheme and any other non-network scheme reach the same openIntentUrl
                // call; the intent branch only adds a log line.
                if (url.scheme == "intent") {
                    Log.e("devtag", "shouldOverrideUrlLoading2 intent")
                    return openIntentUrl(this@InAppFragment, uri)
                }
                return openIntentUrl(this@InAppFragment, uri)
            }
            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            try {
                url.contains(gateUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Makes the web view visible whenever any page finishes. This undoes the GONE that
        // loadTemplate sets right after it starts a load; client callbacks arrive later on the
        // main thread, so the reveal comes after the hide.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (url.contains("/nativeGate")) {
                webView?.visibility = View.VISIBLE
            } else {
                webView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives EventBus messages on the main thread while the fragment is started. Only a login or
     * logout message for the main category, and only after loadTemplate has found its corner,
     * rebuilds the relative path of the current page. That path is reloaded through the gate 300
     * ms later with the token read at that time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        try {
            if (event.categoryNo.equals("main")) {
                if ((event.type.equals("login") || event.type.equals("logout")) && hasNoticeText) {
                    // The current page address, or null when nothing has loaded yet. Null matches
                    // none of the listed addresses, so it is handled in the else branch.
                    var webviewUrl: String? = webView?.url

                    // These addresses are kept whole and passed to the gate unchanged. Any other
                    // address has its shop host removed and its old paths mapped to new ones
                    // below.
                    when (webviewUrl) {
                        "https://m.shop.example/mypage/cscenter/faq",
                        "https://m.shop.example/agreements/privacy",
                        "https://www.company.example/",
                        "https://partner.example/affiliate?siteCd=1",
                        "https://m.shop.example/agreements/terms",
                        "https://www.company.example/recruit/hire.php",
                        "https://m.shop.example/agreements/footer/warranty",
                        "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
                        "https://m.shop.example/agreements/safeguard",
                        "https://m.shop.example/files/company/",
                        -> {
                        }
                        else -> {
                            // A null address ends the handler here, so no reload is scheduled.
                            webviewUrl =
                                webviewUrl?.replace("http://dev.shop.example", "") ?: return
                            webviewUrl = webviewUrl.replace("https://dev.shop.example", "")
                            webviewUrl = webviewUrl.replace("http://dev-m.shop.example", "")
                            webviewUrl = webviewUrl.replace(
                                "https://dev-m.shop.example",
                                "",
                            )
                            webviewUrl = webviewUrl.replace(
                                "http://dev-nm.shop.example",
                                "",
                            )
                            webviewUrl = webviewUrl.replace("https://dev-nm.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://stage-nm.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("https://stage.shop.example", "")
                            webviewUrl = webviewUrl.replace("https://nm.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("https://nm.shop.example", "")
                            webviewUrl = webviewUrl.replace("https://m.shop.example", "")
                            webviewUrl = webviewUrl.replace("https://nm.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://m.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://nm.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://www.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("https://www.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://www2.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("https://www2.shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("http://shop.example", "")
                            webviewUrl =
                                webviewUrl.replace("https://shop.example", "")
                            // Order matters: hosts are stripped first, then paths are rewritten in
                            // sequence, and replace changes every occurrence, including ones
                            // inside query values. For example, a shop address ending in
                            // /detail?productNo=123 becomes /product/productNo=123 and then
                            // /product/123. One ending in /s_detail?sdealPrdNo=55 becomes
                            // /s_product/sdealPrdNo=55, then /sdealPrdNo=55, then /deal/55.
                            webviewUrl =
                                webviewUrl.replace("detail?", "product/")
                            webviewUrl =
                                webviewUrl.replace("productNo=", "")
                            webviewUrl =
                                webviewUrl.replace("s_product/", "")
                            webviewUrl =
                                webviewUrl.replace("s_detail?", "")
                            webviewUrl =
                                webviewUrl.replace("sdealPrdNo=", "deal/")
                            // Two old account paths are mapped to their new forms. Unlike
                            // loadTemplate, no isInAppNewWeb flag is added here.
                            webviewUrl =
                                webviewUrl.replace("mypage/mypage_latest_view_list", "mypage/activity/latest-view")
                            webviewUrl =
                                webviewUrl.replace("mypage/mypage_order_list", "mypage/order-state")
                        }
                    }

                    // The non-null assertion holds because the listed addresses are non-null and a
                    // null address has already returned above. The trimmed path is encoded here
                    // because execute inserts it into href as it stands.
                    webviewUrl = webviewUrl!!.trim()
                    webviewUrl = Utils.urlEncode(webviewUrl)
                    // The reload runs 300 ms later on the main looper and is not cancelled if the
                    // fragment goes away. If webView has been cleared by then, its load call does
                    // nothing.
                    Handler(Looper.getMainLooper()).postDelayed({
                        execute(null, webviewUrl)
                    }, 300)
                }
            }
        } catch (e: Exception) {
            // Any failure while rebuilding the address is only printed, and the current page stays
            // as it is.
            e.printStackTrace()
        }
    }

    /** Reloads the encoded page [url] through the native gate with the current login (after a login or logout). */
    private fun execute(view: WebView?, url: String) {
        // The token is read at call time, so the reload after a login or logout carries the new
        // session.
        val jwtToken = Utils.getUserData(dataStoreViewModel).jwt
        // Same partner fallback as loadTemplate: a null or empty mnmSet becomes h_hybrid_m.
        val mnmSet = HalfApplication.getInstance().mnmSet.takeUnless { it.isNullOrEmpty() } ?: "h_hybrid_m"
        // The token and referrer values are inserted as they are; only href arrives already
        // encoded from getEvent. The only caller passes a null view, so the load goes to webView,
        // and gateUrl is updated for onPageStarted.
        gateUrl = "https://m.shop.example/nativeGate?data=$jwtToken&partnerId=$mnmSet&slotTitle=&slotNm=&ref_key=&ref_value=&isRecommend=false&data_session_info=${HalfApplication.getInstance().referrerSource}&data_ref_history=$dsCode&data_cookie_info=${HalfApplication.getInstance().referrerLabel}&href=$url"
        (view ?: webView)?.loadUrl(gateUrl)
    }

    /**
     * Picks the page for this tab, builds the gate URL, configures the web view and starts the
     * load. A restore in onViewCreated calls it directly.
     */
    fun loadTemplate() {
        var url = ""
        try {
            // Scans every corner; if more than one has the code HMO_B_023, the last one wins
            // because url is overwritten on each match. The first group, first content and first
            // detail are taken, so an empty list at any level throws. That exception is caught
            // below and ends the method without loading anything.
            templateResponse?.data?.cornerList?.let {
                it.forEach {
                    if (it.dispCornerCd.equals("HMO_B_023")) {
                        url = it.cornerGroupList[0].cornerContentList[0].detailList[0].textCont
                        hasNoticeText = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Same list as getEvent: these addresses skip the rewrite and, further down, also skip
            // the gate.
            when (url) {
                "https://m.shop.example/mypage/cscenter/faq",
                "https://m.shop.example/agreements/privacy",
                "https://www.company.example/",
                "https://partner.example/affiliate?siteCd=1",
                "https://m.shop.example/agreements/terms",
                "https://www.company.example/recruit/hire.php",
                "https://m.shop.example/agreements/footer/warranty",
                "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
                "https://m.shop.example/agreements/safeguard",
                "https://m.shop.example/files/company/",
                -> {
                }
                else -> {
                    url =
                        url.replace("http://dev.shop.example", "")
                    url =
                        url.replace("https://dev.shop.example", "")
                    url =
                        url.replace("http://dev-m.shop.example", "")
                    url =
                        url.replace("https://dev-m.shop.example", "")
                    url = url.replace("http://dev-nm.shop.example", "")
                    url =
                        url.replace("https://dev-nm.shop.example", "")
                    url = url.replace("http://stage-nm.shop.example", "")
                    url =
                        url.replace("https://stage.shop.example", "")
                    url =
                        url.replace("https://nm.shop.example", "")
                    url = url.replace("https://nm.shop.example", "")
                    url = url.replace("https://m.shop.example", "")
                    url =
                        url.replace("https://nm.shop.example", "")
                    url = url.replace("http://m.shop.example", "")
                    url = url.replace("http://nm.shop.example", "")
                    url = url.replace("http://www.shop.example", "")
                    url =
                        url.replace("https://www.shop.example", "")
                    url = url.replace("http://www2.shop.example", "")
                    url = url.replace("https://www2.shop.example", "")
                    url = url.replace("http://shop.example", "")
                    url = url.replace("https://shop.example", "")
                    url = url.replace("detail?", "product/")
                    url = url.replace("productNo=", "")
                    url = url.replace("s_product/", "")
                    url = url.replace("s_detail?", "")
                    url = url.replace("sdealPrdNo=", "deal/")
                    url = url.replace("mypage/mypage_latest_view_list", "mypage/activity/latest-view")
                    url = url.replace("mypage/mypage_order_list", "mypage/order-state")
                    // A non-blank path gets the isInAppNewWeb flag with the right separator. For
                    // example, /product/123 becomes /product/123?isInAppNewWeb=true, while
                    // /list?page=2 becomes /list?page=2&isInAppNewWeb=true. A blank result gets no
                    // flag.
                    if (url.isNotBlank()) url = url.trim() + (if ("?" in url) "&" else "?") + "isInAppNewWeb=true"
                }
            }
            // The token is read when the gate URL is built, so a later login needs the rebuild
            // through getEvent and execute.
            val jwtToken = Utils.getUserData(dataStoreViewModel).jwt
            var mnmSet = HalfApplication.getInstance().mnmSet
            if (mnmSet == null || mnmSet == "") {
                mnmSet = "h_hybrid_m"
            }
            // An empty address hides the web view, but the gate is still loaded below with an
            // empty href.
            if (url.isEmpty()) {
                webView?.visibility = View.GONE
            }
            url = url.trim()
            // Encoded because it becomes href, the last query value of the gate URL.
            val encodeUrl = Utils.urlEncode(url)
            gateUrl = "https://m.shop.example/nativeGate?data=$jwtToken&partnerId=$mnmSet&slotTitle=&slotNm=&ref_key=&ref_value=&isRecommend=false&data_session_info=${HalfApplication.getInstance().referrerSource}&data_ref_history=$dsCode&data_cookie_info=${HalfApplication.getInstance().referrerLabel}&href=$encodeUrl"
            // The client and the bridge are attached before the first load. Pages loaded in this
            // web view reach JSInterface under the name TriJSInterface, which needs JavaScript
            // enabled on the next line.
            webView?.webViewClient = mWebViewClientListener
            webView?.settings?.javaScriptEnabled = true
            webView?.addJavascriptInterface(JSInterface(), "TriJSInterface")
            webView?.setVerticalScrollbarOverlay(true)
            webView?.isHorizontalScrollBarEnabled = false
            webView?.settings?.builtInZoomControls = true
            webView?.settings?.displayZoomControls = false
            webView?.settings?.setSupportZoom(true) // Zoom 지원
            webView?.settings?.loadWithOverviewMode = true // 로딩시 화면줌을 맞춤
            webView?.settings?.useWideViewPort = true // wide viewport를 사용하도록 설정 html text viewport 태그가 있을 경우만 해당
            webView?.settings?.loadsImagesAutomatically = true // 이미지 자동 로드
            webView?.settings?.databaseEnabled = true
            webView?.settings?.domStorageEnabled = true
            webView?.settings?.setSupportMultipleWindows(true)
            webView?.settings?.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // UA값 셋팅
            val version = Utils.getAppVersionName(requireContext())
            // Appends ;IsApp, ;tricycle and ;appVer= followed by the app's version name to the
            // user agent the view has at the time of the call.
            val userAgent = webView?.settings?.userAgentString?.let { StringBuilder(it) }
            userAgent?.apply {
                append(";IsApp")
                append(";tricycle")
                append(";appVer=$version")
            }
            webView?.settings?.userAgentString = userAgent.toString()
            webView?.settings?.cacheMode =
                WebSettings.LOAD_DEFAULT // 기본 캐시 모드
            webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            // Listed addresses load directly, without the gate and without the token. Every other
            // value, including an empty one, loads gateUrl.
            when (url) {
                "https://m.shop.example/mypage/cscenter/faq",
                "https://m.shop.example/agreements/privacy",
                "https://www.company.example/",
                "https://partner.example/affiliate?siteCd=1",
                "https://m.shop.example/agreements/terms",
                "https://www.company.example/recruit/hire.php",
                "https://m.shop.example/agreements/footer/warranty",
                "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000",
                "https://m.shop.example/agreements/safeguard",
                "https://m.shop.example/files/company/",
                -> {
                    webView?.loadUrl(url)
                }
                else -> {
                    webView?.loadUrl(gateUrl)
                }
            }

            // Hidden right after the load starts and shown again by onPageFinished. InAppTask with
            // 1 is posted to run 2000 ms later.
            webView?.visibility = View.GONE

            Handler(Looper.getMainLooper()).postDelayed(
                InAppTask(1, this),
                2000,
            )

            // The progress indicator is shown only while isFragmentUnavailable reports false.
            if(!isFragmentUnavailable()) {
                HalfApplication.getInstance().showProgress(activity)
            }
        } catch (e: Exception) {
            // Any failure from here is only printed and nothing is retried.
            e.printStackTrace()
        }

    }

    /**
     * On each resume, this posts InAppTask with 0 to the web view's queue, sends a page view when
     * the referrer values have changed, logs a Firebase screen_view, and updates the activity view
     * model. Each step has its own catch, so a failure in one does not skip the others.
     */
    override fun onResume() {
        super.onResume()
        webView?.post(InAppTask(0, this))

        try {
            // Moves the app's referrer name into its code, sets the name to dsCode, then remembers
            // both. For example, name A, code B and dsCode D give code A and name D, and the event
            // is sent with A and D. A second resume with no outside change finds D and A unchanged
            // and sends nothing. When isPartnerOnly is true, the remembered values stay as they
            // were, so the comparison repeats on each resume.
            if (lastUserNo != HalfApplication.getInstance().referrerName || lastTabNo != HalfApplication.getInstance().referrerCode) {
                if (!HalfApplication.getInstance().isPartnerOnly) {
                    HalfApplication.getInstance()
                        .setReferrerCode(HalfApplication.getInstance().referrerName)
                    HalfApplication.getInstance().setReferrerName(dsCode)
                    lastUserNo = HalfApplication.getInstance().referrerName
                    lastTabNo = HalfApplication.getInstance().referrerCode
                    Utils.sendPageViewEvent(
                        requireActivity(),
                        dataStoreViewModel,
                        mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName,
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("InAppFragment FirebaseAnalytics Exception dsCode=home")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        //FireBase 지표추가
        try {
            // The screen_view event carries the tab name, a fixed class label, the partner id with
            // the same h_hybrid_m fallback, and a fixed platform value.
            val bundle = Bundle()
            bundle.putString("screen_name", tabName)
            bundle.putString("screen_class", "InAppFragment")
            var mnmSet = HalfApplication.getInstance().mnmSet

            if (mnmSet == null || mnmSet == "") {
                mnmSet = "h_hybrid_m"
            }
            bundle.putString("partner_id", mnmSet)
            bundle.putString("platform_type", "Mobile_Android")
            firebaseAnalytics?.logEvent("screen_view", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("InAppFragment - OnResume tabName=$tabName");

            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            // Calls both activity view-model extensions with the fixed key 32466 and scroll
            // position 0 on every resume. The change is visible to other users of the
            // activity-scoped instance.
            activityMainViewModel.setIsRecentProduct("32466")
            activityMainViewModel.setScrollPosition(0, "32466")
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("InAppFragment onResume setIsRecentProduct/setScrollPosition")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Saves the template under InAppFragment_<category>_<template>. JSON of up to 200 characters
     * goes into the bundle directly. Longer JSON is written through putBundleString as pref: plus
     * the JSON, and the bundle holds only pref: plus the key as a marker; for example, a
     * 500-character JSON for key InAppFragment_10_3 leaves pref:InAppFragment_10_3 in the bundle.
     * A null template saves nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val key = "InAppFragment_${category}_$template"
        templateResponse?.let {
            val templateResponseJsonString = Gson().toJson(it)
            if (templateResponseJsonString.length > 200) {
                putBundleString(key, "pref:$templateResponseJsonString")
                outState.putString(key, "pref:$key")
            } else {
                outState.putString(key, templateResponseJsonString)
            }
        }
    }

    /**
     * Registration follows the started state: getEvent receives events only between onStart and
     * onStop. Each register is matched by an unregister, so the next onStart can register again.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Attaches the template observer before any fetch is requested, then reads the arguments.
     * Without arguments, nothing is loaded or fetched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = binding.webView
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        mainViewModel.firstTemplateData.observe(
            viewLifecycleOwner,
            InAppFragmentObserver(MultiResultHandler(0, this)),
        )

        Log.d(InAppFragment::class.java.name, "onViewCreated arguments ${arguments}")
        if(arguments != null) {
            Log.d(InAppFragment::class.java.name, "savedInstanceState null")
            category = requireArguments().getString("KEY_CATEGORY") ?: ""
            template = requireArguments().getString("KEY_TEMPLATE") ?: ""
            tabName = requireArguments().getString("KEY_TAB_NAME") ?: ""
            dsCode = requireArguments().getString("KEY_DS_CODE") ?: ""
            // After recreation, this restores the template that onSaveInstanceState saved. A
            // missing bundle value falls back to the copy stored with putBundleString, with pref:
            // removed. A value that starts with pref: is the marker for a long JSON and is read
            // the same way.
            if(savedInstanceState != null){
                Log.d(InAppFragment::class.java.name, "savedInstanceState not null")
                val key = "InAppFragment_${category}_$template"
                var templateResponseJsonString = savedInstanceState.getString(key)
                if(templateResponseJsonString == null) {
                    templateResponseJsonString = getBundleString(key).removePrefix("pref:")
                }
                val value = if(templateResponseJsonString.startsWith("pref:")) {
                    getBundleString(key).removePrefix("pref:")
                } else {
                    templateResponseJsonString
                }
                // A parse failure is reported to Crashlytics and treated as no template. Gson also
                // returns null for an empty string, so an empty stored value leads to the fetch
                // below as well.
                runCatching {
                    Gson().fromJson<TemplateResponse>(value, object : TypeToken<TemplateResponse>() {}.type)
                }.onFailure {
                    FirebaseCrashlytics.getInstance().log("Bundle.getData() Gson().fromJson error. key is $key")
                    FirebaseCrashlytics.getInstance().recordException(it)
                }.getOrNull().also {
                    // templateResponse is assigned even when the result is null. Only a non-null
                    // template calls loadTemplate; otherwise the template is fetched again from
                    // MainViewModel.
                    templateResponse = it
                }?.also {
                    Log.d(InAppFragment::class.java.name, "devtag onViewCreated3")
                    loadTemplate()
                } ?: run {
                    Log.d(InAppFragment::class.java.name, "devtag onViewCreated4")
                    mainViewModel.getFirstTemplateData(category, template)
                }
            }else {
                Log.d(InAppFragment::class.java.name, "savedInstanceState null")
                mainViewModel.getFirstTemplateData(category, template)
            }

        }
    }

    /**
     * Bridge object exposed to page scripts. Its annotated methods are called on a WebView
     * background thread, not on the main thread.
     */
    inner class JSInterface {
        /**
         * The page sends a URL-encoded JSON object with a type and an items array. Both fields are
         * read with throwing getters, so a payload without items fails as a whole and is only
         * logged, even for AddOrder. AddOrder logs the whole object as one event. For other types,
         * each item is reported separately when items is non-empty, and a property-less fallback
         * runs when it is empty. Unknown types do nothing.
         */
        @JavascriptInterface
        fun braze(url: String) {
            Log.d("WebActivity", "braze url=$url")
            try {
                val decodedUrl = Utils.urlDecode(url)
                // A null decode result leaves jsonObject null, which makes type and items null, so
                // no branch below sends anything.
                val jsonObject = if (decodedUrl != null) JSONObject(decodedUrl) else null
                val type = jsonObject?.getString("type")
                val items = jsonObject?.getJSONArray("items")
                Log.i("WebActivity", "braze jsonObject: $jsonObject")
                Log.i("WebActivity", "braze type: $type, items: $items")
                val context = requireContext()
                // AddOrder returns before the item loop, so its items appear only inside the
                // whole-object properties.
                if (type == "AddOrder") {
                    Braze.getInstance(context)
                        .logCustomEvent("\uc8fc\ubb38\uc11c \ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(jsonObject))
                    return
                }
                if (items != null && items.length() > 0) {
                    for (i in 0 until items.length()) {
                        val item = items.getJSONObject(i)
                        // Each item has its own try, so one malformed item is logged to
                        // Crashlytics and the loop continues with the next.
                        try {
                            when (type) {
                                "LoginComplete" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\ub85c\uadf8\uc778 \uc644\ub8cc", BrazeProperties(item))
                                }
                                "MainPageView" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uba54\uc778\ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "MemberJoinSuccess" -> {
                                    // Reads two fields with empty defaults. The first is stored as
                                    // a user attribute under the same key and the second as the
                                    // first name. The first field is then removed so it is not
                                    // repeated in the event properties.
                                    val joinDate = if (item.isNull("\ud68c\uc6d0\uac00\uc785\uc77c")) "" else item.getString("\ud68c\uc6d0\uac00\uc785\uc77c")
                                    Braze.getInstance(context).currentUser!!
                                        .setCustomUserAttribute("\ud68c\uc6d0\uac00\uc785\uc77c", joinDate)
                                    val customerName = if (item.isNull("\uace0\uac1d\uba85")) "" else item.getString("\uace0\uac1d\uba85")
                                    Braze.getInstance(context).currentUser!!.setFirstName(customerName)
                                    item.remove("\ud68c\uc6d0\uac00\uc785\uc77c")
                                    Braze.getInstance(context)
                                        .logCustomEvent("\ud68c\uc6d0\uac00\uc785 \uc644\ub8cc", BrazeProperties(item))
                                }
                                "DeleteCart" -> {
                                    // Wraps the item in an object whose $remove key holds a
                                    // one-element array, and sets that object as the cart
                                    // attribute.
                                    val cartAttribute = JSONObject()
                                    val cartItems = JSONArray()
                                    cartItems.put(item)
                                    cartAttribute.put("\$remove", cartItems)
                                    Braze.getInstance(context).currentUser!!
                                        .setCustomUserAttribute("\uc7a5\ubc14\uad6c\ub2c8 \ub9ac\uc2a4\ud2b8", cartAttribute)
                                }
                                "InMyPage" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\ub9c8\uc774\ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "ChangeName" -> {
                                    Braze.getInstance(context).currentUser!!
                                        .setCustomUserAttribute("\uace0\uac1d\uba85", "")
                                }
                                "CartView" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uc7a5\ubc14\uad6c\ub2c8 \ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "PurchaseComplete" -> {
                                    // A missing price becomes 0, a missing quantity becomes 1, and
                                    // a price that is not a number falls back to 0; for example,
                                    // price 12.50 with no quantity logs 12.50 once. The category
                                    // value is used as the purchase's product id in USD. Two
                                    // fields, one of them price, are removed before the rest
                                    // become purchase properties.
                                    val categoryName = if (item.isNull("\uce74\ud14c\uace0\ub9ac\uba85")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\uba85")
                                    val price = if (item.isNull("price")) "0" else item.getString("price")
                                    val quantity = if (item.isNull("quantity")) 1 else item.getInt("quantity")
                                    val purchasePrice = try {
                                        BigDecimal(price)
                                    } catch (e: NumberFormatException) {
                                        BigDecimal("0")
                                    }
                                    item.remove("\ub300\uce74\ud14c\uace0\ub9ac\uba85")
                                    item.remove("price")
                                    Braze.getInstance(context)
                                        .logPurchase(categoryName, "USD", purchasePrice, quantity, BrazeProperties(item))
                                }
                                "WishListAdd" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\ucc1c\ud558\uae30 \uc644\ub8cc", BrazeProperties(item))
                                    // Missing fields become empty. For example, an item with only
                                    // a date X gives
                                    // date_X/brdCd_/brdNm_/catCd_/catNm_/itemPrice_/itemCd_/itemNm_,
                                    // which is appended to a user attribute array.
                                    val date = if (item.isNull("\ucd94\uac00\uc2dc\uc810")) "" else item.getString("\ucd94\uac00\uc2dc\uc810")
                                    val brandCode = if (item.isNull("\ube0c\ub79c\ub4dc\ucf54\ub4dc")) "" else item.getString("\ube0c\ub79c\ub4dc\ucf54\ub4dc")
                                    val brandName = if (item.isNull("\ube0c\ub79c\ub4dc\uba85")) "" else item.getString("\ube0c\ub79c\ub4dc\uba85")
                                    val categoryCode = if (item.isNull("\uce74\ud14c\uace0\ub9ac\ucf54\ub4dc")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\ucf54\ub4dc")
                                    val categoryName = if (item.isNull("\uce74\ud14c\uace0\ub9ac\uba85")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\uba85")
                                    val itemPrice = if (item.isNull("\uc0c1\ud488\ud310\ub9e4\uac00")) "" else item.getString("\uc0c1\ud488\ud310\ub9e4\uac00")
                                    val itemCode = if (item.isNull("\uc0c1\ud488\ucf54\ub4dc")) "" else item.getString("\uc0c1\ud488\ucf54\ub4dc")
                                    val itemName = if (item.isNull("\uc0c1\ud488\uba85")) "" else item.getString("\uc0c1\ud488\uba85")
                                    Log.i(
                                        "WebActivity",
                                        "braze wishListAdd, date = $date, brdCd = $brandCode, brdNm = $brandName, catCd = $categoryCode, catNm = $categoryName, itemPrice = $itemPrice, itemCd = $itemCode, itemNm = $itemName",
                                    )
                                    val wishHistory = "date_$date/brdCd_$brandCode/brdNm_$brandName/catCd_$categoryCode/catNm_$categoryName/itemPrice_$itemPrice/itemCd_$itemCode/itemNm_$itemName"
                                    Braze.getInstance(context).currentUser!!
                                        .addToCustomAttributeArray("\ucc1c\ucd94\uac00 \uc774\ub825", wishHistory)
                                }
                                "AddCart" -> {
                                    // Same pattern as the wish-list entry, but it uses datetime as
                                    // the date and has no category code. After the history string,
                                    // the item is also added to the cart attribute through an $add
                                    // array.
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uc7a5\ubc14\uad6c\ub2c8 \ucd94\uac00 \uc644\ub8cc", BrazeProperties(item))
                                    val date = if (item.isNull("datetime")) "" else item.getString("datetime")
                                    val brandCode = if (item.isNull("\ube0c\ub79c\ub4dc\ucf54\ub4dc")) "" else item.getString("\ube0c\ub79c\ub4dc\ucf54\ub4dc")
                                    val brandName = if (item.isNull("\ube0c\ub79c\ub4dc\uba85")) "" else item.getString("\ube0c\ub79c\ub4dc\uba85")
                                    val categoryName = if (item.isNull("\uce74\ud14c\uace0\ub9ac\uba85")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\uba85")
                                    val itemPrice = if (item.isNull("\uc0c1\ud488\ud310\ub9e4\uac00\uaca9")) "" else item.getString("\uc0c1\ud488\ud310\ub9e4\uac00\uaca9")
                                    val itemCode = if (item.isNull("\uc0c1\ud488\ucf54\ub4dc")) "" else item.getString("\uc0c1\ud488\ucf54\ub4dc")
                                    val itemName = if (item.isNull("\uc0c1\ud488\uba85")) "" else item.getString("\uc0c1\ud488\uba85")
                                    val cartHistory = "date_$date/brdCd_$brandCode/brdNm_$brandName/catNm_$categoryName/itemPrice_$itemPrice/itemCd_$itemCode/itemNm_$itemName"
                                    Braze.getInstance(context).currentUser!!
                                        .addToCustomAttributeArray("\uc7a5\ubc14\uad6c\ub2c8 \ucd94\uac00 \uc774\ub825", cartHistory)
                                    val cartAttribute = JSONObject()
                                    val cartItems = JSONArray()
                                    cartItems.put(item)
                                    cartAttribute.put("\$add", cartItems)
                                    Braze.getInstance(context).currentUser!!
                                        .setCustomUserAttribute("\uc7a5\ubc14\uad6c\ub2c8 \ub9ac\uc2a4\ud2b8", cartAttribute)
                                }
                                "SearchComplete" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uac80\uc0c9 \uc644\ub8cc", BrazeProperties(item))
                                    // A missing keyword still appends an entry, an empty string,
                                    // to the search history array.
                                    val keyword = if (item.isNull("\uac80\uc0c9\uc5b4")) "" else item.getString("\uac80\uc0c9\uc5b4")
                                    Braze.getInstance(context).currentUser!!
                                        .addToCustomAttributeArray("\uac80\uc0c9 \uc774\ub825", keyword)
                                }
                                "CategoryPage" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uce74\ud14c\uace0\ub9ac \ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "ProductDetail" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uc0c1\ud488 \uc0c1\uc138 \ud398\uc774\uc9c0\uc5d0 \uc9c4\uc785", BrazeProperties(item))
                                    // Same history-string shape as the wish-list branch, built
                                    // from this event's own field names.
                                    val date = if (item.isNull("\uc9c4\uc785\uc2dc\uc810")) "" else item.getString("\uc9c4\uc785\uc2dc\uc810")
                                    val brandCode = if (item.isNull("\ube0c\ub79c\ub4dc\ucf54\ub4dc")) "" else item.getString("\ube0c\ub79c\ub4dc\ucf54\ub4dc")
                                    val brandName = if (item.isNull("\ube0c\ub79c\ub4dc\uba85")) "" else item.getString("\ube0c\ub79c\ub4dc\uba85")
                                    val categoryCode = if (item.isNull("\uce74\ud14c\uace0\ub9ac\ucf54\ub4dc")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\ucf54\ub4dc")
                                    val categoryName = if (item.isNull("\uce74\ud14c\uace0\ub9ac\uba85")) "" else item.getString("\uce74\ud14c\uace0\ub9ac\uba85")
                                    val itemPrice = if (item.isNull("\uc0c1\ud488\uac00\uaca9")) "" else item.getString("\uc0c1\ud488\uac00\uaca9")
                                    val itemCode = if (item.isNull("\uc0c1\ud488\ucf54\ub4dc")) "" else item.getString("\uc0c1\ud488\ucf54\ub4dc")
                                    val itemName = if (item.isNull("\uc0c1\ud488\uba85")) "" else item.getString("\uc0c1\ud488\uba85")
                                    val viewHistory = "date_$date/brdCd_$brandCode/brdNm_$brandName/catCd_$categoryCode/catNm_$categoryName/itemPrice_$itemPrice/itemCd_$itemCode/itemNm_$itemName"
                                    Braze.getInstance(context).currentUser!!
                                        .addToCustomAttributeArray("\uc0c1\ud488 \uc0c1\uc138\ud398\uc774\uc9c0\uc5d0 \uc9c4\uc785 \uc774\ub825", viewHistory)
                                }
                                "PromotionPage" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\uae30\ud68d\uc804 \uc0c1\uc138 \ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "BrandPageView" -> {
                                    Braze.getInstance(context)
                                        .logCustomEvent("\ube0c\ub79c\ub4dc \uc0c1\uc138 \ud398\uc774\uc9c0 \uc9c4\uc785", BrazeProperties(item))
                                }
                                "OrderComplete" -> {
                                    // For each product in the nested array, one history entry is
                                    // added using the order-level date and the product's own
                                    // fields. An item without that array adds none.
                                    if (item.has("\uc0c1\ud488\uc815\ubcf4")) {
                                        val products = item.getJSONArray("\uc0c1\ud488\uc815\ubcf4")
                                        for (j in 0 until products.length()) {
                                            val product = products.getJSONObject(j)
                                            // 구매 시점은 주문 단위 값 사용
                                            val date = if (item.isNull("\uad6c\ub9e4\uc2dc\uc810")) "" else item.getString("\uad6c\ub9e4\uc2dc\uc810")
                                            val brandCode = if (product.isNull("\ube0c\ub79c\ub4dc\ucf54\ub4dc")) "" else product.getString("\ube0c\ub79c\ub4dc\ucf54\ub4dc")
                                            val brandName = if (product.isNull("\ube0c\ub79c\ub4dc\uba85")) "" else product.getString("\ube0c\ub79c\ub4dc\uba85")
                                            val categoryName = if (product.isNull("\uce74\ud14c\uace0\ub9ac\uba85")) "" else product.getString("\uce74\ud14c\uace0\ub9ac\uba85")
                                            val itemCode = if (product.isNull("\uc0c1\ud488\ucf54\ub4dc")) "" else product.getString("\uc0c1\ud488\ucf54\ub4dc")
                                            val itemName = if (product.isNull("\uc0c1\ud488\uba85")) "" else product.getString("\uc0c1\ud488\uba85")
                                            val orderHistory = "date_$date/brdCd_$brandCode/brdNm_$brandName/catNm_$categoryName/itemCd_$itemCode/itemNm_$itemName"
                                            Braze.getInstance(context).currentUser!!
                                                .addToCustomAttributeArray("\uad6c\ub9e4 \uc774\ub825", orderHistory)
                                        }
                                    }
                                    // Coupon codes are split on commas and each piece is added as
                                    // it stands, so A,B adds A and B, while A, B adds A and " B".
                                    val couponCodes = if (item.isNull("\uc0ac\uc6a9\ub41c\ucfe0\ud3f0\ucf54\ub4dc")) "" else item.getString("\uc0ac\uc6a9\ub41c\ucfe0\ud3f0\ucf54\ub4dc")
                                    if ("" != couponCodes) {
                                        for (couponCode in couponCodes.split(",")) {
                                            Braze.getInstance(context).currentUser!!
                                                .addToCustomAttributeArray("\uc0ac\uc6a9 \ucfe0\ud3f0 \uc774\ub825", couponCode)
                                        }
                                    }
                                    // items holds the same JSONObject instances as item, so
                                    // removing the coupon field here also changes the array logged
                                    // below. By the last item, every earlier item has lost that
                                    // field, unless its iteration threw before this line. The
                                    // completion event is logged once per payload with the whole
                                    // array, while the review dialog is requested once per item.
                                    item.remove("\uc0ac\uc6a9\ub41c\ucfe0\ud3f0\ucf54\ub4dc")
                                    // 마지막 항목에서 전체 주문 목록으로 구매 완료 이벤트 기록
                                    if (i == items.length() - 1) {
                                        val orderEvent = JSONObject()
                                        orderEvent.put("\uad6c\ub9e4 \uc644\ub8cc", items)
                                        Braze.getInstance(context)
                                            .logCustomEvent("\uad6c\ub9e4 \uc644\ub8cc", BrazeProperties(orderEvent))
                                    }
                                    showReviewDialog(requireActivity() as? AppCompatActivity)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("WebActivity braze error")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                } else {
                    // Fallback for an empty items array. Each type logs its event without
                    // properties; some also write empty values to user attributes, or log a
                    // purchase of 0 with quantity 1 and an empty product id.
                    try {
                        when (type) {
                            "LoginComplete" -> {
                                Braze.getInstance(context).logCustomEvent("\ub85c\uadf8\uc778 \uc644\ub8cc")
                            }
                            "MainPageView" -> {
                                Braze.getInstance(context).logCustomEvent("\uba54\uc778\ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "MemberJoinSuccess" -> {
                                Braze.getInstance(context).logCustomEvent("\ud68c\uc6d0\uac00\uc785 \uc644\ub8cc")
                                Braze.getInstance(context).currentUser!!
                                    .setCustomUserAttribute("\ud68c\uc6d0\uac00\uc785\uc77c", "")
                                Braze.getInstance(context).currentUser!!.setFirstName("")
                            }
                            "DeleteCart" -> {
                                Braze.getInstance(context).currentUser!!
                                    .setCustomUserAttribute("\uc7a5\ubc14\uad6c\ub2c8 \ub9ac\uc2a4\ud2b8", "")
                            }
                            "InMyPage" -> {
                                Braze.getInstance(context).logCustomEvent("\ub9c8\uc774\ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "ChangeName" -> {
                                Braze.getInstance(context).currentUser!!
                                    .setCustomUserAttribute("\uace0\uac1d\uba85", "")
                            }
                            "CartView" -> {
                                Braze.getInstance(context).logCustomEvent("\uc7a5\ubc14\uad6c\ub2c8 \ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "PurchaseComplete" -> {
                                val purchasePrice = BigDecimal("0")
                                Braze.getInstance(context).logPurchase("", "USD", purchasePrice, 1)
                            }
                            "WishListAdd" -> {
                                Braze.getInstance(context).logCustomEvent("\ucc1c\ud558\uae30 \uc644\ub8cc")
                                Braze.getInstance(context).currentUser!!
                                    .addToCustomAttributeArray("\ucc1c\ucd94\uac00 \uc774\ub825", "")
                            }
                            "AddCart" -> {
                                Braze.getInstance(context).logCustomEvent("\uc7a5\ubc14\uad6c\ub2c8 \ucd94\uac00 \uc644\ub8cc")
                                Braze.getInstance(context).currentUser!!
                                    .addToCustomAttributeArray("\uc7a5\ubc14\uad6c\ub2c8 \ucd94\uac00 \uc774\ub825", "")
                            }
                            "SearchComplete" -> {
                                Braze.getInstance(context).logCustomEvent("\uac80\uc0c9 \uc644\ub8cc")
                                Braze.getInstance(context).currentUser!!
                                    .addToCustomAttributeArray("\uac80\uc0c9 \uc774\ub825", "")
                            }
                            "CategoryPage" -> {
                                Braze.getInstance(context).logCustomEvent("\uce74\ud14c\uace0\ub9ac \ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "ProductDetail" -> {
                                Braze.getInstance(context).logCustomEvent("\uc0c1\ud488 \uc0c1\uc138 \ud398\uc774\uc9c0\uc5d0 \uc9c4\uc785")
                                Braze.getInstance(context).currentUser!!
                                    .addToCustomAttributeArray("\uc0c1\ud488 \uc0c1\uc138\ud398\uc774\uc9c0\uc5d0 \uc9c4\uc785 \uc774\ub825", "")
                            }
                            "PromotionPage" -> {
                                Braze.getInstance(context).logCustomEvent("\uae30\ud68d\uc804 \uc0c1\uc138 \ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "BrandPageView" -> {
                                Braze.getInstance(context).logCustomEvent("\ube0c\ub79c\ub4dc \uc0c1\uc138 \ud398\uc774\uc9c0 \uc9c4\uc785")
                            }
                            "OrderComplete" -> {
                                Braze.getInstance(context).logCustomEvent("\uad6c\ub9e4 \uc644\ub8cc")
                                Braze.getInstance(context).currentUser!!
                                    .addToCustomAttributeArray("\uad6c\ub9e4 \uc774\ub825", "")
                                showReviewDialog(requireActivity() as? AppCompatActivity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().log("WebActivity braze items empty error")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            } catch (e: Exception) {
                // Errors outside the per-item tries, such as bad JSON or a missing type or items
                // field, end up here and are recorded to Crashlytics.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("WebActivity Exception braze error")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        @JavascriptInterface
        fun goToOutLink(url: String?) {
            // Opens the address the page supplied with whatever activity handles a view intent for
            // it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        @JavascriptInterface
        fun openInAppNewWeb(openUrl: String?) {
            // Delegates to Utils.openInAppWebView with empty extra arguments and this tab's
            // dsCode.
            Utils.openInAppWebView(requireContext(), openUrl, "", "", dsCode)
        }

        @JavascriptInterface
        fun openSystemShare(link: String?, bodyText: String?) {
            // Returns before touching binding when isFragmentUnavailable reports true. A null link
            // or text is passed on as an empty string.
            if (this@InAppFragment.isFragmentUnavailable()) {
                return
            }
            val context = binding.webView.context
            Utils.shareLink(context, link ?: "", bodyText ?: "")
        }
    }

    companion object {
        /**
         * Stores the four values under the keys that onViewCreated reads. A null dsCode is stored
         * as null and read back as an empty string.
         */
        fun newInstance(categoryNo: String, templateNo: String, tabName: String, dsCode: String?): InAppFragment {
            val fragment = InAppFragment()
            val bundle = Bundle()
            bundle.putString("KEY_CATEGORY", categoryNo)
            bundle.putString("KEY_TEMPLATE", templateNo)
            bundle.putString("KEY_TAB_NAME", tabName)
            bundle.putString("KEY_DS_CODE", dsCode)
            fragment.arguments = bundle
            return fragment
        }

        // intent 스킴 URL 실행, 앱이 없으면 마켓 상세로 이동
        private fun openIntentUrl(fragment: InAppFragment, uri: Uri): Boolean {
            // Returns true once an activity was started, either the target or the store page. It
            // returns false for an unparsable URI, for a missing app when the intent has no
            // package, or when no store handler exists; false lets the web view try the URL
            // itself.
            val intent: Intent
            try {
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
            // Adding BROWSABLE and clearing component and selector makes the target resolve by
            // action, data and categories rather than by an explicit component.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Falls back to the store details page for the package the intent names. A blank
                // or absent package gives up with false.
                val packageName = intent.`package`
                if (packageName == null || packageName.isBlank()) {
                    return false
                }
                try {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    return false
                }
            }
            return true
        }
    }
}
