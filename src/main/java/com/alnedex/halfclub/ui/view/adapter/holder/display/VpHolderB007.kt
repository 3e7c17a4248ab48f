/*
 * Binds one DetailListModel into a single-image banner: image, title and subtitle from the detail,
 * an ad flag, a text color picked from a fixed code, and a click handler on the whole banner. All
 * work happens in bind, and every view it touches is set again on each call, so a recycled holder
 * shows only the new item.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB007Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/** 단일 이미지 코너 */
class VpHolderB007(
    private val binding: ProductB007Binding,
    val cornerTitle: String,
    val cornerName: String,
    val cornerDesc: String,
    val listPosition: Int,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val dsCode: String,

    val itemPosition: Int,
    val tabPosition: () -> Int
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

        binding.ivBanner.loadImageWithPlaceholder(item.detailList.imageUrl)
        binding.tvTitle.text = Utils.brToNewline(item.detailList.textCont)
        binding.tvSubTitle.text = Utils.brToNewline(item.detailList.textCont2)

        // Only the exact string "Y" shows the ad flag; any other value, including null or lower
        // case, hides it.
        if (item.detailList.adYn == "Y") {
            binding.tvAdFlag.visibility = View.VISIBLE
        } else {
            binding.tvAdFlag.visibility = View.GONE
        }

        try {
            // Only "WH" gives white text; "BK" and every other or missing code fall back to black.
            when (item.detailList.fontColor) {
                "WH" -> {
                    binding.tvTitle.setTextColor(Color.WHITE)
                    binding.tvSubTitle.setTextColor(Color.WHITE)
                }

                "BK" -> {
                    binding.tvTitle.setTextColor(Color.BLACK)
                    binding.tvSubTitle.setTextColor(Color.BLACK)
                }

                else -> {
                    binding.tvTitle.setTextColor(Color.BLACK)
                    binding.tvSubTitle.setTextColor(Color.BLACK)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("VpHolderB007 onBind parseColor Exception")
            FirebaseCrashlytics.getInstance().recordException(e)
            // The catch also falls back to black, so both texts end up black whenever white was
            // not chosen.
            binding.tvTitle.setTextColor(Color.BLACK)
            binding.tvSubTitle.setTextColor(Color.BLACK)
        }


        // Passes the adapter's screenName and cornerName as given, possibly null, with click
        // variant 0.
        binding.clB007.setOnSingleClickListener(
            HolderClickHandler(screenName, context, item, this, listPosition, analytics, cornerName, 0)
        )
    }
}
