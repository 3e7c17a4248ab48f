/*
 * Row model holding the category list, marked as a StickyHeader so the sticky-header layout can
 * pin it.
 */
package com.alnedex.halfclub.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.alnedex.halfclub.data.model.base.BaseModel

open class BestCategoryHeaderListModel (var bestCategoryDTOList: List<BestCategoryDTO>?, override val viewType: Int) : BaseModel,
    StickyHeader
