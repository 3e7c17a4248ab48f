/*
 * Binds the header above a product list: the formatted product count, a single or double row
 * toggle icon and a sort label. bind stores listSortType as text in listType and forwards it with
 * screenId to onFilterListSortClickListener when the icon is tapped. The sort label's current text
 * goes to onSortClickListener. Both listeners are lateinit and must be set before the user taps.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.FilterSortModel
import com.alnedex.halfclub.databinding.ItemHolderFilterSortBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Constants
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener

class HolderFilterSort(
    binding: ViewBinding
) : BaseViewHolder<FilterSortModel>(binding) {

    lateinit var binding: ItemHolderFilterSortBinding
    lateinit var onFilterListSortClickListener: ClickInterface.OnFilterListSortClickListener
    lateinit var onSortClickListener: OnSortClickListener

    /**
     * Assigned from outside; compared against Constants.menuPaths to decide whether the default
     * sort name is applied.
     */
    var dsCode: String? = null
    var listType: String? = null

    interface OnSortClickListener {
        fun onSortClick(sortType: String, categoryNo: String)
    }

    override fun bind(
        context: Context,
        items: List<FilterSortModel>,
        item: FilterSortModel,
        position: Int,
        holderType: Int,
        screenId: String?,
        screenName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val itemBinding = item as FilterSortModel
        val binding = binding

        // 제품 수를 설정
        val totalCount = itemBinding.totalCount?.let { Utils.formatNumber(it) }
        binding.tvProductCount.text = String.format(context.getString(R.string.product_count), totalCount)

        // toString() on a null listSortType yields the text "null", so listType is never null when
        // the click listener reads it.
        listType = itemBinding.listSortType.toString()

        // 리스트 정렬 타입에 따라 이미지 설정
        when (itemBinding.listSortType) {
            "double" -> binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_double_row_24))
            else -> binding.ivListSort.setImageDrawable(context.getDrawable(R.drawable.ic_single_row_24))
        }

        // 리스트 정렬 클릭 이벤트 설정
        binding.ivListSort.setOnSingleClickListener {
            // Falls back to empty strings when screenId or listType is null.
            onFilterListSortClickListener.onFilterListSortClick(screenId ?: "", listType ?: "")
        }

        // Screens 29924 and 29345 take the label from fixed SingletonData fields. Other screens
        // show the default name only when dsCode is not in menuPaths. Otherwise tvSort keeps its
        // previous text.
        if(screenId == "29924"){
            binding.tvSort.text = SingletonData.defaultSortName
        } else if(screenId == "29345"){
            binding.tvSort.text = SingletonData.sortName
        } else if (!Constants.menuPaths.contains(dsCode)) {
            binding.tvSort.text = SingletonData.defaultSortName
        }

        // 정렬 클릭 이벤트 설정
        binding.tvSort.setOnSingleClickListener {
            // screenId is passed in the categoryNo parameter; the label sent is whatever tvSort
            // currently shows, including text kept from an earlier bind.
            onSortClickListener.onSortClick(binding.tvSort.text.toString(), screenId ?: "")
        }
    }
}
