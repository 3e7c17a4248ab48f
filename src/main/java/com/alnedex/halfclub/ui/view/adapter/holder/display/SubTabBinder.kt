/*
 * Styles and wires one sub-tab TextView for a HolderB028Tab. The tab whose text equals the first
 * entry of the product's tabList gets the white, selected look, and every other tab gets the grey,
 * normal look. Each bind attaches a single-click listener built for that tab.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.ProductsDTO
import com.alnedex.halfclub.databinding.LayoutSubTabBinding
import com.alnedex.halfclub.util.setOnSingleClickListener

/**
 * Binds one sub-tab. Only kind 0 does anything: bindingArg is the LayoutSubTabBinding and tabArg
 * the tab text.
 */
class SubTabBinder(
    private val products: Any,
    private val context: Any,
    private val holder: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * positionArg is never read, and any kind other than 0 leaves the binding untouched.
     */
    override fun invoke(bindingArg: Any?, tabArg: Any?, positionArg: Any?) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if kind 0 is invoked with arguments of
                // other types.
                var tab = tabArg as String
                val binding = bindingArg as LayoutSubTabBinding
                val ctx = context as Context
                val stable = holder as HolderB028Tab
                // A new listener is created on every bind, carrying this holder, 1 and the tab
                // text.
                val tabClickListener = BestBrandClickListener(stable, 1, tab)

                if (tab.isEmpty()) {
                    binding.tvTab.background = null
                }
                binding.tvTab.text = tab
                // The first tab of the product's tab list is shown as selected
                if ((products as ProductsDTO).tabList.first() == tab) {
                    // Both branches set the same padding and bold font; only the text colour and
                    // background differ.
                    binding.tvTab.includeFontPadding = false
                    binding.tvTab.typeface = ResourcesCompat.getFont(ctx, R.font.noto_sans_kr_bold)

                    binding.tvTab.setTextColor(ctx.getColor(R.color.white))
                    binding.tvTab.setBackgroundResource(R.drawable.bg_tab_selected)
                } else {
                    binding.tvTab.includeFontPadding = false
                    binding.tvTab.typeface = ResourcesCompat.getFont(ctx, R.font.noto_sans_kr_bold)

                    binding.tvTab.setTextColor(ctx.getColor(R.color.grey))
                    binding.tvTab.setBackgroundResource(R.drawable.bg_tab_normal)
                }
                // Attached last, so the listener is present whichever style branch ran.
                binding.tvTab.setOnSingleClickListener(tabClickListener)
            }
        }
    }
}
