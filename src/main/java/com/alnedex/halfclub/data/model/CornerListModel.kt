/*
 * Wraps a CornerList with a view type and optional extras so one model class can back several
 * kinds of list row. Each of its four constructors sets cornerList and viewType, and the others
 * also add a detail position, a lifecycle owner, a MainViewModel or recent products.
 */
package com.alnedex.halfclub.data.model

import androidx.lifecycle.LifecycleOwner
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.viewmodel.MainViewModel

// 리스트 공통 Model
class CornerListModel : BaseModel {

    override val viewType: Int
    var cornerList: CornerList
    /**
     * No constructor sets this, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailList: DetailList
    /**
     * This field and the next two can only be set through the constructors, and they stay null
     * when a constructor leaves them out.
     */
    var lifecycleOwner: LifecycleOwner? = null
        private set
    var mainViewModel: MainViewModel? = null
        private set
    var recentProduct: ArrayList<SearchProduct>? = null
        private set
    var detailPosition = 0

    constructor(cornerList: CornerList, viewType: Int) {
        this.cornerList = cornerList
        this.viewType = viewType
    }

    constructor(cornerList: CornerList, viewType: Int, detailPosition: Int) {
        this.cornerList = cornerList
        this.detailPosition = detailPosition
        this.viewType = viewType
    }

    constructor(
        cornerList: CornerList,
        recentProduct: ArrayList<SearchProduct>?,
        owner: LifecycleOwner?,
        mainViewModel: MainViewModel?,
        viewType: Int
    ) {
        this.cornerList = cornerList
        this.viewType = viewType
        this.recentProduct = recentProduct
        this.mainViewModel = mainViewModel
        this.lifecycleOwner = owner
    }

    constructor(
        cornerList: CornerList,
        owner: LifecycleOwner?,
        mainViewModel: MainViewModel?,
        viewType: Int
    ) {
        this.cornerList = cornerList
        this.viewType = viewType
        this.mainViewModel = mainViewModel
        this.lifecycleOwner = owner
    }
}
