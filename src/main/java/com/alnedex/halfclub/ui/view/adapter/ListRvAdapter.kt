/*
 * Turns a list of BaseModel rows into RecyclerView views for a dynamically built list page. Each
 * model carries a viewType number: getItemViewType returns it, and onCreateViewHolder maps it to a
 * view binding and a holder class, wiring in the two view models, dsCode, the weak ListFragment
 * reference and whichever click listeners the host assigned. onBindViewHolder then hands every
 * holder the whole item list together with its own model, position, page code, store name and
 * analytics. The adapter keeps the RecyclerView it is attached to so setTabState can reach a
 * visible B028 tab holder, and it starts, stops or cancels holder-side timers as views attach,
 * detach and are recycled.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.MultiActionFunction0
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AppHelpers
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderB001Binding
import com.alnedex.halfclub.databinding.ItemHolderB002Binding
import com.alnedex.halfclub.databinding.ItemHolderB006Binding
import com.alnedex.halfclub.databinding.ItemHolderB007Binding
import com.alnedex.halfclub.databinding.ItemHolderB010Binding
import com.alnedex.halfclub.databinding.ItemHolderB012Binding
import com.alnedex.halfclub.databinding.ItemHolderB013Binding
import com.alnedex.halfclub.databinding.ItemHolderB014Binding
import com.alnedex.halfclub.databinding.ItemHolderB015Binding
import com.alnedex.halfclub.databinding.ItemHolderB022Binding
import com.alnedex.halfclub.databinding.ItemHolderB025Binding
import com.alnedex.halfclub.databinding.ItemHolderB026Binding
import com.alnedex.halfclub.databinding.ItemHolderB027Binding
import com.alnedex.halfclub.databinding.ItemHolderB028Binding
import com.alnedex.halfclub.databinding.ItemHolderB028TabBinding
import com.alnedex.halfclub.databinding.ItemHolderB028TitleBinding
import com.alnedex.halfclub.databinding.ItemHolderBb001Binding
import com.alnedex.halfclub.databinding.ItemHolderCopyrightBinding
import com.alnedex.halfclub.databinding.ItemHolderDefaultBinding
import com.alnedex.halfclub.databinding.ItemHolderEventPlanBinding
import com.alnedex.halfclub.databinding.ItemHolderEventPlanTabBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterProductBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterProductTripleBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterSortBinding
import com.alnedex.halfclub.databinding.ItemHolderFilterTabBinding
import com.alnedex.halfclub.databinding.ItemHolderP001Binding
import com.alnedex.halfclub.databinding.ItemHolderP002Binding
import com.alnedex.halfclub.databinding.ItemHolderP003Binding
import com.alnedex.halfclub.databinding.ItemHolderP004Binding
import com.alnedex.halfclub.databinding.ItemHolderP005Binding
import com.alnedex.halfclub.databinding.ItemHolderP006Binding
import com.alnedex.halfclub.databinding.ItemHolderP011Binding
import com.alnedex.halfclub.databinding.ItemHolderP013Binding
import com.alnedex.halfclub.databinding.ItemHolderP018Binding
import com.alnedex.halfclub.databinding.ItemHolderP019Binding
import com.alnedex.halfclub.databinding.ItemHolderP027Binding
import com.alnedex.halfclub.databinding.ItemHolderP027MetaTabBinding
import com.alnedex.halfclub.databinding.ItemHolderP028Binding
import com.alnedex.halfclub.databinding.ItemHolderP033Binding
import com.alnedex.halfclub.databinding.ItemHolderP036Binding
import com.alnedex.halfclub.databinding.ItemHolderP038Binding
import com.alnedex.halfclub.databinding.ItemHolderP039Binding
import com.alnedex.halfclub.databinding.ItemHolderP041Binding
import com.alnedex.halfclub.databinding.ItemHolderP042Binding
import com.alnedex.halfclub.databinding.ItemHolderP048Binding
import com.alnedex.halfclub.databinding.ItemHolderP050Binding
import com.alnedex.halfclub.databinding.ItemHolderP051Binding
import com.alnedex.halfclub.databinding.ItemHolderP058Binding
import com.alnedex.halfclub.databinding.ItemHolderP065Binding
import com.alnedex.halfclub.databinding.ItemHolderPp001Binding
import com.alnedex.halfclub.databinding.ItemHolderPp002Binding
import com.alnedex.halfclub.databinding.LayoutHolderP061Binding
import com.alnedex.halfclub.databinding.LayoutMetaCategoryTabBinding
import com.alnedex.halfclub.databinding.LayoutTitleBinding
import com.alnedex.halfclub.ui.view.DefaultLambda
import com.alnedex.halfclub.ui.view.EventPlanTabClickListener
import com.alnedex.halfclub.ui.view.FilterTabClickListener
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.ListFragmentResponseHandler
import com.alnedex.halfclub.ui.view.MetaClickListener
import com.alnedex.halfclub.ui.view.P042MetaClickListener
import com.alnedex.halfclub.ui.view.P050TabClickListener
import com.alnedex.halfclub.ui.view.ProductLikeClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB001
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB002
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB006
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB007
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB010
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB012
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB013
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB014
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB015
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB022
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB025
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB026
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB027
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB028
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB028Tab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB028Title
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderBB001
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderCopyright
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderDefault
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderEventPlan
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderEventPlanTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterProduct
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterProductTriple
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterSort
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderFilterTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP001
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP002
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP003
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP004
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP005
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP006
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP007
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP011
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP018
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP019
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027Title
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP033
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038Title
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP039
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP041
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP042
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP042MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP042Title
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP048
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP050
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP051
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP052
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP053
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP058
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP059
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP060
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP061
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP065
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderPP001
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderPP002
import com.alnedex.halfclub.util.ViewHolderAutoScroll
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import java.lang.ref.WeakReference

/**
 * The constructor values are shared by every holder the adapter creates. mainViewModel and
 * dataStoreViewModel go to most holder constructors, while dynamicPageCode, storeName and
 * firebaseAnalytics are passed on every bind instead. dsCode may be null and is usually handed on
 * as is. Implementing StickyHeaderHandler lets a sticky-header layout manager read the adapter's
 * rows through getAdapterData.
 */
