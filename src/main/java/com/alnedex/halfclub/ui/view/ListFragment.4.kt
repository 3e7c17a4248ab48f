package com.alnedex.halfclub.ui.view

import android.os.Handler
import android.os.Looper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.FragmentListBinding
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.common.TopSnappedStickyLayoutManager
import com.alnedex.halfclub.ui.view.dialog.SortBottomDialogFragment
import com.alnedex.halfclub.util.FilterData
import com.alnedex.halfclub.util.ViewType

import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class ListFragment : Hilt_ListFragment<FragmentListBinding>(), SortBottomDialogFragment.OnSortListener {

    private var items: ArrayList<BaseModel> = arrayListOf()
    private lateinit var listAdapter: ListRvAdapter

    private var categoryNo: String? = null
    private var bannerTitle: String? = null
    private var pendingFilterData: FilterData? = null
    private var filterData: FilterData? = null
    private var currentPage: Int = 1

    /**
     * -1 means no anchor position.
     */
    private var anchorP005Position = -1

    fun setupRecyclerView() {
        // listAdapter is lateinit and must be assigned before this runs, or access throws.
        val layoutManager = TopSnappedStickyLayoutManager(requireContext(), listAdapter)
        layoutManager.elevateHeaders(true)

        binding.rvList.apply {
            this.layoutManager = layoutManager
            this.adapter = listAdapter
            setHasFixedSize(false)
            setItemViewCacheSize(100)

            listAdapter.setItems(items)

            // HMO_P_005 의 경우 특정 포지션으로 이동
            try {
                if (HalfApplication.getInstance().anchorCornerCd == "HMO_P_005") {
                    if (categoryNo == "29944") {
                        // If several items are HMO_B_001, the last one's index wins, because each
                        // match overwrites the earlier one.
                        items.forEachIndexed { index, baseModel ->
                            when (baseModel.viewType) {
                                ViewType.HMO_B_001 -> {
                                    anchorP005Position = index
                                }
                                else -> {

                                }
                            }
                        }
                    }

                    // -1 means no anchor was found. It is reset after scrolling so a later setup
                    // does not jump again.
                    if (anchorP005Position != -1) {
                        binding.rvList.scrollToPosition(anchorP005Position)
                        anchorP005Position = -1
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing the corner code makes the anchor check fail on later setups after a
                // failure.
                HalfApplication.getInstance().anchorCornerCd = ""
                anchorP005Position = -1
            }


        }
    }

    /**
     * 일정 시간 후 지점에 따라 보여줌
     */
    fun scheduleScrollMove() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                // The callback runs 500 ms later and the fragment may be detached by then, so
                // binding is not touched unless it is still added.
                if (isAdded) {
                    scrollToTop()
                }
            }, 500L)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment setScrollMove mCategoryNo=$categoryNo")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * 스크롤 제일 위로 올리기
     */
    fun scrollToTop() {
        try {
            binding.rvList.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("ListFragment setScrollTop mCategoryNo=$categoryNo")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
