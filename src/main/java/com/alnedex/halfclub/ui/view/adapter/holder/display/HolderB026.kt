/*
 * Builds up to two rows of category tiles from a display corner, inflating one view per item into
 * llContainer1 and llContainer2. Row one draws from the corner's first group and row two from the
 * second, and a row whose group is missing or empty is hidden. Each tile gets a rounded image,
 * shortened text, layout params from Utils.createItemLayoutParams, and a click listener that
 * receives the corner data plus row and item positions. The context field is set at the start of
 * bind because the layout params call reads it.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.ItemHolderB026Binding
import com.alnedex.halfclub.databinding.LayoutB026Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadRoundedImage
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

@StabilityInferred(parameters = 0)
class HolderB026(
    val binding: ItemHolderB026Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
) : BaseViewHolder<CornerListModel>(binding) {
    /**
     * Set at the top of each bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        item: CornerListModel,
        tabPosition: Int,
        itemIndex: Int,
        screenName: String?,
        screenId: String?,
        firebaseAnalytics: FirebaseAnalytics?,
    ) {
        this.context = context

        val cornerTitle = item.cornerList.cornerTitle
        val dispCornerCode = item.cornerList.dispCornerNm
        // A null description becomes an empty string before it is passed to the click listener.
        val cornerDesc = item.cornerList.cornerDesc ?: ""

        with(binding) {
            val cornerGroupList: List<CornerGroupList> = item.cornerList.cornerGroupList
            // A missing group, or a group with no content, gives an empty list.
            fun cornerContentList(index: Int): List<DetailList> {
                // For example, with only one group, index 1 returns an empty list because
                // getOrNull gives null.
                return cornerGroupList.getOrNull(index)?.cornerContentList?.firstOrNull()?.detailList.orEmpty()
            }

            // Both groups are read while the row list is built, before any visibility is set. A
            // corner with fewer than two groups hides the second row.
            val switch = ::cornerContentList
            // Each row takes up to the given number of items from its group
            listOf(
                llContainer1 to Pair(switch(0), 7),
                llContainer2 to Pair(switch(1), 9)
            ).forEachIndexed { rowIndex, (container, pair) ->
                val (detailList, displayCount) = pair

                container.visibility = if (detailList.isNotEmpty()) View.VISIBLE else View.GONE

                if (detailList.isNotEmpty()) {
                    // Tiles from a previous bind are cleared first, so a recycled holder does not
                    // stack new tiles onto old ones.
                    container.removeAllViews()
                    detailList.take(displayCount).forEachIndexed { index, item ->
                        val listSize = detailList.size
                        // listSize is the row's full detail count, and listSize1 is the first
                        // group's full count even in row two. Neither is cut to displayCount. For
                        // example, 12 details in group 0 give 7 tiles, each built with listSize
                        // 12.
                        val listSize1 = switch(0).size

                        // Inflated without a parent view, so the layout params are set on
                        // clCategory explicitly below.
                        val itemBinding = LayoutB026Binding.inflate(
                            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        )

                        itemBinding.ivCategory.loadRoundedImage(item.imageUrl, 2f, "DP")
                        // Row one shows at most the first 6 characters of the text, and row two at
                        // most 10.
                        itemBinding.tvCategory.text =
                            item.textCont.take(if (rowIndex == 0) 6 else 10)
                        // Uses the context field set at the start of bind. The index is the tile's
                        // position within its row.
                        itemBinding.clCategory.layoutParams = Utils.createItemLayoutParams(
                            this@HolderB026.context, ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT, listSize, index, 16f, 6f,
                        )
                        // The listener receives the row index and the item's position within its
                        // row, and also the first group's full size.
                        itemBinding.clCategory.setOnSingleClickListener(
                            HolderAnalyticsClickListener(
                                screenName,
                                this@HolderB026,
                                item,
                                cornerDesc,
                                dispCornerCode,
                                rowIndex,
                                listSize1,
                                index,
                                cornerTitle,
                                tabPosition,
                                firebaseAnalytics,
                                screenId,
                            )
                        )
                        container.addView(itemBinding.root)
                    }
                }
            }

        }
    }

}
