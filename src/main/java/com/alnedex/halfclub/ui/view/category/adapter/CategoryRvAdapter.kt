/*
 * Shows a single-select list of LnbMetaCategory names, highlights the row at selectedPosition and
 * reports taps to itemClickListener with the tapped category and its position. The adapter never
 * moves the highlight by itself, so a caller has to update selectedPosition and rebind the
 * affected rows. CategoryHolder reads its colors and fonts through the Context that
 * onCreateViewHolder captures.
 */
package com.alnedex.halfclub.ui.view.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.LnbMetaCategory
import com.alnedex.halfclub.databinding.ItemHolderCategoryBinding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class CategoryRvAdapter(
    val analytics: FirebaseAnalytics?,
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    var itemClickListener: OnItemClickListener? = null

    var selectedPosition = 0

    val items = arrayListOf<LnbMetaCategory>()

    /**
     * Declared inner so it can read the adapter's context field.
     */
    inner class CategoryHolder(val binding: ItemHolderCategoryBinding): RecyclerView.ViewHolder(binding.root) {
        // Both branches set the background, text color and typeface. A rebound holder therefore
        // never keeps its previous look.
        fun setSelectedState(selected: Boolean) {
            if (selected) {
                binding.clLayout.setBackgroundColor(context.getColor(R.color.mainColor))
                binding.tvCategory.setTextColor(context.getColor(R.color.white))
                binding.tvCategory.typeface = ResourcesCompat.getFont(context, R.font.notosanslight)
            } else {
                binding.clLayout.setBackgroundColor(context.getColor(R.color.mainWhite))
                binding.tvCategory.setTextColor(context.getColor(R.color.black))
                binding.tvCategory.typeface = ResourcesCompat.getFont(context, R.font.notosansregular)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryHolder -> {
                val category : LnbMetaCategory = items[position]
                holder.binding.tvCategory.text = Utils.toDisplayText(category.metaName)

                if (position == selectedPosition) {
                    holder.setSelectedState(true)
                } else {
                    holder.setSelectedState(false)
                }

                // The lambda captures position and category at bind time, so if items change
                // without a rebind, a tap reports the stale values. Taps do nothing while
                // itemClickListener is null.
                holder.binding.clLayout.setOnSingleClickListener {
                    itemClickListener?.onItemClick(category, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return CategoryHolder(
            ItemHolderCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Every row becomes its own view type, so RecyclerView never reuses a holder across positions;
     * row 3 only gets holders created for type 3. onCreateViewHolder ignores the type and always
     * builds a CategoryHolder.
     */
    override fun getItemViewType(position: Int): Int = position

    fun interface OnItemClickListener {
        fun onItemClick(category: LnbMetaCategory, position: Int)
    }
}
