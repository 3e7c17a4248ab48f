/*
 * Binds a display corner whose groups are shown as pages in a horizontal RecyclerView. bind
 * reorders the corner's groups so that each of the first five is followed by a slot for one of
 * groups 5 to 9. It then splits that list with Utils.partitionList using a chunk size of two,
 * wraps at most five chunks in CornerGroupListModel, and hands them to a new DisplayVpAdapter. The
 * corner's title, name and description go into every page model and into the adapter.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.databinding.ItemHolderB002Binding
import com.alnedex.halfclub.ui.view.adapter.DisplayVpAdapter
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class HolderB002(
    private val binding: ItemHolderB002Binding,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val dsCode: String?
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Replaced on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: DisplayVpAdapter

    override fun bind(context: Context, items: List<CornerListModel>, item: CornerListModel, currentCnt: Int, position: Int, screenName: String?, screenId: String?, data: FirebaseAnalytics?) {
        var cornerTitle = item.cornerList.cornerTitle
        var dispCornerName = item.cornerList.dispCornerNm
        var cornerDesc =  item.cornerList.cornerDesc
        var displayTitle = true
        if (screenName=="29944"){
            displayTitle = true
        }
        binding.incHeader.let { headerCommonTitleBinding ->
            Utils.bindHeaderTitle(context,cornerTitle,headerCommonTitleBinding)
        }
        var tempList = item.cornerList.cornerGroupList.toMutableList()

        val cnnt = 2
        // The first five groups get an empty slot after them, which groups 5..9 then fill
        val otherList = ArrayList<CornerGroupList>()
        // Worked example with seven groups g0..g6: indices 0-4 build [g0,_,g1,_,g2,_,g3,_,g4,_],
        // then g5 and g6 fill slots 1 and 3, giving [g0,g5,g1,g6,g2,_,g3,_,g4,_], and unfilled
        // slots stay as empty CornerGroupList objects. The writes for indices 5..9 always land
        // inside the list because forEachIndexed visits indices in order, so ten slots exist by
        // then. Groups from index 10 on are appended after the ten slots.
        tempList.forEachIndexed { index, data2 ->
            if(index < 5) {
                otherList.add(data2)
                otherList.add(CornerGroupList())
            } else if(5 <= index && index < 10){
                when(index) {
                    5 -> {
                        otherList[1]=data2
                    }
                    6 -> otherList[3]=data2
                    7 -> otherList[5]=data2
                    8 -> otherList[7]=data2
                    9 -> otherList[9]=data2
                }
            } else {
                otherList.add(data2)
            }
        }
        tempList = otherList

        val groupList = Utils.partitionList(cnnt,tempList)
        val groupListModel = ArrayList<CornerGroupListModel>()
        // Only the first five chunks become page models, and later chunks are dropped. Each model
        // gets its chunk index and the size of the reordered list, which counts the empty slots,
        // so three groups give a size of six.
        groupList.forEachIndexed { index, list ->
            if (index < 5) {
                groupListModel.add(
                    CornerGroupListModel(
                        list as List<CornerGroupList>,
                        index,
                        tempList.size,
                        ViewType.HMO_B_002.ordinal,
                        cornerTitle,
                        dispCornerName,
                        cornerDesc
                    ))
            }
        }
        with(binding.rvCategory) {
            pagerAdapter = DisplayVpAdapter(groupListModel, true, false, mainViewModel, dataStoreViewModel, null, screenName =  screenName, screenId = screenId, analytics =  data ,cornerTitle = cornerTitle, cornerName = dispCornerName, cornerDesc = cornerDesc, listPosition = currentCnt,dsCode=dsCode)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = pagerAdapter
        }

    }
}
