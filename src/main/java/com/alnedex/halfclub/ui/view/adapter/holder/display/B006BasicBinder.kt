/*
 * Fills one B006 banner row and sets up its tap action. It loads the banner image and shows the
 * title and subtitle text with br tags turned into newlines. The text colour is picked from the
 * item's fontColor code. A click listener is attached that carries this binder's constructor
 * values unchanged. The binder implements Function3, so it can be handed over wherever a (binding,
 * model, index) callback is expected. Each call works only on the binding and model it is given,
 * so one binder can fill any number of rows.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.databinding.ProductB006Binding
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.ixderex.common.ext.gone
import com.ixderex.common.ext.visible

class B006BasicBinder(
    private val sourceName: String?,
    private val context: Context,
    private val pageName: String?,
    private val screenName: String?,
    private val holder: HolderB006,
    private val items: ArrayList<DetailListModel>,
    private val listName: String?,
    private val position: Int,
    private val analytics: FirebaseAnalytics?,
    private val dsCode: String?,
) : Function3<ProductB006Binding, DetailListModel, Int, Unit> {
    override fun invoke(
        binding: ProductB006Binding,
        model: DetailListModel, index: Int
    ) {
        binding.ivBanner.loadImageWithPlaceholder(model.detailList.imageUrl)
        binding.tvTitle.text = Utils.brToNewline(model.detailList.textCont)
        val textCount = Utils.brToNewline(model.detailList.textCont2)
        binding.tvSubTitle.text = textCount
        // The subtitle is gone, not just blank, when its converted text is empty, so it takes no
        // space under the title.
        if (textCount.isEmpty()) {
            binding.tvSubTitle.gone()
        } else {
            binding.tvSubTitle.visible()
        }

        try {
            model.detailList.fontColor.let {
                // Only "WH" gives white text; "BK", null and any other code give black, so black
                // is the default and both views get a colour on every bind.
                if (it == "WH") {
                    binding.tvTitle.setTextColor(Color.WHITE)
                    binding.tvSubTitle.setTextColor(Color.WHITE)
                } else if (it == "BK") {
                    binding.tvTitle.setTextColor(Color.BLACK)
                    binding.tvSubTitle.setTextColor(Color.BLACK)
                } else {
                    binding.tvTitle.setTextColor(Color.BLACK)
                    binding.tvSubTitle.setTextColor(Color.BLACK)
                }
            }
        } catch (e: java.lang.Exception) {
            // After any failure, both texts are set to black, the same as the default branch, so
            // the row never keeps an unset colour.
            e.printStackTrace()
            Log.e("HolderB006 onBind parseColor Exception", e.toString())
            binding.tvTitle.setTextColor(Color.BLACK)
            binding.tvSubTitle.setTextColor(Color.BLACK)
        }

        // A fresh listener is built on every bind, so a tap acts on the model bound last rather
        // than on one bound earlier to the same views.
        binding.clB006.setOnSingleClickListener(
            B006ClickListener(
                sourceName = sourceName,
                context = context,
                model = model,
                screenName = screenName,
                pageName = pageName,
                holder = holder,
                items = items,
                listName = listName,
                position = position,
                analytics = analytics,
                dsCode = dsCode
            )
        )
    }
}
