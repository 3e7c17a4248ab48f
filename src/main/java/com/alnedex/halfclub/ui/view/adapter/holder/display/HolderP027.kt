/*
 * Binds a section of products laid out two per row. The products come from the bound item, but
 * rendering is gated on an application-wide list looked up by screen name. When that list exists
 * and the item has products, rows are inflated into a container and each slot is filled with
 * image, name, price, discount, flags, like state and click handlers. A more button is then wired
 * to an action that receives the list. When the list is null, the section is hidden and the main
 * view model is asked for popular items, using a meta code chosen by SingletonData.pageNumber and
 * the item's price and discount bounds.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.BestDoubleProductListModel
import com.alnedex.halfclub.data.model.MetaCategory
import com.alnedex.halfclub.databinding.ItemHolderP027Binding
import com.alnedex.halfclub.databinding.LayoutProductDoubleBinding
import com.alnedex.halfclub.util.OnMoreClickListener
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

//더블상품
class HolderP027(
    val binding: ItemHolderP027Binding,
    val mainViewModel: MainViewModel,
    val dataStoreViewModel: DataStoreViewModel,
    val onMoreClickListener: OnMoreClickListener,
    val onProductLikeClickListener: ClickInterface.OnProductLikeClickListener,
    val sectionName: String?
) : BaseViewHolder<BestDoubleProductListModel>(binding) {

    /**
     * Assigned at the start of every bind. addFlagView and the setFixedPercent calls read it, so
     * using them before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    companion object {
        const val defaultIndex = 0
    }
    override fun bind(
        context: Context,
        items: List<BestDoubleProductListModel>,
        item: BestDoubleProductListModel,
        position: Int,
        itemCount: Int,
        screenName: String?,
        fragmentTitle: String?,
        firebaseInstance: FirebaseAnalytics?
    ) {
        this.context = context
        // A null title becomes an empty string, which is what the click listeners and the more
        // action receive.
        val title = item.title ?: ""
        val cornerName = item.cornerName
        val cornerDesc = item.cornerDesc
        val cornerDescList = item.cornerDescList
        val priceGe = item.priceGe
        val priceLe = item.priceLe
        val discountLe = item.discountLe
        val discountGe = item.discountGe
        // Only whether this lookup is null decides between rendering and requesting data; its
        // contents go solely to the more-button action.
        val itemList = HalfApplication.getInstance().getListByKey(screenName)

        binding.run {
            if (itemList != null) {
                if (!item.itemList.isNullOrEmpty()) {
                    // viewMargin is the inverse of the section: it is hidden while products show
                    // and shown when the item has none. The fetch branch below leaves it as it
                    // was.
                    clP027.visibility = View.VISIBLE
                    viewMargin.visibility = View.GONE
                    // The holder is recycled, so rows from an earlier bind are cleared before new
                    // ones are added.
                    llProductContainer.removeAllViews()
                    // Here the metaName of the category at the current page is taken and handed to
                    // the click listeners; the fetch branch below reads metaCode instead. An index
                    // outside the filtered list, or an entry that is not a MetaCategory, is caught
                    // and logged, leaving metaCode empty.
                    val metaCodeList_2 = HalfApplication.getInstance().filterMetaCategories(false)
                    var metaCode = ""
                    try {
                        val metaCategory = metaCodeList_2.get(SingletonData.pageNumber) as MetaCategory
                        metaCode = metaCategory.metaName ?: ""
                    } catch (e: Exception) {
                        Log.e(e.javaClass.simpleName, "HolderP027 onBind metaCodeList_2 Exception", e)
                    }
                    // Products are split by partitionList with a size of 2. Each resulting chunk
                    // becomes one row, and within a row only positions 0 and 1 are bound, so
                    // anything further in a chunk is ignored.
                    val modelList = Utils.partitionList(2, item.itemList!!)
                    // Rows stop at chunk index 4, so at most five rows appear however long the
                    // product list is.
                    modelList.forEachIndexed { index, list ->
                        if (index < 5) {
                            // Inflated without a parent, so the root's XML layout attributes are
                            // not applied; the explicit layout params set after binding take their
                            // place.
                            val productBinding = LayoutProductDoubleBinding.inflate(itemView.context.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            )
                            val newList = list.toMutableList()
                            // An empty chunk adds no row, and a chunk with one product leaves the
                            // second slot as inflated.
                            if (newList.isNotEmpty()) {
                                productBinding.run {
                                    newList.forEachIndexed { productIndex, bestProductDTO ->
                                        when (productIndex) {
                                            0 -> {
                                                bestProductDTO.run {
                                                    if (!appPrdImgUrl.isNullOrEmpty()) {
                                                        ivProduct1.loadImageWithPlaceholder(appPrdImgUrl!!)
                                                    } else {
                                                        ivProduct1.setImageResource(R.drawable.img_m_1)
                                                    }
                                                    tvBrandName1.text = brandNm
                                                    decoWord?.let {
                                                        // A non-empty decoWord is HTML-decoded and bracketed
                                                        // before the name, so decoWord "Sale" and prdNm
                                                        // "Shirt" give "[Sale] Shirt"; a null or empty
                                                        // decoWord shows the name alone.
                                                        if(it.isNotEmpty()) tvProductName1.setText("[${HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)}] ${prdNm}")
                                                        else tvProductName1.setText(prdNm)
                                                    } ?: tvProductName1.setText(prdNm)
                                                    // A missing discounted price is formatted as 0.
                                                    tvPrice1.setText(Utils.formatPrice(dcPrcApp ?: 0L, false))
                                                    tvCharacter1.run {
                                                        // The helper receives the character view and the
                                                        // product and returns the discount figure. The
                                                        // percent label shows only when that figure is
                                                        // non-zero and the price is not exactly 0, so a
                                                        // figure of 35 with a price of 19900 displays "35%".
                                                        val fixedPercent = Utils.setFixedPercent(this@HolderP027.context, prdType ?: "", this, bestProductDTO)
                                                        if (0 != fixedPercent) {
                                                            //0원 이면 할인율 표시 안함.
                                                            if (0L == bestProductDTO.dcPrcApp) {
                                                                tvPercent1.visibility = View.GONE
                                                            } else {
                                                                tvPercent1.text = "${Utils.parseIntSafe(fixedPercent.toString())}%"
                                                                tvPercent1.visibility = View.VISIBLE
                                                            }
                                                        } else {
                                                            tvPercent1.visibility = View.GONE
                                                        }
                                                    }
                                                    llFlagContainer1.removeAllViews()
                                                    if (icnNm.isNullOrEmpty()) {
                                                        llFlagContainer1.visibility = View.GONE
                                                    } else {
                                                        // icnNm holds flags separated by @. For example,
                                                        // "NEW@BEST" yields two labels with indexes 0 and 1
                                                        // and a list size of 2, which addFlagView passes on
                                                        // to the layout-param helper.
                                                        val flagList = icnNm!!.split("@")
                                                        flagList.forEachIndexed { flagIndex, flag ->
                                                            llFlagContainer1.addFlagView(
                                                                flag,
                                                                flagIndex,
                                                                flagList.size
                                                            )
                                                        }
                                                        llFlagContainer1.visibility = View.VISIBLE
                                                    }
                                                    //isMember check
                                                    if (Utils.isMember(dataStoreViewModel)) {
                                                        // Like state is applied only for members, checked
                                                        // against the application-wide like list; the click
                                                        // listener below is attached for everyone.
                                                        Utils.setLike(bestProductDTO, HalfApplication.getInstance().likeProductList, ivLike1)//좋아요
                                                    }

                                                    // The listener receives the row binding, this
                                                    // product and slot number 0; the second slot passes
                                                    // 1.
                                                    ivLike1.setOnClickListener(ProductDoubleLikeListener(this@HolderP027, productBinding, this, 0))
                                                    // Slot one reports the row index to
                                                    // HolderEventClickListener. The second slot uses
                                                    // HolderClickListener, with no row index and a fixed
                                                    // 3.
                                                    clProduct1.setOnSingleClickListener(HolderEventClickListener(screenName, this@HolderP027, bestProductDTO, cornerDesc, cornerName, title, position, index, firebaseInstance, metaCode, fragmentTitle))
                                                }
                                            }
                                            // Same binding steps as the first slot, applied to the
                                            // views suffixed 2.
                                            1 -> {
                                                bestProductDTO.run {
                                                    if (!appPrdImgUrl.isNullOrEmpty()) {
                                                        ivProduct2.loadImageWithPlaceholder(appPrdImgUrl!!)
                                                    } else {
                                                        ivProduct2.setImageResource(R.drawable.img_m_1)
                                                    }
                                                    tvBrandName2.text = brandNm
                                                    decoWord?.let {
                                                        if(it.isNotEmpty()) tvProductName2.setText("[${HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)}] ${prdNm}")
                                                        else tvProductName2.setText(prdNm)
                                                    } ?: tvProductName2.setText(prdNm)
                                                    tvPrice2.setText(Utils.formatPrice(dcPrcApp ?: 0L, false))
                                                    tvCharacter2.run {
                                                        val fixedPercent = Utils.setFixedPercent(this@HolderP027.context, prdType ?: "", this, bestProductDTO)
                                                        if (0 != fixedPercent) {
                                                            //0원 이면 할인율 표시 안함.
                                                            if (0L == bestProductDTO.dcPrcApp) {
                                                                tvPercent2.visibility = View.GONE
                                                            } else {
                                                                tvPercent2.text = "${Utils.parseIntSafe(fixedPercent.toString())}%"
                                                                tvPercent2.visibility = View.VISIBLE
                                                            }
                                                        } else {
                                                            tvPercent2.visibility = View.GONE
                                                        }
                                                    }
                                                    llFlagContainer2.removeAllViews()
                                                    if (icnNm.isNullOrEmpty()) {
                                                        llFlagContainer2.visibility = View.GONE
                                                    } else {
                                                        val flagList = icnNm!!.split("@")
                                                        flagList.forEachIndexed { flagIndex, flag ->
                                                            llFlagContainer2.addFlagView(
                                                                flag,
                                                                flagIndex,
                                                                flagList.size
                                                            )
                                                        }
                                                        llFlagContainer2.visibility = View.VISIBLE
                                                    }
                                                    //isMember check
                                                    if (Utils.isMember(dataStoreViewModel)) {
                                                        Utils.setLike(bestProductDTO, HalfApplication.getInstance().likeProductList, ivLike2)//좋아요
                                                    }
                                                    ivLike2.setOnClickListener(ProductDoubleLikeListener(this@HolderP027, productBinding, this, 1))
                                                    clProduct2.setOnSingleClickListener(HolderClickListener(screenName, this@HolderP027, bestProductDTO, cornerDesc, cornerName, title, position, firebaseInstance, metaCode, fragmentTitle, 3))
                                                }
                                            }
                                        }
                                    }
                                }
                                // The row index and the 0f and 32f values go to the helper that
                                // builds the row's top-margin layout params, applied before the
                                // row joins the container.
                                productBinding.clProductLayoutDouble.setLayoutParams(Utils.createTopMarginLayoutParams(this@HolderP027.context, ViewGroup.LayoutParams.WRAP_CONTENT, index, 0f, 32f))
                                llProductContainer.addView(productBinding.root)
                            }
                        }
                    }
                    root.run {
                        // The more button text comes from the recommend_product string with a
                        // fixed argument. Its action gets the screen's application list along with
                        // the item and its title and corner values.
                        incMore.tvBrandMore.text = String.format(context.getString(R.string.recommend_product), "추천상품")
                        incMore.llMore.setOnSingleClickListener(ProductClickAction2(itemList, this@HolderP027, title, cornerName, cornerDesc, cornerDescList, item))
                    }
                } else {
                    clP027.visibility = View.GONE
                    viewMargin.visibility = View.VISIBLE
                }

            } else {
                // No products are drawn in this bind. The section stays hidden, and a
                // popular-items request is made with the page's metaCode and the item's price and
                // discount bounds.
                clP027.visibility = View.GONE

                val metaCodeList_1 = HalfApplication.getInstance().filterMetaCategories(false)
                var metaCode = ""
                try {
                    val metaCategory = metaCodeList_1.get(SingletonData.pageNumber) as MetaCategory
                    // If the lookup fails, the request is still made, with metaCode left empty.
                    metaCode = metaCategory.metaCode ?: ""
                } catch (e: Exception) {
                    Log.e(e.javaClass.simpleName, "HolderP027 onBind metaCodeList_1 Exception", e)
                }
                mainViewModel.getPopularItem(metaCode, priceLe, priceGe, discountLe, discountGe)
            }
        }
    }

    /**
     * Declared inside the holder so that it can use the holder's context. It appends one yellow
     * flag label, with 4dp padding and 11dip semibold black text, to the receiving LinearLayout.
     */
    fun LinearLayout.addFlagView(text: String, index: Int, listSize: Int) {
        // Reads the holder's lateinit context, so it must only run after bind has set it.
        TextView(this@HolderP027.context).apply {
            setPadding(Utils.dpToPx(context, 4f), Utils.dpToPx(context, 4f), Utils.dpToPx(context, 4f), Utils.dpToPx(context, 4f))
            this.text = text
            setBackgroundColor(context.getColor(R.color.yellow))
            setTextColor(context.getColor(R.color.black))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setTypeface(ResourcesCompat.getFont(context, R.font.pretendard_semibold))
            setIncludeFontPadding(false)
            gravity = Gravity.CENTER
            this.layoutParams = Utils.createItemLayoutParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, listSize, index, 0f, 4f)
            // Inside apply, this is the TextView, which has no addView, so the call resolves to
            // the LinearLayout receiver and appends the new label to it.
            addView(this)
        }
    }
}
