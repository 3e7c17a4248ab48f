package com.alnedex.halfclub.ui.view

import androidx.lifecycle.lifecycleScope
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.fetchBestTrendFashionBrandResponse
import kotlinx.coroutines.launch

class MetaClickListener(private val listFragment: ListFragment) : ClickInterface.OnMetaClickListener {
    override fun onMetaClicked(type: ViewType, category: MetaCategory) {
        // The handled view types are matched by their enum ordinals
        when (type.ordinal) {
            41 -> {
                val templateResponse = listFragment.templateResponse
                // Does nothing before a template is loaded, or when the loaded response has no data
                // or corner list.
                templateResponse?.let { response ->
                    val cornerCount = response.data?.cornerList?.size ?: 0
                    for (i in 0 until cornerCount) {
                        // Only the first corner with this code is examined; the search stops there
                        // whether or not a request is made.
                        if (response.data?.cornerList?.get(i)?.dispCornerCd == "HMO_P_027") {
                            val cornerGroup = response.data?.cornerList?.get(i)?.cornerGroupList
                            if (!cornerGroup.isNullOrEmpty() && cornerGroup[0].cornerContentList.isNotEmpty()) {
                                val detailList = cornerGroup[0].cornerContentList[0].detailList
                                // Requests products only when the first detail has content type
                                // "05"; its text fields 2 to 5 give the price and discount bounds,
                                // as in ListFragment's P027 row.
                                if (detailList.isNotEmpty() && detailList[0].contsTypCd == "05") {
                                    listFragment.mainViewModel.getPopularItem(
                                        SingletonData.searchCode,
                                        detailList[0].textCont2,
                                        detailList[0].textCont3,
                                        detailList[0].textCont4,
                                        detailList[0].textCont5
                                    )
                                    break
                                }
                            }
                            break
                        }
                    }
                }
            }
            58 -> {
                // The page is opened before the meta list for the clicked category is requested.
                listFragment.openMyPage()
                listFragment.lifecycleScope.launch { listFragment.mainViewModel.fetchBestTrendFashionBrandResponse(category.metaCode ?: "") }
            }
        }
    }
}
