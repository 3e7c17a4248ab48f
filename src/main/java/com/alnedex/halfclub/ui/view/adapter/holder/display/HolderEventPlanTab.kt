/*
 * Renders a four-tab header for event plan listings and keeps the chosen tab in shared
 * SingletonData state. bind reads the meta categories from the model and restores the tab whose
 * index equals SingletonData.columnCount without notifying anyone. It then wires each tab label to
 * selectTab. A user tap runs selectTab with isUserAction set, which writes the tab index into
 * columnCount, sets isPriceChanged, clears the application's themeList and calls
 * onTabClickListener, so that listener must be assigned before any tap. Tab 1 also shows a row of
 * meta sub-tabs built from the categories, and the selected sub-tab is kept in
 * SingletonData.benefitType.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.EventPlanTabModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.databinding.ItemHolderEventPlanTabBinding
import com.alnedex.halfclub.databinding.LayoutTabSquareBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener

class HolderEventPlanTab(
    binding: ViewBinding
) : BaseViewHolder<EventPlanTabModel>(binding) {

    lateinit var binding: ItemHolderEventPlanTabBinding
    /**
     * Set from the model on each bind; a null or empty list hides the meta sub-tab row when tab 1
     * is shown.
     */
    var metaCategories: List<MetaCategory>? = null
    /**
     * Bindings of the inflated meta sub-tabs in display order, so index i matches
     * metaCategories[i] and the benefitType value that a tap on it stores. It is filled only while
     * llMetaTab has no children, so it persists across rebinds.
     */
    var metaTabBindings = ArrayList<LayoutTabSquareBinding>()
    private lateinit var context: Context
    /**
     * Must be assigned before a tab is tapped, since selectTab calls it for user actions.
     */
    lateinit var onTabClickListener: ClickInterface.OnEventPlanTabClickListener

    companion object {}

    override fun bind(
        context: Context,
        items: List<EventPlanTabModel>,
        item: EventPlanTabModel,
        position: Int,
        holderType: Int,
        screenId: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val itemBinding = item as EventPlanTabModel
        val binding = binding

        this.context = context
        metaCategories = itemBinding.metaCategory

        // 컬럼 수 처리
        when (SingletonData.columnCount) {
            1 -> binding.viewMargin.visibility = View.VISIBLE
            else -> binding.viewMargin.visibility = View.GONE
        }

        // 초기 탭을 선택
        when (SingletonData.columnCount) {
            // Column count and tab index share the values 1 to 4, e.g. columnCount 3 selects the
            // payment-method tab; any other value leaves the tab colors and meta row as they were.
            // Passing false keeps this restore from writing shared state or calling the listener.
            1 -> selectTab(1, false)
            2 -> selectTab(2, false)
            3 -> selectTab(3, false)
            4 -> selectTab(4, false)
        }

        binding.tvEventSpecial.setOnSingleClickListener {
            selectTab(2, true)
        }

        binding.tvEventPaymentMethod.setOnSingleClickListener {
            selectTab(3, true)
        }

        binding.tvEventPlan.setOnSingleClickListener {
            selectTab(1, true)
        }

        binding.tvEventAlways.setOnSingleClickListener {
            selectTab(4, true)
        }
    }


    fun selectTab(tabIndex: Int, isUserAction: Boolean) {
        // Notify listener of tab click and handle column count and other logic
        if (isUserAction) {
            // The selected tab index becomes the shared column count, which bind later reads to
            // restore the same tab and to show or hide viewMargin.
            SingletonData.columnCount = tabIndex
            SingletonData.isPriceChanged = true
            HalfApplication.getInstance().themeList = null

            // Only tab 1 forwards the stored selectedSize; every other tab sends an empty string.
            val sizeParam = if (tabIndex == 1) SingletonData.selectedSize else ""
            onTabClickListener.onEventPlanTabClick(tabIndex, sizeParam)
        }

        // Set tab UI based on selected tab index
        when (tabIndex) {
            1 -> {
                setTabColors(
                    binding.tvEventPlan, binding.tvEventSpecial, binding.tvEventPaymentMethod, binding.tvEventAlways,
                    binding.viewLineEventPlan, binding.viewLineEventSpecial, binding.viewLinePaymentMethod, binding.viewLineEventAlways,
                )

                binding.llMetaTab.visibility = View.VISIBLE
                metaCategories?.let { metas ->
                    if (metas.isNotEmpty()) {
                        // The meta tabs are built only while the row is empty; later binds reuse
                        // the existing views and metaTabBindings instead of inflating again.
                        if (binding.llMetaTab.childCount <= 0) {

                            metas.forEachIndexed { index, meta ->
                                val tabSize = metas.size
                                // Inflated without a parent, so the text view's layout params are
                                // set explicitly before the root is added to llMetaTab.
                                val layoutTabBinding = LayoutTabSquareBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                                layoutTabBinding.tvTab.text = meta.metaName
                                layoutTabBinding.tvTab.layoutParams = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tabSize, index, 16f, 8f)
                                // A tap stores the sub-tab's position as benefitType and restyles
                                // the row, without calling onTabClickListener.
                                layoutTabBinding.tvTab.setOnClickListener {
                                    SingletonData.benefitType = index
                                    highlightMetaTab(index)
                                }
                                metaTabBindings.add(layoutTabBinding)
                                binding.llMetaTab.addView(layoutTabBinding.root)
                            }
                        }
                        // Restores the stored sub-tab selection; e.g. with three metas and
                        // benefitType 1 the second is highlighted, while a value outside 0..2
                        // leaves all three unhighlighted.
                        highlightMetaTab(SingletonData.benefitType)

                    } else {
                        binding.llMetaTab.visibility = View.GONE
                    }
                } ?: run {
                    binding.llMetaTab.visibility = View.GONE
                }
            }
            2 -> { // "이벤트" 탭
                setTabColors(
                    binding.tvEventSpecial, binding.tvEventPaymentMethod,
                    binding.tvEventPlan, binding.tvEventAlways,
                    binding.viewLineEventSpecial, binding.viewLinePaymentMethod, binding.viewLineEventPlan,
                    binding.viewLineEventAlways,
                )
                binding.llMetaTab.visibility = View.GONE
            }
            3 -> { // "결제수단" 탭
                setTabColors(
                    binding.tvEventPaymentMethod, binding.tvEventSpecial,
                    binding.tvEventPlan, binding.tvEventAlways,
                    binding.viewLinePaymentMethod, binding.viewLineEventSpecial, binding.viewLineEventPlan,
                    binding.viewLineEventAlways,
                )
                binding.llMetaTab.visibility = View.GONE
            }
            4 -> {
                setTabColors(
                    binding.tvEventAlways, binding.tvEventSpecial,
                    binding.tvEventPaymentMethod, binding.tvEventPlan,
                    binding.viewLineEventAlways, binding.viewLineEventSpecial, binding.viewLinePaymentMethod,
                    binding.viewLineEventPlan,
                )
                binding.llMetaTab.visibility = View.GONE
            }
        }

        // 컬럼 수에 따라 마진 처리
        if (SingletonData.columnCount == 1) {
            binding.viewMargin.visibility = View.VISIBLE
        } else {
            binding.viewMargin.visibility = View.GONE
        }
    }


    /**
     * Styles the sub-tab at position as selected and every other one as unselected through
     * Utils.updateTabStyle; with no sub-tabs built it does nothing.
     */
    fun highlightMetaTab(position: Int) {
        if (metaTabBindings.isNotEmpty()) {
            metaTabBindings.forEachIndexed { index, binding ->
                if (position == index) {
                    Utils.updateTabStyle(binding, true)
                } else {
                    Utils.updateTabStyle(binding, false)
                }
            }
        }
    }


    /**
     * The first text view turns black and the first line view is shown; the other three text views
     * turn gray01 and the other three lines are hidden. Callers pass the lines in their own order,
     * so line1 must be the selected tab's underline.
     */
    private fun setTabColors(
        selectedTab1: TextView, unselectedTab1: TextView, unselectedTab2: TextView, unselectedTab3: TextView,
        line1: View, line2: View, line3: View, line4: View
    ) {
        selectedTab1.setTextColor(context.getColor(R.color.black))
        line1.visibility = View.VISIBLE
        unselectedTab1.setTextColor(context.getColor(R.color.gray01))
        line2.visibility = View.GONE
        unselectedTab2.setTextColor(context.getColor(R.color.gray01))
        line3.visibility = View.GONE
        unselectedTab3.setTextColor(context.getColor(R.color.gray01))
        line4.visibility = View.GONE
    }
}
