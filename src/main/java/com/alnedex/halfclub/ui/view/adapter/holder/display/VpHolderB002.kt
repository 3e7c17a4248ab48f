/*
 * Binds one CornerGroupListModel into a row of up to two category cells, each showing the image
 * and text of its group's first content detail. bind resets visibility, stores the context and
 * hands every group with its index to bindCornerContent. That method fills cell 1 for index 0 and
 * cell 2 for index 1 and wires CornerGroupClickHandler. It then sizes both cells and sets the
 * row's margins from the model's position and listAllSize. Any exception during this hides the
 * entire row.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerGroupList
import com.alnedex.halfclub.data.model.CornerGroupListModel
import com.alnedex.halfclub.databinding.ProductB001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * Shares VpHolderB001's constructor and binding type but overrides bind with its own two-cell
 * layout.
 */
class VpHolderB002(
    binding: ProductB001Binding,
    cornerName: String,
    cornerDesc: String,
    mainViewModel: MainViewModel,
    dataStoreViewModel: DataStoreViewModel,
    dsCode: String
) : VpHolderB001(binding, cornerName, cornerDesc, mainViewModel, dataStoreViewModel, dsCode) {

    companion object {
        /**
         * Index of the first corner group; also the click variant of that cell.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun bind(
        context: Context,
        items: List<CornerGroupListModel>,
        item: CornerGroupListModel,
        listPosition: Int,
        subPosition: Int,
        screenName: String?,
        cornerName: String?,
        analytics: FirebaseAnalytics?
    ) {
        item as CornerGroupListModel

        try {
            // Sets the holder's context field before the loop, because bindCornerContent reads it
            // for the screen width and the dp conversions.
            this.context = context
            binding.llCategory.visibility = View.VISIBLE
            binding.clCategory1.visibility = View.VISIBLE

            val cornerGroupItemSize = item.cornerGroupList.size

            // Two or more groups show the second cell, but bindCornerContent may still hide it if
            // the second group has no usable content; groups past the second are not displayed.
            if (cornerGroupItemSize > 1) {
                binding.clCategory2.visibility = View.VISIBLE
            } else {
                binding.clCategory2.visibility = View.GONE
            }

            // 함수형 방식으로 코너 컨텐츠 바인딩
            item.cornerGroupList.forEachIndexed { index, cornerGroupItem ->
                bindCornerContent(
                    cornerGroupItem,
                    item.listAllSize,
                    item.position,
                    index,
                    analytics,
                    screenName
                )
            }
        } catch (e: Exception) {
            // Any exception from binding hides the whole category row rather than leaving it
            // partly filled.
            binding.llCategory.visibility = View.GONE
            binding.clCategory1.visibility = View.GONE
            binding.clCategory2.visibility = View.GONE

            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("VpHolderB002 onBind Exception")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Runs once per group: the when fills at most one cell, but the sizing and margin code after
     * it runs on every call, so a two-group model sets the same layout params twice.
     */
    private fun bindCornerContent(
        item: CornerGroupList,
        cornerItemSize: Int,
        listPosition: Int,
        position: Int,
        analytics: FirebaseAnalytics?,
        screenName: String?
    ) {
        when (position) {
            DEFAULT_INDEX -> {
                with(binding) {
                    // A first group without a detail hides only its own cell, so the second group
                    // still shows.
                    if (item.cornerContentList.firstOrNull()?.detailList.isNullOrEmpty()) {
                        // INVISIBLE rather than GONE keeps the cell's width, so the second cell
                        // stays in its slot.
                        clCategory1.visibility = View.INVISIBLE
                        // return@with leaves only the with block, so the width and margin code
                        // below still runs for this group.
                        return@with
                    }
                    // Indexing [0][0] is guarded by the check above, which confirmed a first
                    // content with a non-empty detail list.
                    val image = item.cornerContentList[0].detailList[0].imageUrl
                    ivImage1.loadImageWithPlaceholder(image)
                    tvName1.text =
                        Utils.brToNewline(item.cornerContentList[0].detailList[0].textCont)
                    with(tvName1) {
                        // Text color, 12dp size, font, padding and centering are set in code on
                        // every bind and override whatever the layout gives tvName1.
                        setTextColor(this.context.getColor(R.color.color_black))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                        setTypeface(
                            ResourcesCompat.getFont(
                                this.context, R.font.pretendard_600
                            )
                        )
                        includeFontPadding = false
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    // listPosition here is the model's position, not the adapter position given to
                    // bind.
                    clCategory1.setOnSingleClickListener(
                        CornerGroupClickHandler(screenName ?: "", this@VpHolderB002, item, listPosition, analytics, DEFAULT_INDEX)
                    )
                }
            }

            1 -> {
                with(binding) {
                    // An empty content list, or a first content without a detail, for the second
                    // group hides clCategory2, overriding the visibility set in bind.
                    item.cornerContentList?.takeIf { it.isNotEmpty() && it[0].detailList.isNotEmpty() }?.let { contentList ->
                        clCategory2.visibility = View.VISIBLE

                        // Reads item.cornerContentList rather than contentList; both are the same
                        // list once takeIf has let it through.
                        val image = item.cornerContentList[0].detailList[0].imageUrl
                        ivImage2.loadImageWithPlaceholder(image)
                        tvName2.text =
                            Utils.brToNewline(item.cornerContentList[0].detailList[0].textCont)
                        // 모든 속성을 한 번에 설정
                        with(tvName2) {
                            setTextColor(this.context.getColor(R.color.color_black))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                            setTypeface(
                                ResourcesCompat.getFont(
                                    this.context, R.font.pretendard_600
                                )
                            )
                            includeFontPadding = false
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                        // Click variant 1 marks the second cell, as DEFAULT_INDEX marks the first.
                        clCategory2.setOnSingleClickListener(
                            CornerGroupClickHandler(screenName ?: "", this@VpHolderB002, item, listPosition, analytics, 1)
                        )
                    } ?: run {
                        clCategory2.visibility = View.GONE
                    }
                }
            }

            else -> {

            }
        }

        // 아이템 간격 좌우 마진 설정
        val screenWidth = Utils.getScreenWidth(context)
        // Each cell gets a fifth of the screen width left after 68dp; for example, a 1080px screen
        // where 68dp is 204px gives (1080 - 204) / 5 = 175px, with integer division dropping any
        // remainder.
        val categoryWidth = (screenWidth - Utils.dpToPx(context, 68f)) / 5

        // 아이템 넓이 설정
        binding.clCategory1.layoutParams =
            LinearLayout.LayoutParams(categoryWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.clCategory2.layoutParams =
            LinearLayout.LayoutParams(categoryWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 좌우 여백 1줄 전체 아이템 간 여백 설정으로 조절
        binding.llCategory.apply {
            layoutParams = LinearLayout.LayoutParams(
                categoryWidth, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {

                // 아이템 갯수가 홀수일 경우 +1
                val endIndex = if (cornerItemSize % 2 == 1) ((cornerItemSize / 2) + 1) else cornerItemSize / 2

                // endIndexPos is the last index when listAllSize items are taken two at a time: 5
                // gives endIndex 3 and endIndexPos 2, 4 gives 2 and 1, and 0, 1 or 2 all give 0.
                val endIndexPos =
                    if (endIndex - 1 <= 0) {
                        0
                    } else if (endIndex <= 0) { // 오류 방지 처리
                        0
                    } else {
                        endIndex - 1
                    }

                // Branches are tried in order, so position 0 always gets only the 16dp left
                // margin, even when endIndexPos is also 0; the last position gets 9dp left and
                // 16dp right, and the rest 9dp left.
                when (listPosition) {
                    0 -> {
                        setMargins(Utils.dpToPx(this@VpHolderB002.context, 16f), 0, 0, 0) // 첫 번째 아이템 좌측 마진
                    }

                    endIndexPos -> {
                        setMargins(
                            Utils.dpToPx(this@VpHolderB002.context, 9f),
                            0,
                            Utils.dpToPx(this@VpHolderB002.context, 16f),
                            0
                        )
                    }

                    else -> {
                        setMargins(Utils.dpToPx(this@VpHolderB002.context, 9f), 0, 0, 0)
                    }
                }
            }
        }
    }
}
