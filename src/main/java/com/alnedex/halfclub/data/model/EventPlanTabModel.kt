/*
 * Carries meta categories with a view type; implementing StickyHeader marks it as a sticky header
 * item.
 */
package com.alnedex.halfclub.data.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.alnedex.halfclub.data.model.base.BaseModel

class EventPlanTabModel(
  var metaCategory: List<MetaCategory>?,
  override val viewType: Int
): BaseModel, StickyHeader
