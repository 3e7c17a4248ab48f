package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.ViewType

class MetaClickListener(private val listFragment: ListFragment) : ClickInterface.OnMetaClickListener {
    override fun onMetaClicked(type: ViewType, category: MetaCategory) {
        // The handled view types are matched by their enum ordinals
        when (type.ordinal) {
            41 -> {
                val templateResponse = listFragment.templateResponse
                // Does nothing before a template is loaded; a loaded response without data or a
                // corner list throws on the size read with !!.
                templateResponse?.let { response ->
                    val cornerCount = response.data?.cornerList?.size!!
                    for (i in 0 until cornerCount) {
                        // Only the first corner with this code is examined; the search stops there
                        // whether or not a request is made.
                        if (response.data?.cornerList?.get(i)?.dispCornerCd == "HMO_P_027") {
                            val cornerGroup = response.data?.cornerList?.get(i)?.cornerGroupList
                            if (!cornerGroup.isNullOrEmpty() && cornerGroup[0].cornerContentList.isNotEmpty()) {
                                val detailList = cornerGroup[0].cornerContentList[0].detailList
                                // Requests products only when the first detail has content type
                                // "05"; its text fields supply the category, indexes and display
                                // type.
                                if (detailList.isNotEmpty() && detailList[0].contsTypCd == "05") {
                                    val idx3 = detailList[0].textCont3
                                    val idx4 = detailList[0].textCont4
                                    val dispCategoryNo = detailList[0].textCont2
                                    val dispTypeCd = detailList[0].textCont5

                                    listFragment.mainViewModel.requestCornerProducts(
                                        SingletonData.searchCode,
                                        dispCategoryNo,
                                        idx3,
                                        idx4,
                                        dispTypeCd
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
                listFragment.mainViewModel.requestMetaList(category.metaCode)
            }
        }
    }
}
