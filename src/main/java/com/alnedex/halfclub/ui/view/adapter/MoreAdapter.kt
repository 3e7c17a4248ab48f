/*
 * Feeds a RecyclerView with a mixed list of BaseModel items, choosing a holder class and a layout
 * binding for each item from its viewType. The owner assigns the five click listeners and then
 * fills or trims the public items list. onCreateViewHolder stores the parent's Context in the
 * shared context field and hands the view models, the listeners and the fixed pageName to each new
 * holder. onBindViewHolder then passes that stored context, the whole items list, dynamicPageCode,
 * defaultTitle and analytics to the holder's bind. Nothing in this class notifies the RecyclerView
 * of data changes, so whoever edits items must do that.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.base.BaseModel
import com.alnedex.halfclub.databinding.ItemHolderB010DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderDefaultBinding
import com.alnedex.halfclub.databinding.ItemHolderP013DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP027DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP027MetaTabBinding
import com.alnedex.halfclub.databinding.ItemHolderP028DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP028DetailDoubleBinding
import com.alnedex.halfclub.databinding.ItemHolderP028DetailTitleBinding
import com.alnedex.halfclub.databinding.ItemHolderP033DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP036DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP036DetailTitleBinding
import com.alnedex.halfclub.databinding.ItemHolderP036DetailTripleBinding
import com.alnedex.halfclub.databinding.ItemHolderP038DetailBinding
import com.alnedex.halfclub.databinding.ItemHolderP039DetailBinding
import com.alnedex.halfclub.databinding.LayoutMetaCategoryTabBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderB010Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderDefault
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP027Triple
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028DetailDouble
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP028DetailTitle
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP033Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036DetailTitle
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP036DetailTriple
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038MetaTab
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP039Detail
import com.alnedex.halfclub.util.ClickInterface.OnBrandLikeClickListener
import com.alnedex.halfclub.util.ClickInterface.OnListSortClickListener
import com.alnedex.halfclub.util.ClickInterface.OnMetaClickListener
import com.alnedex.halfclub.util.ClickInterface.OnProductLikeClickListener
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.util.ViewType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Each lateinit listener below must be assigned before the first holder that uses it is created,
 * or reading it in onCreateViewHolder throws UninitializedPropertyAccessException.
 * onMoreClickListener is needed for HMO_P_027_DETAIL, HMO_P_038_DETAIL and HMO_P_039_DETAIL, and
 * onMetaClickListener for the two META types. onBrandLikeClickListener is needed for
 * HMO_P_038_DETAIL and HMO_P_039_DETAIL, onListSortClickListener for HMO_P_027_META and both
 * DETAIL_TITLE types, and onProductLikeClickListener for most detail types. The context field is
 * written in onCreateViewHolder before any bind reads it.
 */
