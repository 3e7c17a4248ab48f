/*
 * Shows a ranked list of popular search keywords. Each row gets the keyword, its rank number
 * styled by whether it is in the top ten, and an up, flat or down icon chosen from the item's
 * change value. Tapping a row hands its keyword to the SearchResponseHandler given at
 * construction. Every view type inflates the same layout, so all rows use one holder class whose
 * child views are looked up once, when the holder is created.
 */
package com.alnedex.halfclub.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.PopularSearchDTO
import com.alnedex.halfclub.ui.view.SearchResponseHandler
import com.alnedex.halfclub.util.setOnSingleClickListener

class PopularKeywordRvAdapter(private val context: Context
                              ,private val items : ArrayList<PopularSearchDTO>
                              ,private val listener: SearchResponseHandler
) : RecyclerView.Adapter<PopularKeywordRvAdapter.SearchPopularKeywordHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only 2 maps to type 2; any other value, including null, yields 1. onCreateViewHolder
     * inflates item_holder_popular_search_default for every type, so the type does not change the
     * row's layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position].viewType) {
            1 -> 1
            2 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: SearchPopularKeywordHolder, position: Int) {

        val ctx = context
        val curr : PopularSearchDTO = items[position]

        holder.keywordText.text = curr.keyword

        holder.rankText.text = curr.id.toString()
        // Both branches set the font and the color because rows are recycled. For example, id 3
        // gets bold and rankTopText, while id 11 gets medium and rankNormalText.
        when(curr.id <= 10) {
            true ->{
                holder.rankText.typeface = ResourcesCompat.getFont(ctx,R.font.pretendard_bold)
                holder.rankText.setTextColor(ctx.getColor(R.color.rankTopText))
            }
            false ->{
                holder.rankText.typeface = ResourcesCompat.getFont(ctx,R.font.pretendard_medium)
                holder.rankText.setTextColor(ctx.getColor(R.color.rankNormalText))
            }
        }

        // A null change counts as 0 and shows the flat gray icon; for example, 4 shows the red up
        // icon and -2 the blue down icon.
        val curChange : Int = if(curr.change != null) curr.change!! else 0
        when {
            curChange > 0 -> {
                holder.changeIcon.setImageDrawable(ctx.getDrawable(R.drawable.vector_trending_up_red))
            }
            curChange == 0 -> {
                holder.changeIcon.setImageDrawable(ctx.getDrawable(R.drawable.vector_trending_flat_gray))
            }
            else -> {
                holder.changeIcon.setImageDrawable(ctx.getDrawable(R.drawable.vector_trending_down_blue))
            }
        }

        showChangeContainer(holder.changeContainer)

        // The click handler is replaced on every bind, so it always captures this position's item;
        // a null keyword is sent as an empty string.
        holder.itemLayout.setOnSingleClickListener {

            //인기검색어 기반으로 키워드 리스트 호출
            listener(curr.keyword.orEmpty())
        }
    }

    /**
     * The container is made visible on every bind, whatever the change value is.
     */
    private fun showChangeContainer(container : LinearLayout){
        container.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPopularKeywordHolder {

        when(viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_popular_search_default,parent,false)
                return SearchPopularKeywordHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_popular_search_default,parent,false)
                return SearchPopularKeywordHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_holder_popular_search_default,parent,false)
                return SearchPopularKeywordHolder(view)
            }
        }
    }


    inner class SearchPopularKeywordHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rankText : TextView = view.findViewById(R.id.popular_rank_text)
        val keywordText : TextView = view.findViewById(R.id.popular_keyword_text)
        val itemLayout : ConstraintLayout = view.findViewById(R.id.search_popular_keyword_layout)
        val changeContainer : LinearLayout = view.findViewById(R.id.popular_rank_change_container)
        val changeIcon : ImageView = view.findViewById(R.id.popular_rank_change_icon)
    }

}
