/*
 * Binds a popup item with an image, two title lines from textCont and textCont2, and a flag label
 * from textCont3. The flag is shown only when textCont3 has text, and no dim view is touched here.
 * Clicks on the root layout go to a ViewClickAction built from the popup item, the holder, the
 * position, analytics and click type 2.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import app.clicks.ViewClickAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.PopupListModel
import com.alnedex.halfclub.databinding.ProductF006Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderF006(
    val productBinding: ProductF006Binding,
    val cornerName: String,
    val cornerDesc: String,
    val dataStoreViewModel: DataStoreViewModel,
    val mainViewModel: MainViewModel,
    val dsCode: String

) : BaseViewHolder<PopupListModel>(productBinding) {

    override fun bind(
        context: Context,
        productList: List<PopupListModel>,
        dataModel: PopupListModel,
        position: Int,
        viewType: Int,
        cornerTitle: String?,
        cornerName: String?,
        analytics: FirebaseAnalytics?
    ) {
        // Only imageUrl and textCont through textCont3 are read from the popup item, and each of
        // them may be null.
        val imgUrl = dataModel.popupItem.imageUrl
        val textCont = dataModel.popupItem.textCont
        val textCont2 = dataModel.popupItem.textCont2
        val textCont3 = dataModel.popupItem.textCont3

        with(productBinding) {
            // A null URL skips loading, so the image view keeps whatever it showed before this
            // bind.
            imgUrl?.let { ivImage.loadImageWithPlaceholder(it) }
            //텍스트값
            tvTopTitle.text         = Utils.formatText(textCont)
            tvBottomTitle.text      = Utils.formatText(textCont2)

            // textCont3 drives the flag in this layout. A null or empty value hides the flag;
            // otherwise the text is formatted and the flag is made visible.
            if (textCont3.isNullOrEmpty()) {
                tvFlag.visibility = View.GONE
            } else {
                tvFlag.text = Utils.formatText(textCont3)
                tvFlag.visibility = View.VISIBLE
            }

            // 데이터 바인딩 및 클릭 처리
            clF006.setOnSingleClickListener(
                ViewClickAction(
                    context, dataModel.popupItem, this@VpHolderF006, position, analytics,
                    2
                )
            )
        }
    }
}
