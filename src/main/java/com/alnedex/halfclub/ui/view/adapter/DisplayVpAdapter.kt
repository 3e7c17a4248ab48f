/*
 * Feeds a RecyclerView with a list of BaseModel items, choosing a holder class and an inflated
 * layout for each item's viewType and handing every holder the same corner, screen, data-code and
 * analytics values given to the constructor. getItemViewType and onBindViewHolder map an adapter
 * position onto dataList, either directly or, in infinite mode, by wrapping it with a modulo so
 * the reported Integer.MAX_VALUE positions cycle through the list. onCreateViewHolder stores the
 * parent's Context, which onBindViewHolder later passes to each holder's bind. It also reads
 * productLikeClickListener and adapterListener when a holder is created, so those must be set
 * before holders are created. When views are recycled, and only while the weakly held fragment is
 * still present and added, P011 holders have their Glide load cleared and P006 holders have their
 * countdown timer cancelled.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderDefaultBinding
import com.alnedex.halfclub.databinding.ProductB001Binding
import com.alnedex.halfclub.databinding.ProductB007Binding
import com.alnedex.halfclub.databinding.ProductB010Binding
import com.alnedex.halfclub.databinding.ProductB012Binding
import com.alnedex.halfclub.databinding.ProductB013Binding
import com.alnedex.halfclub.databinding.ProductB014Binding
import com.alnedex.halfclub.databinding.ProductB015Binding
import com.alnedex.halfclub.databinding.ProductB022Binding
import com.alnedex.halfclub.databinding.ProductB025Binding
import com.alnedex.halfclub.databinding.ProductF005Binding
import com.alnedex.halfclub.databinding.ProductF006Binding
import com.alnedex.halfclub.databinding.ProductF019Binding
import com.alnedex.halfclub.databinding.ProductHorizontalItemBinding
import com.alnedex.halfclub.databinding.ProductP001Binding
import com.alnedex.halfclub.databinding.ProductP005Binding
import com.alnedex.halfclub.databinding.ProductP006Binding
import com.alnedex.halfclub.databinding.ProductP011Binding
import com.alnedex.halfclub.databinding.ProductP033Binding
import com.alnedex.halfclub.databinding.ProductP050Binding
import com.alnedex.halfclub.databinding.ProductP065Binding
import com.alnedex.halfclub.databinding.ProductPp002Binding
import com.alnedex.halfclub.databinding.SearchPopularBrandHolderBinding
import com.alnedex.halfclub.ui.view.ListFragment
import com.alnedex.halfclub.ui.view.SearchActivityAdapterListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.Holder_Default
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB001
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB002
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB007
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB010
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB012
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB013
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB014
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB015
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB022
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderB025
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF005
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF006
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderF019
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP001
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP005
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP006
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP007
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP011
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP018
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP019
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP033
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP044
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP050
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP051
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP052
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP059
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP060
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP065
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderPP002
import com.alnedex.halfclub.ui.view.adapter.holder.search.SearchPopularBrandHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import java.lang.ref.WeakReference

/**
 * dataList is read in place on every count, type and bind call, so all lookups assume its size and
 * order stay the same while the adapter is in use. The corner strings and dsCode are nullable.
 * Some holder branches turn null into "" with orEmpty(), and others receive the nullable values as
 * they are. tabIndex and tabPosition reach only the B007 holder.
 */
