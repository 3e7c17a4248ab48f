/*
 * Builds and styles a row of meta category tabs. The tab views are created on the first bind that
 * finds the row empty, and their bindings are kept in tabList in the same order as the row's
 * children, so selectTab can restyle them by position. Each bind re-highlights the tab at
 * SingletonData.metaTabIndex and stores that tab's metaCode in SingletonData.searchKeyword for
 * HolderP042's fetch.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.data.model.MetaCategoryTabModel
import com.alnedex.halfclub.databinding.LayoutMetaCategoryTabBinding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils

class HolderP042MetaTab(async: ViewBinding) :
    BaseViewHolder<MetaCategoryTabModel>(async) {
    var binding: LayoutMetaCategoryTabBinding = async as LayoutMetaCategoryTabBinding
    /**
     * Must be assigned before any tab is tapped, because the click handler calls it without a
     * check and an unset lateinit throws.
     */
    lateinit var onTabClickListener: ClickInterface.OnP042MetaClickListener
    var tabList = ArrayList<LayoutTabSquareBinding>()
    private lateinit var context: Context
    override fun bind(
        context: Context,
        items: List<MetaCategoryTabModel>,
        item: MetaCategoryTabModel,
        dataPosition: Int,
        type: Int,
        title: String?,
        listType: String?,
        firebaseAnalytics: FirebaseAnalytics?) {
        this.context = context
        if (!item.metaCategoryList.isEmpty()) {
            binding.llTab.visibility = View.VISIBLE
            // Tabs are built only while the row has no children, so a later bind with a different
            // list keeps the first set of tabs and labels.
            if (binding.llTab.childCount <= 0) {
                item.metaCategoryList.forEachIndexed { index, value ->
                    val total = item.metaCategoryList.size
                    val binding: LayoutTabSquareBinding = LayoutTabSquareBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                    binding.apply {
                        tvTab.text = value.metaName
                        tvTab.layoutParams = Utils.createItemLayoutParams(this@HolderP042MetaTab.context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, total, index, 16f, 8f)
                        // The highlight moves before the listener is told, and the listener
                        // receives the tapped index and its category model.
                        tvTab.setOnClickListener {
                            selectTab(index)
                            onTabClickListener.onTabClick(index, value)
                        }

                    }
                    tabList.add(binding)
                    this.binding.llTab.addView(binding.root) // 레이아웃에 뷰 추가
                }
            }
            // metaTabIndex must be a valid index into metaCategoryList, or the lookup on the next
            // line throws; a null metaCode is stored as an empty string.
            selectTab(SingletonData.metaTabIndex)
            SingletonData.searchKeyword = item.metaCategoryList[SingletonData.metaTabIndex].metaCode ?: ""
        } else {
            binding.llTab.visibility = View.GONE
        }
    }

    /**
     * Styles the tab at index as selected and every other tab as not selected; an index outside
     * tabList leaves all tabs unselected.
     */
    fun selectTab(index: Int) {
        if(tabList.isNotEmpty()) {
            tabList.forEachIndexed { i, view ->
                if (index == i) {
                    Utils.updateTabStyle(view, true)
                } else {
                    Utils.updateTabStyle(view, false)

                }
            }
        }
    }
}
