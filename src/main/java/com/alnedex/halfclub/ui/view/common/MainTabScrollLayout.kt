/*
 * Draws one tab per tabList entry inside a horizontal strip and keeps the highlighted tab in step
 * with a ViewPager2 whose raw positions are reduced modulo pageCount. setTabView rebuilds the
 * strip through buildTabs, and pageChangeCallback is exposed for the caller to register on the
 * pager. Swipes update the selection and the scroll through that callback. Taps go through
 * TabClickListener, which reports to onTabClickListener and moves the pager. selectedIndex,
 * tabBindings and the container's children are shared by these paths and must stay index-aligned
 * with tabList. Selections and taps are sent to Firebase Analytics and, through
 * Utils.sendLocalDbClickEvent, to a local store, and failures are recorded to Crashlytics.
 */
package com.alnedex.halfclub.ui.view.common

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.TabItem
import com.alnedex.halfclub.databinding.ItemTabBinding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 메인 화면 상단 Tab view
 * 선택된 Tab 위치에 맞춰 수평 스크롤 처리
 */
class MainTabScrollLayout  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs, 0) {
    /**
     * This is lateinit, so setOnTabClickListener must be called before any tab is tapped. Reading
     * it earlier throws; the pager branch of TabClickListener catches and logs that, but the
     * no-pager branch does not.
     */
    private lateinit var onTabClickListener: OnTabClickListener
    var viewPager: ViewPager2? = null
    /**
     * Source of titles, badges, dsCode and dispCtgrNo. buildTabs reads it, so it must be filled
     * before setTabView, and its indices are assumed to match the container's children.
     */
    var tabList: MutableList<TabItem> = ArrayList<TabItem>()
    private var tabWidth: Int = 0
    val tabContainer: LinearLayout
    var selectedIndex: Int = 0
    /**
     * Holds one binding per built tab in the same order as tabContainer's children, so index i
     * styles child i. setTabView clears it together with the views.
     */
    val tabBindings: ArrayList<ItemTabBinding> = arrayListOf()
    /**
     * Last state reported to pageChangeCallback. onPageSelected only does its work while this
     * equals ViewPager2.SCROLL_STATE_IDLE.
     */
    var scrollState: Int = 0
    var dataStoreViewModel: DataStoreViewModel? = null
    var mainViewModel: MainViewModel? = null
    private val firebaseAnalytics: FirebaseAnalytics
    var pageCount: Int = 0

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true

        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // tabWidth is still 0 here, so it always becomes a third of the screen width (a 1080 px
        // screen gives 360). scrollToTab subtracts it so the chosen tab lands about one third in
        // from the left edge.
        if (this.tabWidth <= 0) {
            this.tabWidth = resources.displayMetrics.widthPixels / 3
        }

