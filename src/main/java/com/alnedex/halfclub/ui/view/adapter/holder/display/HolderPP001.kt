/*
 * Renders a planned-product corner as a vertical list of up to twelve groups. Each group is a
 * banner with title text and, when at least two plan products are present, a pair of product
 * cards. bind saves the context and adapter position and clears llProduct. It then inflates one
 * ProductPp001Binding per group and fills it from that group's first content entry: a type "15"
 * detail supplies the banner text and image, and type "07" details supply the products.
 * bindProductItem fills each card, click listeners go on the banner, images and text blocks, and
 * trackProductClick and openLink read the context and position saved by bind, so they must run
 * after it.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.CornerListModel
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.PlanProductList
import com.alnedex.halfclub.databinding.ItemHolderPp001Binding
import com.alnedex.halfclub.databinding.ProductPp001Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadCenterImage
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * 기획상품001
 */

class HolderPP001(
    private val itemBinding: ItemHolderPp001Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    private val dataStoryCode: String?
) : BaseViewHolder<CornerListModel>(itemBinding) {

    /**
     * Set on every bind. It is lateinit, so calling bindProductItem, trackProductClick or openLink
     * before the first bind would throw.
     */
    lateinit var context: Context
    /**
     * Adapter position from the last bind. trackProductClick reports it as position + 1, so the
     * first row is logged as 1.
     */
    private var position = 0
    override fun bind(
        context: Context,
        items: List<CornerListModel>,
        model: CornerListModel,
        position: Int,
        sliderPageNumber: Int,
        cornerDesc: String?,
        firstTag: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        this.position = position


        val corner = model.cornerList
        val logPrint = cornerDesc == "29944"
        val headTitleModel = corner.cornerTitle


        //공통 타이틀 설정
        Utils.bindHeaderTitle(context, headTitleModel, itemBinding.incHeader)

        // Takes only the first content entry of each group. first() throws if any group's
        // cornerContentList is empty, so every group must carry at least one entry.
        val shorts = model.cornerList.cornerGroupList.map { it.cornerContentList.first() }

        // Clears groups left from an earlier bind of this recycled holder; without it the old
        // groups would pile up above the new ones.
        itemBinding.llProduct.removeAllViews()

        val dispCornerNm = corner.dispCornerNm
        val cornerDescription = corner.cornerDesc

        // Groups from index 12 onward are skipped, so at most twelve are inflated.
        shorts.forEachIndexed { index, cornerContentList ->
            if (index < 12) {
                // Counts every group, including any past the twelfth, so the zero-padding case
                // below depends on the full list size.
                val totalIte = shorts.size
                //---------------------------------------------------------------------------
                // 1. 외부 레이아웃 추가
                //---------------------------------------------------------------------------
                val cornerTitle = model.cornerList.cornerTitle
                // Inflated without a parent. It joins llProduct only through the addView at the
                // end of the two-product branch.
                val productBinding = ProductPp001Binding.inflate(
                    itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                )
                // Adds 32dp of bottom spacing between groups and none after the group at the last
                // index. With three groups, indices 0 and 1 get 32dp and index 2 gets 0.
                val supple = if (index == totalIte - 1) 0f else 32f
                productBinding.clProductPp001.setPadding(
                    0,
                    0,
                    0,
                    Utils.dpToPx(this.context, supple)
                )

                //---------------------------------------------------------------------------
                // 2. 내부 레이아웃 추가
                //---------------------------------------------------------------------------
                var detail: DetailList? = null
                // Collects products from every type "07" detail of this entry, in detail order.
                val products = mutableListOf<PlanProductList>()

                // If several type "15" details are present, the last one seen becomes the banner
                // detail.
                cornerContentList.detailList.forEach { detailItem ->
                    when (detailItem.contsTypCd) {
                        "15" -> {
                            detail = detailItem
                        }

                        "07" -> {
                            // A "07" detail adds its products only when it has two or more, and
                            // one with a single product is skipped entirely. For example, details
                            // with 1 and 3 products give a list of 3.
                            if (!detailItem.planProductList.isNullOrEmpty() && (detailItem.planProductList?.size
                                    ?: 0) > 1
                            ) {
                                detailItem.planProductList?.let { planProductList ->
                                    products.addAll(planProductList)
                                }

                            }
                        }
                    }
                }


                // PlanProduct가 최소 2개 이상일 때만 내부 추가
                val showProducts = products.size >= 2
                // Only the first two collected products are shown, and any further ones are
                // ignored.
                val firstProduct = products.getOrNull(0)
                val secondProduct = products.getOrNull(1)


                //---------------------------------------------------------------------------
                // 3. 데이터 설정
                //---------------------------------------------------------------------------
                //타이틀
                productBinding.tvContentTitle.text = detail?.textCont ?: ""
                //서브타이틀
                productBinding.tvContentSubTitle.text = detail?.textCont2 ?: ""

                //배너 이미지
                detail?.imageUrl?.let { imageUrl ->
                    productBinding.ivBanner.loadCenterImage(imageUrl)
                }


                //---------------------------------------------------------------------------
                // 3-1. 어두운필터
                //---------------------------------------------------------------------------
                productBinding.ivBannerDim.visibility =
                    if ((detail?.textCont ?: "").isBlank() && (detail?.textCont2
                            ?: "").isBlank()
                    ) View.GONE else View.VISIBLE

                //---------------------------------------------------------------------------
                // 4. 내부레이아웃 숨김
                //---------------------------------------------------------------------------
                if (!showProducts) {
                    // With fewer than two products the group's root never reaches addView. The
                    // whole group, banner and dim filter included, is therefore left out of
                    // llProduct.
                    productBinding.clItem.visibility = View.GONE
                } else {
                    // showProducts guarantees at least two entries, so the !! on firstProduct and
                    // secondProduct below cannot fail here.
                    productBinding.clItem.visibility = View.VISIBLE

                    //---------------------------------------------------------------------------
                    // 5. 내부레이아웃 데이터 설정
                    //---------------------------------------------------------------------------
                    // 첫번째 상품
                    bindProductItem(
                        productBinding.ivItem1,
                        productBinding.tvItemTitle1,
                        productBinding.tvItemSubTitle1,
                        productBinding.tvPrice1,
                        productBinding.tvPriceUnit1,
                        productBinding.tvDiscount1,
                        firstProduct!!
                    )

                    // 두번째 상품
                    bindProductItem(
                        productBinding.ivItem2,
                        productBinding.tvItemTitle2,
                        productBinding.tvItemSubTitle2,
                        productBinding.tvPrice2,
                        productBinding.tvPriceUnit2,
                        productBinding.tvDiscount2,
                        secondProduct!!
                    )


                    // 클릭 핸들러 설정
                    val firstGNBName = Utils.getGnbSlotName(cornerDesc)
                    // Banner click: ClickTrackingAction takes the detail wrapped in a
                    // Ref.ObjectRef, together with this holder, the corner texts, the group index
                    // and the bound position.
                    productBinding.ivBanner.setOnSingleClickListener(
                        ClickTrackingAction(
                            Ref.ObjectRef<DetailList?>().also { it.element = detail },
                            this,
                            cornerDescription,
                            dispCornerNm,
                            firstGNBName,
                            cornerTitle,
                            index,
                            this.position,
                            firebaseAnalytics,
                            firstTag
                        )
                    )

                    // The four listeners share the same arguments except the product and variant.
                    // The images use variants 0 and 1 and the text blocks use 2 and 3, so each
                    // click target passes its own value.
                    productBinding.ivItem1.setOnSingleClickListener(
                        PlanProductClickHandler(
                            this,
                            firstProduct,
                            cornerDescription,
                            dispCornerNm,
                            firstGNBName,
                            index,
                            cornerTitle,
                            cornerDesc,
                            firstTag,
                            firebaseAnalytics,
                            variant = 0
                        )
                    )
                    productBinding.ivItem2.setOnSingleClickListener(
                        PlanProductClickHandler(
                            this,
                            secondProduct,
                            cornerDescription,
                            dispCornerNm,
                            firstGNBName,
                            index,
                            cornerTitle,
                            cornerDesc,
                            firstTag,
                            firebaseAnalytics,
                            variant = 1
                        )
                    )
                    productBinding.llItem1.setOnSingleClickListener(
                        PlanProductClickHandler(
                            this,
                            firstProduct,
                            cornerDescription,
                            dispCornerNm,
                            firstGNBName,
                            index,
                            cornerTitle,
                            cornerDesc,
                            firstTag,
                            firebaseAnalytics,
                            variant = 2
                        )
                    )
                    productBinding.llItem2.setOnSingleClickListener(
                        PlanProductClickHandler(
                            this,
                            secondProduct,
                            cornerDescription,
                            dispCornerNm,
                            firstGNBName,
                            index,
                            cornerTitle,
                            cornerDesc,
                            firstTag,
                            firebaseAnalytics,
                            variant = 3
                        )
                    )

                    // Reached only in the two-product branch, so only complete groups are
                    // displayed.
                    itemBinding.llProduct.addView(productBinding.root)
                }


            }

        }
    }


    /**
     * Fills one product card from a PlanProductList. The price unit label reads the context field,
     * so bind must have run first.
     */
    fun bindProductItem(
        imageView: ImageView,
        titleView: TextView,
        subTitleView: TextView,
        priceView: TextView,
        priceUnitView: TextView,
        discountView: TextView,
        product: PlanProductList
    ) {
        imageView.loadImageWithPlaceholder(product.basicExtUrl)
        titleView.text = product.brandNm
        subTitleView.text = product.prdNm
        priceView.text = Utils.formatNumber(product.selPrc)
        priceUnitView.text = Utils.getShippingTypeLabel(context, product.prdTypCd)

        // The discount badge appears only for a parsed rate above zero; for example, dscRt "15"
        // shows "15%". When the badge is hidden its text is left unchanged.
        val discountRate = Utils.parseIntSafe(product.dscRt)
        discountView.visibility = if (discountRate > 0) View.VISIBLE else View.GONE
        if (discountView.visibility == View.VISIBLE) discountView.text = "$discountRate%"
    }


    /**
     * Builds a product click event and sends it through Utils.sendProductLog. The event name joins
     * firstTag, ppm and pm, so firstTag "home", ppm 2 and pm 1 give "home_grp2_pd1", and a null
     * firstTag is joined as the text "null". Any exception is caught and logged, so analytics
     * failures never reach the caller.
     */
    fun trackProductClick(
        ppm: Int,
        pm: Int,
        info: String?,
        firstTag: String?,
        gnb: String?,
        product: PlanProductList,
        firebaseAnalytics: FirebaseAnalytics?,
    ) {
        try {
            // An empty info is sent as null, and a null info stays null.
            val tagName = if ("" == info) null else info
            val logCategory = context.getString(R.string.common_home_plan_product)
            val logEventName = firstTag + "_grp" + ppm + "_pd" + pm
            val prodLogEventName = context.getString(R.string.common_corner_contents_product_ta)
            // If converting the product number throws, the event is still sent, with an empty
            // product number.
            val logNum: String = try {
                product.prdNo.toString()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }

            // The row position is sent one-based and pm is passed unchanged as the slot. The
            // referrer code and name are read from the application instance at send time.
            Utils.sendProductLog(
                firebaseAnalytics,
                tagName,
                logCategory,
                logEventName,
                this.position + 1,
                pm,
                logNum,
                product.prdNm,
                prodLogEventName,
                gnb,
                context,
                dataStoreViewModel,
                mainViewModel,
                HalfApplication.getInstance().referrerCode,
                HalfApplication.getInstance().referrerName
            )

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("HolderPP001 FirebaseAnalytics Exception", e.toString())
        }
    }

    /**
     * Opens link in the web view with the holder's dataStoryCode and an empty string in the sixth
     * argument, using the context stored by bind.
     */
    fun openLink(link: String?, firstTag: String?, gnb: String?, info: String?) {
        Utils.startWebViewWithRef(
            context,
            link,
            firstTag,
            gnb,
            info,
            "",
            dataStoryCode
        )
    }


}
