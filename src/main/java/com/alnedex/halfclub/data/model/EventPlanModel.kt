/*
 * Groups meta categories, one plan, a plan list, a position and a flag under a BaseModel view
 * type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class EventPlanModel(
  var metaCategory: List<MetaCategory>?,
  var plan: PlanDispList?,
  var planList: List<PlanDispList>?,
  var position: Int,
  var isFirstSetting: Boolean,
  override val viewType: Int
): BaseModel