        // The single child of the scroll view, holding every tab root. Its child count also serves
        // as the guard against building tabs twice.
        this.tabContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.box_round_half_top_2b2b2b)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(this.tabContainer)
    }

    /**
     * 클릭 리스너 콜백
     */
    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.onTabClickListener = listener
    }

    /**
     * 클릭 리스너 인터페이스
     */
    fun interface OnTabClickListener {
        /**
         * Receives the zero-based index of the tapped tab within the container.
         */
        fun onTabClick(ppos: Int)
    }

    /**
     * Positions arriving here are raw adapter positions, which can exceed the tab count. Each is
     * reduced with % pageCount, so setTabView must have set a non-zero pageCount before the pager
     * reports anything.
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }

            override fun onPageScrolled(ppos: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Example: pageCount 5 and ppos 12 give tab 2. Positions outside the built
                // children return early.
                val position = ppos % pageCount
                val childCount = tabContainer.childCount
                if (childCount == 0 || position < 0 || position >= childCount) return

                updateSelection(position)

                val currentTab = tabContainer.getChildAt(position)
                // Shifts by the current tab's width plus 45 px so the strip slides toward the next
                // tab as the page is dragged. A width of 200 with positionOffset 0.5 gives 122 px.
                // A null child falls back to a new View of width 0, giving just the 45.
                val offsetPx = (currentTab ?: View(context)).width + 45

                scrollToTab(position, (positionOffset * offsetPx).toInt())
            }

            override fun onPageSelected(ppos: Int) {
                val position = ppos % pageCount
                // Skipped while a drag or settle is in progress, so analytics and the local click
                // record are only written for selections reported while the pager is idle. Swipes
                // still update the highlight through onPageScrolled.
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    updateSelection(position)
                    scrollToTab(position)

                    val currentItem: TabItem? = if (position > -1 && tabList.size > position) {
                        tabList[position]
                    } else {
                        null
                    }

                    if (currentItem != null) {
                        val tabName = currentItem.title
                        val dsCode = currentItem.dsCode

                        // 로컬 디비 저장용 데이터
                        var clickPosition = 1
                        // The reported index is one-based: position 2 is sent as 3, the same
                        // numbering the tap handler uses.
                        clickPosition += position
                        try {
                            Log.i("devtag", "FirebaseAnalytics onPageSelected clickPosition=$clickPosition")
                            Log.i("devtag", "FirebaseAnalytics onPageSelected tabName=$tabName dsCode=$dsCode")

                            // FirebaseAnalytics 로깅

                            val bundle = Bundle()
                            bundle.putString("click_location", dsCode)
                            bundle.putString("click_label", tabName)
                            bundle.putString("click_index", clickPosition.toString())

                            // A null or empty value from the application falls back to the fixed
                            // partner id.
                            var partnerIdValue: String? = HalfApplication.getInstance().mnmSet
                            if (partnerIdValue.isNullOrEmpty())
                                partnerIdValue = "h_hybrid_m"
                            bundle.putString("partner_id", partnerIdValue)

                            bundle.putString("platform_type", "Mobile_Android")

                            // Analytics and the local-store write sit in separate try blocks, so a
                            // failure in one still lets the other run. Each failure is logged and
                            // recorded to Crashlytics instead of propagating.
                            firebaseAnalytics?.logEvent("click_navigation", bundle)

                        }  catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("MainTabScrollLayout onPageSelected Exception")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }

                        // 로컬 디비 저장
                        try {
                            // Only dsCode, the title and the one-based index carry data. The view
                            // models are passed as they are and may be null.
                            Utils.sendLocalDbClickEvent(
                                context, "click_navigation",
                                "",
                                "",
                                "",
                                "",
                                dsCode,
                                tabName,
                                clickPosition.toString(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                dataStoreViewModel,
                                mainViewModel,
                                HalfApplication.getInstance().referrerCode,
                                HalfApplication.getInstance().referrerName
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().log("MainTabScrollLayout setLocalDBClickEvent FirebaseAnalytics Exception dsCode=" + dsCode)
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }

    /**
     * Builds one tab per tabList entry in list order. It returns at once if the container already
     * has children, so a rebuild after tabList changes must go through setTabView.
     */
    fun buildTabs() {
        //탭갯수만큼 구현
        //탭 무한 생성 안되게 처리
        if (tabContainer.childCount > 0) return

        tabList.forEachIndexed { ppos, tab: TabItem ->
            val layoutInflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            val binding = ItemTabBinding.inflate(layoutInflater)
            binding.tvTabTitle.text = tab.title

            var subtitleVisible = View.GONE
            var newBadgeVisible = View.GONE
            var titleColorRes = R.color.white
            // With newBadge set, the title uses the medium font and pointType picks one marker.
            // "0" colours the title and its underline with the primary colour. "1" shows pointText
            // as a subtitle, but only when it is not blank. Any other value shows the N badge.
            // Without newBadge, the title stays white and the markers stay hidden.
            if (tab.newBadge) {
                // 폰트 처리
                val typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium)
                binding.tvTabTitle.typeface = typeface

                // 점 텍스트 보여주기 > 제목만 보여주기 > N 보여주기
                if (tab.pointType == "0")
                {
                    // 점 안보여주기, 제목 색상 변경
                    titleColorRes = R.color.primary
                }
                else if (tab.pointType == "1")    // 제목만 보여주기
                {
                    if (!tab.pointText.isNullOrBlank()) {
                        binding.tvTabSubtitle.text = tab.pointText
                        subtitleVisible = View.VISIBLE
                    }
                }
                else
                {
                    newBadgeVisible = View.VISIBLE
                }
            }

            // The same colour drives both the title and the underline, so a pointType "0" tab
            // shows a primary-coloured indicator when selected.
            val titleColor = context.getColor(titleColorRes)

            // 제목 색상 처리
            binding.tvTabTitle.setTextColor(titleColor)

            // 하단 선 색상 처리
            binding.viewIndicator.setBackgroundColor(titleColor)

            // N 처리
            binding.viewNewBadge.visibility = newBadgeVisible

            // 제목만 보여주기
            binding.tvTabSubtitle.visibility = subtitleVisible

            val clickListener = TabClickListener()
            binding.clTab.setOnClickListener(clickListener)
            // The layout comes from Utils.createItemLayoutParams, using wrap-content width, a 50
            // dp height, the tab count and this tab's index.
            binding.clTab.layoutParams = Utils.createItemLayoutParams(
                context, ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(context, 50f), tabList.size, ppos, 8f, 0f
            )

            // The binding and its root are added in the same iteration, so tabBindings and the
            // container stay index-aligned.
            tabBindings.add(binding)

            tabContainer.addView(binding.getRoot())
        }
    }

    /**
     * Every tab gets its own instance. The tapped tab is found by comparing the clicked view with
     * each container child, so a match needs the clicked view to be that child.
     */
    inner class TabClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            if (tabContainer.childCount > 0) {
                if (viewPager != null) {
                    // Walks the tabs in order. Tabs before the match whose dispCtgrNo is not "0"
                    // are shown unselected. The loop stops at the match, leaving later tabs' style
                    // to updateSelection when the pager moves.
                    for (ppos in 0 ..< tabContainer.childCount) {
                        val tab = tabContainer.getChildAt(ppos)
                        if (view == tab) {
                            Log.e("devtag", "MainTabScrollLayout onClick1")
                            try {
                                // 탭 변경 콜백 호출
                                onTabClickListener.onTabClick(ppos)
                                // 로컬 디비 저장
                                val dsCode = tabList[ppos].dsCode
                                Utils.sendLocalDbClickEvent(
                                    this@MainTabScrollLayout.context, "click_navigation",
                                    "",
                                    "",
                                    "",
                                    "",
                                    dsCode,
                                    tabList[ppos].title,
                                    (ppos + 1).toString(),
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    "",
                                    dataStoreViewModel,
                                    mainViewModel,
                                    HalfApplication.getInstance().referrerCode,
                                    HalfApplication.getInstance().referrerName
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().log("MainTabScrollLayout setLocalDBClickEvent FirebaseAnalytics Exception dsCode=" + tabList[ppos].dsCode)
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }

                            // Keeps the pager on its current lap. currentItem 1003 with pageCount
                            // 5 has offset 3, so tapping tab 1 gives 1003 + (1 - 3) = 1001, which
                            // maps back to tab 1.
                            val currentPosition = viewPager!!.getCurrentItem()
                            val offset = currentPosition % pageCount
                            var goIdx = ppos
                            goIdx -= offset
                            goIdx = viewPager!!.currentItem + goIdx

                            // A dispCtgrNo of "0" never moves the pager; the previously selected
                            // tab is restyled as selected instead. Otherwise the jump is
                            // immediate, not smooth-scrolled.
                            if (tabList[ppos].dispCtgrNo != "0") {
                                viewPager!!.setCurrentItem(goIdx, false)

                                applyTabStyle(tabBindings[ppos], true)
                                setBraze(tabList[ppos].dispCtgrNo)
                            } else {
                                applyTabStyle(tabBindings[selectedIndex], true)
                            }
                            break
                        } else {
                            if (tabList[ppos].dispCtgrNo != "0") {
                                applyTabStyle(tabBindings[ppos], false)
                            }
                        }
                    }
                } else {
                    // Without a pager, the tap is only forwarded to the listener, with no styling
                    // or logging.
                    for (ppos in 0 ..< tabContainer.childCount) {
                        val tab = tabContainer.getChildAt(ppos)
                        if (view == tab) {
                            onTabClickListener.onTabClick(ppos)
                            break
                        }
                    }
                }
            }
        }
    }

    private fun setBraze(dispCtgrNo: String?) {
        // 현재 동작 없음
    }

    /**
     * Scrolls so the tab's left edge, plus an optional drag offset, sits tabWidth pixels in from
     * the left. A tab left of 900 with tabWidth 360 gives scrollX 540. Out-of-range indices do
     * nothing, and HorizontalScrollView clamps the value to its scrollable range.
     */
    private fun scrollToTab(ppos: Int, offsetInPx: Int = 0) {
        val childCount = tabContainer.childCount
        if (childCount == 0 || ppos < 0 || ppos >= childCount) return

        val currentTab = tabContainer.getChildAt(ppos)
        val tabLeft = currentTab?.left ?: 0

        var scrollX = tabLeft + offsetInPx - this.tabWidth
        scrollTo(scrollX, 0)
    }

    /**
     * Restyles every binding so that only the one at ppos looks selected. It neither scrolls the
     * strip nor moves the pager.
     */
    private fun updateSelection(ppos: Int) {
        selectedIndex = ppos
        var tabIndex = 0
        tabBindings.forEach {
            if (tabIndex == selectedIndex) {
                applyTabStyle(it, true)
            } else {
                applyTabStyle(it, false)
            }
            tabIndex++
        }
        invalidate()
    }

    /**
     * 지정한 탭으로 이동하고 선택 표시 갱신
     */
    fun moveToTab(ppos: Int) {
        // Unlike the tap handler, this passes ppos to the pager as it is, with no lap offset. Tabs
        // are restyled even when no pager is attached.
        selectedIndex = ppos
        if(viewPager != null) {
            viewPager!!.setCurrentItem(selectedIndex, false)
        }

        var tabIndex = 0
        tabBindings.forEach {
            if (tabIndex == selectedIndex) {
                applyTabStyle(it, true)
            } else {
                applyTabStyle(it, false)
            }
            tabIndex++
        }

        // An index outside tabList is caught here and recorded with the list size and position.
        // Selection and styling have already been applied by this point.
        try {
            setBraze(tabList[ppos].dispCtgrNo)
        } catch (e : Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("MainTabScrollLayout moveTabPager size=" + tabList.size + " position=" + ppos)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        invalidate()
    }

    /**
     * 선택된 탭이 보이도록 탭 줄을 되돌린다
     */
    fun setupClearAfterSubTab() = scrollToTab(selectedIndex)

    /**
     * Rebuild entry point. It stores pageCount for the modulo math and drops the old views and
     * bindings, so buildTabs' early return does not fire and indices stay aligned. It also
     * detaches viewPager, so taps only reach the listener until the caller assigns a pager again.
     */
    fun setTabView(pageCount: Int) {
        this.pageCount = pageCount
        if (tabContainer.childCount > 0)
            tabContainer.removeAllViews()
        tabBindings.clear()

        this.viewPager = null
        buildTabs()
    }

    companion object {
        /**
         * Selected tabs get the bold font and a visible underline; others get the medium font with
         * the underline gone. The text size is set to 15 dp in both cases, so only the font and
         * the underline differ.
         */
        @JvmStatic
        fun applyTabStyle(binding: ItemTabBinding, isSelected: Boolean) {
            if(isSelected) {
                binding.tvTabTitle.typeface = ResourcesCompat.getFont(binding.tvTabTitle.context, R.font.pretendard_bold)
                binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.viewIndicator.setVisibility(View.VISIBLE)
            }
            else {
                binding.tvTabTitle.typeface = ResourcesCompat.getFont(binding.tvTabTitle.context, R.font.pretendard_medium)
                binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                binding.viewIndicator.setVisibility(View.GONE)
            }
        }
    }
}
