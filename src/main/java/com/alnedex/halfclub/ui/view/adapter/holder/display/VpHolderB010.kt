/*
 * Binds one DetailListPositionModel into an image tile with an optional emblem, a title and
 * subtitle block, and a text color taken from the detail's textCont5. The emblem and the text
 * block are hidden when their data is empty. A tap goes to ClickActionHandler with the detail and
 * the adapter position.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.clicks.ClickActionHandler
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ProductB010Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener

/** 이미지 + 텍스트 노출 */
class VpHolderB010(
    private val binding: ProductB010Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String

) : BaseViewHolder<DetailListPositionModel>(binding) {

    override fun bind(
        context: Context,
        items: List<DetailListPositionModel>,
        item: DetailListPositionModel,
        listPosition: Int,
        subPosition: Int,
        screenName: String?,
        cornerName: String?,
        analytics: FirebaseAnalytics?
    ) {
        item as DetailListPositionModel

        val detail = item.detailList
        val emblem = item.emblemImage

        // Null and empty emblem strings both hide the emblem view; otherwise it is loaded and
        // shown.
        if (emblem.isNullOrEmpty()) {
            binding.ivEmblemImage.visibility = View.GONE
        } else {
            item.emblemImage?.let {
                binding.ivEmblemImage.loadImageWithPlaceholder(it)
            }
            binding.ivEmblemImage.visibility = View.VISIBLE
        }
        binding.ivImage.loadImageWithPlaceholder(detail.imageUrl)

        if (detail.textCont.isEmpty() && detail.textCont2.isEmpty()) {
            // When both texts are empty the block is hidden and tvTitle keeps whatever text an
            // earlier bind left, which stays out of sight.
            binding.llContent.visibility = View.GONE
        } else {
            binding.llContent.visibility = View.VISIBLE
            binding.tvTitle.text = Utils.brToNewline(detail.textCont)
            if (detail.textCont2.isNotEmpty()) {
                binding.tvSubText.text = Utils.brToNewline(detail.textCont2)
                binding.tvSubText.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
                binding.tvSubText.visibility = View.INVISIBLE
            }
        }

        if (detail.textCont5.isNotEmpty()) {
            // A missing leading '#' is added, so "FF0000" and "#FF0000" give the same color;
            // Color.parseColor throws on a value it cannot read, and the catch then falls back to
            // white.
            val color = if (detail.textCont5.startsWith("#")) detail.textCont5 else "#" + detail.textCont5
            try {
                binding.tvTitle.setTextColor(Color.parseColor(color))
                binding.tvSubText.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("VpHolderB010 parseColor Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
                binding.tvTitle.setTextColor(Color.WHITE)
                binding.tvSubText.setTextColor(Color.WHITE)
            }
        } else {
            // White is also the default when no color is given, so text is white unless textCont5
            // parses.
            binding.tvTitle.setTextColor(Color.WHITE)
            binding.tvSubText.setTextColor(Color.WHITE)
        }

        // A null screenName is sent as an empty string.
        binding.clB010.setOnSingleClickListener(
            ClickActionHandler(screenName ?: "", context, detail, this, listPosition, analytics, 2)
        )
    }
}
