/*
 * Holds one or more corner groups, a list position and display texts for a list item whose
 * viewType is fixed when the model is built.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class CornerGroupListModel: BaseModel {
    /**
     * Only the first constructor assigns this. After the second one, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cornerGroup: CornerGroupList
    var cornerGroupList: List<CornerGroupList>
    var cornerTitle: String? = ""
    var cornerName: String? = ""
    var cornerDesc: String? = ""
    var position : Int = 0
    override val viewType: Int
    var listAllSize: Int = 0

    constructor(cornerGroup: CornerGroupList, cornerGroupList :List<CornerGroupList>, position : Int, type: Int, cornerTitle: String?, cornerName: String?, cornerDesc: String?){
        this.cornerGroup = cornerGroup
        this.cornerGroupList = cornerGroupList
        this.position = position
        this.cornerTitle = cornerTitle
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        viewType = type
    }

    /**
     * This constructor sets listAllSize instead of cornerGroup, and the first constructor leaves
     * listAllSize at 0.
     */
    constructor(cornerGroupList :List<CornerGroupList>, position : Int, listAllSize : Int, type: Int, cornerTitle: String?, cornerName: String?, cornerDesc: String?){
        this.cornerGroupList = cornerGroupList
        this.listAllSize = listAllSize
        this.position = position
        this.cornerTitle = cornerTitle
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        viewType = type
    }
}
