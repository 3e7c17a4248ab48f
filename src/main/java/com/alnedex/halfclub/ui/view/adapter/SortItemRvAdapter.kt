/*
 * Renders sort labels and styles the row whose label equals selectedValue in bold with
 * color_3E8CEF, and every other row in medium with base_700. context comes from the parent in
 * onCreateViewHolder, which RecyclerView runs before any bind that reads it. No notify call is
 * made here when the selection changes, so the new highlight appears only when rows are bound
 * again.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.databinding.ItemSortBinding
import com.alnedex.halfclub.util.setOnSingleClickListener
import androidx.core.content.res.ResourcesCompat
import java.util.ArrayList

/**
 * The sort sheet's rows. selectedValue holds the label of the highlighted row; a tap hands the
 * row's label, position and filterKey to clickListener.
 */
class SortItemRvAdapter : RecyclerView.Adapter<SortItemRvAdapter.Holder>() {

    /**
     * Stays unset until the first onCreateViewHolder call.
     */
    lateinit var context: Context
    var filterKey: String = ""
    val items = ArrayList<String>()
    var selectedValue: String = ""
    var clickListener: OnItemClickListener? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val binding = ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sort = items[position]
        holder.binding.apply {
            tvSortText.text = sort
            // Only the row with this literal label gets the info icon.
            ivInfo.visibility = if (sort == "추천순") View.VISIBLE else View.GONE

            // The match is by label text, not by position.
            if (selectedValue == sort) {
                tvSortText.setTextColor(context.getColor(R.color.color_3E8CEF))
                tvSortText.typeface = ResourcesCompat.getFont(context, R.font.pretendard_bold)
            } else {
                tvSortText.typeface = ResourcesCompat.getFont(context, R.font.pretendard_medium)
                tvSortText.setTextColor(context.getColor(R.color.base_700))
            }

            clSort.setOnSingleClickListener {
                // selectedValue is updated before the callback, so a listener that triggers a
                // rebind sees the tapped row highlighted.
                selectedValue = sort
                clickListener?.onItemClick(sort, position, filterKey)
            }
        }
    }

    /**
     * originalFilterKey receives the adapter's filterKey as it is at the moment of the tap.
     */
    interface OnItemClickListener {
        fun onItemClick(value: String, index: Int, originalFilterKey: String)
    }

    inner class Holder(val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root)
}