class ListRvAdapter(
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    val dynamicPageCode: String,
    val storeName: String?,
    val firebaseAnalytics: FirebaseAnalytics?,
    val dsCode: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderHandler {

    /**
     * This is the single backing list for every position: getItemCount, getItemViewType, getItemId
     * and onBindViewHolder all index into it, and getAdapterData returns the same object. It is
     * public, so code outside this class can change it, but any change has to be followed by a
     * notify call before RecyclerView sees it.
     */
    val items: ArrayList<BaseModel> = arrayListOf()
    /**
     * Taken from the parent in onCreateViewHolder and reused in onBindViewHolder. It is lateinit,
     * which is fine because RecyclerView always creates a holder before binding one.
     */
    private lateinit var context: Context
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. While it is
     * null, setTabState records the new state but changes no view.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Handed to the B006, B007, B013, B015, B022, B028, P005, P006, P033, P041, P065 and
     * event-plan holders as a weak reference. It must be assigned before any of those view types
     * is created, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var listFragment: WeakReference<ListFragment>

    /**
     * Each listener is read only when a holder of a matching view type is created. An unassigned
     * lateinit therefore fails only at that moment, so a page needs to set only the listeners its
     * view types use. onProductLikeClickListener and onMoreClickListener are the most widely
     * required.
     */
    lateinit var onMoreClickListener: OnMoreClickListener
    lateinit var onMetaClickListener: MetaClickListener
    lateinit var onBrandLikeClickListener: ClickInterface.OnBrandLikeClickListener
    lateinit var onProductLikeClickListener: ProductLikeClickListener
    lateinit var onP042MetaClickListener: P042MetaClickListener
    lateinit var onEventPlanTabClickListener: EventPlanTabClickListener
    lateinit var onP050TabClickListener: P050TabClickListener
    lateinit var onFilterTabClickListener: FilterTabClickListener
    lateinit var onFilterListSortClickListener: ClickInterface.OnFilterListSortClickListener
    lateinit var onSortClickListener: HolderFilterSort.OnSortClickListener
    lateinit var onCopyrightLogoutClickListener: ClickInterface.OnCopyrightLogoutClickListener
    /**
     * onB028TabClick is given to HolderB028Tab and onP061TabClick to HolderP061. Both share the
     * ListFragmentResponseHandler type.
     */
    lateinit var onB028TabClick: ListFragmentResponseHandler
    lateinit var onP061TabClick: ListFragmentResponseHandler
    /**
     * Passed by value into each HolderP028 at creation. Assigning a new lambda later affects only
     * P028 holders created after the change, not those already on screen or in the pool.
     */
    var onP028Transform: (Boolean) -> Any? = DefaultLambda(3)


    /** The P061 tab that was picked last. */
    var sectionKey = ""
    /**
     * The value last given to setTabState, starting at 0. It is used only to skip calls that
     * repeat the current value.
     */
    private var tabState = 0

    init {
        // Stable ids are off, so RecyclerView does not use getItemId to identify rows. Calling
        // this in init also satisfies the rule that the flag is set before any observer is
        // registered.
        setHasStableIds(false)
    }

    /**
     * Returns the live list rather than a copy, so the sticky-header handling sees every later
     * setItems or replaceItem change.
     */
    override fun getAdapterData(): ArrayList<BaseModel> {
        return items
    }

    /**
     * Refills the same list object in place, so anything holding the reference from getAdapterData
     * stays current. No notify call is made here, so RecyclerView shows the new rows only after
     * the caller notifies it. An empty list leaves the adapter with zero rows.
     */
    fun setItems(data: List<BaseModel>) {
        items.clear()
        items.addAll(data)
    }

    /**
     * Records a new tab state and shows or hides vEmpty in the first HolderB028Tab row. Only a tab
     * row that currently has a bound holder is changed. For example, with state 0 stored, calling
     * setTabState(4) stores 4 and makes vEmpty visible if that row is on screen, and a second call
     * with 4 returns at once without touching the view.
     */
    fun setTabState(state: Int) {
        if ( tabState == state ) return

        // position of the first B028 tab row (view type 21)
        val index = items.indexOfFirst { it.viewType == ViewType.HMO_B_028_TAB.ordinal }
        // The state is stored before the holder lookup, so it is recorded even when no view can be
        // updated.
        tabState = state
        // The safe call yields null while the adapter is detached, and the is-check below skips
        // any holder that is not a HolderB028Tab. In both cases only tabState changes.
        val holder = recyclerView?.findViewHolderForAdapterPosition(index)
        if ( holder is HolderB028Tab) {
            holder.binding.apply {
                // Only state 4 makes vEmpty visible. Every other value, including the initial 0,
                // hides it.
                if ( state == 4) {
                    vEmpty.visibility = View.VISIBLE
                }
                else {
                    vEmpty.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Swaps one model and notifies only that position, so only that row rebinds. If the new
     * model's viewType differs, RecyclerView asks for a holder of the new type. A position outside
     * 0 until items.size makes the ArrayList set throw before notifyItemChanged runs. For example,
     * with 10 items and position 10, neither the list nor the views change.
     */
    fun replaceItem(model: BaseModel, position: Int) {
        try {
            items[position] = model
            notifyItemChanged(position)
        } catch ( e: Exception ){
            // The exception is reported with a fixed message and then swallowed, so callers get no
            // signal that the replacement did not happen.
            AppHelpers.reportException(e, "ListRvAdapter updateData Exception", e)
        }
    }


    override fun getItemCount(): Int = items.size

    /**
     * The id is the row's view type, so every row of one type shares an id. Ids like these only
     * fit with stable ids switched off, as they are in init.
     */
    override fun getItemId(position: Int): Long {
        return items[position].viewType.toLong()

    }

    /**
     * The model's own number is used unchanged. onCreateViewHolder matches it against ViewType
     * ordinals and several literal numbers, and any value it does not match gets a HolderDefault.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }



    /**
     * Stores the RecyclerView so setTabState can look up a holder by adapter position.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Each holder is cast to BaseViewHolder<BaseModel>, so each bind receives a plain BaseModel
     * and has to narrow it itself. Besides its own model and position, every holder gets the whole
     * items list, a constant 0 for the argument after position, and the page code, store name and
     * analytics from the constructor. A holder not derived from BaseViewHolder would throw
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<BaseModel>).bind(context, items, items[position], position, 0, dynamicPageCode, storeName, firebaseAnalytics)
    }

    /**
     * Every view is inflated with attachToParent false, because RecyclerView attaches holder views
     * itself. Several view types reuse another type's binding. HMO_P_007 uses
     * ItemHolderP033Binding, HMO_P_052 and HMO_P_060 use ItemHolderP051Binding, and HMO_P_053 and
     * HMO_P_059 use ItemHolderP001Binding. The P027, P038 and P042 titles share
     * LayoutTitleBinding, and the P038 and P042 meta rows share LayoutMetaCategoryTabBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reassigned on every creation, so it always comes from the latest parent. The later
        // branches inflate from this field, which is the same object as parent.context.
        context = parent.context

        // viewType holds the numeric view type code of the item
        return when (viewType) {
            ViewType.HMO_B_001.ordinal -> {
                val binding = ItemHolderB001Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                HolderB001(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_002.ordinal -> {
                val binding = ItemHolderB002Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                HolderB002(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_BB_001.ordinal -> {
                val binding = ItemHolderBb001Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                HolderBB001(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_006.ordinal -> {
                val binding = ItemHolderB006Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                HolderB006(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_B_007.ordinal -> {
                val binding = ItemHolderB007Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB007(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_B_010.ordinal -> {
                val binding = ItemHolderB010Binding.inflate(LayoutInflater.from(context), parent, false)
                // HolderB010 takes a non-null String, so a null dsCode reaches it as an empty
                // string. This is also one of the holders that needs onMoreClickListener to be
                // set.
                HolderB010(binding, onMoreClickListener, mainViewModel, dataStoreViewModel, dsCode ?: "")
            }
            ViewType.HMO_B_012.ordinal -> {
                val binding = ItemHolderB012Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB012(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_013.ordinal -> {
                val binding = ItemHolderB013Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB013(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_B_014.ordinal -> {
                val binding = ItemHolderB014Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB014(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_015.ordinal -> {
                val binding = ItemHolderB015Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB015(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_B_022.ordinal -> {
                val binding = ItemHolderB022Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB022(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_B_025.ordinal -> {
                val binding = ItemHolderB025Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB025(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_026.ordinal -> {
                val binding = ItemHolderB026Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB026(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_027.ordinal -> {
                val binding = ItemHolderB027Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB027(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_B_028_TITLE.ordinal -> {
                val binding = ItemHolderB028TitleBinding.inflate(LayoutInflater.from(context), parent, false)
                // The holder's binding property is assigned the same binding object that was just
                // passed to its constructor. The P027, P038 and P042 title branches and the
                // default branch follow the same pattern.
                HolderB028Title(binding).also { it.binding = binding }
            }
            ViewType.HMO_B_028_TAB.ordinal -> {
                val binding = ItemHolderB028TabBinding.inflate(LayoutInflater.from(context), parent, false)
                // This is the holder type that setTabState looks for when it toggles vEmpty.
                HolderB028Tab(binding, mainViewModel, dataStoreViewModel, onB028TabClick)
            }
            ViewType.HMO_B_028.ordinal -> {
                val binding = ItemHolderB028Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderB028(binding, mainViewModel, dataStoreViewModel, dsCode, listFragment, onProductLikeClickListener)
            }
            ViewType.HMO_P_001.ordinal -> {
                val binding = ItemHolderP001Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP001(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_002.ordinal -> {
                val binding = ItemHolderP002Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP002(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_003.ordinal -> {
                val binding = ItemHolderP003Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP003(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_004.ordinal -> {
                val binding = ItemHolderP004Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP004(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_005.ordinal -> {
                val binding = ItemHolderP005Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP005(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_P_006.ordinal -> {
                val binding = ItemHolderP006Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP006(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            ViewType.HMO_P_007.ordinal -> {
                val binding = ItemHolderP033Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP007(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_011.ordinal -> {
                val binding = ItemHolderP011Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP011(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_013.ordinal -> {
                val binding = ItemHolderP013Binding.inflate(LayoutInflater.from(context), parent, false)
                // HolderP013 takes onMoreClickListener where most holders take mainViewModel, and
                // it does not receive mainViewModel at all.
                HolderP013(binding, onMoreClickListener, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_018.ordinal -> {
                val binding = ItemHolderP018Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP018(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_019.ordinal -> {
                val binding = ItemHolderP019Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP019(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_027_TITLE.ordinal -> {
                val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderP027Title(binding).also { it.binding = binding }
            }
            ViewType.HMO_P_027_META.ordinal -> {
                val binding = ItemHolderP027MetaTabBinding.inflate(LayoutInflater.from(context), parent, false)
                // HolderP027MetaTab receives a fixed null and false as its last two arguments.
                // HolderP038MetaTab below also receives a fixed false.
                HolderP027MetaTab(binding, mainViewModel, dataStoreViewModel, onMetaClickListener, null, false)
            }
            ViewType.HMO_P_027.ordinal -> {
                val binding = ItemHolderP027Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP027(binding, mainViewModel, dataStoreViewModel, onMoreClickListener, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_028.ordinal -> {
                val binding = ItemHolderP028Binding.inflate(LayoutInflater.from(context), parent, false)
                // The current onP028Transform lambda is captured here, at creation time.
                HolderP028(binding, mainViewModel, dataStoreViewModel, onMoreClickListener, onProductLikeClickListener, dsCode, onP028Transform)
            }
            ViewType.HMO_P_033.ordinal -> {
                val binding = ItemHolderP033Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP033(binding, onMoreClickListener, mainViewModel, dataStoreViewModel, listFragment, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_036.ordinal -> {
                val binding = ItemHolderP036Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP036(binding, onMoreClickListener, onProductLikeClickListener, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_038_TITLE.ordinal -> {
                val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderP038Title(binding).also { it.binding = binding }
            }
            ViewType.HMO_P_038_META.ordinal -> {
                val binding = LayoutMetaCategoryTabBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderP038MetaTab(binding, mainViewModel, dataStoreViewModel, onMetaClickListener, false)
            }
            ViewType.HMO_P_038.ordinal -> {
                val binding = ItemHolderP038Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP038(binding, mainViewModel, dataStoreViewModel, onMoreClickListener, onBrandLikeClickListener, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_039.ordinal -> {
                val binding = ItemHolderP039Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP039(binding, mainViewModel, dataStoreViewModel, onMoreClickListener, onBrandLikeClickListener, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_041.ordinal -> {
                val binding = ItemHolderP041Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP041(binding, mainViewModel, dataStoreViewModel, listFragment, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_042_TITLE.ordinal -> {
                val binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderP042Title(binding).also { it.binding = binding }
            }
            ViewType.HMO_P_042_META.ordinal -> {
                val binding = LayoutMetaCategoryTabBinding.inflate(LayoutInflater.from(context), parent, false)
                // The lateinit listener is read before the holder is built, so an unassigned
                // listener fails before any holder exists. Each meta tab holder starts with its
                // own empty tabList, so no tab state is shared between holders.
                val listener = onP042MetaClickListener
                HolderP042MetaTab(binding).also {
                    it.binding = binding
                    it.onTabClickListener = listener
                    it.tabList = ArrayList()
                }
            }
            ViewType.HMO_P_042.ordinal -> {
                val binding = ItemHolderP042Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP042(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, dsCode)
            }
            ViewType.HMO_P_048.ordinal -> {
                val binding = ItemHolderP048Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP048(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_050.ordinal -> {
                val binding = ItemHolderP050Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP050(binding, mainViewModel, dataStoreViewModel, dsCode, onP050TabClickListener, onBrandLikeClickListener, onProductLikeClickListener)
            }
            ViewType.HMO_P_051.ordinal -> {
                val binding = ItemHolderP051Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP051(binding, mainViewModel, dataStoreViewModel, dsCode, onProductLikeClickListener)
            }
            ViewType.HMO_P_052.ordinal -> {
                val binding = ItemHolderP051Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP052(binding, mainViewModel, dataStoreViewModel, dsCode, onProductLikeClickListener)
            }
            ViewType.HMO_P_053.ordinal -> {
                val binding = ItemHolderP001Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP053(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_058.ordinal -> {
                val binding = ItemHolderP058Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP058(binding, mainViewModel, onProductLikeClickListener, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_059.ordinal -> {
                val binding = ItemHolderP001Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP059(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            ViewType.HMO_P_060.ordinal -> {
                val binding = ItemHolderP051Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP060(binding, mainViewModel, dataStoreViewModel, dsCode, onProductLikeClickListener)
            }
            ViewType.HMO_P_061.ordinal -> {
                val binding = LayoutHolderP061Binding.inflate(LayoutInflater.from(context), parent, false)
                // Besides the tab handler, HolderP061 receives a MultiActionFunction0 built with
                // this adapter, which gives it a route back to the adapter.
                HolderP061(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, onP061TabClick, MultiActionFunction0(17, this), dsCode)
            }
            // From here on the branches match raw numbers instead of ViewType ordinals, so models
            // must carry exactly these values to get these holders. A when statement takes its
            // first matching branch, so if an ordinal above equalled one of these numbers, the
            // earlier branch would win.
            79 -> {
                val binding = ItemHolderP065Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderP065(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            80 -> {
                val binding = ItemHolderPp001Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderPP001(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            81 -> {
                val binding = ItemHolderPp002Binding.inflate(LayoutInflater.from(context), parent, false)
                HolderPP002(binding, mainViewModel, dataStoreViewModel, dsCode)
            }
            88 -> {
                val binding = ItemHolderEventPlanTabBinding.inflate(LayoutInflater.from(context), parent, false)
                val listener = onEventPlanTabClickListener
                // Each event-plan tab holder gets fresh empty metaCategories and metaTabBindings
                // lists, so recycled holders of this type never share them.
                HolderEventPlanTab(binding).also {
                    it.binding = binding
                    it.onTabClickListener = listener
                    it.metaCategories = ArrayList()
                    it.metaTabBindings = ArrayList()
                }
            }
            89 -> {
                val binding = ItemHolderEventPlanBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderEventPlan(binding, mainViewModel, dataStoreViewModel, listFragment, dsCode)
            }
            92 -> {
                val binding = ItemHolderFilterTabBinding.inflate(LayoutInflater.from(context), parent, false)
                val listener = onFilterTabClickListener
                // The filter tab holder is given mainViewModel as its viewModel, plus its own
                // empty tabBindings list.
                HolderFilterTab(binding).also {
                    it.binding = binding
                    it.viewModel = mainViewModel
                    it.onFilterTabClickListener = listener
                    it.tabBindings = ArrayList()
                }
            }
            93 -> {
                val binding = ItemHolderFilterSortBinding.inflate(LayoutInflater.from(context), parent, false)
                val listSortListener = onFilterListSortClickListener
                val sortListener = onSortClickListener
                // Both sort listeners are read before the holder is built. listType is fixed to
                // "double" for every sort row created here, and dsCode is passed through even when
                // it is null.
                HolderFilterSort(binding).also {
                    it.binding = binding
                    it.onFilterListSortClickListener = listSortListener
                    it.onSortClickListener = sortListener
                    it.dsCode = dsCode
                    it.listType = "double"
                }
            }
            95 -> {
                val binding = ItemHolderFilterProductBinding.inflate(LayoutInflater.from(context), parent, false)
                // Filter product rows, double and triple, also read onFilterTabClickListener, so
                // that listener must be set whenever these rows appear, not only when a filter tab
                // row does.
                HolderFilterProduct(binding, mainViewModel, dataStoreViewModel, onMoreClickListener, onProductLikeClickListener, onFilterTabClickListener, dsCode)
            }
            96 -> {
                val binding = ItemHolderFilterProductTripleBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderFilterProductTriple(binding, mainViewModel, dataStoreViewModel, onProductLikeClickListener, onFilterTabClickListener, dsCode)
            }
            // This branch sits after 96, but the order has no effect because all the literal
            // values differ.
            90 -> {
                val binding = ItemHolderCopyrightBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderCopyright(binding, onCopyrightLogoutClickListener)
            }
            else -> {
                // Any viewType not matched above, including an unexpected number from a model,
                // falls back to HolderDefault, so view creation does not fail on unknown types.
                val binding = ItemHolderDefaultBinding.inflate(LayoutInflater.from(context), parent, false)
                HolderDefault(binding).also { it.binding = binding }
            }
        }
    }

    /**
     * Dropping the reference means the adapter no longer holds the RecyclerView after detach, and
     * setTabState then only records state.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Holders implementing ViewHolderAutoScroll start auto-scrolling when their view enters the
     * window. Together with the stop in onViewDetachedFromWindow, auto-scroll runs only while the
     * view is attached. The cast to BaseViewHolder throws for any holder not derived from it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder as BaseViewHolder<*>)
        (holder as? ViewHolderAutoScroll)?.startAutoScroll()
    }

    /**
     * This mirrors onViewAttachedToWindow, and other holders are unaffected.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder as BaseViewHolder<*>)
        (holder as? ViewHolderAutoScroll)?.stopAutoScroll()
    }

    /**
     * A recycled P005 holder may be reused for another row, so its countdown from the previous
     * bind is cancelled here. This stops the old timer from updating the reused view. Both the
     * view type check and the is-check must pass, and the is-check also gives typed access to
     * binding.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder<*>).let {
            // view type 33: P005 time deal, stop its countdown
            if ( it.itemViewType == ViewType.HMO_P_005.ordinal && it is HolderP005 ) {
                it.binding.timeCounter.apply {
                    // The safe call covers a holder that never started a timer. Clearing the field
                    // afterwards means the next bind finds no stale timer.
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            }
            // The base recycling step runs for every holder, after any P005 cleanup.
            super.onViewRecycled(it)
        }
    }

}
