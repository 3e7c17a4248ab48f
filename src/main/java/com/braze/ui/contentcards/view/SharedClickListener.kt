/*
 * Routes one View click to the branch picked by actionType, casting the untyped holder, data and
 * model to the types that branch expects; if the caller passes objects of other types, the casts
 * throw ClassCastException. Branches 2 and 4 through 22 share one shape: read membership from the
 * holder's dataStoreViewModel, flip the binding's ivLike selection only for members, then hand a
 * product number or brand code to a listener. Types 0 and 1 forward Braze content-card and
 * in-app-message clicks, and type 3 opens a web view. Any other number opens a product page from a
 * dialog, logs the click twice and dismisses the dialog.
 */
package com.braze.ui.contentcards.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.actions.UriAction
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.InAppMessageCloser
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.BestBrandModel
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.data.model.BrandProductItem
import com.alnedex.halfclub.data.model.BrandShop
import com.alnedex.halfclub.data.model.CornerList
import com.alnedex.halfclub.data.model.DetailListModel
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.data.model.ProductList
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.data.model.SimilarProductModel
import com.alnedex.halfclub.databinding.ItemHolderBestBrandBinding
import com.alnedex.halfclub.databinding.LayoutBrandBinding
import com.alnedex.halfclub.databinding.LayoutBrandProductLankBinding
import com.alnedex.halfclub.databinding.LayoutProductGridTripleBinding
import com.alnedex.halfclub.databinding.ProductHorizontalItemBinding
import com.alnedex.halfclub.databinding.ProductP011Binding
import com.alnedex.halfclub.databinding.ProductP033Binding
import com.alnedex.halfclub.databinding.ProductP050Binding
import com.alnedex.halfclub.ui.view.FavoriteBrandFunction
import com.alnedex.halfclub.ui.view.adapter.holder.best.BestBrandHolder
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP013Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP038Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP039
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP039Detail
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP042
import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP050
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP007
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP011
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP018
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP019
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP033
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP044
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP050
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP051
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP052
import com.alnedex.halfclub.ui.view.adapter.holder.display.VpHolderP060
import com.alnedex.halfclub.ui.view.dialog.EndDialogFragment
import com.alnedex.halfclub.util.Utils

/**
 * Shared click listener; [actionType] selects how [holder], [data] and [model] are interpreted.
 */
