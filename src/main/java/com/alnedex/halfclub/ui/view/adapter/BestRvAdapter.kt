/*
 * Feeds the best-products RecyclerView from one flat list of BaseModel rows and picks a holder
 * layout from each row's viewType. The sticky-headers library reads that same list as its header
 * source. The listener properties a row type uses must be set before a holder of that type is
 * created, since createHolder reads these lateinit fields and throws if they are unset. setItems
 * replaces the rows wholesale. Each bind hands the holder the full list, its row, its position and
 * the current selectedCategoryIndex.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderBestBrandBinding
import com.alnedex.halfclub.databinding.ItemHolderBestCategoryBinding
import com.alnedex.halfclub.databinding.ItemHolderBestItemDoubleBinding
import com.alnedex.halfclub.databinding.ItemHolderBestItemTripleBinding
import com.alnedex.halfclub.databinding.ItemHolderBestTitleBinding
import com.alnedex.halfclub.ui.view.BestCategoryListener
import com.alnedex.halfclub.ui.view.BestBrandLikeListener
import com.alnedex.halfclub.ui.view.BestListSortListener
import com.alnedex.halfclub.ui.view.BestProductLikeListener
import com.alnedex.halfclub.ui.view.BestSortListener
import com.alnedex.halfclub.ui.view.BestTabListener
import com.alnedex.halfclub.ui.view.BestHelpListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestBrandHolder
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestCategoryHolder
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestItemHolder
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestItemTripleHolder
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestTitleHolder
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

class BestRvAdapter (val dataStoreViewModel: DataStoreViewModel, val dsCode : String?) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>(), StickyHeaderHandler  {

    private val items: ArrayList<BaseModel> = ArrayList()
    /**
     * StickyHeaderHandler gets the live backing list itself, so setItems changes are seen there
     * too.
     */
    override fun getAdapterData(): ArrayList<BaseModel> = items
    /**
     * Assigned in onCreateViewHolder from the parent, before createHolder inflates with it; binds
     * only happen after a holder has been created, so it is set by then.
     */
    lateinit var context: Context

    override fun getItemCount(): Int = items.size

    /**
     * The id is the row's viewType, so all rows of one type share the same id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].viewType.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Holds the attached RecyclerView and is cleared on detach, so it is null whenever the adapter
     * is not attached.
     */
    var recyclerView: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    lateinit var onTabClickListener: BestTabListener
    lateinit var onListSortClickListener: BestListSortListener
    lateinit var onSortClickListener: BestSortListener
    lateinit var onBrandLikeClickListener: BestBrandLikeListener
    lateinit var onProductLikeClickListener: BestProductLikeListener
    lateinit var onTooltipClickListener: BestHelpListener
    lateinit var onCategoryTabClickListener: BestCategoryListener
    /**
     * The selected category tab, passed to every bind; stays 0 until the owner sets it.
     */
    var selectedCategoryIndex = 0

    /** The fragment's rows replace the list. */
    fun setItems(list: List<BaseModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // selectedCategoryIndex is read at bind time, so a new value only shows after rows are
        // rebound, for example through setItems.
        holder.bind(context, items, items[position], position, selectedCategoryIndex, null, null, null)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        context = parent.context
        // Unchecked because createHolder returns holders of various model types; each holder must
        // accept whatever BaseModel sits at a position carrying its viewType.
        @Suppress("UNCHECKED_CAST")
        return createHolder(parent, viewType) as BaseViewHolder<BaseModel>
    }

    private fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 83 builds a title holder, 86 a brand holder, 82 a category tab holder and 85 a triple
        // item holder; every other value, including unknown ones, falls back to the double item
        // holder.
        when (viewType) {
            83 -> {
                return BestTitleHolder(
                    ItemHolderBestTitleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                ).apply {
                    // A title holder needs four listeners, and any of them left unset throws here
                    // the first time a title row is created.
                    listSortListener = onListSortClickListener
                    sortListener = onSortClickListener
                    tabListener = onTabClickListener
                    helpListener = onTooltipClickListener
                }

            }
            86 -> {
                return BestBrandHolder(
                    ItemHolderBestBrandBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    onBrandLikeClickListener,
                    onProductLikeClickListener,
                    dataStoreViewModel,
                    dsCode
                )
            }

            82 -> {
                return BestCategoryHolder(
                    ItemHolderBestCategoryBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                ).apply {
                    categoryListener = onCategoryTabClickListener
                    // Each new category holder starts with its own empty tabBindings list rather
                    // than sharing one.
                    tabBindings = arrayListOf()
                    title = "categoryTab"
                }
            }

            85 -> {
                return BestItemTripleHolder(
                    ItemHolderBestItemTripleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    dataStoreViewModel,
                    onProductLikeClickListener,
                    dsCode
                )
            }

            else -> {
                return BestItemHolder(
                    ItemHolderBestItemDoubleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ),
                    dataStoreViewModel,
                    onProductLikeClickListener,
                    dsCode
                )
            }
        }
    }
}
