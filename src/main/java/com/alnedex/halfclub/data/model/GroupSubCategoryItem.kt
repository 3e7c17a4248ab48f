package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable, so callers must handle missing titles and codes.
 */
@Parcelize
class GroupSubCategoryItem(
    // 그룹 서브 카테고리 명
    var groupSubTitle: String?,
    // 그룹 서브 카테고리 코드
    var groupSubCode : String?,
):Parcelable
