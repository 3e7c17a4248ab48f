/*
 * Binds one DetailListModel into an image tile with a dim overlay, title and subtitle, colors both
 * texts from the detail's textCont5 and wires HolderClickHandler with the detail. It follows the
 * same text and color rules as the other image holders. It also records the latest adapter
 * position in its mutable listPosition field.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB012Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderB012(
    private val binding: ProductB012Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    var listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String

) : BaseViewHolder<DetailListModel>(binding) {

    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        listPosition: Int,
        subPosition: Int,
        screenName: String?,
        cornerName: String?,
        analytics: FirebaseAnalytics?
    ) {
        item as DetailListModel
        val detail = item.detailList
        // Overwrites the constructor value so the field matches the position of the latest bind;
        // the holder itself is passed to HolderClickHandler below.
        this.listPosition = listPosition
        binding.ivImage.loadImageWithPlaceholder(detail.imageUrl)


        // The dim overlay shows when either text is present and hides only when both are empty.
        if (detail.textCont.isEmpty() && detail.textCont2.isEmpty()) {
            binding.ivDim.visibility = View.GONE
        } else {
            binding.ivDim.visibility = View.VISIBLE
        }

        // Title is set on every bind, even when empty, so a recycled holder does not keep old
        // title text.
        binding.tvTitle.text = Utils.brToNewline(detail.textCont)

        if (detail.textCont2.isNotEmpty()) {
            binding.tvSubText.text = Utils.brToNewline(detail.textCont2)
            binding.tvSubText.visibility = View.VISIBLE
        } else {
            // An empty subtitle is only hidden; its previous text stays in the view, since only
            // visibility changes here.
            binding.tvSubText.visibility = View.INVISIBLE
        }

        if (detail.textCont5.isNotEmpty()) {
            // '#' is prepended when missing; a value Color.parseColor cannot read makes it throw
            // and both texts turn white, the same as when textCont5 is empty.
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
            binding.tvTitle.setTextColor(Color.WHITE)
            binding.tvSubText.setTextColor(Color.WHITE)
        }

        // Click variant 1, with the detail rather than the whole model.
        binding.clB012.setOnSingleClickListener(
            HolderClickHandler(screenName, context, detail, this, listPosition, analytics, cornerName, 1)
        )
    }
}
