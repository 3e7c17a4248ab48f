/*
 * Shows a category dialog with a left list of top-level categories, a right list of their detail
 * sections, a banner strip and a five-tab bottom bar, all built from three JSON payloads read from
 * the fragment arguments in onViewCreated. Before the lists are filled, each detail section's
 * pixel height is estimated by measuring its label text, and the running bottoms are kept in
 * itemOffsets. Tapping a left entry scrolls the right list to the matching offset; scrolling the
 * right list picks the left entry whose section covers a probe line and scrolls the left list to
 * keep that entry in view. Both directions share selectedIndex, detailScrollOffset, scrollDistance
 * and isSelectionLocked. Lifecycle callbacks rewrite the app-wide referrer fields on
 * HalfApplication and send page-view events, and the EventBus subscription lasts from onStart to
 * onStop.
 */
package com.alnedex.halfclub.ui.view.category

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.data.model.GnbList
import com.alnedex.halfclub.data.model.LnbCategoryModel
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.data.model.LnbMetaCategoryData
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.databinding.DialogFragmentLnbCategoryBinding
import com.alnedex.halfclub.databinding.ItemBottomMenuBinding
import com.alnedex.halfclub.ui.view.DefaultLambda
import com.alnedex.halfclub.ui.view.category.adapter.CategoryBannerRvAdapter
import com.alnedex.halfclub.ui.view.category.adapter.CategoryDetailRvAdapter
import com.alnedex.halfclub.ui.view.category.adapter.CategoryRvAdapter
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType
import com.ixderex.common.ext.dpToPx
import com.alnedex.halfclub.util.getBundleString
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Dialog fragment whose view state lives in the fields below; binding is assigned in onCreateView
 * and read by every later callback.
 */
@AndroidEntryPoint
class LnbCategoryDialogFragment : Hilt_LnbCategoryDialogFragment<DialogFragmentLnbCategoryBinding>() {

    /**
     * Assigned in onCreateView; reading it earlier, including through getBinding, throws because
     * it is lateinit.
     */
    private lateinit var binding: DialogFragmentLnbCategoryBinding

    override fun getBinding(): ViewBinding = binding

    /**
     * Obtained through viewModels(), so both instances are scoped to this fragment rather than to
     * the activity.
     */
    val mainViewModel: MainViewModel by viewModels()
    val dataStoreViewModel: DataStoreViewModel by viewModels()

    /**
     * Parsed from KEY_LNB_BANNER in onViewCreated; it stays null when the argument is absent or
     * fails to parse, and then the banner adapter gets no items.
     */
    var bannerList: ArrayList<CategoryBannerItem>? = null
    /**
     * Parsed from KEY_LNB_META_CATEGORY; its metaList feeds the left list, the detail list and
     * itemOffsets, so all three share the same index order.
     */
    private var metaData: LnbMetaCategoryData? = null
    /**
     * Parsed from KEY_GNB and handed only to the banner adapter.
     */
    private var gnbList: ArrayList<GnbList>? = null

    private lateinit var categoryBannerAdapter: CategoryBannerRvAdapter
    private lateinit var categoryAdapter: CategoryRvAdapter
    private lateinit var categoryDetailAdapter: CategoryDetailRvAdapter

    /**
     * Set in onViewCreated before the adapters are built and passed to both category adapters.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * Index of the highlighted left entry; written both by taps and by the detail-list scroll
     * listener.
     */
    private var selectedIndex = 0
    /**
     * Running sum of the detail list's vertical scroll deltas, i.e. how far its content is
     * scrolled from the top, in the same pixels as itemOffsets.
     */
    private var detailScrollOffset = 0
    /**
     * Running sum of the left list's vertical scroll deltas, used to decide whether the
     * highlighted entry is still on screen.
     */
    private var scrollDistance = 0
    /**
     * True from a tap until the detail list's scroll goes idle; while true, the scroll listener
     * does not re-pick selectedIndex, so the smooth scroll started by the tap cannot move the
     * highlight away from the tapped entry.
     */
    private var isSelectionLocked = false
    /**
     * Cumulative bottom of each detail section in pixels: entry i is the summed estimated heights
     * of sections 0 to i. With heights 500 and 700 it holds [500, 1200], so section 1 starts at
     * 500.
     */
    private val itemOffsets = ArrayList<Int>()

