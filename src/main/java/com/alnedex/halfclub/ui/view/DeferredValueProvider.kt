package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.databinding.ActivityWebBinding
import com.alnedex.halfclub.ui.view.adapter.holder.display.CopyrightActionListener

/**
 * kind 별 값 제공 콜백.
 * - 0: 대상 콜백에 true 전달
 * - 1: MainFullActivity 의 탭 위치
 * - 그 외: WebActivity 의 바인딩 inflate
 */
class DeferredValueProvider(val kind: Int, val target: Any) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as CopyrightActionListener).invoke(true)
                // This kind returns Unit, never null.
                return Unit
            }
            1 -> {
                val activity = target as MainFullActivity
                // Falls back to tab 0 when the intent has no tabPosition extra.
                return activity.intent.getIntExtra("tabPosition", 0)
            }

            else -> {
                val activity = target as WebActivity
                // Each call inflates a new binding.
                return ActivityWebBinding.inflate(activity.layoutInflater)
            }
        }
    }
}
