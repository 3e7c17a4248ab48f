/*
 * Binds one detail entry of the B010 banner. It loads the entry's image and picks title and
 * subtitle text from primary or fallback fields, passing each through Utils.brToNewline. Taps
 * anywhere on the item go to a ClickActionHandler.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import app.clicks.ClickActionHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ItemHolderB010DetailBinding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

class HolderB010Detail(
    private val binding: ItemHolderB010DetailBinding,
    dataStoreViewModel: DataStoreViewModel,
    val dsCode: String
) :
    BaseViewHolder<DetailListModel>(binding) {
    override fun bind(
        context: Context,
        items: List<DetailListModel>,
        item: DetailListModel,
        position: Int,
        columnCount: Int,
        mode: String?,
        label: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        val data = ((item as DetailListModel))
        // 이미지 출력
        binding.ivImage.loadImageWithPlaceholder(data.detailList.imageUrl)
        // Title
        if(data.detailList.textCont.trim().length > 0){
            binding.tvTitle.text = Utils.brToNewline(data.detailList.textCont)
            binding.tvTitle.visibility = View.VISIBLE
        } else if(data.detailList.textCont3.isNotEmpty()) {
            binding.tvTitle.text = Utils.brToNewline(data.detailList.textCont3)
            binding.tvTitle.visibility = View.VISIBLE
        }else{
            binding.tvTitle.visibility = View.INVISIBLE
        }
        // Sub Title
        if(data.detailList.textCont2.trim().length > 0){
            binding.tvSubTitle.text = Utils.brToNewline(data.detailList.textCont2)
            binding.tvSubTitle.visibility = View.VISIBLE
        } else if(data.detailList.textCont4.isNotEmpty()) {
            binding.tvSubTitle.text = Utils.brToNewline(data.detailList.textCont4)
            binding.tvSubTitle.visibility = View.VISIBLE
        }else{
            binding.tvSubTitle.visibility = View.INVISIBLE
        }

        // 이미지 클릭
        binding.clB010Detail.setOnSingleClickListener(
            ClickActionHandler(
                mode,
                context,
                data,
                this,
                position,
                firebaseAnalytics,
                1
            )
        )
    }
}
