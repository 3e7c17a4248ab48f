/*
 * Binds a content banner from the model's single metaItem. The image falls back to noimage_md when
 * its URL is missing. The dim view and copy texts show only when at least one text is present, and
 * the whole banner takes a click. A null metaItem hides the banner and sets no listener.
 */
package com.alnedex.halfclub.ui.view.category.adapter.holder

import android.content.Context
import android.view.View
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.MetaDataModel
import com.alnedex.halfclub.data.model.MetaItem
import com.alnedex.halfclub.databinding.ItemHolderB008Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import app.clicks.ClickHandler

/**
 * 카테고리 컨텐츠 배너 : 이미지와 카피 텍스트 디스플레이
 */
class HolderB008(
    val binding: ItemHolderB008Binding,
    val dsCode: String?
) : BaseViewHolder<MetaDataModel>(binding) {

    override fun bind(
        context: Context,
        items: List<MetaDataModel>,
        item: MetaDataModel,
        position: Int,
        screenIndex: Int,
        dsCode: String?,
        ctgryCd: String?,
        analytics: FirebaseAnalytics?
    ) {
        val bannerItem = item.metaItem

        binding.apply {
            if(bannerItem != null) {
                clB008.visibility = View.VISIBLE

                // 메인 이미지
                val imageUrl = bannerItem.imageUrl
                if(!imageUrl.isNullOrEmpty()) {
                    ivImage.loadImageWithPlaceholder(imageUrl)
                } else  {
                    ivImage.setImageResource(R.drawable.noimage_md)
                }

                // 카피텍스트
                val textCont1 = bannerItem.textCont
                val textCont2 = bannerItem.textCont2

                // 카피 보여주는 케이스 / 안보여 주는 케이스
                if(textCont1.isNullOrEmpty() && textCont2.isNullOrEmpty()) {
                    // Only the dim view is hidden here, and the copy texts keep what they had;
                    // otherwise showCopy shows the dim view and fills both texts.
                    viewDim.visibility = View.GONE
                } else {
                    showCopy(binding, bannerItem)
                }

                // A new ClickHandler is built on each click with the context, the whole model,
                // this holder and 0, and it is run on the clicked view.
                clB008.setOnSingleClickListener { ClickHandler(context, item, this@HolderB008, 0).invoke(it) }
            } else {
                clB008.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the dim view visible and fills both copy lines, even when only one of the two texts is
     * present.
     */
    private fun showCopy(binding: ItemHolderB008Binding, bannerItem: MetaItem) {
        binding.apply {

            viewDim.visibility= View.VISIBLE

            tvCopy1.text = Utils.brToNewline(bannerItem.textCont)
            tvCopy2.text = Utils.brToNewline(bannerItem.textCont2)
        }
    }
}
