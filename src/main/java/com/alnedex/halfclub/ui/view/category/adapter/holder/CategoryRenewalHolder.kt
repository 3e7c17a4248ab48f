/*
 * Binds one category block of the category list. It sizes the block from a cumulative height table
 * and takes the header from the first meta item with contsTypCd "05". Items with contsTypCd "15"
 * are laid out as rows of three image-and-name cells. llCategoryContainer is emptied and its rows
 * are inflated again on every bind, so a reused holder never keeps rows from an earlier item. The
 * header and each cell get a CategoryClickTracker, and each image either loads through
 * loadImageCenterCropResized or falls back to a square default image set by setupImageView.
 */
package com.alnedex.halfclub.ui.view.category.adapter.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.LnbCategoryModel
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.databinding.ItemHolderCategoryDetailRenewalBinding
import com.alnedex.halfclub.databinding.LayoutCategoryBinding
import com.alnedex.halfclub.databinding.LayoutCategoryTripleBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageCenterCropResized
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import app.clicks.CategoryClickTracker
import app.clicks.ImageVisibilityHandler

class CategoryRenewalHolder(viewBinding: ViewBinding) :
    BaseViewHolder<LnbCategoryModel>(viewBinding) {
    /**
     * Only this constructor sets binding and dataStoreViewModel; a holder made through the primary
     * constructor fails on bind when it reads the lateinit binding.
     */
    constructor(binding: ItemHolderCategoryDetailRenewalBinding, dataStoreViewModel: DataStoreViewModel, mainViewModel: MainViewModel?) : this(binding) {
        this.binding = binding
        this.dataStoreViewModel = dataStoreViewModel
        this.mainViewModel = mainViewModel
    }
    lateinit var binding: ItemHolderCategoryDetailRenewalBinding
    /**
     * Replaced on each bind and read later when the row margins are built.
     */
    lateinit var context: Context
    lateinit var dataStoreViewModel: DataStoreViewModel
    var mainViewModel: MainViewModel? = null
    override fun bind(
        context: Context,
        items: List<LnbCategoryModel>,
        item: LnbCategoryModel,
        position: Int,
        screenIndex: Int,
        contsTypCd: String?,
        contsRefCd: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        // 누적 높이에서 이전 항목의 누적 높이를 빼서 현재 항목 높이를 구함
        val cumulativeHeight: Int = SingletonData.recentItems[position]
        var height = cumulativeHeight
        // recentItems must have an entry at every index up to position, or the lookup throws; e.g.
        // with [300, 520, 900], position 0 keeps 300 and position 2 gets 900 − 520 = 380.
        if (position > 0) {
            height = cumulativeHeight - SingletonData.recentItems[position - 1]
        }
        val clCategory: View = binding.clCategory
        // The height is passed to LayoutParams, which takes pixels, with no dp conversion.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        var topMarginDp = 0f
        // Only the first block gets a 12dp top margin; every other block sits flush against the
        // one above.
        if (position == 0) {
            topMarginDp = 12.0f
        }
        layoutParams.setMargins(0, Utils.dpToPx(context, topMarginDp), 0, 0)
        clCategory.setLayoutParams(layoutParams)
        val category = item.category
        val metaItems: List<MetaItem> = category.metaItems
        // An empty list clears the name, the header click and any rows, so a reused holder shows
        // nothing from its previous item, and the rest of the bind is skipped.
        if (metaItems.isEmpty()) {
            binding.tvCategoryName.setText("")
            binding.llCategoryHeader.setOnClickListener(null)
            binding.llCategoryContainer.removeAllViews()
            return
        }
        // firstOrNull gives null unless some item has contsTypCd "05". That item supplies the
        // header name and the header click.
        val headerItem: MetaItem? = metaItems.firstOrNull { it.contsTypCd == "05" }
        // Items whose code is neither "05" nor "15" are shown nowhere.
        val gridItems: List<MetaItem> = metaItems.filter { it.contsTypCd == "15" }
        // With no header item the name is set to null, which leaves the TextView empty.
        binding.tvCategoryName.setText(headerItem?.metaName)
        // The listener is dropped in this case so a reused header doesn't keep a click from an
        // earlier item.
        if (headerItem == null) {
            binding.llCategoryHeader.setOnClickListener(null)
        } else {
            // The header tracker gets the bind position and item.position unchanged, with slot 0.
            binding.llCategoryHeader.setOnSingleClickListener(
                CategoryClickTracker(
                    this,
                    headerItem,
                    position,
                    item.category.cornerDesc ?: "",
                    item.position,
                    firebaseAnalytics,
                    0
                )
            )
        }
        binding.llCategoryContainer.removeAllViews()


        // 3개씩 나누어 한 줄씩 표시
        if (binding.llCategoryContainer.getChildCount() <= 0) {
            // chunked(3) splits the grid items into rows; e.g. 7 items give rows of 3, 3 and 1
            // with chunkIndex 0, 1 and 2.
            gridItems.chunked(3).forEachIndexed { chunkIndex, list ->
                val itemPosition: Int = item.position
                val cornerDesc = item.category.cornerDesc ?: ""
                // A new row binding is inflated for every chunk without a parent, and it is only
                // attached by the addView at the end.
                val rowBinding: LayoutCategoryTripleBinding =
                    LayoutCategoryTripleBinding.inflate(
                        itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    )
                // Cells pass item.position + 1 to their tracker, while the header passes
                // item.position itself.
                val nextPosition = itemPosition + 1
                if (!list.isNullOrEmpty()) {
                    // The same value serves as both width and height, so every cell image is
                    // square.
                    val imageSize: Int = SingletonData.pendingCount
                    // Inside this loop, itemNumber counts from 1 across the whole grid: chunk 1,
                    // slot 2 gives 1 * 3 + 2 + 1 = 6.
                    list.forEachIndexed { partition, metaItem ->
                        val itemNumber = chunkIndex * 3 + partition + 1
                        // Chunks hold at most three items, so partition is always 0, 1 or 2 and
                        // picks one of the row's three included cells.
                        val cellBinding: LayoutCategoryBinding? = when (partition) {
                            0 -> rowBinding.incCategory1
                            1 -> rowBinding.incCategory2
                            2 -> rowBinding.incCategory3
                            else -> null
                        }
                        if (cellBinding != null) {
                            val ivCategory: ImageView = cellBinding.ivCategory
                            val imageUrl = metaItem.imageUrl
                            // A null or empty URL makes the image view an imageSize square showing
                            // noimage_md. Otherwise the image is loaded at imageSize by imageSize,
                            // with an ImageVisibilityHandler for this slot.
                            if (imageUrl.isNullOrEmpty()) {
                                setupImageView(ivCategory, imageSize, true)
                            } else {
                                ivCategory.loadImageCenterCropResized(
                                    metaItem.imageUrl!!,
                                    imageSize,
                                    imageSize,
                                    ImageVisibilityHandler(this, ivCategory, imageSize, partition)
                                )
                            }
                            cellBinding.tvName.setText(Utils.brToNewline(metaItem.textCont))
                            val cellLayout: ConstraintLayout = cellBinding.clCategory
                            // Each cell's tracker gets its grid number, the corner description,
                            // item.position + 1 and its slot within the row.
                            cellLayout.setOnSingleClickListener(
                                CategoryClickTracker(
                                    this,
                                    metaItem,
                                    itemNumber,
                                    cornerDesc,
                                    nextPosition,
                                    firebaseAnalytics,
                                    partition
                                )
                            )
                        }
                    }

                    // chunkIndex goes in so spacing can depend on the row.
                    rowBinding.clCategory.setLayoutParams(
                        Utils.createMarginLayoutParams(this.context, ConstraintLayout.LayoutParams.WRAP_CONTENT, chunkIndex, 6.0f, 6.0f)
                    )
                    // INVISIBLE unused slots keep their width, so a short last row lines up with
                    // full rows.
                    val rowSize = list.size
                    if (rowSize == 0) {
                        rowBinding.clCategory.setVisibility(View.GONE)
                    } else if (rowSize == 1) {
                        rowBinding.incCategory2.clCategory.setVisibility(View.INVISIBLE)
                        rowBinding.incCategory3.clCategory.setVisibility(View.INVISIBLE)
                    } else if (rowSize == 2) {
                        rowBinding.incCategory3.clCategory.setVisibility(View.INVISIBLE)
                    } else {
                        rowBinding.clCategory.setVisibility(View.VISIBLE)
                    }
                    // Rows are appended in chunk order, so the grid reads left to right, top to
                    // bottom.
                    binding.llCategoryContainer.addView(rowBinding.getRoot())
                }
            } // for each 문 끝날 부분
        } // if 끝날 부분

    }

    companion object {
        /**
         * Gives the image view square layout params of dimensionSize, pinned to the parent's top,
         * start and end so it sits centered at the top. It also caps the max width and height at
         * the same value and crops the image to fill. With setDefaultImage false the current
         * drawable stays as it is.
         */
        fun setupImageView(
            imageView: ImageView,
            dimensionSize: Int,
            setDefaultImage: Boolean
        ) {
            val layoutParams = ConstraintLayout.LayoutParams(dimensionSize, dimensionSize)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            imageView.setLayoutParams(layoutParams)
            imageView.setMaxWidth(dimensionSize)
            imageView.setMaxHeight(dimensionSize)
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            if (setDefaultImage) {
                imageView.setImageResource(R.drawable.noimage_md)
            }
        }
    }
}
