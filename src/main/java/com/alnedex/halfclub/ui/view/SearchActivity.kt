/*
 * Runs the search screen. It shows recent keywords stored as a JSON array string through
 * DataStoreViewModel, popular and recommended keyword chips built from corner templates, a banner
 * pager and brand sections, and setViewMode switches which of these groups are visible. Typing
 * drives autocomplete requests and the view mode. Pressing the search icon or Enter goes through
 * performSearch, which opens a web page (reusing an existing WebActivity when there is one) and
 * finishes the screen. onCreate registers every LiveData observer before it starts the fetches,
 * and the banner auto-scroll job is started in onResume and cancelled in onPause.
 */
package com.alnedex.halfclub.ui.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.PopularBrandDTO
import com.alnedex.halfclub.data.model.PopularSearchDTO
import com.alnedex.halfclub.data.model.SearchAutoCompleteModel
import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import com.alnedex.halfclub.databinding.ActivitySearchBinding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.PopularKeywordRvAdapter
import com.alnedex.halfclub.ui.view.adapter.SearchAutoCompleteRvAdapter
import com.alnedex.halfclub.ui.view.adapter.SearchRecentRvAdapter
import com.alnedex.halfclub.ui.view.dialog.CustomDialog
import com.alnedex.halfclub.util.EventMapBuilder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.alnedex.halfclub.viewmodel.fetchRecommendKeywordCdResponse
import com.alnedex.halfclub.viewmodel.fetchSearchAutoCompleteResponse
import com.alnedex.halfclub.viewmodel.fetchSearchBannerResponse
import com.alnedex.halfclub.viewmodel.fetchSearchPersonalTitleResponse
import com.alnedex.halfclub.viewmodel.fetchSettingKeywordCdResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding>(
    ActivitySearchBinding::inflate
) {
    /**
     * Replaced with a new adapter on every setupRecentKeywordView call and never reused.
     */
    private var recentKeywordAdapter: SearchRecentRvAdapter? = null

    val dataStoreViewModel: DataStoreViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    /**
     * The JvmName annotation exposes the getter to Java as recentKeywordList.
     * setupRecentKeywordView replaces the whole list object instead of refilling it, so earlier
     * references keep pointing at the old, cleared list.
     */
    @get:JvmName("recentKeywordList") var recentKeywords = arrayListOf<String>()

    /**
     * Assigned by scrollJobCreate in onResume and cancelled in onPause. The activity lifecycle
     * always runs onResume before onPause, so the field is initialized by the time it is
     * cancelled.
     */
    private lateinit var autoScrollJob: Job

    val popularKeywords = arrayListOf<PopularSearchDTO>()
    val searchHistory = arrayListOf<PopularBrandDTO>()
    /**
     * In this class it is only read: when typed text is ignored, a non-empty list keeps the screen
     * in result mode.
     */
    val autoCompleteItems = arrayListOf<SearchAutoCompleteModel>()
    val suggestionItems = arrayListOf<String>()

    /**
     * Holds the KEY_SEARCH_KEYWORD intent extra only until onCreate has prefilled the input, then
     * it is reset to "".
     */
    private var pendingKeyword: String? = ""
    /**
     * Always one of the three companion constants. It is written only by setViewMode and read by
     * the text watcher and setRecommendKeywordData.
     */
    var currentViewMode = SEARCH_VIEW_HOME

    /**
     * Stays null until the delayed callback in onCreate runs about 300 ms after creation, which is
     * why every use checks for null first.
     */
    var inputMethodManager: InputMethodManager? = null
    lateinit var popularKeywordAdapter: PopularKeywordRvAdapter
    var autoCompleteAdapter: SearchAutoCompleteRvAdapter? = null

    //키워드 추천 리스트
    var keywordTemplate: TemplateByCornerCdResponse? = null

    //배너 리스트
    var bannerTemplate: TemplateByCornerCdResponse? = null
    lateinit var pagerAdapter: DisplayVpAdapter

    //브랜드 리스트
    var popularBrandList: List<BestProductDTO>? = null

    //추천 키워드 리스트
    var recommendTemplate: TemplateByCornerCdResponse? = null
    /**
     * Created in onCreate with this activity as its context.
     */
    lateinit var dialog: CustomDialog

    /**
     * Set in onCreate after the observers are registered. It is only used from click handlers and
     * performSearch, which run after onCreate has returned.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var pendingSearchText: String = ""
    /**
     * First corner's cornerDesc from the setting-keyword template, or "" when the template lacks
     * it or indexing throws.
     */
    var defaultCornerDesc: String = ""
    /**
     * Mirrors the text placed in tvSearchPopularFallback; both come from the same choice of string
     * resource.
     */
    var fallbackText: String = ""

    /**
     * Together with lastPageParam, stores the referrer pair as this screen last set it, so
     * onResume sends a page view only when another screen has changed the pair since.
     */
    private var lastPageName: String? = ""
    private var lastPageParam: String? = ""

    companion object {
        const val SEARCH_VIEW_HOME = "search_home"
        const val SEARCH_VIEW_RESULT = "search_result"
        const val SEARCH_VIEW_NO_RESULT = "search_no_result"

        /**
         * Returns true when the input should be ignored, not when it is usable. The input is
         * ignored if it is empty, only spaces, longer than 50 chars, has no Latin letter, digit or
         * Korean character, or is a single char outside precomposed Hangul. Examples: "a" → true,
         * "가" → false, "ab" → false, "!!" → true, "ㄱㄴ" → false.
         */
        fun isValidKeyword(input: String): Boolean {
            // The '가'..'힣' range covers only precomposed syllables, so a lone jamo such as 'ㄱ' or
            // a lone Latin letter counts as unsupported.
            val isSingleUnsupportedChar = input.length == 1 && input[0] !in '가'..'힣'
            // Any one true clause makes the input ignored. The single-char clause only applies at
            // length 1, and the length cap applies after all the other checks have passed.
            val isIgnoredInput = (input.length == 1 && isSingleUnsupportedChar) ||
                    (input.isEmpty()) ||
                    (input.replace(" ", "") == "") ||
                    !Regex("[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ]").containsMatchIn(input) ||
                    input.length > 50

            return isIgnoredInput
        }

        /**
         * True for null or a string made only of ASCII spaces. Tabs and newlines are not stripped,
         * so "\t" counts as non-empty. Example: "  " → true.
         */
        fun isEmptyInput(input: String?): Boolean {
            return (input == null) || Regex(" ").replace(input, "").isEmpty()
        }
    }

    /**
     * Records the mode, then toggles every section group. Result and no-result modes hide all home
     * sections and show only their own view. Any other string, including SEARCH_VIEW_HOME, falls
     * into the home branch, where each section's visibility depends on whether it has data.
     */
    fun setViewMode(mode: String) {
        currentViewMode = mode
        when (mode) {
            SEARCH_VIEW_RESULT -> {
                binding.gpSearchRecent.visibility = View.GONE
                binding.gpSearchPopular.visibility = View.GONE
                binding.gpSearchRecommend.visibility = View.GONE
                binding.llNoSearchResult.visibility = View.GONE
                binding.rvSearchResult.visibility = View.VISIBLE
                binding.vpSearchBanner.visibility = View.GONE
                binding.gpSearchPopularBrand.visibility = View.GONE
                binding.clP044.visibility = View.GONE
                Log.e("devlog", "changeViewMode VIEW_SEARCH_RESULT")
            }

            SEARCH_VIEW_NO_RESULT -> {
                binding.gpSearchRecent.visibility = View.GONE
                binding.gpSearchPopular.visibility = View.GONE
                binding.gpSearchRecommend.visibility = View.GONE
                binding.llNoSearchResult.visibility = View.VISIBLE
                binding.rvSearchResult.visibility = View.GONE
                binding.vpSearchBanner.visibility = View.GONE
                binding.gpSearchPopularBrand.visibility = View.GONE
                binding.clP044.visibility = View.GONE
                // currentViewMode was already set to NO_RESULT above, so setRecommendKeywordData
                // passes its result-mode check and redraws the chips from the last recommend
                // template.
                setRecommendKeywordData(recommendTemplate)
            }

            else -> {
                // Re-reads and parses the stored JSON each time instead of using the
                // recentKeywords field.
                if (getRecentKeywords().size > 0) {
                    binding.gpSearchRecent.visibility = View.VISIBLE
                } else {
                    binding.gpSearchRecent.visibility = View.GONE
                }
                binding.gpSearchPopular.visibility = View.VISIBLE
                binding.rvSearchResult.visibility = View.GONE
                binding.gpSearchPopularBrand.visibility = View.VISIBLE
                binding.llNoSearchResult.visibility = View.GONE
                // The recommend group appears only if setRecommendKeywordData has already added
                // chips to the flexbox.
                if (binding.fbRecommendKeyword.childCount > 0) {
                    binding.gpSearchRecommend.visibility = View.VISIBLE
                } else {
                    binding.gpSearchRecommend.visibility = View.GONE
                }

                // The banner is hidden only when its data is known to be empty. A null template or
                // null data list leaves the pager visible.
                if (bannerTemplate?.data?.isEmpty() == true) {
                    binding.vpSearchBanner.visibility = View.GONE
                } else {
                    binding.vpSearchBanner.visibility = View.VISIBLE
                }

                // clP044 is shown only when popularBrandList holds at least one item.
                if (popularBrandList.isNullOrEmpty()) {
                    binding.clP044.visibility = View.GONE
                } else {
                    binding.clP044.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a new list from the stored JSON array string on every call. A null stored value gives
     * an empty list. Any parse or read exception is printed, and whatever was collected before the
     * failure is returned, so corrupt data yields a short or empty list rather than a crash.
     */
    fun getRecentKeywords(): ArrayList<String> {
        val keywordList = ArrayList<String>()

        try {
            val jsonArrayString = dataStoreViewModel.getRecentKeyword()

            if (jsonArrayString != null) {
                val jsonArray = JSONArray(jsonArrayString)

                for (i in 0 until jsonArray.length()) {
                    val keyword = jsonArray.getString(i)
                    keywordList.add(keyword)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return keywordList
    }

    /**
     * Looks up the app-wide webActivity. If it is missing or not a WebActivity, Utils.startWebView
     * is called with the given string and the "search" tag; otherwise the existing instance loads
     * it. Every caller here passes a URL and finishes this screen afterwards.
     */
    fun openSearchPage(keyword: String) {
        val webActivity = HalfApplication.Companion.instance.webActivity as? WebActivity

        if (webActivity == null) {
            Utils.startWebView(this, keyword, "", "", "search")
        } else {
            webActivity.loadWebView(keyword) // 🔹 WebActivity가 있으면 URL 로드
        }
    }

    /**
     * Has three outcomes. Non-blank input opens a search URL for the typed keyword. Blank input
     * falls back to the configured keyword's link, but only when the hint is not the
     * search_keyword_setting text and that link is non-blank. Otherwise the keyboard is hidden and
     * an empty-search toast is shown.
     */
    fun performSearch(keyword: String?) {
        // The hint is set by the setting-keyword observer to the first corner's cornerDesc, so it
        // stands for the configured default keyword.
        val defaultSearch = binding.etInputText.hint.toString()
        // Every get(0) throws on an empty list, and the catch turns that into "", so a partial
        // template simply disables the fallback branch.
        val brandOsSearch = try {
            keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerGroupList?.get(0)
                ?.cornerContentList?.get(0)?.detailList?.get(0)?.connUrl ?: ""
        } catch (es: Exception) {
            es.printStackTrace()
            ""
        }

        if (!isEmptyInput(keyword)) {
            // Uri.encode percent-encodes reserved characters and spaces, e.g. "red shoes" becomes
            // "red%20shoes" in the path.
            val searchUrl = "https://m.store.example/search/${Uri.encode(keyword)}"
            openSearchPage(searchUrl)
            // keyword is non-null here because isEmptyInput returns true for null. The keyword is
            // stored before the recent list is rebuilt, so the rebuilt list includes it.
            saveRecentKeyword(keyword.toString())
            setupRecentKeywordView()
            binding.gpSearchRecent.visibility = View.GONE
            finish()
        } else if (resources.getText(R.string.search_keyword_setting) != defaultSearch
            && !isEmptyInput(brandOsSearch)
        ) {
            // Used as the analytics label for the fallback search; it becomes "" if indexing
            // throws.
            val settingKeyword = try {
                keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerDesc
            } catch (es: Exception) {
                es.printStackTrace()
                ""
            }
            try {
                val settingTitle =
                    keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerTitle
                val planNo =
                    keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerGroupList?.get(0)
                        ?.cornerContentList?.get(
                            0
                        )?.detailList?.get(0)?.planNo
                val dispDesc =
                    keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerGroupList?.get(0)
                        ?.cornerContentList?.get(
                            0
                        )?.detailList?.get(0)?.dispDesc
                // Empty strings and a planNo of "0" are sent as null. The two 1 arguments are
                // passed as fixed values for this single configured entry.
                Utils.sendBannerLog(
                    firebaseAnalytics,
                    if ("" == settingTitle) null else settingTitle,
                    getString(R.string.event_b_003),
                    settingKeyword,
                    1,
                    1,
                    if ("0" == planNo) null else planNo,
                    if ("" == dispDesc) null else dispDesc,
                    getString(R.string.event_l_0011),
                    "",
                    this,
                    dataStoreViewModel,
                    mainViewModel,
                    HalfApplication.Companion.instance.getReferrerCode(),
                    HalfApplication.Companion.instance.getReferrerName()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SearchActivity", "SearchActivity settingKeyword FirebaseAnalytics Exception", e)
            }
            openSearchPage(brandOsSearch)
            binding.gpSearchRecent.visibility = View.GONE
            finish()
        } else {
            // The manager is null if the user searches within the first ~300 ms, before the
            // delayed callback has obtained it.
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(binding.etInputText.windowToken, 0)
            }
            binding.etInputText.clearFocus()
            val toast = Toast.makeText(
                applicationContext,
                resources.getString(R.string.empty_search), Toast.LENGTH_SHORT
            )
            // Pins the toast to the bottom with a 50-pixel vertical offset.
            toast.setGravity(Gravity.BOTTOM, 0, 50)
            toast.show()
        }
    }

    /**
     * Reloads the stored keywords, shows or hides the recent group, and attaches a new adapter
     * whose clicks go to SearchItemClickListener with index 0.
     */
    fun setupRecentKeywordView() {
        // clear() empties the old list object, which the previous adapter still holds, before the
        // field is pointed at the freshly parsed list.
        recentKeywords.clear()
        recentKeywords = getRecentKeywords()

        if (recentKeywords.isEmpty()) {
            binding.gpSearchRecent.visibility = View.GONE
        } else {
            binding.gpSearchRecent.visibility = View.VISIBLE
        }

        recentKeywordAdapter = SearchRecentRvAdapter(
            this, recentKeywords, SearchItemClickListener(this, 0))

        binding.rvRecentKeyword.apply {
            layoutManager = LinearLayoutManager(context).apply { //최신 검색어를 마지막에 표시
                reverseLayout = true
                stackFromEnd = true
            }
            adapter = recentKeywordAdapter
            // saveRecentKeyword appends the newest keyword at the end, so index size-1 is the
            // newest entry and scrolling there brings it into view.
            binding.rvRecentKeyword.scrollToPosition(recentKeywords.size - 1) //최신 검색어로 스크롤 이동
        }
    }

    /**
     * The order matters: observers first so that no response is missed, then analytics and dialog
     * setup, the intent prefill, the title, the delayed keyboard, the initial recent list, the
     * fetches, and finally the input listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        supportActionBar?.hide()

        // Ignores emissions without data. Otherwise it stores the template, uses the first
        // corner's description as the input hint, and builds one chip per entry of the first
        // detail list, then sets up the fallback label.
        mainViewModel.settingKeywordCdResponse.observe(this, Observer { response ->
            val result = response.data ?: return@Observer
            keywordTemplate = result

            try {
                binding.etInputText.hint = keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerDesc

                val popularArray =
                    keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerGroupList?.get(
                        0
                    )?.cornerContentList?.get(
                        0
                    )?.detailList

                popularArray?.let { keywordArray ->
                    binding.fbSearchPopularKeyword.apply {
                        // Clears old chips so that a repeated emission does not duplicate them.
                        removeAllViews()

                        val layoutInflater = context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater
                        for (i in 0 until keywordArray.size) {
                            val chip = layoutInflater.inflate(
                                R.layout.tag_layout, this, false
                            )
                            val tv = chip.findViewById<TextView>(R.id.tv_item_tag_layout)
                            var orgTitle = keywordArray[i].textCont
                            // Titles longer than 10 chars are cut to their first 10 plus "...",
                            // e.g. a 12-char title becomes 13 chars on screen. The click handler
                            // still logs the full textCont.
                            if (orgTitle.length > 10) {
                                orgTitle = orgTitle.substring(0, 10) + "..."
                            }
                            tv.text = orgTitle
                            // Colours cycle by index mod 3 (0 orange, 1 blue, 2 green), so the
                            // fourth chip is orange again.
                            if (i % 3 == 0) {
                                tv.setBackgroundColor(tv.context.getColor(R.color.line_orange_text))
                            } else if (i % 3 == 1) {
                                tv.setBackgroundColor(tv.context.getColor(R.color.line_blue_text))
                            } else {
                                tv.setBackgroundColor(tv.context.getColor(R.color.line_green_text))
                            }
                            addView(chip)

                            // The for-loop index is a fresh val on each pass, so every lambda
                            // keeps its own i. The event is logged first, and the page opens and
                            // the screen closes only when the chip's connUrl is non-blank.
                            chip.setOnClickListener {
                                try {
                                    val settingTitle = keywordTemplate?.data?.get(0)?.cornerList?.get(
                                        0
                                    )?.cornerTitle
                                    val planNo =
                                        keywordArray[i].planNo
                                    val dispDesc =
                                        keywordArray[i].dispDesc
                                    Utils.sendBannerLog(
                                        firebaseAnalytics,
                                        if ("" == settingTitle) null else settingTitle,
                                        getString(R.string.event_b_001),
                                        keywordArray[i].textCont,
                                        1,
                                        1,
                                        if ("0" == planNo) null else planNo,
                                        if ("" == dispDesc) null else dispDesc,
                                        getString(R.string.event_l_0009),
                                        "",
                                        this@SearchActivity,
                                        dataStoreViewModel,
                                        mainViewModel,
                                        HalfApplication.Companion.instance.getReferrerCode(),
                                        HalfApplication.Companion.instance.getReferrerName()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Log.e("SearchActivity", "SearchActivity popularKeyword FirebaseAnalytics Exception", e)
                                }


                                val connUrl = keywordArray[i].connUrl

                                if (!isEmptyInput(connUrl)) {
                                    openSearchPage(connUrl)
                                    finish()
                                }
                            }
                        }
                    }
                }
                //빈 문자열 대체 검색어 설정
                defaultCornerDesc = try {
                    // Indexes the lists directly, unlike the null-safe chain above, so an empty
                    // list throws and the catch leaves "".
                    result.data[0].cornerList[0].cornerDesc ?: ""
                } catch (es: Exception) {
                    ""
                }
                val brandOsSearch = try {
                    keywordTemplate?.data?.get(0)?.cornerList?.get(0)?.cornerGroupList?.get(0)
                        ?.cornerContentList?.get(0)?.detailList?.get(0)?.connUrl ?: ""
                } catch (es: Exception) {
                    es.printStackTrace()
                    ""

                }
                // The label depends on whether the first detail entry has a usable link.
                // performSearch compares the hint against the same search_keyword_setting
                // resource.
                binding.tvSearchPopularFallback.text =
                    if (!isEmptyInput(brandOsSearch)) getString(R.string.search_keyword_setting) else getString(
                        R.string.search_keyword_setting2
                    )
                fallbackText =
                    if (!isEmptyInput(brandOsSearch)) getString(R.string.search_keyword_setting) else getString(
                        R.string.search_keyword_setting2
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SearchActivity", "SearchActivity keywordTemplate Observe Exception", e)
                // Any failure while building the chips hides the whole popular-keyword group.
                binding.gpSearchPopular.visibility = View.GONE
            }
        })
        // Each of the remaining result streams is handled by SearchResponseHandler, which is given
        // this activity and a distinct integer to tell the streams apart.
        mainViewModel.searchBannerResult.observe(this, SearchResponseHandler(this, 0))
        mainViewModel.popularBrandResult.observe(this, SearchResponseHandler(this, 1))
        mainViewModel.recommendKeywordCdResult.observe(this, SearchResponseHandler(this, 2))
        mainViewModel.searchAutoCompleteResult.observe(this, SearchResponseHandler(this, 3))
        mainViewModel.searchPersonalTitleResult.observe(this, SearchResponseHandler(this, 4))
        mainViewModel.personalProductListResult.observe(this, SearchResponseHandler(this, 5))
        mainViewModel.wishesResult.observe(this, SearchResponseHandler(this, 6))
        mainViewModel.popularKeywordResult.observe(this, SearchResponseHandler(this, 9))

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        dialog = CustomDialog(this)

        // The text watcher is added later in onCreate, so this setText does not trigger it. That
        // is why autocomplete is requested here directly for the prefilled keyword.
        if (intent != null) {
            pendingKeyword = intent.getStringExtra("KEY_SEARCH_KEYWORD")

            if (pendingKeyword != null && pendingKeyword != "") {
                binding.etInputText.setText(pendingKeyword)
                binding.etInputText.requestFocus()
                mainViewModel.fetchSearchAutoCompleteResponse(pendingKeyword.orEmpty())
                pendingKeyword = ""
                binding.ivClear.visibility = View.VISIBLE
            } else {
                binding.etInputText.requestFocus()
            }
        } else {
            binding.etInputText.requestFocus()
        }

        // A non-empty user name is formatted into the recent_search string. An empty name or a
        // logged-out user gets the generic title.
        if (Utils.hasUserData(dataStoreViewModel)) {
            val userName = Utils.getUserName(dataStoreViewModel)
            if (userName?.length == 0) {
                binding.tvSearchRecentTitle.text = resources.getString(R.string.title_recent_search)
            } else {
                binding.tvSearchRecentTitle.text =
                    String.format(resources.getString(R.string.recent_search), userName)
            }
        } else { //로그아웃 된 경우
            binding.tvSearchRecentTitle.text = resources.getString(R.string.title_recent_search)
        }

        val etInputText = binding.etInputText
        // Showing the keyboard is delayed 300 ms after requestFocus. Because the manager is
        // obtained inside this callback, it stays null until the delay has passed.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager?.showSoftInput(etInputText, 0)
            }, 300
        )

        // Renders stored keywords right away, before any network result has arrived.
        setupRecentKeywordView()
        mainViewModel.fetchSettingKeywordCdResponse()
        mainViewModel.fetchSearchPersonalTitleResponse()
        mainViewModel.fetchSearchBannerResponse()
        mainViewModel.getPopularBrandList()//브랜드 배너
        mainViewModel.fetchRecommendKeywordCdResponse()
        mainViewModel.getCookSearchResultNew()
        // Setting "" runs the watcher with empty text, which hides the clear icon and returns
        // result modes to home.
        binding.ivClear.setOnClickListener {
            binding.etInputText.setText("")
        }
        // Hides the keyboard first, if the manager exists yet, then closes the screen.
        binding.ivBack.setOnClickListener {
            if (inputMethodManager != null) {
                inputMethodManager!!.hideSoftInputFromWindow(binding.etInputText.windowToken, 0)
            }
            finish()
        }
        binding
            .ivSearch.setOnClickListener(
                View.OnClickListener { performSearch(binding.etInputText.getText().toString()) })
        // Both this and the more button below hand clicks to SearchClickListener with different
        // integer indices.
        binding.tvSearchRecentDelete.setOnClickListener(SearchClickListener(this, 3))

        //더 보기
        binding.tvPopularBrandMore.setOnClickListener(SearchClickListener(this, 4))

        binding.etInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                //텍스트 변경 전
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //텍스트 변경.
                val keyword: String = binding.etInputText.getText().trim().toString()
                try {
                    // Sends the autocomplete analytics event on every change once the trimmed text
                    // has at least 2 chars, e.g. typing "abc" sends one event for "ab" and one for
                    // "abc".
                    if (keyword.length >= 2) {
                        val autoEvent =
                            EventMapBuilder(
                                eventType = "LC",
                                styleType = "ATC",
                                functionCorner = "",
                                corner = "SC",
                                viewType = "LT",
                                description = getString(R.string.event_l_0006),
                                locationImage = "Corner/AutoComplete",
                                dispTitle = keyword
                            ).build()

                        Utils.sendBrandViewEvent(
                            autoEvent,
                            this@SearchActivity,
                            dataStoreViewModel,
                            mainViewModel
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("SearchActivity", "SearchActivity addTextChangedListener FirebaseAnalytics Exception", e)
                }

                // isIgnore is true when isValidKeyword rejects the text. Ignored text triggers no
                // fetch: the screen stays in result mode only if autocomplete items exist,
                // otherwise only the recent list's visibility is toggled.
                val isIgnore = isValidKeyword(keyword)

                if (isIgnore) {
                    when {
                        autoCompleteItems.isNotEmpty() -> setViewMode(SEARCH_VIEW_RESULT)
                        recentKeywords.isNotEmpty() -> {
                            binding.rvRecentKeyword.visibility = View.VISIBLE
                        }

                        else -> {
                            binding.rvRecentKeyword.visibility = View.GONE
                        }
                    }

                } else {
                    // Usable text requests suggestions and switches to result mode before the
                    // response arrives.
                    mainViewModel.fetchSearchAutoCompleteResponse(keyword)
                    setViewMode(SEARCH_VIEW_RESULT)
                }

                try {
                    // Clearing the field hides the clear icon and goes back to home from either
                    // result mode. The early return skips the space cleanup below.
                    if (s.isEmpty()) { //초기화
                        binding.ivClear.visibility = View.GONE
                        when (currentViewMode) {
                            SEARCH_VIEW_RESULT, SEARCH_VIEW_NO_RESULT
                                -> setViewMode(SEARCH_VIEW_HOME)
                        }
                        return
                    } else {
                        binding.ivClear.visibility = View.VISIBLE
                    }

                    if (keyword.startsWith(" ") || keyword.endsWith(" ")) {
                        binding.etInputText.setText(
                            keyword.trim { it <= ' ' })
                        binding.etInputText.setSelection(binding.etInputText.getText().length)
                    }
                    // setText runs this watcher again with the new text, so runs of spaces shrink
                    // step by step, e.g. four spaces become two and then one. The text written
                    // back is the trimmed keyword, so typed edge spaces are dropped too. The
                    // cursor is then moved to the end.
                    if (keyword.contains("  ")) { //중복 공백
                        binding.etInputText.setText(
                            keyword.replace(
                                "  ", " "
                            )
                        )
                        binding.etInputText.setSelection(binding.etInputText.getText().length)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.ivClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // 텍스트 변경 후
            }
        })

        // Only the ACTION_DOWN of Enter runs the search and consumes the event. All other keys and
        // the matching ACTION_UP return false and fall through to default handling.
        binding.etInputText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        performSearch(binding.etInputText.getText().toString())
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Stops the banner loop, which would otherwise keep running on its own scope while the screen
     * is not visible.
     */
    override fun onPause() {
        super.onPause()
        autoScrollJob.cancel()
    }

    /**
     * Restarts the banner scroll on every resume, so each onPause/onResume pair cancels one job
     * and creates the next.
     */
    override fun onResume() {
        super.onResume()
        scrollJobCreate()

        try {
            // Runs only when the global referrer pair differs from what this screen last set. The
            // old name moves into the code slot, the name becomes "search", and a page view is
            // sent. Example: name "home", code "x" becomes code "home", name "search"; an
            // unchanged pair on a later resume sends nothing.
            if (lastPageName != HalfApplication.Companion.instance.getReferrerName() ||
                lastPageParam != HalfApplication.Companion.instance.getReferrerCode()
            ) {
                HalfApplication.Companion.instance.setReferrerCode(HalfApplication.Companion.instance.getReferrerName())
                HalfApplication.Companion.instance.setReferrerName("search")
                lastPageName = HalfApplication.Companion.instance.getReferrerName()
                lastPageParam = HalfApplication.Companion.instance.getReferrerCode()
                Utils.sendPageViewEvent(
                    this,
                    dataStoreViewModel,
                    mainViewModel,
                    HalfApplication.Companion.instance.getReferrerCode(),
                    HalfApplication.Companion.instance.getReferrerName()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("SearchActivity", "SearchActivity FirebaseAnalytics Exception", e)
        }
    }

    // 배너 자동 스크롤
    private fun scrollJobCreate() {
        // Runs on a standalone Main-dispatcher scope not tied to the lifecycle, so onPause's
        // cancel is what stops it. Every 3 s it advances one page and wraps around, e.g. with 4
        // banners page 3 goes back to 0.
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                delay(3000L)
                // A missing adapter or zero items skips the step, which also avoids a modulo by
                // zero.
                val itemCount = binding.vpSearchBanner.adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    binding.vpSearchBanner.currentItem =
                        (binding.vpSearchBanner.currentItem + 1) % itemCount
                }
            }
        }
    }

    /**
     * Rebuilds the recommend chips from the template's first detail list. In result mode, or with
     * null or empty data, the group is just hidden. Any exception, such as an empty nested list,
     * also hides the group.
     */
    fun setRecommendKeywordData(result: TemplateByCornerCdResponse?) {
        try {
            if (currentViewMode == SEARCH_VIEW_RESULT) {
                binding.gpSearchRecommend.visibility = View.GONE
                return
            }
            if (result == null || result.data.isNullOrEmpty()) {
                binding.gpSearchRecommend.visibility = View.GONE
                return
            }
            // Direct indexing throws on any empty intermediate list, and the outer catch turns
            // that into a hidden group.
            var popularArray = result.data[0].cornerList[0].cornerGroupList[0]
                .cornerContentList[0].detailList
            binding.fbRecommendKeyword.apply {
                if (childCount > 0) { //태그가 있다면 모두 삭제
                    removeAllViews()
                }
                // At most 10 chips are built, e.g. 14 entries yield 10 chips, though visibility
                // below is still decided by the full list size.
                val maxItems = minOf(10, popularArray.size)
                for (i in 0 until maxItems) {
                    // The inflater is looked up again from the activity on each pass of the loop.
                    val layoutInflater =
                        getSystemService(
                            LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater
                    val chip = layoutInflater.inflate(R.layout.tag_layout, this, false)
                    val tv =
                        chip.findViewById<TextView>(R.id.tv_item_tag_layout)

                    var orgTitle = popularArray[i].textCont

                    if (orgTitle.length > 10) {
                        orgTitle = orgTitle.substring(0, 10) + "..."
                    }

                    tv.text = orgTitle

                    if (i % 3 == 0) {
                        tv.setBackgroundColor(tv.context.getColor(R.color.line_orange_text))
                    } else if (i % 3 == 1) {
                        tv.setBackgroundColor(tv.context.getColor(R.color.line_blue_text))
                    } else {
                        tv.setBackgroundColor(tv.context.getColor(R.color.line_green_text))
                    }
                    addView(chip)

                    // Logs the recommend-chip event with its own event strings, then opens the
                    // link and finishes only if connUrl is non-blank.
                    chip.setOnClickListener {
                        try {
                            val settingTitle = result.data[0].cornerList[0].cornerTitle
                            val planNo =
                                popularArray[i].planNo
                            val dispDesc =
                                popularArray[i].dispDesc
                            Utils.sendBannerLog(
                                firebaseAnalytics,
                                if ("" == settingTitle) null else settingTitle,
                                getString(R.string.event_b_002),
                                popularArray[i].textCont,
                                1,
                                1,
                                if ("0" == planNo) null else planNo,
                                if ("" == dispDesc) null else dispDesc,
                                getString(R.string.event_l_0010),
                                "",
                                this@SearchActivity,
                                dataStoreViewModel,
                                mainViewModel,
                                HalfApplication.Companion.instance.getReferrerCode(),
                                HalfApplication.Companion.instance.getReferrerName()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("SearchActivity", "SearchActivity recommendKeyword FirebaseAnalytics Exception", e)
                        }

                        val connUrl = popularArray[i].connUrl

                        if (!isEmptyInput(connUrl)) {
                            openSearchPage(connUrl)
                            finish()
                        }
                    }
                }

                if (popularArray.isEmpty()) {
                    binding.gpSearchRecommend.visibility = View.GONE
                } else {
                    binding.gpSearchRecommend.visibility = View.VISIBLE
                }
                Log.e("devlog", "setRecommendKeywordData")
            }
        } catch (es: Exception) {
            es.printStackTrace()
            binding.gpSearchRecommend.visibility = View.GONE
        }
    }

    /**
     * Moves an existing keyword to the end instead of duplicating it. A new keyword is appended,
     * and when the list grows past 10 the oldest entry (index 0) is dropped. Example: 10 stored
     * entries plus a new "x" gives entries 2–10 followed by "x". The list is then written back as
     * a JSON array string.
     */
    fun saveRecentKeyword(keyword: String) {
        val recentKeywords = getRecentKeywords()

        if (!recentKeywords.contains(keyword)) {
            recentKeywords.add(keyword)
            if (recentKeywords.size > 10) {
                recentKeywords.removeAt(0)
            }
        } else {
            // Re-adding a keyword does not change the size, so the 10-entry cap is only checked on
            // the new-keyword path.
            recentKeywords.remove(keyword)
            recentKeywords.add(keyword)
        }

        val jsonArray = JSONArray()
        for (item in recentKeywords) {
            jsonArray.put(item)
        }
        dataStoreViewModel.setRecentKeyword(jsonArray.toString())
    }
}
