/*
 * A bottom sheet listing the sort options passed in its arguments. Tapping an option reports the
 * adapter's filterKey, the index and the value to listener, then dismisses the sheet. The
 * arguments are read in onViewCreated: sortType marks the selected row, sortList fills the
 * adapter, and priceText becomes the adapter's filterKey.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alnedex.halfclub.databinding.DialogFragmentSortBinding
import com.alnedex.halfclub.ui.view.adapter.SortItemRvAdapter

class SortBottomDialogFragment() : BottomSheetDialogFragment() {
    private lateinit var binding: DialogFragmentSortBinding
    private lateinit var sortAdapter: SortItemRvAdapter
    /**
     * When listener is null, a tap only dismisses the sheet.
     */
    var listener: OnSortListener? = null

    // arguments로 전달받은 값
    private var sortType: String = ""
    private var sortList: ArrayList<String> = ArrayList()
    private var priceText: String = ""

    override fun getTheme(): Int {
        return com.alnedex.halfclub.R.style.Theme_Halfclub_Dialog_Sort
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView에서 바인딩 객체 생성
        binding = DialogFragmentSortBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment 초기화 시 전달받은 arguments 읽기 (옵션)
        arguments?.let { args ->
            sortType = if (!args.getString("sortType").isNullOrEmpty()) {
                args.getString("sortType")!!
            } else sortType
            // A missing or empty list yields a fresh empty list.
            sortList =
                (if (!args.getStringArrayList("sortList").isNullOrEmpty()) args.getStringArrayList(
                    "sortList"
                )!! else ArrayList())!!
            // A missing or empty priceText falls back to sortType. For example, sortType "Newest"
            // with no priceText makes filterKey "Newest".
            priceText = if (!args.getString("priceText").isNullOrEmpty())
                args.getString("priceText")!!
            else
                sortType
        } ?: run {
            // Without arguments, priceText keeps its empty default.
            sortType = ""
            sortList = ArrayList()
        }

        // 1) 어댑터 초기화 및 리스너 연결
        sortAdapter = SortItemRvAdapter().apply {
            selectedValue = ""
            filterKey = ""
            clickListener = object : SortItemRvAdapter.OnItemClickListener {
                override fun onItemClick(value: String, index: Int, originalFilterKey: String) {
                    // filterKey is read from the adapter at click time, so it is the priceText
                    // value set further down, not the empty string set here. originalFilterKey is
                    // ignored.
                    listener?.onSortSelected(filterKey, index, value)
                    dismiss()
                }
            }
        }

        // 2) RecyclerView 설정
        binding.rvSort.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = sortAdapter
        }

        // The adapter's own list is cleared and refilled in place rather than replaced.
        sortAdapter.items.run {
            clear()
            addAll(sortList)
        }
        // 어댑터 데이터 갱신 및 기본 선택값 전달
        sortAdapter.notifyDataSetChanged()
        // Selection and filterKey are set after the list is filled, and the second
        // notifyDataSetChanged redraws the rows with them.
        sortAdapter.selectedValue = sortType
        sortAdapter.filterKey = priceText
        sortAdapter.notifyDataSetChanged()
    }

    // interface 설정
    interface OnSortListener {
        // filterKey, index, selectedValue
        fun onSortSelected(filterKey: String, index: Int, selectedValue: String)
    }

}
