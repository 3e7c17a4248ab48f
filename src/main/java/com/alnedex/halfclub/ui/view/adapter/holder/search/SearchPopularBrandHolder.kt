/*
 * Lays out a ranked popular-brand list as up to three rows of two brand cells. Each cell shows a
 * rank, a name and a rank-change icon, and a tap hands the brand to the listener. bind stores the
 * context, groups the brands two per row and passes each group to addBrandColumn. addBrandColumn
 * inflates one item layout, fills one or two cells and appends the item to one of three row
 * containers. It reads the context field, so bind must have run first.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PopularBrandDTO
import com.alnedex.halfclub.data.model.PopularBrandListModel
import com.alnedex.halfclub.databinding.ItemPopularBrandBinding
import com.alnedex.halfclub.databinding.SearchPopularBrandHolderBinding
import com.alnedex.halfclub.ui.view.SearchActivityAdapterListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.MainViewModel

@StabilityInferred(parameters = 0)
class SearchPopularBrandHolder(viewBinding : ViewBinding, val listener: SearchActivityAdapterListener?, mainViewModel: MainViewModel): BaseViewHolder<PopularBrandListModel>(viewBinding) {
    /**
     * The cast requires the given binding to be a SearchPopularBrandHolderBinding; any other
     * binding fails at construction.
     */
    val binding = viewBinding as SearchPopularBrandHolderBinding
    /**
     * Set on each bind and read by addBrandColumn for drawables and screen-size math.
     */
    lateinit var context : Context
    val brands = ArrayList<Any>()
    override fun bind(
        context: Context,
        items: List<PopularBrandListModel>,
        item: PopularBrandListModel,
        position: Int,
        type: Int,
        screenName: String?,
        eventName: String?,
        analytics: FirebaseAnalytics?
    ) {
        this.context = context

        // Rendering happens only while brands holds fewer than six items and the model has brands.
        // A list longer than six skips all of it, leaving the containers with whatever the last
        // rendering put there.
        if (brands.size < 6 && item.popularBrandDTO.isNotEmpty()) {
            if (item.popularBrandDTO.size <= 6) {
                val allProducts = ArrayList<PopularBrandDTO>()
                for (brand in item.popularBrandDTO) {
                    allProducts.add(brand)
                }
                if (allProducts.isNotEmpty()) {

                    // two brands per row
                    val dividedColumns =
                        Utils.partitionList(2, allProducts) as ArrayList<List<PopularBrandDTO>>

                    binding.let {
                        // Clearing all three rows first keeps a rebind from appending cells after
                        // the previous ones.
                        it.llProductContainer1.removeAllViews()
                        it.llProductContainer2.removeAllViews()
                        it.llProductContainer3.removeAllViews()

                        for ((index, column) in dividedColumns.withIndex()) {
                            if (index < 6) {
                                // Groups 0 to 2 go to rows 1 to 3; any later group passes the
                                // index check but matches no branch, so it is not shown.
                                when (index) {
                                    0 -> addBrandColumn(column, it.llProductContainer1)
                                    1 -> addBrandColumn(column, it.llProductContainer2)
                                    2 -> addBrandColumn(column, it.llProductContainer3)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates one row item without a parent and fills its first cell from columnItems[0] and its
     * second from columnItems[1]. It then sizes both cells and appends the item to layout; entries
     * past the second are ignored.
     */
    fun addBrandColumn(columnItems: List<PopularBrandDTO>, layout: LinearLayout) {
        val bindingItem =
            ItemPopularBrandBinding.inflate(itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

        // An empty group hides the whole item but keeps its space; a single brand hides the second
        // cell and sets its maxHeight to 0.
        if (columnItems.isEmpty()) {
            bindingItem.llItemPopularBrand.visibility = View.INVISIBLE
        }
        else if (columnItems.size == 1){
            bindingItem.clItemPopularBrand2.run {
                visibility = View.INVISIBLE
                maxHeight = 0
            }
        }

        columnItems.forEachIndexed { index, item ->
            when(index) {
                0 -> {
                    bindingItem.let {
                        it.tvItemPopularBrandRank1.text = item.rank.toString()
                        it.tvItemPopularBrandRankName1.text = item.brand_name

                        // A null change counts as 0: a value above 0 shows the up icon, exactly 0
                        // the equal icon, and a value below 0, such as -2, the down icon.
                        when {
                            item.change ?: 0 > 0 -> {
                                it.ivItemPopularBrandRankUpDown1.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_up_new)
                                )
                            }
                            item.change ?: 0 == 0 -> {
                                it.ivItemPopularBrandRankUpDown1.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_equal)
                                )
                            }
                            else -> {
                                it.ivItemPopularBrandRankUpDown1.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_down)
                                )
                            }
                        }

                        // With a null listener the tap does nothing.
                        it.clItemPopularBrand1.setOnSingleClickListener {
                            listener?.onBrandClick(item)
                        }
                    }
                }
                1  -> {
                    bindingItem.let {
                        it.tvItemPopularBrandRank2.text = item.rank.toString()
                        it.tvItemPopularBrandRankName2.text = item.brand_name

                        when {
                            item.change ?: 0 > 0 -> {
                                it.ivItemPopularBrandRankUpDown2.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_up_new)
                                )
                            }
                            item.change ?: 0 == 0 -> {
                                it.ivItemPopularBrandRankUpDown2.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_equal)
                                )
                            }
                            else -> {
                                it.ivItemPopularBrandRankUpDown2.setImageDrawable(
                                    context.getDrawable(R.drawable.ic_popular_brand_rank_down)
                                )
                            }
                        }

                        it.clItemPopularBrand2.setOnSingleClickListener {
                            listener?.onBrandClick(item)
                        }
                    }
                }
            }
        }
        bindingItem.let {

            // Each cell takes half of the screen width minus 32 dp; if getScreenWidth gives 1080
            // and dpToPx gives 96, each cell is 492 px wide.
            val width = (Utils.getScreenWidth(context) - Utils.dpToPx(context, 32f)) / 2

            it.clItemPopularBrand1.layoutParams = LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            it.clItemPopularBrand2.layoutParams = LinearLayout.LayoutParams(
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layout.addView(it.root)
        }
    }

    interface OnBrandClickListener {

    }

    companion object {
        const val baseIndex = 0
    }
}
