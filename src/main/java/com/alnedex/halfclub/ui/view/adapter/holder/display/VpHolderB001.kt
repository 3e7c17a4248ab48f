/*
 * Binds a list cell that shows up to two category tiles from a CornerGroupListModel. bind makes
 * the container and the first tile visible and shows the second tile only when there is more than
 * one group. It then calls bindCategory for each group. bindCategory fills tile 0 or 1 by index
 * with an image, a name and a click handler. On every call it also resets the tile widths and the
 * container margins from the screen width and the item's position. Any exception in bind hides all
 * three views and is sent to Crashlytics.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.databinding.ProductB001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 카테고리 뷰 홀더
 *
 * 코너타입 : B001
 */
open class VpHolderB001(
    val binding: ProductB001Binding,
    val cornerName: String,
    val cornerDesc: String,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,

    val dsCode: String,

    ) : BaseViewHolder<CornerGroupListModel>(binding) {


    /**
     * Set at the start of bind and read by bindCategory. Calling bindCategory before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context


    override fun bind(
        context: Context,
        items: List<CornerGroupListModel>,
        item: CornerGroupListModel,
        itemData_product: Int,
        allShowTitleAreaSize: Int,
        screenName: String?,
        rawName: String?,
        analytics: FirebaseAnalytics?
    ) {
        try {
            this.context = context
            binding.llCategory.visibility = View.VISIBLE
            binding.clCategory1.visibility = View.VISIBLE

            val cornerGroupList = item.cornerGroupList
            val listAllSize = item.listAllSize
            val position = item.position

            // bindCategory can hide this tile again when the second group has no content.
            if (cornerGroupList.size > 1) {
                binding.clCategory2.visibility = View.VISIBLE
            } else {
                binding.clCategory2.visibility = View.GONE
            }

            // A group at index 2 or later matches no branch in bindCategory, so only the width and
            // margin step runs for it. That step gives the same result on every call.
            cornerGroupList.forEachIndexed { index, cornerGroupList ->
                bindCategory(
                    cornerGroupList,
                    listAllSize,
                    position,
                    index,
                    analytics,
                    screenName
                )
            }
        } catch (e: Exception) {
            // Hides the whole cell so that a half-bound cell is not left on screen.
            binding.llCategory.visibility = View.GONE
            binding.clCategory1.visibility = View.GONE
            binding.clCategory2.visibility = View.GONE

            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("VpHolderB001 onBind Exception")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun bindCategory(
        cornerGroupList: CornerGroupList,
        listAllSize: Int,
        position: Int,
        cornerGroupCategoryIdx: Int,
        analytics: FirebaseAnalytics?,
        screenName: String?
    ) {
        when (cornerGroupCategoryIdx) {
            0 -> {
                // The image comes from the first detail of the first content entry, so both lists
                // must be non-empty before the index reads.
                if (cornerGroupList.cornerContentList.isEmpty() != true) {
                    if (cornerGroupList.cornerContentList[0].detailList.isEmpty() != true) {
                        binding.ivImage1.loadImageWithPlaceholder(cornerGroupList.cornerContentList[0].detailList[0].imageUrl)
                    }
                }

                binding.tvName1.apply {
                    text = Utils.brToNewline(cornerGroupList.cornerGrpNm)
                    setTextColor(context.getColor(R.color.navy900))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.toFloat())
                    typeface = ResourcesCompat.getFont(context, R.font.maplestorylight)
                    // 폰트의 여백이 있다면 없애줌
                    includeFontPadding = false
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                // The last argument is the tile index, 0 here and 1 for the second tile.
                binding.clCategory1.setOnSingleClickListener(
                    CornerGroupClickHandler(
                        screenName,
                        this,
                        cornerGroupList,
                        position,
                        analytics,
                        0
                    )
                )
            }

            1 -> {
                // This tile is shown only when its group has content, even though bind has already
                // made it visible.
                if (!cornerGroupList.cornerContentList.isEmpty()) {
                    binding.clCategory2.isVisible = true

                    if (cornerGroupList.cornerContentList.isEmpty() != true) {
                        if (cornerGroupList.cornerContentList[0].detailList.isEmpty() != true) {
                            binding.ivImage2.loadImageWithPlaceholder(
                                cornerGroupList.cornerContentList[0].detailList[0].imageUrl
                            )
                        }
                    }

                    binding.tvName2.apply {
                        text = Utils.brToNewline(cornerGroupList.cornerGrpNm)
                        setTextColor(context.getColor(R.color.navy900))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.toFloat())
                        typeface = ResourcesCompat.getFont(context, R.font.maplestorylight)
                        // 폰트의 여백이 있다면 없애줌
                        includeFontPadding = false
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    binding.clCategory2.setOnSingleClickListener(
                        CornerGroupClickHandler(
                            screenName,
                            this,
                            cornerGroupList,
                            position,
                            analytics,
                            1
                        )
                    )
                } else {
                    binding.clCategory2.isVisible = false
                }
            }
        }

        // One fifth of the screen width minus 68dp. On a 1080px screen at density 3, 68dp is
        // 204px, so the width is (1080 - 204) / 5 = 175px with integer division.
        val tempSize = (Utils.getScreenWidth(context) - Utils.dpToPx(context, 68f)) / 5

        // SingletonData.sortIndex acts as a lower bound: a computed width below it is replaced by
        // it.
        val clpBase = if (tempSize < SingletonData.sortIndex) {
            SingletonData.sortIndex
        } else {
            tempSize
        }

        // Both tiles and the container below all get the same width.
        binding.clCategory1.layoutParams = LinearLayout.LayoutParams(clpBase, WRAP_CONTENT)
        binding.clCategory2.layoutParams = LinearLayout.LayoutParams(clpBase, WRAP_CONTENT)

        val llCategory = binding.llCategory
        val llCategoryParams = LinearLayout.LayoutParams(clpBase, WRAP_CONTENT)
        // Rounds half of listAllSize up: 7 gives 4 and 6 gives 3.
        val endPosition = if (listAllSize % 2 == 1) { // 홀수인 경우
            (listAllSize / 2) + 1
        } else { // 짝수인 경우
            (listAllSize / 2)
        }

        // Index of the last column, floored at 0. A listAllSize of 7 gives 3, and 1 or 2 gives 0.
        val lastPosition = if (endPosition - 1 <= 0) 0 else endPosition - 1

        // The first column gets a 16dp start margin, the last gets an 8dp start and a 16dp end,
        // and the others get 8dp start. Position 0 is checked first, so when lastPosition is also
        // 0 (listAllSize of 2 or less) the single column gets only the 16dp start margin.
        when (position) {
            0 -> {
                llCategoryParams.setMargins(
                    Utils.dpToPx(context, 16f),
                    0,
                    0,
                    0,
                )
            }

            lastPosition -> {
                llCategoryParams.setMargins(
                    Utils.dpToPx(context, 8f),
                    0,
                    Utils.dpToPx(context, 16f),
                    0,
                )
            }

            else -> {
                llCategoryParams.setMargins(
                    Utils.dpToPx(context, 8f),
                    0,
                    0,
                    0,
                )
            }
        }

        // The container's layout params are replaced as a whole, so margins from an earlier bind
        // do not carry over.
        llCategory.layoutParams = llCategoryParams
    }

}
