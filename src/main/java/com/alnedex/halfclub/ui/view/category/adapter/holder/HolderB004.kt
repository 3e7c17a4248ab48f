/*
 * Binds one category banner tile. It sizes the tile to a fixed 64 by 76 dp, loads the image with a
 * placeholder, shows the text and attaches a ViewClickAction to the tile.
 */
package com.alnedex.halfclub.ui.view.category.adapter.holder

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.CategoryBannerItem
import com.alnedex.halfclub.databinding.ItemHolderB004Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import app.clicks.ViewClickAction

/**
 * 카테고리 배너 아이템 : 이미지/텍스트 디스플레이
 */
class HolderB004(
    val binding: ItemHolderB004Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String?,
    val gnbList: ArrayList<*>?) :
    BaseViewHolder<CategoryBannerItem>(binding) {

    override fun bind(
        context: Context,
        items: List<CategoryBannerItem>,
        item: CategoryBannerItem,
        position: Int,
        screenIndex: Int,
        menuCode: String?,
        ctgryCd: String?,
        analytics: FirebaseAnalytics?
    ) {
        // Both sizes are converted from dp to pixels before they reach the layout params.
        val width = Utils.dpToPx(context, 64.0f) // 아이템 가로길이
        val height = Utils.dpToPx(context, 76.0f) // 아이템 세로길이

        binding.apply {
            clLayout.apply {
                // The list size and this position go in so the tile's layout params can depend on
                // where it sits in the list.
                layoutParams = Utils.createItemLayoutParams(context, width, height, items.size, position, 16.0f, 3.0f)
            }

            ivBannerImg.loadImageWithPlaceholder(item.imageUrl)
            tvName.text = item.text
            // The click action gets the item, this holder, the context, the bind position and the
            // analytics instance.
            clLayout.setOnSingleClickListener(
                ViewClickAction(
                    item,
                    this@HolderB004,
                    context,
                    position,
                    analytics)
            )
        }
    }
}
