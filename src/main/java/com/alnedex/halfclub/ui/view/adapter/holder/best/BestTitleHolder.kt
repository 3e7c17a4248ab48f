/*
 * Binds the best-list title bar: the product and brand tabs, a help icon, a one- or two-column
 * toggle, and the period label. What it shows is read from SingletonData on every bind, so a
 * change there appears only after the row is bound again. Clicks are routed back through this
 * holder to BestTitleClickListener or BestTitleActionHandler, each with a code telling which
 * control was hit.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.ItemHolderBestTitleBinding
import com.alnedex.halfclub.ui.view.BestHelpListener
import com.alnedex.halfclub.ui.view.BestListSortListener
import com.alnedex.halfclub.ui.view.BestSortListener
import com.alnedex.halfclub.ui.view.BestTabListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.setOnSingleClickListener

class BestTitleHolder(
    val binding: ItemHolderBestTitleBinding,
) : BaseViewHolder<Any>(binding) {

    /**
     * All four listeners are lateinit and must be set before bind.
     */
    lateinit var tabListener: BestTabListener
    lateinit var sortListener: BestSortListener
    lateinit var listSortListener: BestListSortListener
    lateinit var helpListener: BestHelpListener

    interface OnTabClickListener {
        fun onTabClicked(tabIndex: Int)
    }

    interface OnSortClickListener {
        fun onSortClicked(tabIndex: Int)
    }

    interface OnListSortClickListener {
        fun onListSortClicked(tabIndex: Int)
    }

    override fun bind(
        context: Context,
        items: List<Any>,
        item: Any,
        position: Int,
        index: Int,
        sourceName: String?, sou:String?,
        analytics: FirebaseAnalytics?
    ) {
        // 상단 탭 변경에 따른 표시 변경 (베스트 브랜드, 베스트 상품)
        if (SingletonData.bestProductSortKey == "bestProduct") {
            // Any key other than bestProduct selects the brand tab and hides the column toggle
            // along with its hyphen.
            selectTab(binding.tvProductTab, binding.tvBrandTab)
            binding.ivListSort.visibility = View.VISIBLE
            binding.viewSortHyphen.visibility = View.VISIBLE
        } else {
            selectTab(binding.tvBrandTab, binding.tvProductTab)
            binding.ivListSort.visibility = View.GONE
            binding.viewSortHyphen.visibility = View.GONE
        }
        // 리스트 정렬기준 변경에 따른 표시 변경 (한군데,두군데)
        if (SingletonData.listSortKey == "listSortDouble") {
            // Only listSortDouble shows the two-column icon; any other value, null included, shows
            // one column.
            binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.icon_column2))
        } else {
            binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.icon_column1))
        }
        // 베스트 브랜드/베스트 상품 탭 클릭 이벤트
        binding.tvProductTab.setOnClickListener(BestTitleClickListener(this, 0))
        // The codes are 0 for the product tab, 1 for the brand tab and 2 for the period label.
        binding.tvBrandTab.setOnClickListener(BestTitleClickListener(this, 1))

        // 베스트 브랜드 도움말 클릭 이벤트
        if (SingletonData.bestProductSortKey == "bestBrand") {
            // The help icon needs the exact bestBrand key, so a key that matches neither value
            // selects the brand tab but still hides help.
            binding.ivHelp.visibility = View.VISIBLE
            binding.ivHelp.setOnSingleClickListener(BestTitleActionHandler(this, 0))
        } else {
            binding.ivHelp.visibility = View.GONE
        }

        // 베스트 상품 리스트 정렬 기준(한군데씩, 두군데씩) 탭 클릭 이벤트
        binding.ivListSort.setOnSingleClickListener(BestTitleActionHandler(this, 1))

        // 베스트 상품 노출 기간 탭 클릭 이벤트
        binding.tvSort.text = SingletonData.oneDayLabel
        binding.tvSort.setOnClickListener(BestTitleClickListener(this, 2))
    }


    companion object {
        /**
         * The two views take opposite isSelected states and text colors, so one call switches both
         * tabs.
         */
        private fun selectTab(selected: TextView, unselected: TextView) {
            selected.isSelected = true
            selected.setTextColor(selected.context.getColor(R.color.color_c_4e5259))
            unselected.isSelected = false
            unselected.setTextColor(unselected.context.getColor(R.color.color_f7f7f7))
        }
    }
}
