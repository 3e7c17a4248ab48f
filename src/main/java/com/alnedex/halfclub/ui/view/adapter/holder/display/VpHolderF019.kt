/*
 * Binds a popup item the same way as the three-line popup layout. It loads the image if the URL is
 * present, fills top, middle and bottom titles from textCont through textCont3, and shows a flag
 * only for a non-empty textCont4. The dim view stays visible while at least one of the four texts
 * is non-empty. Clicks on the root layout are handed to a ViewClickAction with the popup item, the
 * holder, the position, analytics and click type 3.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.view.View
import app.clicks.ViewClickAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.PopupListModel
import com.alnedex.halfclub.databinding.ProductF019Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

class VpHolderF019(
    val productBinding: ProductF019Binding,
    val cornerName: String,
    val cornerDesc: String,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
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
        // These popup fields are nullable, which is why the image load uses a null check and the
        // flag and dim checks use isNullOrEmpty.
        val imgUrl = dataModel.popupItem.imageUrl
        val textCont = dataModel.popupItem.textCont
        val textCont2 = dataModel.popupItem.textCont2
        val textCont3 = dataModel.popupItem.textCont3
        val textCont4 = dataModel.popupItem.textCont4

        with(productBinding) {
            //이미지
            imgUrl?.let { ivImage.loadImageWithPlaceholder(it) }
            //텍스트값
            tvTopTitle.text         = Utils.formatText(textCont)
            tvMiddleTitle.text      = Utils.formatText(textCont2)
            tvBottomTitle.text      = Utils.formatText(textCont3)

            // Both branches set the flag's visibility, so reusing the holder for an item without
            // textCont4 hides a flag left from an earlier item.
            if (textCont4.isNullOrEmpty()) {
                tvFlag.visibility = View.GONE
            } else {
                tvFlag.text = Utils.formatText(textCont4)
                tvFlag.visibility = View.VISIBLE
            }

            // 데이터 바인딩 및 클릭 처리
            clF019.setOnSingleClickListener(
                ViewClickAction(
                    context, dataModel.popupItem, this@VpHolderF019, position, analytics,
                    3
                )
            )

            // For example, if only textCont2 is non-empty the dim view is shown; it disappears
            // only when all four texts are null or empty.
            if ((!textCont.isNullOrEmpty()) || (!textCont2.isNullOrEmpty()) ||
                (!textCont3.isNullOrEmpty()) || (!textCont4.isNullOrEmpty())
            ) {
                viewDim.visibility = View.VISIBLE
            } else {
                viewDim.visibility = View.GONE
            }
        }
    }
}