class SharedClickListener(
    private val holder: Any,
    private val data: Any,
    private val model: Any,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * Reads the four constructor values again on every tap, so the same listener can fire many
     * times and each like branch flips the icon once per tap. Any actionType outside 0 to 22 falls
     * through to the else branch, which needs a CornerList holder.
     */
    override fun onClick(parentView: View) {
        when (actionType) {
            // Type 0 is a content card's click: the card logs it and its URI action runs in the
            // clicked view's context.
            0    -> {
                // The cast returns nothing that is used, but it throws before logClick runs when
                // holder is not a BaseContentCardView, so a wrong holder stops the whole click.
                holder as BaseContentCardView<*>
                (data as Card).logClick()
                (model as UriAction).execute(parentView.context)
            }

            // Type 1 is an in-app message button's click, handed to the wrapper's lifecycle
            // listener with a closer for the message.
            1    -> with(holder as DefaultInAppMessageViewWrapper) {
                inAppMessageViewLifecycleListener.onButtonClicked(
                    InAppMessageCloser(this),
                    data as MessageButton,
                    model as IInAppMessageImmersive
                )
            }

            // Membership is read before the icon changes. Only members see the flip, and the state
            // passed on below is the icon's state after that flip.
            2    -> with(holder as BestBrandHolder) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ItemHolderBestBrandBinding
                if (isMember) {
                    // Example: a member taps while ivLike is unselected, so it becomes selected
                    // and FavoriteBrandFunction gets true. A non-member's icon stays unselected,
                    // so false is passed.
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BestBrandModel).bestBrand.brandCd?.let { brandCd ->
                    Utils.checkLoginThen(
                        brandLikeListener.fragment.requireContext(),
                        brandLikeListener.fragment.customDialog,
                        brandLikeListener.fragment.dataStoreViewModel,
                        FavoriteBrandFunction(
                            brandCd,
                            data.ivLike.isSelected,
                            brandLikeListener.fragment,
                            0
                        )
                    )
                }
            }

            // Type 3 reverses the usual roles: holder is the Context and model is the
            // BestBrandHolder, which supplies only its page name. The two empty strings fill the
            // same slots that the default branch fills with the corner values.
            3    -> with(holder as Context) {
                Utils.startWebView(
                    this, (data as BestBrandModel).bestBrand.appUrl, "", "",
                    (model as BestBrandHolder).pageName
                )
            }

            // The product like branches, 4, 5, 6, 11 and 13 to 22, pass only the product number to
            // their listener, never the icon state, unlike the brand branches.
            4    -> with(holder as BestBrandHolder) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP050Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // The listener receives prdNo as a String, whatever numeric type BrandProductItem
                // declares it with.
                productLikeListener.onProductLikeClicked((model as BrandProductItem).prdNo.toString())
            }

            5    -> with(holder as HolderP013) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutProductGridTripleBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                productLikeClickListener.onProductLikeClicked((model as ProductSummary).prdNo.toString())
            }

            6    -> with(holder as HolderP013Detail) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutProductGridTripleBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // The product number sits two levels down, at detailList.productSummary, rather
                // than on the model itself.
                productLikeClickListener.onProductLikeClicked((model as DetailListModel).detailList.productSummary.prdNo.toString())
            }

            7    -> with(holder as HolderP038) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutBrandBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BrandShop).brandCd?.let {
                    // The brand branches, 7 to 10 and 12, pass the brand code and the toggled
                    // state together. Nothing is sent when brandCd is null. When brandCd is set,
                    // the listener must be set too, or the !! throws NullPointerException.
                    onBrandLikeClickListener!!.onBrandLikeClick(it, data.ivLike.isSelected)
                }
            }

            8    -> with(holder as HolderP038Detail) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutBrandBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BrandShop).brandCd?.let {
                    // This branch reads brandLikeListener, while the other brand branches read
                    // onBrandLikeClickListener.
                    brandLikeListener!!.onBrandLikeClick(it, data.ivLike.isSelected)
                }
            }

            9    -> with(holder as HolderP039) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutBrandBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BrandShop).brandCd?.let {
                    onBrandLikeClickListener!!.onBrandLikeClick(it, data.ivLike.isSelected)
                }
            }

            10   -> with(holder as HolderP039Detail) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutBrandBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BrandShop).brandCd?.let {
                    onBrandLikeClickListener!!.onBrandLikeClick(it, data.ivLike.isSelected)
                }
            }

            11   -> with(holder as HolderP042) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as LayoutProductGridTripleBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                onProductLikeClickListener.onProductLikeClicked((model as BestProductDTO).prdNo.toString())
            }

            12   -> with(holder as HolderP050) {
                val isMember = Utils.isMember(dataStoreViewModel)
                // The binding here is LayoutBrandProductLankBinding, but the toggle and the brand
                // callback follow the same steps as the LayoutBrandBinding branches.
                data as LayoutBrandProductLankBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                (model as BrandShop).brandCd?.let {
                    onBrandLikeClickListener!!.onBrandLikeClick(it, data.ivLike.isSelected)
                }
            }

            13   -> with(holder as VpHolderP007) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP033Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // With the safe call, a null listener means the icon may still flip for members,
                // but no one is told about the like.
                onProductLikeClickListener?.onProductLikeClicked((model as ProductSummary).prdNo.toString())
            }

            14   -> with(holder as VpHolderP011) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP011Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                onProductLikeClickListener?.onProductLikeClicked((model as ProductSummary).prdNo.toString())
            }

            15   -> with(holder as VpHolderP018) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP033Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                onProductLikeClickListener?.onProductLikeClicked((model as BestProductDTO).prdNo.toString())
            }

            16   -> with(holder as VpHolderP019) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP011Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                onProductLikeClickListener?.onProductLikeClicked((model as BestProductDTO).prdNo.toString())
            }

            17   -> with(holder as VpHolderP033) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP033Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // When product is null, no product number exists and the listener is not called.
                (model as SimilarProductModel).product?.let { product ->
                    likeClickListener?.onProductLikeClicked(product.prdNo.toString())
                }
            }

            18   -> with(holder as VpHolderP044) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP033Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // This branch checks for a null listener explicitly and writes a debug log line
                // when it is missing, instead of skipping the call silently.
                if (likeClickListener != null) {
                    likeClickListener!!.onProductLikeClicked((model as BestProductDTO).prdNo.toString())
                } else {
                    Log.d("dev0001", "VpHolderP044 onProductLikeClickListener null")
                }
            }

            19   -> with(holder as VpHolderP050) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductP050Binding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // This is the same product like step, with the number taken from a ProductList
                // model.
                likeClickListener?.onProductLikeClicked((model as ProductList).prdNo.toString())
            }

            20   -> with(holder as VpHolderP051) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductHorizontalItemBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                likeClickListener?.onProductLikeClicked((model as ProductSummary).prdNo.toString())
            }

            21   -> with(holder as VpHolderP052) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductHorizontalItemBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                // Branches 21 and 22 both read prdNo from a PlanProductList, each through its own
                // holder type.
                likeClickListener?.onProductLikeClicked((model as PlanProductList).prdNo.toString())
            }

            22   -> with(holder as VpHolderP060) {
                val isMember = Utils.isMember(dataStoreViewModel)
                data as ProductHorizontalItemBinding
                if (isMember) {
                    data.ivLike.isSelected = !data.ivLike.isSelected
                }
                likeClickListener?.onProductLikeClicked((model as PlanProductList).prdNo.toString())
            }

            else -> with(holder as CornerList) {
                // slotTitle and slotName go to startWebView; slotTitle is also the label of both click
                // events below.
                val slotTitle = cornerDesc
                val slotName = dispCornerNm
                data as EndDialogFragment
                // requireContext sits outside both try blocks. It throws IllegalStateException if
                // the dialog fragment is not attached to a context, and that ends the click before
                // the web view opens.
                val context = data.requireContext()
                val prd = model as ProductSummary
                // The web view opens before any logging, so a failure in either logging block
                // below cannot stop the navigation.
                Utils.startWebView(context, prd.prdDtlUrl, slotTitle, slotName, "home")
                try {
                    val params = Bundle()
                    params.putString("click_location", "Close")
                    params.putString("click_label", slotTitle)
                    params.putString("click_index", "1")
                    // The product number is converted to a String, which is the form the bundle
                    // field takes.
                    params.putString("event_item_id", prd.prdNo.toString() + "")
                    params.putString("event_item_name", prd.prdNm)
                    val mnm = HalfApplication.instance.mnmSet
                    // When mnmSet is null or empty, a fixed default partner id is sent instead, so
                    // the bundle always carries a partner_id.
                    if (mnm != null && mnm != "") params.putString("partner_id", mnm) else params.putString(
                        "partner_id", "h_hybrid_m"
                    )
                    params.putString("platform_type", "Mobile_Android")
                    // If the dialog has no analytics instance, this event is skipped, but the
                    // local database event below is still sent.
                    if (data.analytics != null) {
                        data.analytics!!.logEvent("click_popup", params)
                    }
                } catch (e: java.lang.Exception) {
                    // A failure while building or logging the bundle is reported and swallowed, so
                    // the local event and the dismiss still run.
                    androidx.recyclerview.widget.AppHelpers.reportException(e, "EndPopupDialogFragment FirebaseAnalytics Exception", e)
                }
                try {
                    // The positional fields mirror the analytics bundle: "Close" as location,
                    // slotTitle as label, "1" as index, then product number and name.
                    Utils.sendLocalDbClickEvent(
                        data.requireActivity(),
                        "click_popup",
                        "",
                        "",
                        "",
                        "",
                        "Close",
                        slotTitle,
                        "1",
                        "",
                        prd.prdNo.toString() + "",
                        prd.prdNm,
                        "",
                        "",
                        "",
                        "",
                        data.dataStoreViewModel,
                        data.mainViewModel,
                        HalfApplication.instance.referrerCode,
                        HalfApplication.instance.referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // This catch is separate from the first one, so a failure in one logging step
                    // does not skip the other.
                    androidx.recyclerview.widget.AppHelpers.reportException(e, "EndDialogFragment setLocalDBClickEvent FirebaseAnalytics Exception", e)
                }
                // Dismiss runs last. It is reached even when either logging step throws an
                // Exception, so the dialog closes once the product page has been opened.
                data.dismiss()
            }
        }
    }
}
