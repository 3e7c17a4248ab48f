package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The list can be parcelled because GroupSubCategoryItem is itself Parcelable.
 */
@Parcelize
class GroupCategoryItem(
    // 그룹 카테고리 명
    var groupTitle: String?,
    // 그룹 카테고리 코드
    var groupCode: String?,
    // 그룹 서브 카테고리 리스트
    var groupSubCategoryList : ArrayList<GroupSubCategoryItem>?,
):Parcelable
