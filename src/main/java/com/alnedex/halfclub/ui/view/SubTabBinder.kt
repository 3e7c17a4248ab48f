/*
 * Binds one sub-tab label for a ListFragment: it sets the text, styles the label as selected or
 * unselected, and wires a click to selectTab(pos). A tab counts as selected when its title equals
 * fragment.selectedTab or when selectedTab is empty. In that case the title is also stored as the
 * selection, so the first tab bound with an empty selection becomes the selected one.
 */
package com.alnedex.halfclub.ui.view

import androidx.core.content.res.ResourcesCompat
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.LayoutSubTabBinding
import com.alnedex.halfclub.util.setOnSingleClickListener

class SubTabBinder(
    private val fragment: ListFragment
) : kotlin.jvm.functions.Function3<LayoutSubTabBinding, String, Int, Unit> {
    override fun invoke(subTabBinding: LayoutSubTabBinding, subTitle: String, pos: Int) {
        subTabBinding.tvTab.text = subTitle
        val textView = subTabBinding.tvTab
        // With selectedTab empty, binding tab X selects it and stores X; a tab Y bound afterwards
        // then renders unselected.
        if (fragment.selectedTab != subTitle && fragment.selectedTab != "") {
            textView.includeFontPadding = false
            textView.typeface = ResourcesCompat.getFont(
                textView.context,
                R.font.pretendard_regular
            )
            textView.setTextColor(textView.context.getColor(R.color.black50))
            // Unselected tabs use black50 text on the 4dp amount background, with the same font as
            // selected ones.
            textView.setBackgroundResource(R.drawable.background_amount_4dp)
        } else {
            textView.includeFontPadding = false
            textView.typeface = ResourcesCompat.getFont(
                textView.context,
                R.font.pretendard_regular
            )
            textView.setTextColor(textView.context.getColor(R.color.white))
            textView.setBackgroundResource(R.drawable.background_black100_4dp)
            // Rewriting the selection on every selected bind keeps selectedTab equal to the last
            // title shown as selected.
            fragment.selectedTab = subTitle
        }
        // A click selects this tab by its position.
        textView.setOnSingleClickListener(fun (_: android.view.View) {
            fragment.selectTab(pos)
        })
    }
}