class MoreAdapter(
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dynamicPageCode: String,
    val analytics: FirebaseAnalytics?,
) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    //공용으로 사용할 컨텍스트
    lateinit var context : Context

    //상세페이지 더보기 클릭 리스너
    lateinit var onMoreClickListener: OnMoreClickListener
    //타입별 카테고리 탭 클릭 실행
    lateinit var onMetaClickListener: OnMetaClickListener
    // 수평컨텐츠 브랜드 좋아요 리스너
    lateinit var onBrandLikeClickListener: OnBrandLikeClickListener
    // 수평컨텐츠 상품 좋아요 리스너
    lateinit var onProductLikeClickListener: OnProductLikeClickListener
    // 수직컨텐츠 리스트 정렬기준 선택창 실행
    lateinit var onListSortClickListener: OnListSortClickListener

    /**
     * Passed as the title argument of every bind call in onBindViewHolder, and nothing in this
     * class changes it.
     */
    private val defaultTitle : String = "홈"
    /**
     * Handed to the constructor of every holder that takes a page name, so all of them receive
     * this same value whatever dynamicPageCode is.
     */
    private val pageName : String = "home"

    // 컨텐츠 리스트 컨테이너
    val items = ArrayList<BaseModel>()

    //고정 아이디를 사용하지 않음
    init {
        // With stable ids off, RecyclerView does not rely on getItemId to match items across data
        // changes.
        setHasStableIds(false)
    }

    //startFromIndex 부터 끝까지의 아이템 제거
    fun removeItemRange(startFromIndex : Int){
        // An empty list returns at once, even when startFromIndex is out of range. Otherwise the
        // range runs from startFromIndex to size, and equal ends (startFromIndex == size) mean
        // there is nothing to remove. Example: with size 5, a start of 2 gives 2..5, and the
        // filter keeps indices 0 and 1. A start of 7 gives 7..5, and the first check throws. A
        // start of -1 passes every check, keeps no index and empties the list.
        if(!items.isNullOrEmpty()){
            val toIndex = items.size
            val range = startFromIndex..toIndex
            if(range.last != range.first) {
                if (range.first >= items.size) throw IndexOutOfBoundsException("fromIndex ${range.first} >= size ${items.size}")
                if (range.last > items.size) throw IndexOutOfBoundsException("toIndex ${range.last} > size ${items.size}")
                if (range.first > range.last) throw IndexOutOfBoundsException("fromIndex ${range.first} > toIndex ${range.last}")
                // Because range.last equals size, no index lies above it, so this keeps exactly
                // the items before startFromIndex. Clearing and refilling keeps the same ArrayList
                // instance that getItemCount and onBindViewHolder read.
                val remaining = items.filterIndexed { index, _ -> index < range.first || index > range.last }
                items.clear()
                items.addAll(remaining)
            }
       }
    }


    //아이템의 개수를 가져오는 함수
    override fun getItemCount(): Int {
        return items.size
    }

    //리스트 로딩 시 뷰타입 여러개.
    override fun getItemId(position: Int): Long {
        // The id equals the view type, so every item of one type gets the same id; for example,
        // two HMO_P_036_DETAIL items both return that constant's ordinal.
        return (items[position] as BaseModel).viewType.toLong()
    }
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder compares this value against ViewType ordinals, so a model's viewType
        // must hold an ordinal for its own layout to be picked.
        return (items[position] as BaseModel).viewType
    }

    //아이템의 뷰를 바인딩하는 함수
    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // Reads the live list, so items must not have shrunk since the RecyclerView was last told
        // the adapter's size.
        val currInfo = items[position]
        // Each holder gets the whole list plus its position. The index is always 0 from this
        // adapter, and the title passed is the fixed defaultTitle.
        holder.bind(context, items, currInfo, position, 0, dynamicPageCode, defaultTitle,analytics)
    }

    /**
     * The attach and detach overrides are both empty and do not call the superclass, so the
     * adapter keeps no reference to the RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    }

    //아이템의 뷰를 생성하는 함수
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): BaseViewHolder<BaseModel> {
        // Each call overwrites the shared field with the current parent's context. Several
        // branches below inflate from this.context, which at that point equals parent.context.
        context = parent.context
        var lastHolder :  BaseViewHolder<*>

        /**
         * 뷰타입에따라 뷰홀더를 달리 생성
         */

        // View types are matched by their ViewType ordinals, and any value not listed gets
        // HolderDefault instead of failing.
        when(viewType){

            ViewType.HMO_B_010_DETAIL.ordinal -> {
                val binding : ItemHolderB010DetailBinding = ItemHolderB010DetailBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderB010Detail(binding
                    ,dataStoreViewModel
                    ,pageName)
            }
            ViewType.HMO_P_013_DETAIL.ordinal -> {
                val binding : ItemHolderP013DetailBinding = ItemHolderP013DetailBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP013Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            // Meta tab holders receive the meta listener, and for this type the sort listener as
            // well; HMO_P_038_META gets no sort listener.
            ViewType.HMO_P_027_META.ordinal -> {
                val binding : ItemHolderP027MetaTabBinding = ItemHolderP027MetaTabBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP027MetaTab(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onMetaClickListener
                    ,onListSortClickListener
                    ,true
                )
            }
            ViewType.HMO_P_027_DETAIL.ordinal -> {
                val binding : ItemHolderP027DetailBinding = ItemHolderP027DetailBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP027Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onMoreClickListener
                    ,onProductLikeClickListener
                    ,pageName)
            }
            // This type inflates the same triple binding class as HMO_P_036_DETAIL_TRIPLE but
            // wraps it in HolderP027Triple, so the two types share one layout while binding
            // through different holders.
            ViewType.HMO_P_027_TRIPLE.ordinal -> {
                val binding : ItemHolderP036DetailTripleBinding = ItemHolderP036DetailTripleBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP027Triple(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            ViewType.HMO_P_028_DETAIL.ordinal -> {
                val binding : ItemHolderP028DetailBinding = ItemHolderP028DetailBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP028Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            ViewType.HMO_P_028_DETAIL_TITLE.ordinal -> {
                val binding : ItemHolderP028DetailTitleBinding = ItemHolderP028DetailTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                // This holder gets only the binding in its constructor. The binding, listener and
                // sortType are then set as properties inside apply, before the holder is returned
                // to RecyclerView and bound.
                lastHolder = HolderP028DetailTitle(binding).apply {
                    //DOUBLE TYPE 적용
                    this.binding = binding
                    this.listener = onListSortClickListener
                    this.sortType = "double"
                }
            }
            ViewType.HMO_P_028_DETAIL_DOUBLE.ordinal -> {
                val binding : ItemHolderP028DetailDoubleBinding = ItemHolderP028DetailDoubleBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP028DetailDouble(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            ViewType.HMO_P_033_DETAIL.ordinal -> {
                val binding : ItemHolderP033DetailBinding = ItemHolderP033DetailBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP033Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)            }
            ViewType.HMO_P_036_DETAIL_TITLE.ordinal -> {
                val binding : ItemHolderP036DetailTitleBinding = ItemHolderP036DetailTitleBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                // Set up the same way as the HMO_P_028_DETAIL_TITLE holder, except that the sort
                // listener is stored as onSortClickListener; it uses the same sortType string.
                lastHolder = HolderP036DetailTitle(binding).apply {
                    //DOUBLE TYPE 적용
                    this.binding = binding
                    this.onSortClickListener = onListSortClickListener
                    this.sortType = "double"
                }
            }
            ViewType.HMO_P_036_DETAIL.ordinal -> {
                val binding : ItemHolderP036DetailBinding = ItemHolderP036DetailBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP036Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            ViewType.HMO_P_036_DETAIL_TRIPLE.ordinal -> {
                val binding : ItemHolderP036DetailTripleBinding = ItemHolderP036DetailTripleBinding.inflate(
                    LayoutInflater.from(parent.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP036DetailTriple(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onProductLikeClickListener
                    ,pageName)
            }
            ViewType.HMO_P_038_META.ordinal -> {
                val binding : LayoutMetaCategoryTabBinding = LayoutMetaCategoryTabBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP038MetaTab(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onMetaClickListener
                    ,true
                )            }
            ViewType.HMO_P_038_DETAIL.ordinal -> {
                val binding : ItemHolderP038DetailBinding = ItemHolderP038DetailBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                // HMO_P_038_DETAIL and HMO_P_039_DETAIL are the only types given the brand like
                // listener, alongside the more and product like listeners.
                lastHolder = HolderP038Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onMoreClickListener
                    ,onBrandLikeClickListener
                    ,onProductLikeClickListener
                    ,pageName)            }
            ViewType.HMO_P_039_DETAIL.ordinal -> {
                val binding : ItemHolderP039DetailBinding = ItemHolderP039DetailBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderP039Detail(binding
                    ,mainViewModel
                    ,dataStoreViewModel
                    ,onMoreClickListener
                    ,onBrandLikeClickListener
                    ,onProductLikeClickListener
                    ,pageName)
            }
            else -> {
                val binding : ItemHolderDefaultBinding = ItemHolderDefaultBinding.inflate(
                    LayoutInflater.from(this.context)
                    ,parent
                    ,false
                )
                lastHolder = HolderDefault(binding).apply {
                    this.binding = binding
                }
            }

        }

        // lastHolder is typed BaseViewHolder<*>, and the generic argument is erased at runtime, so
        // this cast is not checked. Any mismatch between a holder's expected model type and the
        // item passed in onBindViewHolder would surface inside bind instead.
        @Suppress("UNCHECKED_CAST")
        return lastHolder as BaseViewHolder<BaseModel>
    }
}
