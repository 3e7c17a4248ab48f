/*
 * Shows a list of push notifications in a RecyclerView using two row layouts, one for orders and
 * one for events. getItemViewType turns each item's push_type into a view-type code.
 * onCreateViewHolder inflates the matching binding into an event or order holder. onBindViewHolder
 * fills that holder's text, image and click handler from the item at that position. addItems
 * replaces the whole list and redraws every row. The context field is set in onCreateViewHolder
 * and read later while binding order rows.
 */
package com.alnedex.halfclub.ui.view.notice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.data.model.PushItem
import com.alnedex.halfclub.databinding.ItemNoticeEventBinding
import com.alnedex.halfclub.databinding.ItemNoticeOrderBinding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener

class NoticeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two codes serve only as RecyclerView view types, so they just need to differ from each
     * other.
     */
    companion object{
        private val defaultOrderCode = 1002
        private val defaultEventCode = 1001
    }

    /**
     * Owned by the adapter, so later changes to the list passed to addItems do not show here until
     * addItems is called again.
     */
    private val items = ArrayList<PushItem>()
    /**
     * Reading this before any holder has been created throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Replaces the contents rather than appending, so passing an empty list empties the screen.
     * notifyDataSetChanged rebinds all visible rows because no per-item change is reported.
     */
    fun addItems(data: List<PushItem>) {
        if(items.isNotEmpty()) items.clear()
        items.addAll(data)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * For example, push_type "1" gives 1002 (order layout), while "2" or any other string,
     * including an empty one, gives 1001 (event layout).
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].push_type){
            "1" -> defaultOrderCode // 주문
            "2" -> defaultEventCode // 이벤트
            else -> defaultEventCode
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, not by position, so it always matches what
        // onCreateViewHolder built.
        if(holder is NoticeEventHolder){
            val item = items[position] as PushItem
            val context = holder.itemView.context

            holder.binding.apply {

                tvTitle.text = item.title
                tvContent.text = item.message
                tvDate.text = Utils.formatDate(item.send_dt)

                // 이벤트 이미지 표시
                if(item.image.isNotEmpty() && item.image.isNotEmpty()){
                    // Both branches set visibility because a recycled holder keeps the last row's
                    // state, and GONE leaves no empty gap.
                    ivImage.visibility = View.VISIBLE
                    ivImage.let { imageView ->
                        item.image.let {
                            imageView.loadImageWithPlaceholder(it)
                        }
                    }
                }else{
                    ivImage.visibility = View.GONE
                }

                // The lambda captures this position's item, and each bind replaces the listener,
                // so a recycled row opens its current item.
                rlNoticeEvent.setOnSingleClickListener {
                    Utils.startNoticeIntent(item.seqno, item.push_type, "", item.link, context)
                }
                // A 40 dp bottom padding is converted to pixels for the device and set again on
                // every bind.
                rlNoticeEvent.setPadding(0,0,0, Utils.dpToPx(context, 40f).toInt())
            }

        }else if(holder is NoticeOrderHolder){ // NoticeOrderHolder

            // Order rows have no title, and this branch uses the adapter-level context field.
            val item = items[position] as PushItem
            holder.binding.apply{
                tvContent.text = item.message
                tvDate.text = Utils.formatDate(item.send_dt)

                // 주문 이미지 표시
                if(item.image.isNotEmpty()){
                    ivImage.visibility = View.VISIBLE
                    ivImage.let { imageView ->
                        imageView.loadImageWithPlaceholder(item.image)
                    }
                }else{
                    ivImage.visibility = View.GONE
                }

                rlNoticeOrder.setOnSingleClickListener {
                    Utils.startNoticeIntent(item.seqno, item.push_type, "", item.link, context)
                }
                rlNoticeOrder.setPadding(0,0,0, Utils.dpToPx(context, 40f).toInt())

            }
        }

    }

    /**
     * The else branch falls back to the event layout, which matches the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return when (viewType) {
            defaultEventCode -> { // 이벤트 이미지 형태로 구성
                var holder: NoticeEventHolder?
                val binding = ItemNoticeEventBinding.inflate(LayoutInflater.from(context), parent, false)
                // The binding is lateinit on this holder, so it must be assigned before
                // onBindViewHolder reads it.
                holder = NoticeEventHolder(binding.root)
                holder.binding = binding
                holder
            }
            defaultOrderCode -> { // 주문
                val binding = ItemNoticeOrderBinding.inflate(LayoutInflater.from(context), parent, false)
                NoticeOrderHolder(binding)
            }
            else -> {
                var holder: NoticeEventHolder?
                val binding = ItemNoticeEventBinding.inflate(LayoutInflater.from(context), parent, false)
                holder = NoticeEventHolder(binding.root)
                holder.binding = binding
                holder
            }
        }
    }

    inner class NoticeEventHolder(view: View): RecyclerView.ViewHolder(view){
        lateinit var binding: ItemNoticeEventBinding
    }

    inner class NoticeOrderHolder(val binding: ItemNoticeOrderBinding): RecyclerView.ViewHolder(binding.root){

    }

}
