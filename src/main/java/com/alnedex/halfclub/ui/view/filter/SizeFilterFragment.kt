/*
 * Shows the size filter as a list of size groups and keeps the chosen sizes in entry 0 of
 * selectFilterData.filterSizeList, where keys, names and types are each stored as one string
 * joined with "@". onViewCreated builds displayedFilters from sizeFilters, marking buckets whose
 * name is among the stored names, and wires the adapter's click callback. A click toggles a
 * bucket, updates the stored strings through buildSelectFilter, posts a MessageEvent and tells the
 * dialog to update its chip. While the fragment is started, getEvent handles "clear", which resets
 * the selection, and "delete_size", which removes one size and re-marks the list.
 */
package com.alnedex.halfclub.ui.view.filter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.SelectFilterData
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.data.model.SizeFilter
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.FragmentFilterSizeBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.ui.view.base.BaseFragment
import com.alnedex.halfclub.ui.view.dialog.FilterBottomDialogFragment
import com.alnedex.halfclub.ui.view.filter.adapter.FilterSizeRvAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SizeFilterFragment : BaseFragment<FragmentFilterSizeBinding>(FragmentFilterSizeBinding::inflate) {
    /**
     * Created only in onViewCreated and only when sizeFilters is non-empty, hence the
     * isInitialized checks in getEvent.
     */
    private lateinit var sizeRvAdapter: FilterSizeRvAdapter
    /**
     * Source size groups, read in onViewCreated and getEvent, so it has to be set before the view
     * is created for the list to appear.
     */
    var sizeFilters: List<SizeFilter>? = null
    /**
     * Shared selection state: getEvent, buildSelectFilter and onViewCreated (when a group has
     * buckets) dereference filterSizeList with !!, so it must be non-null at those points.
     */
    var selectFilterData: SelectFilterData? = null
    /**
     * Receives updateTypedFilterChip after each size click; when it is null, no chip update
     * happens.
     */
    var clickListener: FilterBottomDialogFragment? = null
    /**
     * Copy of sizeFilters with per-bucket selection flags; it is cleared and refilled on each
     * rebuild and handed to the adapter.
     */
    private val displayedFilters: ArrayList<SizeFilter> = ArrayList()
    /**
     * Sent as the third MessageEvent argument with every click event.
     */
    var keyword:String = ""
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEvent(event: MessageEvent) {
        // 초기화인 경우 - 선택한 사이즈 다 삭제
        if (event.type == "clear") {
            // Entry 0 is replaced with an empty SelectFilter, or one is inserted if the list is
            // empty, so later reads of get(0) have an element.
            if (selectFilterData?.filterSizeList!!.size > 0) {
                selectFilterData?.filterSizeList?.set(0, SelectFilter())
            } else {
                selectFilterData?.filterSizeList?.add(0, SelectFilter())
            }

            selectFilterData = selectFilterData
            sizeFilters?.let { filters ->
                if( filters.isNotEmpty() ) {
                    if (displayedFilters.size > 0)
                        displayedFilters.clear()
                    filters.forEach {
                        // Every bucket is copied with its selection flag set to false, and each
                        // group is re-added unselected.
                        val bucketList = arrayListOf<SizeBuckets>()
                        if( it.buckets != null ) {
                            it.buckets?.forEach {
                                bucketList.add(SizeBuckets(
                                    it?.key,
                                    it?.name,
                                    it?.grp,
                                    false
                                ))
                            }
                        }
                        displayedFilters.add(SizeFilter(
                            it?.type.orEmpty(),
                            it?.group,
                            bucketList,
                            false
                        ))

                    }
                }
            }
            // onViewCreated creates sizeRvAdapter only when sizeFilters was non-empty, so it is
            // checked first.
            if (::sizeRvAdapter.isInitialized) sizeRvAdapter.setItems(displayedFilters)
        } else if (event.type == "delete_size") {
            // The event's key is removed from the stored strings; the returned SelectFilter is not
            // used here.
            buildSelectFilter(event.message.type, event.message.name, event.message.key, false )
            if (displayedFilters.size > 0)
                displayedFilters.clear()
            sizeFilters?.let { filters ->
                if( filters.isNotEmpty() ) {
                    filters.forEach {
                        val bucketList = arrayListOf<SizeBuckets>()
                        if( it.buckets != null ) {
                            it.buckets?.forEach {
                                if (selectFilterData?.filterSizeList!!.size > 0) {
                                    var itemCheck = false
                                    // A bucket counts as selected when its name equals any segment
                                    // of the stored name string; for example, stored "S@M" marks
                                    // both S and M.
                                    val nameList =
                                        selectFilterData?.filterSizeList!!.get(0).name?.split("@")
                                    nameList!!.forEach { name ->
                                        if ( it!!.name == name) {
                                            itemCheck = true
                                            // return@forEach ends only this lambda call. Later
                                            // names are still compared, but itemCheck, once true,
                                            // is never reset.
                                            return@forEach
                                        }
                                    }
                                    bucketList.add(SizeBuckets(
                                        it?.key,
                                        it?.name,
                                        it?.grp,
                                        itemCheck
                                    ))
                                }

                            }
                        }
                        displayedFilters.add(SizeFilter(
                            it?.type.orEmpty(),
                            it?.group,
                            bucketList,
                            false
                        ))

                    }
                }
            }
            if (::sizeRvAdapter.isInitialized) sizeRvAdapter.setItems(displayedFilters)
        }
    }

    /**
     * Adds (check true) or removes (check false) one size in entry 0's "@"-joined key, name and
     * type strings, writes the result back, and returns the same three strings as a new
     * SelectFilter. Segments at one index belong to the same size, so the three strings are kept
     * parallel.
     */
    private fun buildSelectFilter(type: String?, name: String?, key: String?, check: Boolean): SelectFilter {
        var type_key = ""
        var name_key = ""
        var temp_key = ""

        if (check) {
            if (selectFilterData?.filterSizeList!!.size > 0) {
                var keyList = selectFilterData?.filterSizeList!!.get(0).key?.split("@")
                // A first segment of "" means entry 0 holds no size yet, so it is replaced rather
                // than appended to. Otherwise, for example, keys "10@20" plus key "30" become
                // "10@20@30", and names and types grow the same way.
                if (keyList!!.size > 0 && keyList!![0] != "") {
                    val prevKey = selectFilterData?.filterSizeList?.get(0)?.key
                    val prevName = selectFilterData?.filterSizeList?.get(0)?.name
                    val prevType = selectFilterData?.filterSizeList?.get(0)?.type
                    type_key = "$prevKey@$key"
                    name_key = "$prevName@$name"
                    temp_key = "$prevType@$type"
                    selectFilterData?.filterSizeList?.set(0, SelectFilter(type_key, name_key, temp_key))
                } else {
                    type_key = key ?: ""
                    name_key = name ?: ""
                    temp_key = type ?: ""
                    selectFilterData?.filterSizeList?.set(0, SelectFilter(key, name, type))
                }
            } else {
                // With an empty list, the new size is inserted at index 0 as a single-segment
                // entry.
                type_key = key ?: ""
                name_key = name ?: ""
                temp_key = type ?: ""
                selectFilterData?.filterSizeList?.add(0,
                    SelectFilter(
                        key,
                        name,
                        type
                    )
                )
            }

        } else {
            if (selectFilterData?.filterSizeList!!.size > 0) {
                var keyList = selectFilterData?.filterSizeList!!.get(0).key?.split("@")
                var nameList = selectFilterData?.filterSizeList!!.get(0).name?.split("@")
                var tempList = selectFilterData?.filterSizeList!!.get(0).type?.split("@")
                // Removal rebuilds the strings from every segment whose key differs from the
                // removed key, taking names and types at the same index. For example, keys
                // "10@20@30" without "20" give "10@30". If every segment is removed, the three
                // strings stay empty.
                keyList!!.forEachIndexed { index, s ->
                    if (key != s) {
                        if (type_key == "") {
                            if (key != null) type_key = keyList!!.get(index)
                            if (name != null) name_key = nameList?.get(index).toString()
                            if (type != null) temp_key = tempList?.get(index).toString()
                        } else {
                            type_key = "$type_key@${keyList!!.get(index)}"
                            name_key = "$name_key@${nameList?.get(index)}"
                            temp_key = "$temp_key@${tempList?.get(index)}"
                        }
                    }
                }
                selectFilterData?.filterSizeList?.set(0, SelectFilter(type_key, name_key, temp_key))
            }

        }
        // When check is false and the list is empty, nothing is stored and all three returned
        // strings are empty.
        return SelectFilter(type_key, name_key, temp_key)
    }


    override fun onStart() {
        super.onStart()
        // Because the fragment registers in onStart and unregisters in onStop, clear and
        // delete_size events are only handled while it is started, and getEvent then runs on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Cleared first so a recreated view does not append to groups left from an earlier build.
        displayedFilters.clear()
        //조회한 사이즈 리스트
        sizeFilters?.let { filters ->
            if( filters.isNotEmpty() ) {
                // This is the same rebuild as in getEvent's delete_size branch: each bucket is
                // marked selected when its name matches a stored name.
                filters.forEach {
                    val bucketList = arrayListOf<SizeBuckets>()
                    //사이즈 별 선택 여부 표시 - selectFilterData 참조
                    it.buckets?.forEach {
                      
                        //선택한 사이즈 있을 경우
                        if (selectFilterData?.filterSizeList!!.size > 0) {
                            var itemCheck = false
                            val nameList =
                                selectFilterData?.filterSizeList!!.get(0).name?.split("@")
                            nameList!!.forEach { name ->
                                if ( it!!.name == name) {
                                    itemCheck = true
                                    return@forEach
                                }
                            }

                            bucketList.add(SizeBuckets(
                                it?.key,
                                it?.name,
                                it?.grp,
                                itemCheck
                            ))
                        }

                    }
                    displayedFilters.add(SizeFilter(
                        it?.type.orEmpty(),
                        it?.group,
                        bucketList,
                        false
                    ))

                }

                //사이즈 리스트 RecycleView 생성
                sizeRvAdapter = FilterSizeRvAdapter()
                sizeRvAdapter.items = ArrayList<SizeFilter>()
                binding.rvFilterSize.layoutManager = LinearLayoutManager(requireContext())
                binding.rvFilterSize.adapter = sizeRvAdapter
                sizeRvAdapter.setItems(displayedFilters)
                sizeRvAdapter.clickListener = object : FilterSizeRvAdapter.OnSizeClickListener {
                    // The style is picked from the selection state after the toggle flips it. The
                    // filter and event carry the toggled selection; the event goes before the chip.
                    override fun onSizeClickListener(binding: LayoutFilterRoundBinding, type: String?, bucket: SizeBuckets) {
                        binding.tvText.isSelected = !binding.tvText.isSelected
                        if (binding.tvText.isSelected) {
                            binding.tvText.setTextColor(requireContext().getColor(R.color.white))
                            binding.clLayout.setBackgroundResource(R.drawable.layout_border_filter_color)
                        } else {
                            binding.tvText.setTextColor(requireContext().getColor(R.color.colorNavy))
                            binding.clLayout.setBackgroundResource(R.drawable.layout_border_filter)
                        }
                        // Called after the toggle, so a newly selected bucket is appended to the
                        // stored strings and a deselected one is removed by key.
                        val filter = buildSelectFilter(type, bucket.name, bucket.key, binding.tvText.isSelected)
                        EventBus.getDefault().post(MessageEvent(type.orEmpty(), filter, keyword))
                        clickListener?.updateTypedFilterChip(type.orEmpty(), bucket.name, bucket.key, binding.tvText.isSelected)
                    }
                }
            }
        }

    }

    companion object {
    }

    interface SizeFilterFragmentListener {
    }

}