    /**
     * Last referrer pair a page view was sent for; onResume sends again only when the app-wide
     * pair differs from it.
     */
    private var previousLnbKey: String = ""
    private var previousPath: String = ""

    /**
     * Delivered on the main thread, and only while this fragment is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // Only "SIGNAL_LNB_DISMISS" is handled. After dismiss(), a SIGNAL_TAB_MOVE carrying
        // the same categoryNo is built for the two listed values, and for no other value.
        when (event.type) {
            "SIGNAL_LNB_DISMISS" -> {
                dismiss()

                when (event.categoryNo) {
                    "SIGNAL_CLEARANCE_FASHION" -> EventBus.getDefault()
                        .post(MessageEvent("SIGNAL_TAB_MOVE", SelectFilter(), "SIGNAL_CLEARANCE_FASHION"))
                    "SIGNAL_TREND_FASHION" -> EventBus.getDefault()
                        .post(MessageEvent("SIGNAL_TAB_MOVE", SelectFilter(), "SIGNAL_TREND_FASHION"))
                }
            }
        }
    }

    /**
     * Requests a dialog without a title bar, with theme 0 so the default dialog theme is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        showsDialog = true
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be set here because getBinding and onViewCreated both read it.
        binding = DialogFragmentLnbCategoryBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Hands the referrer back to the screen underneath: with referrerCode "A" when the dialog
     * opened, pendingTag holds "A", so this sends a page view with code "lnb/categories" and name
     * "A".
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("cks4451", "CategoryDialogFragment onDestroy")

        // Any exception from the app-wide fields or the event call is logged and swallowed, so
        // onDestroy always finishes.
        try {
            // Set to true in onResume and cleared only here, so it stays true from the first
            // resume until destruction.
            HalfApplication.getInstance().isPartnerOnly = false
            HalfApplication.getInstance().referrerCode = "lnb/categories"
            HalfApplication.getInstance().referrerName = HalfApplication.getInstance().pendingTag
            previousLnbKey = HalfApplication.getInstance().referrerName
            previousPath = HalfApplication.getInstance().referrerCode
            HalfApplication.getInstance().pendingTag = ""

            Utils.sendPageViewEvent(
                requireActivity(),
                dataStoreViewModel,
                mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )

        } catch (e: Exception) {
            Log.v("CategoryDialogFragment FirebaseAnalytics Exception", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Runs when the dialog is dismissed, including through ivBack and the SIGNAL_LNB_DISMISS
     * handler; it undoes the isFilterApplied flag set in onViewCreated and tells other subscribers
     * the category dialog closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SingletonData.isFilterApplied = false
        EventBus.getDefault()
            .post(MessageEvent("SIGNAL_LNB_CATEGORY_CLOSED", SelectFilter(), "main"))
    }

    /**
     * Highlights the category tab and, when the app-wide referrer pair has changed since the last
     * page view this dialog sent, records a page view for the category screen.
     */
    override fun onResume() {
        super.onResume()

        Log.d("cks4451", "CategoryDialogFragment onResume")
        updateBottomMenu("category")

        try {
            HalfApplication.getInstance().isPartnerOnly = true

            // On the first resume both previous values are empty, so any non-empty referrer
            // triggers the event. Example: code "a", name "b" becomes code "b", name
            // "lnb/categories". The new pair is then copied into the previous fields, so resuming
            // again with nothing changed sends nothing.
            if ((previousLnbKey != HalfApplication.getInstance().referrerName) || (previousPath != HalfApplication.getInstance().referrerCode)) {
                HalfApplication.getInstance().referrerCode = HalfApplication.getInstance().referrerName

                //lnb category sendPageViewEvent
                HalfApplication.getInstance().referrerName = "lnb/categories"

                previousLnbKey = HalfApplication.getInstance().referrerName
                previousPath = HalfApplication.getInstance().referrerCode

                Utils.sendPageViewEvent(
                    requireActivity(),
                    dataStoreViewModel,
                    mainViewModel,
                    HalfApplication.getInstance().referrerCode,
                    HalfApplication.getInstance().referrerName
                )
            }

        } catch (e: Exception) {
            Log.v("CategoryDialogFragment FirebaseAnalytics Exception", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Registration must stay paired with the unregister in onStop, since EventBus rejects
     * registering the same subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reset to false in onDismiss.
        SingletonData.isFilterApplied = true
        analytics = FirebaseAnalytics.getInstance(requireContext())

        // Values starting with "pref:" are read from preferences instead of the bundle
        bannerList = arguments?.let { bundle ->
            var json = bundle.getString("KEY_LNB_BANNER") ?: getBundleString("KEY_LNB_BANNER").removePrefix("pref:")
            if (json.startsWith("pref:")) {
                json = getBundleString("KEY_LNB_BANNER").removePrefix("pref:")
            }
            // A parse failure is reported to Crashlytics and yields null instead of crashing; the
            // meta and GNB payloads below follow the same pattern.
            runCatching {
                Gson().fromJson<ArrayList<CategoryBannerItem>>(json, object : TypeToken<ArrayList<CategoryBannerItem>>() {}.type)
            }.onFailure {
                FirebaseCrashlytics.getInstance().log("Bundle.getListData() Gson().fromJson error. key is KEY_LNB_BANNER")
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()
        }
        metaData = arguments?.let { bundle ->
            var json = bundle.getString("KEY_LNB_META_CATEGORY") ?: getBundleString("KEY_LNB_META_CATEGORY").removePrefix("pref:")
            if (json.startsWith("pref:")) {
                json = getBundleString("KEY_LNB_META_CATEGORY").removePrefix("pref:")
            }
            runCatching {
                Gson().fromJson<LnbMetaCategoryData>(json, object : TypeToken<LnbMetaCategoryData>() {}.type)
            }.onFailure {
                FirebaseCrashlytics.getInstance().log("Bundle.getData() Gson().fromJson error. key is KEY_LNB_META_CATEGORY")
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()
        }
        gnbList = arguments?.let { bundle ->
            var json = bundle.getString("KEY_GNB") ?: getBundleString("KEY_GNB").removePrefix("pref:")
            if (json.startsWith("pref:")) {
                json = getBundleString("KEY_GNB").removePrefix("pref:")
            }
            runCatching {
                Gson().fromJson<ArrayList<GnbList>>(json, object : TypeToken<ArrayList<GnbList>>() {}.type)
            }.onFailure {
                FirebaseCrashlytics.getInstance().log("Bundle.getListData() Gson().fromJson error. key is KEY_GNB")
                FirebaseCrashlytics.getInstance().recordException(it)
            }.getOrNull()
        }

        // Column width for the three-per-row grid: screen width minus 110, 32 and 2 dp, split in
        // three. At 1080 px and 3 px per dp: 1080-330=750, 750-96=654, 654-6=648, 648/3=216 per
        // column.
        val screenWidth = Utils.getScreenWidth(requireContext())
        val horizontal = (screenWidth - requireContext().dpToPx(110f))
        val horizontalPadding = (horizontal - requireContext().dpToPx(32f))
        val spacing = (horizontalPadding - requireContext().dpToPx(2f))
        val columns = 3
        val itemWidth = spacing / columns
        // Stored app-wide as column width less 22 dp, e.g. 216-66=150 px, and reused below as each
        // row's image height.
        SingletonData.pendingCount = (itemWidth - requireContext().dpToPx(22f))

        // ---contsTypCd postions
        metaData?.metaList?.let {category ->
            var totalHeight = 0
            category.forEach {
                val allMetaItems: List<MetaItem> = it.metaItems
                val filteredItems: List<MetaItem> = allMetaItems.filter {
                    it.contsTypCd == "15"
                }

                val context = requireContext()
                val titleHeight = context.dpToPx(20f)
                val imageHeight = SingletonData.pendingCount
                val imageMargin = context.dpToPx(6f)
                val textMargin = context.dpToPx(6f)
                // Header part is 24 dp plus the 20 dp title, e.g. 132 px at 3 px per dp, so a
                // section with no counted items still adds 132.
                var categoryHeight = context.dpToPx(24f) + titleHeight
                val rows = filteredItems.chunked(3)
                val typeface = ResourcesCompat.getFont(context, R.font.noto_sans_kr_bold)
                // Labels are measured 4 dp narrower than the column, e.g. 216-12=204 px.
                val textWidth = itemWidth - context.dpToPx(4f)
                for (row in rows) {
                    val textSize = context.dpToPx(12f).toFloat()
                    // tallest label of the row, at most two lines
                    var maxTextHeight = 0
                    if (row.isNotEmpty()) {
                        // The paint sets bold font, 12 dp size and -0.03 letter spacing for
                        // measuring; any mismatch with the drawn labels changes wrapping and
                        // shifts every later offset.
                        val paint = TextPaint()
                        paint.isAntiAlias = false
                        paint.typeface = typeface
                        paint.textSize = textSize
                        paint.letterSpacing = -0.03f
                        for (item in row) {
                            val text = item.textCont ?: ""
                            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, textWidth)
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0f, 1f)
                                .setIncludePad(false)
                                .build()
                            val lineCount = minOf(layout.lineCount, 2)
                            val lineBottom = if (lineCount > 0) layout.getLineBottom(lineCount - 1) else 0
                            if (lineBottom > maxTextHeight) {
                                maxTextHeight = lineBottom
                            }
                        }
                    }
                    // Example at 3 px per dp: tallest label 96, image 150 and margins 36 add 282
                    // px for the row.
                    categoryHeight += maxTextHeight + imageHeight + textMargin + imageMargin
                }

                totalHeight += categoryHeight
                // Running total, so entry i is where section i ends and section i+1 starts.
                itemOffsets.add(totalHeight)
            }
        }
        SingletonData.recentItems = itemOffsets

        // ----------------------
        // BottomNavigation 아이템 매핑
        setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
        // All five tabs start with their off icons; onResume then calls
        // updateBottomMenu("category") to switch the category icon on.
        setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
        setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
        setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
        setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)

        binding.includeLayoutBottomNavigation.run {
            // The last argument is the tab's position, 0 to 4 in bar order from category to my.
            icNavigationCategory.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@LnbCategoryDialogFragment, this, 0))
            icNavigationBrand.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@LnbCategoryDialogFragment, this, 1))
            icNavigationHome.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@LnbCategoryDialogFragment, this, 2))
            icNavigationLike.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@LnbCategoryDialogFragment, this, 3))
            icNavigationMy.clBottomMenu.setOnSingleClickListener(BottomNavClickListener(this@LnbCategoryDialogFragment, this, 4))
        }

        // --- 배너 RecyclerView 설정
        categoryBannerAdapter = CategoryBannerRvAdapter(mainViewModel, dataStoreViewModel, gnbList)
        // Horizontal banner strip; items are appended straight into the adapter's list from
        // bannerList, and none are added when parsing failed.
        binding.rvBanner.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryBannerAdapter
        }
        bannerList?.let { list -> categoryBannerAdapter.items.addAll(list) }

        // --- 카테고리 목록 RecyclerView 설정
        categoryAdapter = CategoryRvAdapter(analytics, dataStoreViewModel, mainViewModel)
        binding.rvCategory.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = categoryAdapter
        }
        // Falls back to an empty list, so a missing or unparsable meta payload leaves the left
        // list empty rather than failing.
        val categoryList = metaData?.metaList ?: arrayListOf()
        categoryAdapter.items.clear()
        categoryAdapter.items.addAll(categoryList)
        categoryAdapter.notifyDataSetChanged()

        // --- 상세 카테고리 RecyclerView 설정
        categoryDetailAdapter = CategoryDetailRvAdapter(analytics, dataStoreViewModel, mainViewModel)
        binding.rvDetailCategory.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = categoryDetailAdapter
        }

        // Each detail entry keeps its category's index, so detail position i, left position i and
        // itemOffsets[i] all describe the same category.
        if (!metaData?.metaList.isNullOrEmpty()) {
            val modeList = ArrayList<LnbCategoryModel>()
            metaData?.metaList?.forEachIndexed { index, item ->
                modeList.add(LnbCategoryModel(item, index, ViewType.HMO_B_001.ordinal))
            }
            categoryDetailAdapter.items.clear()
            categoryDetailAdapter.items.addAll(modeList)
            categoryDetailAdapter.notifyDataSetChanged()
        }

        // --- 카테고리 아이템 클릭 리스너
        categoryAdapter.itemClickListener = object : CategoryRvAdapter.OnItemClickListener {
            // Scrolls the detail list so the tapped section's start reaches the top. The start is
            // the previous section's end: tapping position 2 with offsets [500, 1200, 2000]
            // targets 1200, and with detailScrollOffset 300 the list scrolls by 900; position 0
            // targets 0.
            override fun onItemClick(
                item: LnbMetaCategory,
                position: Int
            ) {
                // Set before scrolling so the onScrolled calls caused by this smooth scroll leave
                // selectedIndex alone until the state returns to idle.
                isSelectionLocked = true
                selectedIndex = position
                categoryAdapter.selectedPosition = selectedIndex
                categoryAdapter.notifyDataSetChanged()
                val y = if (selectedIndex > 0) itemOffsets[selectedIndex - 1] else 0

                // Relative scroll from where the list is now, negative when the target lies above.
                binding.rvDetailCategory.smoothScrollBy(0, (y - detailScrollOffset))
            }
        }

        // --- 검색/장바구니 등 UI 제거
        binding.incHeader.run {
            ivSearch.visibility = View.GONE
            ivCart.visibility = View.GONE
            tvCartCount.visibility = View.GONE
            tvTitle.text = getString(R.string.common_category)
            // Goes through dismiss, so onDismiss runs as for every other close.
            ivBack.setOnSingleClickListener { dismiss() }
        }

        mainViewModel.localDBPageViewLiveData.observe(viewLifecycleOwner) { DefaultLambda(7).invoke(it) }
        mainViewModel.localDBClickEventLiveData.observe(viewLifecycleOwner) { DefaultLambda(8).invoke(it) }

        Log.d("cks4451", "CategoryDialogFragment onViewCreated")
        // Saves the referrer code in effect when the dialog opened; onDestroy turns it back into
        // referrerName.
        HalfApplication.getInstance().pendingTag = HalfApplication.getInstance().referrerCode

        val activity = requireActivity()
        val context = requireContext()
        // Window height in pixels from the current window bounds on API 30 and above, from the
        // default display before that.
        val displayH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.height()
        } else {
            activity.windowManager.defaultDisplay.height
        }
        // Bar heights come from window insets on API 30 and above, otherwise from the platform
        // dimension resources, falling back to 0 when the resource is absent.
        val statusBarH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        val navBarH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
        val visibleH = displayH - statusBarH - navBarH    // 보여지는 영역 높이
        // How many 45 dp left-list rows fit after subtracting 110 dp, minus one. Example: 2400 px
        // window, 80 px status bar, 130 px nav bar, 3 px per dp: 2190-330=1860, 1860/135=13,
        // 13-1=12.
        val subtractMenu = visibleH - requireContext().dpToPx(110f)
        val visibleItemCount = subtractMenu / requireContext().dpToPx(45f) - 1
        // Clamped at 0 for very short windows.
        val maxVisibleCount = if (visibleItemCount < 0) {
            0
        } else {
            subtractMenu / requireContext().dpToPx(45f) - 1
        }

        // Accumulates the left list's own scroll so the highlight sync below knows which part of
        // it is on screen.
        binding.rvCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                scrollDistance += dy
            }
        })
        // Keeps detailScrollOffset current, releases the tap lock when scrolling stops, and
        // otherwise re-picks the highlighted category from the scroll position.
        binding.rvDetailCategory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSelectionLocked = false
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Updated even while locked, so the offset stays correct for the next tap.
                detailScrollOffset += dy
                val visibleTop = detailScrollOffset
                if (!isSelectionLocked) {
                    val itemHeight = requireContext().dpToPx(45f)

                    // The probe line sits one row height per highlighted index below the visible
                    // top, capped at maxVisibleCount+1 rows. Example: top 400, itemHeight 135,
                    // selectedIndex 0 gives 535.
                    val targetOffset = if (selectedIndex > maxVisibleCount) {
                        visibleTop + itemHeight * (maxVisibleCount + 1)
                    } else {
                        visibleTop + itemHeight * (selectedIndex + 1)
                    }

                    // On the ascending offsets binarySearch returns the index on an exact hit,
                    // else -(insertion point)-1; the insertion point is the first section ending
                    // after the probe, i.e. the one containing it. With [500, 1200, 2000], 535
                    // gives -2, so index 1; a probe of 2500 gives insertion point 3, clamped to
                    // the last index 2.
                    val newIndex = itemOffsets
                        .binarySearch(targetOffset).let { idx ->
                            if (idx >= 0) idx
                            else (-(idx) - 1).let { if (it >= itemOffsets.size) itemOffsets.size - 1 else it }
                        }

                    // Only a change of index touches the adapter and the left list, so scrolling
                    // within one section does nothing further.
                    if (selectedIndex != newIndex) {
                        selectedIndex = newIndex
                        categoryAdapter.selectedPosition = selectedIndex
                        categoryAdapter.notifyDataSetChanged()
                        // Treats every left row as itemHeight tall: top approximates the lower
                        // edge of the visible rows and bottom is where the new row starts.
                        // Example: scrollDistance 0, maxVisibleCount 12, itemHeight 135 gives top
                        // 1620; index 14 gives bottom 1890, so the list scrolls down 270.
                        val top = scrollDistance + (maxVisibleCount * itemHeight)
                        val bottom = (selectedIndex * itemHeight)

                        if (top < bottom) { // 아래로 스크롤
                            val distance = bottom - top
                            requireActivity().runOnUiThread {
                                binding.rvCategory.smoothScrollBy(0, distance)
                            }

                        } else if (scrollDistance > bottom) { // 위로 스크롤
                            // Here the row starts above the part already scrolled off, so the
                            // distance is negative and the list scrolls up to bring that row to
                            // the top. Example: scrollDistance 1000 and index 3 (bottom 405)
                            // scroll by -595.
                            val distance = bottom - scrollDistance
                            requireActivity().runOnUiThread {
                                binding.rvCategory.smoothScrollBy(0, distance)
                            }
                        }
                    }
                }

            }
        })
    }

    /**
     * Sets one tab's label and applies the icon as the image's background rather than its source.
     */
    fun setBottomMenuItem(
        item: ItemBottomMenuBinding,
        labelRes: Int,
        iconRes: Int
    ) {
        item.apply {
            textBottomMenu.setText(labelRes)
            imageBottomMenu.setBackgroundResource(iconRes)
        }
    }

    /**
     * Redraws all five tabs so only the named tab shows its _on icon; "empty" shows none, and any
     * other string leaves the bar unchanged. Labels are identical in every branch, only icons
     * differ.
     */
    fun updateBottomMenu(selectedTab: String) {
        when (selectedTab) {
            "home" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home_on)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "category" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category_on)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "brand" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand_on)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "like" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like_on)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
            "my" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my_on)
            }
            "empty" -> {
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationCategory, R.string.common_category, R.drawable.sps_ic_tab_bottom_category)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationBrand, R.string.common_half_brand, R.drawable.sps_ic_tab_bottom_half_brand)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationHome, R.string.main_tab_title_home, R.drawable.sps_ic_tab_bottom_half_home)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationLike, R.string.title_tab_like, R.drawable.sps_ic_tab_bottom_like)
                setBottomMenuItem(binding.includeLayoutBottomNavigation.icNavigationMy, R.string.common_my, R.drawable.sps_ic_tab_bottom_my)
            }
        }
    }
}