class DisplayVpAdapter(
    val dataList: List<BaseModel>,
    private val isInfinite: Boolean,
    private val mainViewModel: MainViewModel,
    private val dataStoreViewModel: DataStoreViewModel,
    private val fragmentRef: WeakReference<ListFragment>?,
    private val screenName: String?,
    private val screenId: String?,
    private val analytics: FirebaseAnalytics?,
    private val cornerTitle: String?,
    private val cornerName: String?,
    private val cornerDesc: String?,
    private val listPosition: Int,
    private val dsCode: String?,
    private val tabIndex: Int,
    private val tabPosition: () -> Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the RecyclerView only between onAttachedToRecyclerView and onDetachedFromRecyclerView,
     * and is reset to null on detach so the adapter does not keep a reference to a view it no
     * longer serves.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read when like-aware holders are constructed in onCreateViewHolder, not when they are bound.
     * A holder created before setProductLikeClickListener is called keeps whatever value this had
     * at its creation, which may be null.
     */
    private var productLikeClickListener: ClickInterface.OnProductLikeClickListener? = null
    /**
     * Assigned from the parent on every onCreateViewHolder call. RecyclerView creates a holder
     * before it binds one, so onBindViewHolder always sees an initialized value. That value comes
     * from the most recent parent.
     */
    private lateinit var context: Context
    /**
     * Passed only to SearchPopularBrandHolder, and only at creation time, so it must be assigned
     * before a view of type 91 is first created.
     */
    var adapterListener: SearchActivityAdapterListener? = null

    /**
     * Forwarded to bind only in infinite mode. Finite mode always passes 0 instead. The default of
     * -1 reaches holders until a caller sets another value.
     */
    var selectedPosition = -1

    /**
     * Convenience constructor for callers without tabs. It forwards everything else unchanged and
     * fills tabIndex with -1 and tabPosition with a lambda that always returns 0. Only the B007
     * holder ever sees these two values.
     */
    constructor(
        dataList: List<BaseModel>,
        isAutoScroll: Boolean,
        isInfinite: Boolean,
        mainViewModel: MainViewModel,
        dataStoreViewModel: DataStoreViewModel,
        fragmentRef: WeakReference<ListFragment>?,
        screenName: String?,
        screenId: String?,
        analytics: FirebaseAnalytics?,
        cornerTitle: String?,
        cornerName: String?,
        cornerDesc: String?,
        listPosition: Int,
        dsCode: String?
    ) : this(
        dataList, isInfinite, mainViewModel, dataStoreViewModel, fragmentRef, screenName, screenId, analytics,
        cornerTitle, cornerName, cornerDesc, listPosition, dsCode, -1, { 0 }
    )

    /**
     * Does not wrap the position with the modulo used in infinite mode, so position must already
     * be a valid index into dataList. The item at that index must be a DetailListPositionModel, or
     * the cast throws ClassCastException.
     */
    fun getRealPosition(position: Int): Int {
        return (dataList[position] as DetailListPositionModel).realPosition
    }

    /**
     * Holders that are already created are not updated, because the listener is copied into each
     * holder only when the holder is constructed.
     */
    fun setProductLikeClickListener(listener: ClickInterface.OnProductLikeClickListener) {
        productLikeClickListener = listener
    }

    override fun getItemCount(): Int {
        // In infinite mode the adapter claims Integer.MAX_VALUE items so the list can keep
        // scrolling, and every other method folds a position back into dataList with a modulo.
        // dataList must then be non-empty, since position % 0 throws ArithmeticException.
        return if (isInfinite) {
            Integer.MAX_VALUE
        } else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isInfinite) {
            // Wraps the position so the view type repeats with the list. For example, with 3
            // items, position 7 gives 7 % 3 = 1, the type of dataList[1].
            dataList[position % dataList.size].viewType
        } else {
            dataList[position].viewType
        }
    }

    /**
     * Only records the RecyclerView. The base class implementation is not called here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unchecked cast: every holder created in onCreateViewHolder is expected to be a
        // BaseViewHolder, and bind receives items typed as BaseModel regardless of the holder's
        // declared type argument.
        val viewHolder = holder as BaseViewHolder<BaseModel>
        if (isInfinite) {
            // The holder receives the wrapped index, so it never sees the raw adapter position.
            // With 4 items, position 10 binds dataList[2] with index 2. Only this branch forwards
            // selectedPosition.
            viewHolder.bind(
                context, dataList, dataList[position % dataList.size],
                position % dataList.size, selectedPosition, screenName, screenId, analytics
            )
        } else {
            // In finite mode the adapter position is used directly as the index, and 0 is passed
            // where infinite mode passes selectedPosition.
            viewHolder.bind(
                context, dataList, dataList[position], position, 0, screenName, screenId, analytics
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored in the adapter-wide context field and later passed to bind. The inflater below is
        // built from the same context.
        context = parent.context
        // Each layout below is inflated with attachToParent = false, because RecyclerView adds the
        // item view to the parent itself.
        val layoutInflater = LayoutInflater.from(context)

        // viewType is the numeric view type id reported by BaseModel.viewType
        return when (viewType) {
            // orEmpty() turns null corner and dsCode values into "", so this holder always
            // receives non-null strings. For example, cornerName = null arrives as "".
            ViewType.HMO_B_001.ordinal -> {
                val binding = ProductB001Binding.inflate(layoutInflater, parent, false)
                VpHolderB001(
                    binding = binding,
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            // Inflates the B001 layout but builds a VpHolderB002 with the same arguments as the
            // B001 branch.
            ViewType.HMO_B_002.ordinal -> {
                val binding = ProductB001Binding.inflate(layoutInflater, parent, false)
                VpHolderB002(
                    binding = binding,
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            // The only branch that forwards tabIndex, as itemPosition, and the tabPosition lambda.
            // Adapters built with the secondary constructor give it -1 and a lambda that returns
            // 0.
            ViewType.HMO_B_007.ordinal -> {
                val binding = ProductB007Binding.inflate(layoutInflater, parent, false)
                VpHolderB007(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty(),
                    itemPosition = tabIndex,
                    tabPosition = tabPosition
                )
            }

            // VpHolderB010 takes cornerTitle, cornerName and cornerDesc by position after the named
            // binding argument, so their order must match its constructor.
            ViewType.HMO_B_010.ordinal -> {
                val binding = ProductB010Binding.inflate(layoutInflater, parent, false)
                VpHolderB010(binding = binding, cornerTitle.orEmpty(), cornerName.orEmpty(), cornerDesc.orEmpty())
            }

            ViewType.HMO_B_012.ordinal -> {
                val binding = ProductB012Binding.inflate(layoutInflater, parent, false)
                VpHolderB012(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_B_013.ordinal -> {
                val binding = ProductB013Binding.inflate(layoutInflater, parent, false)
                // Receives only the binding and dsCode, so no corner text, list position or view
                // models reach this holder.
                VpHolderB013(binding = binding, dsCode = dsCode.orEmpty())
            }

            ViewType.HMO_B_014.ordinal -> {
                val binding = ProductB014Binding.inflate(layoutInflater, parent, false)
                // This holder takes its binding as productBinding rather than binding. The same
                // named parameter is used by the B015, B022 and B025 branches, which pass the same
                // argument set.
                VpHolderB014(
                    productBinding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_B_015.ordinal -> {
                val binding = ProductB015Binding.inflate(layoutInflater, parent, false)
                VpHolderB015(
                    productBinding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_B_022.ordinal -> {
                val binding = ProductB022Binding.inflate(layoutInflater, parent, false)
                VpHolderB022(
                    productBinding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_B_025.ordinal -> {
                val binding = ProductB025Binding.inflate(layoutInflater, parent, false)
                VpHolderB025(
                    productBinding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            // cornerName and cornerDesc are passed by position here, so they must stay in the holder's
            // second and third parameter slots.
            ViewType.HMO_F_005.ordinal -> {
                val binding = ProductF005Binding.inflate(layoutInflater, parent, false)
                VpHolderF005(
                    productBinding = binding,
                    cornerName.orEmpty(),
                    cornerDesc.orEmpty(),
                    dataStoreViewModel = dataStoreViewModel,
                    mainViewModel = mainViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            // Follows the same positional pattern as F005, so cornerName and cornerDesc must stay
            // in the second and third slots.
            ViewType.HMO_F_006.ordinal -> {
                val binding = ProductF006Binding.inflate(layoutInflater, parent, false)
                VpHolderF006(
                    productBinding = binding,
                    cornerName.orEmpty(),
                    cornerDesc.orEmpty(),
                    dataStoreViewModel = dataStoreViewModel,
                    mainViewModel = mainViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_F_019.ordinal -> {
                val binding = ProductF019Binding.inflate(layoutInflater, parent, false)
                // Unlike F005 and F006, this branch names every argument, so the order of the
                // values here does not need to match the holder's parameter order.
                VpHolderF019(
                    productBinding = binding,
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_001.ordinal -> {
                val binding = ProductP001Binding.inflate(layoutInflater, parent, false)
                // This holder and its layout are also used for HMO_P_053 further down, so a change
                // here affects both view types.
                VpHolderP001(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_005.ordinal -> {
                val binding = ProductP005Binding.inflate(layoutInflater, parent, false)
                VpHolderP005(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_006.ordinal -> {
                val binding = ProductP006Binding.inflate(layoutInflater, parent, false)
                // The countdown timer on this holder's binding is cancelled in onViewRecycled when
                // the view is recycled.
                VpHolderP006(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_007.ordinal -> {
                // Inflates the P033 layout, which the P018, P033 and P044 branches also inflate.
                // The corner strings and dsCode are passed without orEmpty(), so this holder
                // receives them as nullable values.
                val binding = ProductP033Binding.inflate(layoutInflater, parent, false)
                VpHolderP007(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    onProductLikeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_011.ordinal -> {
                val binding = ProductP011Binding.inflate(layoutInflater, parent, false)
                // The like listener is captured now, at creation. In onViewRecycled, any Glide
                // load into this binding's ivLike is cleared.
                VpHolderP011(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    onProductLikeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_018.ordinal -> {
                // Uses the P033 layout with the same argument set as the P007 branch.
                val binding = ProductP033Binding.inflate(layoutInflater, parent, false)
                VpHolderP018(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    onProductLikeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            // Uses the P011 layout, but with VpHolderP019, which takes only the data store,
            // listener and dsCode.
            ViewType.HMO_P_019.ordinal -> {
                val binding = ProductP011Binding.inflate(layoutInflater, parent, false)
                VpHolderP019(
                    binding = binding,
                    dataStoreViewModel = dataStoreViewModel,
                    onProductLikeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_033.ordinal -> {
                val binding = ProductP033Binding.inflate(layoutInflater, parent, false)
                VpHolderP033(
                    binding,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_044.ordinal -> {
                val binding = ProductP033Binding.inflate(layoutInflater, parent, false)
                // Uses the P033 layout again, with the corner values and the like listener, all
                // passed as nullable values.
                VpHolderP044(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_050.ordinal -> {
                val binding = ProductP050Binding.inflate(layoutInflater, parent, false)
                // Takes the full argument set with nullable strings and the listener under the
                // likeClickListener name.
                VpHolderP050(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_051.ordinal -> {
                val binding = ProductHorizontalItemBinding.inflate(layoutInflater, parent, false)
                // Uses the horizontal item layout, which the P052 and P060 branches also inflate.
                VpHolderP051(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_052.ordinal -> {
                val binding = ProductHorizontalItemBinding.inflate(layoutInflater, parent, false)
                VpHolderP052(
                    binding = binding,
                    cornerTitle = cornerTitle,
                    cornerName = cornerName,
                    cornerDesc = cornerDesc,
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode
                )
            }

            ViewType.HMO_P_053.ordinal -> {
                // Reuses both the P001 layout and VpHolderP001 with P001's arguments, so items of
                // this type are created exactly like HMO_P_001 items.
                val binding = ProductP001Binding.inflate(layoutInflater, parent, false)
                VpHolderP001(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_059.ordinal -> {
                // Uses the P001 layout with its own holder, VpHolderP059, and no like listener.
                val binding = ProductP001Binding.inflate(layoutInflater, parent, false)
                VpHolderP059(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            ViewType.HMO_P_060.ordinal -> {
                val binding = ProductHorizontalItemBinding.inflate(layoutInflater, parent, false)
                // Unlike P051 and P052, this branch applies orEmpty() to the strings while still
                // passing the nullable like listener.
                VpHolderP060(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode.orEmpty()
                )
            }

            // This branch and the ones after it compare viewType with fixed numbers, not ViewType
            // ordinals. Kotlin checks when branches from top to bottom, so an earlier ordinal
            // branch with the same value would take precedence over these.
            79 -> {
                val binding = ProductP065Binding.inflate(layoutInflater, parent, false)
                VpHolderP065(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    likeClickListener = productLikeClickListener,
                    dsCode = dsCode.orEmpty()
                )
            }

            81 -> {
                val binding = ProductPp002Binding.inflate(layoutInflater, parent, false)
                // Receives the full corner set with orEmpty() but no like listener.
                VpHolderPP002(
                    binding = binding,
                    cornerTitle = cornerTitle.orEmpty(),
                    cornerName = cornerName.orEmpty(),
                    cornerDesc = cornerDesc.orEmpty(),
                    listPosition = listPosition,
                    mainViewModel = mainViewModel,
                    dataStoreViewModel = dataStoreViewModel,
                    dsCode = dsCode.orEmpty()
                )
            }

            91 -> {
                val binding = SearchPopularBrandHolderBinding.inflate(layoutInflater, parent, false)
                // Uses whatever adapterListener holds at this moment. No corner, screen or
                // data-code values are passed to this holder.
                SearchPopularBrandHolder(binding, this.adapterListener, mainViewModel)
            }

            90 -> {
                val binding = ItemHolderDefaultBinding.inflate(layoutInflater, parent, false)
                // Builds the same holder as the else branch below.
                Holder_Default(binding)
            }

            else -> {
                // Any view type not matched above gets the default layout and holder, so an
                // unknown type still produces a bindable BaseViewHolder instead of failing.
                val binding = ItemHolderDefaultBinding.inflate(layoutInflater, parent, false)
                Holder_Default(binding)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Undoes onAttachedToRecyclerView so the adapter no longer refers to a RecyclerView it has
        // left.
        this.recyclerView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Every holder from onCreateViewHolder must be a BaseViewHolder, or this cast throws
        // ClassCastException.
        val viewHolder = holder as BaseViewHolder<*>
        // The base call runs before the per-type cleanup below.
        super.onViewRecycled(viewHolder)
        // Without a fragment reference, or once the fragment is gone or not added, no cleanup runs
        // for any holder type.
        fragmentRef?.let {
            // The weak reference is read with get() several times. The check requires a non-null
            // fragment that is currently added before Glide is given that fragment.
            if (it.get() != null && it.get()!!.isAdded) {
                // Glide requests are scoped to the fragment, so clearing through them affects only
                // loads started under that fragment's lifecycle.
                val glideRequests = Glide.with(it.get()!!)
                // This is the type returned by getItemViewType when the holder was created, so it
                // matches the branch in onCreateViewHolder that built this holder.
                val viewType = viewHolder.itemViewType
                when (viewType) {
                    ViewType.HMO_P_011.ordinal -> {
                        // The type check also smart-casts the holder, so its binding can be
                        // reached.
                        if (viewHolder is VpHolderP011) {
                            // Cancels any pending Glide load into the like icon, so a late result
                            // does not land on the view after it is reused for another item.
                            glideRequests.clear(viewHolder.binding.ivLike)
                        }
                    }

                    // Only P011 and P006 holders get extra cleanup here. All other types rely on
                    // the base class behavior alone.
                    ViewType.HMO_P_006.ordinal -> {
                        // stop the running countdown of the recycled timer view
                        if (viewHolder is VpHolderP006) {
                            viewHolder.binding.timeCounter.countDownTimer?.cancel()
                            // Cleared after the cancel, so a later cancel on this view finds null
                            // instead of the previous timer.
                            viewHolder.binding.timeCounter.countDownTimer = null
                        }
                    }
                }
            }
        }
    }
}
