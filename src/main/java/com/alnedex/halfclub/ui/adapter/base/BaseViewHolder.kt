package com.alnedex.halfclub.ui.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 각 아이템 뷰 홀더가 사용할 추상 클래스
// <T> 타입 : 각 아이템 뷰 홀더에서 사용할 아이템 타입
abstract class BaseViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
