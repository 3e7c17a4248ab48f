/*
 * Binds one DetailListPositionModel into a banner with two lines of copy over an image, adding a
 * gradient only when there is copy to show. Text color comes from the detail's textCont4. A tap
 * builds a ClickHandler for the whole model.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.clicks.ClickHandler
import com.alnedex.halfclub.data.model.DetailListPositionModel
import com.alnedex.halfclub.databinding.ProductB013Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener

/** 2줄 텍스트 배너 */
class VpHolderB013(
    private val binding: ProductB013Binding,
    val dsCode: String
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

        binding.ivImage.loadImageWithPlaceholder(item.detailList.imageUrl)

        // 그라데이션 영역
        if (item.detailList.textCont.isNotEmpty() || item.detailList.textCont2.isNotEmpty()) {
            // Either line of copy being non-empty is enough to show the gradient; both empty hide
            // it.
            binding.ivGradient.visibility = View.VISIBLE
        } else {
            binding.ivGradient.visibility = View.GONE
        }

        // Copy is set as given, without the brToNewline call the other holders apply.
        binding.tvCopy1.text = item.detailList.textCont       // 텍스트 1
        binding.tvCopy2.text = item.detailList.textCont2       // 텍스트 2

        if (item.detailList.textCont4.isNotEmpty()) {
            // Uses textCont4, not textCont5 as in the other holders; '#' is added when missing,
            // and a value Color.parseColor cannot read falls back to white.
            val color = if (item.detailList.textCont4.startsWith("#")) item.detailList.textCont4 else "#" + item.detailList.textCont4
            try {
                binding.tvCopy1.setTextColor(Color.parseColor(color))
                binding.tvCopy2.setTextColor(Color.parseColor(color))
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().log("VpHolderB013 parseColor Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
                binding.tvCopy1.setTextColor(Color.WHITE)
                binding.tvCopy2.setTextColor(Color.WHITE)
            }
        } else {
            binding.tvCopy1.setTextColor(Color.WHITE)
            binding.tvCopy2.setTextColor(Color.WHITE)
        }

        // A new ClickHandler is built on each tap and invoked with the clicked view, passing the
        // whole model and variant 8.
        binding.clB015.setOnSingleClickListener { ClickHandler(context, item, this, 8).invoke(it) }
    }
}
