/*
 * Groups an item position, its view type, a TimeCounterView and an end date string in one mutable
 * data class.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.ui.view.common.TimeCounterView
import com.alnedex.halfclub.util.ViewType

data class TimerModel(
    var position : Int,
    var viewType : ViewType,
    var timerView: TimeCounterView,
    var endDate: String
)
