package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** 카드 공통 뷰 묶음 */
data class CellViews(
    val container: ViewGroup,
    val ivProduct: ImageView,
    val ivLike: ImageView,
    val tvBrand: TextView,
    val tvName: TextView,
    val tvPercent: TextView,
    val tvPrice: TextView
)
