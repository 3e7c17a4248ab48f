/*
 * Shows one row per size group and fills each row at bind time with one round chip per size
 * bucket. A tap on a chip goes to clickListener with the chip's binding, the group's type and the
 * bucket. Data enters only through setItems, which redraws every row. onCreateViewHolder stores
 * the parent's context, and onBindViewHolder needs it to have run first so it can inflate chips
 * and resolve colours.
 */
package com.alnedex.halfclub.ui.view.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.SizeBuckets
import com.alnedex.halfclub.data.model.SizeFilter
import com.alnedex.halfclub.databinding.ItemHolderFilterSizeBinding
import com.alnedex.halfclub.databinding.LayoutFilterRoundBinding
import com.alnedex.halfclub.util.setOnSingleClickListener
import java.util.ArrayList

class FilterSizeRvAdapter : RecyclerView.Adapter<FilterSizeRvAdapter.Holder>() {

    /**
     * Assigned an empty list in init, so setItems can clear it before any data has arrived.
     */
    lateinit var items: ArrayList<SizeFilter>
    /**
     * Must be assigned before any chip is tapped, because the click lambdas read it only when they
     * run.
     */
    lateinit var clickListener : OnSizeClickListener
    private lateinit var context : Context

    interface OnSizeClickListener{
        fun onSizeClickListener(binding: LayoutFilterRoundBinding, type: String?, bucket: SizeBuckets)
    }

    /**
     * Copies the given elements into the adapter's own list, replacing all previous rows, then
     * redraws every row.
     */
    fun setItems(list: List<SizeFilter>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    init {
        items = ArrayList()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        this.context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHolderFilterSizeBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val buckets = item.buckets
        holder.let {binding ->
            if (buckets != null && buckets.isNotEmpty()) {
                binding.binding.let {
                    it.clLayout.visibility = View.VISIBLE
                    it.tvTitle.text = item.group
                    // Holders are reused, so chips left from a group bound earlier are removed
                    // before this group's chips are added.
                    if (it.fblText.childCount > 0){
                        it.fblText.removeAllViews()
                    }
                    for (bucket in item.buckets!!){
                        val type = item.type
                        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val itemBinding = LayoutFilterRoundBinding.inflate(inflater)
                        // A checked bucket gets white text on the animated background, and any
                        // other bucket gets gray900 text on the plain round shape.
                        if (bucket.isChecked){
                            itemBinding.tvText.setTextColor(context.getColor(R.color.white))
                            itemBinding.clLayout.setBackgroundResource(R.drawable.shape_round_10_examine_animation)
                            itemBinding.tvText.isSelected = true
                        }else{
                            itemBinding.tvText.setTextColor(context.getColor(R.color.gray900))
                            itemBinding.clLayout.setBackgroundResource(R.drawable.shape_round_10)
                            itemBinding.tvText.isSelected = false

                        }
                        itemBinding.tvText.text = bucket.name
                        // Each loop pass captures its own chip binding, type and bucket, so every
                        // chip reports itself.
                        itemBinding.clLayout.setOnSingleClickListener {
                            clickListener.onSizeClickListener(
                                itemBinding,
                                type,
                                bucket
                            )
                        }
                        it.fblText.addView(itemBinding.root)
                    }
                }
            } else {
                // A group whose buckets are null or empty is collapsed instead of showing a title
                // with no chips.
                binding.binding.clLayout.visibility = View.GONE
            }
        }
    }

    inner class Holder(val binding : ItemHolderFilterSizeBinding) : RecyclerView.ViewHolder(binding.root)




}
