/*
 * Renders a promotion banner corner: bind sorts the corner's detail entries by content type code,
 * shows an optional title strip, logs one analytics view-promotion event for the promotion
 * entries, and feeds them to a horizontally paging ViewPager2 with a current/total counter. The
 * pager starts deep inside a large page index, and each selected index is reduced modulo the
 * adapter's data size so the counter maps back into the real list. startAutoScroll and
 * stopAutoScroll share one coroutine Job that advances the pager every five seconds. The
 * under-two-item guard in startAutoScroll only applies once bind has created the adapter.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ItemHolderB010Binding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ViewHolderAutoScroll
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.ixderex.common.logD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HolderB010(
    private val binding: ItemHolderB010Binding,
    val onMoreClickListener: OnMoreClickListener,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String
) :
    BaseViewHolder<CornerListModel>(binding),
    ViewHolderAutoScroll {
    /**
     * After bind this points at the same list object as promoDetails, so it reflects whatever
     * promoDetails holds.
     */
    var detailItems: ArrayList<DetailList> = ArrayList()
    private lateinit var vpAdapter: DisplayVpAdapter
    /**
     * The single running auto-scroll coroutine: replaced on each start and cancelled on stop.
     */
    private var autoScrollJob: Job? = null
    private var titleDetails: List<DetailList> = ArrayList()
    /**
     * Reused across binds: it is cleared at the start of each bind rather than reallocated.
     */
    private val promoDetails = arrayListOf<DetailList>()
    private var bannerImageUrl: String? = null
    /**
     * Kept so the previous bind's listener can be unregistered before a new one is added to the
     * recycled pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        position: Int,
        columnCount: Int,
        mode: String?,
        label: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val data = (item as CornerListModel)
        // 기획전 타이틀 출력
        val cornerTitle = data.cornerList.cornerTitle
        val dispCornerNm = data.cornerList.dispCornerNm
        val cornerDesc = data.cornerList.cornerDesc
        // Reset per-bind state so data from a previously bound corner does not carry into this
        // one.
        if(promoDetails.isNotEmpty()){
            promoDetails.clear()
        }
        bannerImageUrl = null
        titleDetails = ArrayList()
            // Scans the first content entry of each group. Code "12" entries accumulate as
            // promotions. Code "02" takes the image URL of that list's first entry, or an empty
            // string if it has none. Code "05" takes the whole list as title details. Later groups
            // overwrite earlier "02" and "05" matches.
            for((iCornerGroup, cornerGroupItem) in data.cornerList.cornerGroupList.withIndex()) {
                for (detailList in cornerGroupItem.cornerContentList.firstOrNull()?.detailList ?: emptyList()) {
                    when (detailList.contsTypCd) {
                        "12" -> promoDetails.add(detailList)
                        "02" -> bannerImageUrl = data.cornerList.cornerGroupList[iCornerGroup].cornerContentList.firstOrNull()
                            ?.detailList?.firstOrNull()?.imageUrl ?: ""

                        "05" -> titleDetails = data.cornerList.cornerGroupList[iCornerGroup].cornerContentList.firstOrNull()
                            ?.detailList ?: arrayListOf()
                    }
                }
            }

        if (titleDetails.isNotEmpty()) {
            // Only the first title entry's text is shown.
            binding.tvBannerTitle.text = (titleDetails.firstOrNull()?.textCont ?: "")
            binding.clBannerTitle.visibility = View.VISIBLE
        } else {
            binding.clBannerTitle.visibility = View.GONE
        }

        binding.clBannerTitle.setOnSingleClickListener(
            DetailLinkClickListener(
                context,
                this,
                cornerDesc,
                dispCornerNm
            )
        )
        detailItems = promoDetails
        val datas = ArrayList<DetailListPositionModel>()
        // Each promotion becomes a pager entry that carries its list index, the shared banner
        // image URL and this holder's view type ordinal.
        detailItems.forEachIndexed { index, detailList ->
            
            val dlpModel = DetailListPositionModel(
                detailList,
                bannerImageUrl,
                index,
                ViewType.HMO_B_010.ordinal
            )
            datas.add(dlpModel)
        }

        // Analytics failures are reported and swallowed, so the banner still binds.
        try {
            // FB 이벤트 - VIEW_PROMOTION. 상품별 View 이벤트
            val list = ArrayList<Bundle>()
            for (i in detailItems.indices) {
                val detailModel = detailItems[i]
                val idx = i + 1
                // Strips simple HTML-like tags and then newlines to give plain text for the
                // creative name. For example, "<b>Sale</b><br/>" becomes "Sale".
                val contents = detailModel.textCont.replace(
                    Regex("<(/)?([a-zA-Z]*)(\\s[a-zA-Z]*=[^>]*)?(\\s)*(/)?>"),
                    ""
                )
                val filteredStr = contents.replace("\n", "")
                val detailImageNm = detailModel.imgNm
                val detail = Bundle()
                // A plan number of "0" and an empty description are sent as null rather than as
                // values.
                detail.putString(
                    FirebaseAnalytics.Param.PROMOTION_ID,
                    if ("0" == detailModel.planNo
                    ) null else detailModel.planNo
                )
                detail.putString(
                    FirebaseAnalytics.Param.PROMOTION_NAME,
                    if (detailModel.dispDesc
                            .equals("")
                    ) null else detailModel.dispDesc
                )
                detail.putString(FirebaseAnalytics.Param.CREATIVE_NAME, filteredStr)
                detail.putString(
                    FirebaseAnalytics.Param.CREATIVE_SLOT,
                    dispCornerNm
                )
                // INDEX is 1-based: the first promotion is sent as "1".
                detail.putString(FirebaseAnalytics.Param.INDEX, idx.toString())
                detail.putString("item_image_url", detailImageNm)
                list.add(detail)
            }
            val bundle = Bundle()
            var mnsSet = HalfApplication.getInstance().getMnmSet()
            // Falls back to a fixed partner id when the application returns null or an empty
            // string.
            if (mnsSet == null || mnsSet.equals("")) mnsSet = "h_hybrid_m"
            bundle.putString("partner_id", mnsSet)
            bundle.putString("platform_type", "Mobile_Android")
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "KRW")
            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, list)
            firebaseAnalytics?.logEvent(
                FirebaseAnalytics.Event.VIEW_PROMOTION,
                bundle
            )
        } catch (e: java.lang.Exception) {
            AppHelpers.reportException(e, "HolderB010 FirebaseAnalytics VIEW_PROMOTION Exception", e)
        }

        vpAdapter = DisplayVpAdapter(
            datas,
            true,
            true,
            mainViewModel,
            dataStoreViewModel,
            null,
            "29944",
            null,
            firebaseAnalytics,
            cornerTitle,
            dispCornerNm,
            cornerDesc,
            position,
            dsCode,
        )

        binding.vpBanner.let {
            // Drop the previous bind's callback so a recycled holder never has more than one
            // listener updating the counter.
            pageChangeCallback?.let { callback -> it.unregisterOnPageChangeCallback(callback) }
            pageChangeCallback = null
            if (vpAdapter.dataList.size == 0) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE

                it.adapter = vpAdapter
                it.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                // 페이저 초기 페이지 지정
                val initialPosition = detailItems.size * 100000 / 2
                it.setCurrentItem(initialPosition, false)
                val startPosition = (initialPosition % vpAdapter.dataList.size)

                // The counter is 1-based: a real position of 0 shows 1, and any other shows real
                // position + 1.
                val position = if (vpAdapter.getRealPosition(startPosition) == 0)
                    1
                else
                    vpAdapter.getRealPosition(startPosition) + 1

                // selectedPosition is kept 0-based, unlike the displayed counter.
                vpAdapter.selectedPosition = (position - 1)

                val totalCount = vpAdapter.dataList.size
                binding.tvSelectCount.text = position.toString()
                binding.tvTotalCount.text = totalCount.toString()

                val callback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Reduces the large pager index modulo the data size before mapping it;
                        // for example, page 200001 with 4 entries gives 1. The callback is only
                        // registered when the list is non-empty, so the divisor is non-zero at
                        // registration.
                        val actualPosition = (position % vpAdapter.dataList.size)
                        vpAdapter.selectedPosition = (actualPosition)

                        val selectedPosition = if (vpAdapter.getRealPosition(actualPosition) == 0) 1 else vpAdapter.getRealPosition(actualPosition) + 1
                        val totalCount = vpAdapter.dataList.size
                        binding.tvSelectCount.text = selectedPosition.toString()
                        binding.tvTotalCount.text = totalCount.toString()
                    }
                }
                pageChangeCallback = callback
                it.registerOnPageChangeCallback(callback)
            }
        }

        binding.llBannerMore.setOnSingleClickListener(
            DetailLinkClickListener(
                this,
                context,
                dispCornerNm,
                cornerDesc
            )
        )
    }

    override fun stopAutoScroll() {
        autoScrollJob?.cancel()
    }

    override fun startAutoScroll() {
        // With fewer than two pages there is nothing to rotate. The check is skipped if bind has
        // not yet created the adapter.
        if(::vpAdapter.isInitialized && vpAdapter.itemCount < 2){
            logD("startAutoScroll B010 vpAdapter.itemCount < 2")
            return
        }
        // Cancel any running loop so repeated starts never run two timers at once.
        autoScrollJob?.cancel()
        autoScrollJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Advances one page every 5000 ms on the main thread until stopAutoScroll cancels
                // the job.
                delay(5000)
                binding.vpBanner.let {
                    it.currentItem = it.currentItem + 1
                    it.setCurrentItem(it.currentItem, true)
                }
            }
        }
    }
}
