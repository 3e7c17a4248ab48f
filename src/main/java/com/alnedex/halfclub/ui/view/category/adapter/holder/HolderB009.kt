/*
 * Binds the HOT BRAND block: a fixed title over up to four brand slots. Each slot is filled from
 * the metaItem at the same index with an image and the dispDesc name. When the item has a linkUrl,
 * a LinkClickAction goes on both the image and the name. A null or empty list hides the block, and
 * items past index 3 are not shown.
 */
package com.alnedex.halfclub.ui.view.category.adapter.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.MetaDataModel
import com.alnedex.halfclub.databinding.ItemHolderB009Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import app.clicks.LinkClickAction

/*
* HOT BRAND : 브랜드 최대 4개 디스플레이
* */
class HolderB009(
    val binding: ItemHolderB009Binding,
    val dsCode: String?
) : BaseViewHolder<MetaDataModel>(binding) {

    var context: Context? = null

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
        this.context = context

        binding.apply {
            // The title is a fixed string and doesn't come from the model.
            tvTitle.text = "HOT BRAND"
            val metaItems = item.metaItems

            if(metaItems.isNullOrEmpty()) {
                clB009.visibility = View.GONE
            } else {
                clB009.visibility = View.VISIBLE

                // The when has branches only for 0 to 3, so a fifth or later item falls through
                // without effect; with fewer than four items, this bind leaves the remaining slots
                // untouched.
                metaItems.forEachIndexed { i, metaItem ->
                    when (i) {
                        0 -> {
                            // 브랜드 이미지
                            val imageUrl = metaItem.imageUrl
                            // A missing or empty URL shows noimage_md instead of a loaded image.
                            if (!imageUrl.isNullOrEmpty()) {
                                ivBrandImage1.loadImageWithPlaceholder(imageUrl)
                            } else {
                                ivBrandImage1.setImageResource(R.drawable.noimage_md)
                            }

                            // 브랜드 명
                            tvBrandName1.text = metaItem.dispDesc

                            // 브랜드 링크
                            ivBrandImage1.setOnClickListener(null)
                            tvBrandName1.setOnClickListener(null)
                            // Both listeners are cleared just before this, so a reused slot loses
                            // any link from an earlier item when this item has no linkUrl; with a
                            // linkUrl, bindBrandLink sets both again.
                            metaItem.linkUrl?.let {
                                bindBrandLink(ivBrandImage1, tvBrandName1, it)
                            }
                        }

                        // Index 1 repeats index 0's steps on ivBrandImage2 and tvBrandName2: image
                        // or noimage_md, then the name, then clearing and rebinding the link.
                        1 -> {
                            // 브랜드 이미지
                            val imageUrl = metaItem.imageUrl
                            if (!imageUrl.isNullOrEmpty()) {
                                ivBrandImage2.loadImageWithPlaceholder(imageUrl)
                            } else {
                                ivBrandImage2.setImageResource(R.drawable.noimage_md)
                            }

                            // 브랜드 명
                            tvBrandName2.text = metaItem.dispDesc

                            // 브랜드 링크
                            ivBrandImage2.setOnClickListener(null)
                            tvBrandName2.setOnClickListener(null)
                            metaItem.linkUrl?.let {
                                bindBrandLink(ivBrandImage2, tvBrandName2, it)
                            }
                        }

                        // Index 2 fills the third pair of views the same way.
                        2 -> {
                            // 브랜드 이미지
                            val imageUrl = metaItem.imageUrl
                            if (!imageUrl.isNullOrEmpty()) {
                                ivBrandImage3.loadImageWithPlaceholder(imageUrl)
                            } else {
                                ivBrandImage3.setImageResource(R.drawable.noimage_md)
                            }

                            // 브랜드 명
                            tvBrandName3.text = metaItem.dispDesc

                            // 브랜드 링크
                            ivBrandImage3.setOnClickListener(null)
                            tvBrandName3.setOnClickListener(null)
                            metaItem.linkUrl?.let {
                                bindBrandLink(ivBrandImage3, tvBrandName3, it)
                            }
                        }

                        // Index 3 fills the last pair of views, so at most four brands ever
                        // appear.
                        3 -> {
                            // 브랜드 이미지
                            val imageUrl = metaItem.imageUrl
                            if (!imageUrl.isNullOrEmpty()) {
                                ivBrandImage4.loadImageWithPlaceholder(imageUrl)
                            } else {
                                ivBrandImage4.setImageResource(R.drawable.noimage_md)
                            }

                            // 브랜드 명
                            tvBrandName4.text = metaItem.dispDesc

                            // 브랜드 링크
                            ivBrandImage4.setOnClickListener(null)
                            tvBrandName4.setOnClickListener(null)
                            // As in the other slots, the link is bound whenever linkUrl isn't
                            // null; an empty string still gets bound.
                            metaItem.linkUrl?.let {
                                bindBrandLink(ivBrandImage4, tvBrandName4, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the same URL on the image and the name, passing 0 for the image and 1 for the name as
     * the last argument; each view gets its own LinkClickAction.
     */
    fun bindBrandLink(imageView: ImageView, nameView: TextView, linkUrl: String) {
        imageView.setOnSingleClickListener(LinkClickAction(this@HolderB009, linkUrl, 0))
        nameView.setOnSingleClickListener(LinkClickAction(this@HolderB009, linkUrl, 1))
    }
}
