/*
 * Binds a display corner that shows a title, an optional countdown, and a horizontal product list
 * taken from the first content of the corner's first group. Each detail of that content is wrapped
 * in a DetailListModel tagged with the HMO_P_005 view type and its index. The list is handed to a
 * new DisplayVpAdapter, which is set on rvProduct with a horizontal LinearLayoutManager. The
 * countdown is configured and started only when that content has a non-blank end date.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import com.alnedex.halfclub.ui.view.ListFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderP005Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 *
 * ItemHolderP005Binding의 구성 및 XML의 id
 * tvTitle, timeCounter, rvProduct
 *
 */


class HolderP005(
    val binding : ItemHolderP005Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val listFragmentRef: WeakReference<ListFragment>,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {


    /**
     * A new adapter is built on every bind. Because the property is lateinit, reading it before
     * the first bind throws.
     */
    private lateinit var pagerAdapter: DisplayVpAdapter


    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        cornerPosition: Int, // 코너리스트의 전체 포지션
        depth1Position: Int, // depth1의 포지션
        keyScreenName: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {

        //섹션타이틀명
        val cornerTitle: String = item.cornerList.cornerTitle
        //전시코너명
        val dispCornerNm: String = item.cornerList.dispCornerNm
        //코너부가설명명
        val cornerDesc: String? = item.cornerList.cornerDesc
        //코너상세부가설명
        val cornerDescList = ArrayList<String>()
        // If reading a description throws, the later ones are skipped, and binding continues with
        // the entries collected so far.
        try
        {
            cornerDescList.add(item.cornerList.cornerDesc1)
            cornerDescList.add(item.cornerList.cornerDesc2)
            cornerDescList.add(item.cornerList.cornerDesc3)
            cornerDescList.add(item.cornerList.cornerDesc4)
            cornerDescList.add(item.cornerList.cornerDesc5)
        }catch (e:Exception)
        {
            Timber.v("HolderP005 cornerDescList Exception" , e )
        }

        binding.tvTitle.text =  Utils.brToNewline(cornerTitle)

        // 첫 번째 그룹의 첫 번째 컨텐츠
        val cornerContent = item.cornerList.cornerGroupList.getOrNull(0)?.cornerContentList?.firstOrNull()

        //dispEndDt 표시
        val dispEndDt = cornerContent?.dispEndDt

        // When the end date is null, empty or blank, the timer is not touched, so it keeps
        // whatever code and end date an earlier bind gave this holder.
        if(dispEndDt.isNullOrBlank().not())
        {
            val mycode = "HMO_P_005"
            binding.timeCounter.code = mycode
            // The elvis fallback only satisfies the nullable type, since the check above already
            // guarantees a non-blank value here.
            binding.timeCounter.endDate = cornerContent?.dispEndDt ?: ""
            binding.timeCounter.startTimer()
        }

        val dispCntList = ArrayList<DetailListModel>()
        // With no group or no content, the list stays empty and the adapter gets no items.
        // Example: 4 details become 4 models with indexes 0 to 3.
        cornerContent?.detailList?.forEachIndexed { idx,detailItem ->
            dispCntList.add(DetailListModel(detailItem, ViewType.HMO_P_005.ordinal, cornerTitle, dispCornerNm, cornerDesc, idx))
        }
        pagerAdapter = DisplayVpAdapter(
            dispCntList,
            false,
            false,
            mainViewModel,
            dataStoreViewModel,
            listFragmentRef,
            keyScreenName,
            screenName,
            firebaseAnalytics,
            cornerTitle,
            dispCornerNm,
            cornerDesc,
            cornerPosition,
            dsCode
        )



        binding.rvProduct.apply {

            // The layout manager and the adapter are assigned again on each bind, so the adapter
            // from any earlier bind is replaced by this bind's list.
            layoutManager = LinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL, false)
            adapter = pagerAdapter
        }

    }


}
