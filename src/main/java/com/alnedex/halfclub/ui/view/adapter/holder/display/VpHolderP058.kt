/*
 * Shows up to six products in a fixed grid inside one ViewHolder and wires each cell's like button
 * and product click. The adapter calls the public bind, which stores the page context and
 * analytics handles in fields, rebuilds the cell list with setViewCell, then fills each of the six
 * cells from the matching detailList entry. Click handlers read those fields and the subtab
 * lambdas at click time. A product click opens the detail web view, then sends a Firebase product
 * log and a data-story log, each inside its own try block.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.data.model.ListDetailListModel
import com.alnedex.halfclub.databinding.ProductP058Binding
import com.alnedex.halfclub.ui.view.adapter.holder.base.BaseViewHolder
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.DataStoryUtils
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.loadImageWithPlaceholder
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * subTabName and subTabPosition are lambdas, so the label always uses the subtab selected at click
 * time, not the one selected at bind time.
 */
class VpHolderP058(
    private var binding: ProductP058Binding,
    private var cornerTitle: String?,
    private var cornerName: String?,
    private var cornerDesc: String?,
    private val subTabName: () -> String,
    private val subTabPosition: () -> Int, // getSubTabPosition() - 현재 슬롯에 대한 SubTab의 Position
    private var listPosition: Int, // 몇번째 카테고리 영역이냐
    private var mainViewModel: MainViewModel?,
    private var dataStoreViewModel: DataStoreViewModel,

    private var onProductLikeClickListener: ClickInterface.OnProductLikeClickListener?,
    private val dsCode: String?
) : BaseViewHolder<ListDetailListModel>(binding) {

    /**
     * Assigned at the start of every bind, before any cell listener that reads it can be set.
     */
    private lateinit var context: Context
    private var firebaseAnalytics: FirebaseAnalytics? = null

    var dynamicPageCode: String? = null
    var slotPosition = 0 // Holder가 연결된 Slot의 Position
    var storeName: String? = null

    /**
     * Stays empty until setViewCell runs, so indexing it before the first bind would throw; its
     * order 0..5 matches the detailList indices.
     */
    private var cells: List<CellViews> = emptyList()

    override fun bind(
        context: Context,
        items: List<ListDetailListModel>,
        item: ListDetailListModel,
        position: Int,
        categoryPosition: Int,
        dynamicPageCode: String?,
        storeName: String?,
        firebaseAnalytics: FirebaseAnalytics?
    ) {
        this.context = context
        this.storeName = storeName
        this.dynamicPageCode = dynamicPageCode
        this.firebaseAnalytics = firebaseAnalytics
        this.slotPosition = position

        // Runs on every bind, so the list always points at this holder's own binding views before
        // the loop indexes it.
        setViewCell()

        // Always visits six cells, and getOrNull turns missing entries into null; for example, a
        // detailList of four items hides cells 5 and 6.
        for (i in 0..5) {
            bind(i, item.detailList.getOrNull(i))
        }

        // 사이즈 변경
        binding.apply {
            // post defers the read until after layout, so ivProduct1 has a measured height; that
            // height is then copied to all six dim overlays.
            clProduct1.post {
                val height = ivProduct1.height
                val views = listOf(
                    ivProductDim1, ivProductDim2, ivProductDim3,
                    ivProductDim4, ivProductDim5, ivProductDim6
                )
                views.forEach { view ->
                    view.layoutParams.height = height
                }
            }
        }
    }

    private fun bind(index: Int, data: DetailList?) {
        val cell = cells[index]

        // A product without a name is treated the same as a missing one. INVISIBLE keeps the
        // cell's grid space, and clearing both listeners stops a recycled cell from acting on an
        // earlier product.
        if (data == null || data.productSummary.prdNm.isNullOrEmpty()) {
            cell.apply {
                container.visibility = View.INVISIBLE
                container.setOnClickListener(null)
                ivLike.setOnClickListener(null)
            }
            return
        } else {
            cell.apply {
                container.visibility = View.VISIBLE
            }
        }

        cell.tvBrand.text = data.productSummary.brandNm
        cell.tvName.text = data.productSummary.prdNm

        // A rate of 0 hides the percent label entirely instead of showing "0%".
        val discountRate = Utils.checkDiscountRate(data.productSummary.dscRt)
        if (discountRate != 0) {
            cell.tvPercent.visibility = View.VISIBLE
            cell.tvPercent.text = "$discountRate%"
        } else {
            cell.tvPercent.visibility = View.GONE
        }

        cell.tvPrice.text = Utils.priceString(data.productSummary.selPrc.toLong(), false)
        cell.ivProduct.loadImageWithPlaceholder(data.productSummary.basicExtUrl)

        // Liked state comes from the application-wide list of product numbers, compared as
        // strings.
        val isLiked = HalfApplication.INSTANCE.productLikeList.any { it == data.productSummary.prdNo.toString() }

        cell.ivLike.isSelected = isLiked
        // Only a logged-in member gets the local selection toggle, but the callback is invoked
        // either way.
        cell.ivLike.setOnSingleClickListener {
            if (Utils.isMemberLogin(dataStoreViewModel)) {
                cell.ivLike.isSelected = !cell.ivLike.isSelected
            }
            onProductLikeClickListener?.onProductLikeClicked(
                data.productSummary.prdNo.toString()
            )
        }

        cell.container.setOnSingleClickListener {
            // Turns the cell into an overall position, using six cells per adapter item; for
            // example, adapter position 2 and cell 3 give 15, which is logged as 16.
            // bindingAdapterPosition is read when the click happens.
            val indexInAll = bindingAdapterPosition * 6 + index
            Log.d("abc", "indexInAll: " + indexInAll)
            val reffValue = Utils.getRefKey(dynamicPageCode)

            // Navigation runs before both logging blocks, so a logging exception cannot stop the
            // product page from opening.
            Utils.startWebViewWithRef(context, data.productSummary.prdDtlUrl, cornerDesc, cornerName, reffValue, "", dsCode)

            try {
                // An empty corner title is sent as a null category.
                val category = if (cornerTitle == "") null else cornerTitle
                val action = context.getString(R.string.product_type)
                // For example, cornerDesc "best", subtab position 0 and indexInAll 15 give
                // "best_tab1_pd16".
                val label = cornerDesc + "_tab" + (subTabPosition.invoke() + 1) + "_pd" + (indexInAll + 1)
                // Converts the zero-based category area into a one-based index.
                val index = listPosition + 1
                // If converting the product number throws, an empty code is sent and the log call
                // still goes ahead.
                val productCode = try {
                    data.productSummary.prdNo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                val productName = data.productSummary.prdNm
                val tabName = subTabName.invoke()
                val dept1 = context.getString(R.string.main)

                Utils.sendProductCategoryLog(
                    firebaseAnalytics,
                    category,
                    action,
                    label,
                    index,
                    indexInAll + 1,
                    tabName,
                    productCode,
                    productName,
                    dept1,
                    this@VpHolderP058.storeName,
                    context,
                    dataStoreViewModel,
                    mainViewModel,
                    HalfApplication.INSTANCE.refUrl,
                    HalfApplication.INSTANCE.nowUrl
                )
            } catch (e: Exception) {
                // Analytics failures are swallowed after being reported to Crashlytics, so the
                // data-story step below still runs.
                e.printStackTrace()

                FirebaseCrashlytics.getInstance().log("HolderP058 FirebaseAnalytics Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // Kept in a separate try so that a failure in the Firebase log does not skip this
            // call, and a failure here does not affect navigation.
            try {
                // 데이터스토리 적용
                DataStoryUtils.loggingDataStory(
                    context,
                    dataStoreViewModel,
                    Utils.getPageCode(dynamicPageCode),
                    "" + cornerDesc + "_" + (indexInAll + 1),
                    "",
                    "",
                    "",
                    ""
                )
            } catch (e: Exception) {
                e.printStackTrace()

                FirebaseCrashlytics.getInstance().log("HolderP058 loggingDataStory Exception")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Groups the six numbered sets of binding views into one entry each, so entry i matches
     * detailList index i.
     */
    fun setViewCell() {
        cells = listOf(
            CellViews(
                binding.clProduct1,
                binding.ivProduct1,
                binding.ivLike1,
                binding.tvBrandName1,
                binding.tvProductName1,
                binding.tvPercent1,
                binding.tvPrice1
            ),
            CellViews(
                binding.clProduct2,
                binding.ivProduct2,
                binding.ivLike2,
                binding.tvBrandName2,
                binding.tvProductName2,
                binding.tvPercent2,
                binding.tvPrice2
            ),
            CellViews(
                binding.clProduct3,
                binding.ivProduct3,
                binding.ivLike3,
                binding.tvBrandName3,
                binding.tvProductName3,
                binding.tvPercent3,
                binding.tvPrice3
            ),
            CellViews(
                binding.clProduct4,
                binding.ivProduct4,
                binding.ivLike4,
                binding.tvBrandName4,
                binding.tvProductName4,
                binding.tvPercent4,
                binding.tvPrice4
            ),
            CellViews(
                binding.clProduct5,
                binding.ivProduct5,
                binding.ivLike5,
                binding.tvBrandName5,
                binding.tvProductName5,
                binding.tvPercent5,
                binding.tvPrice5
            ),
            CellViews(
                binding.clProduct6,
                binding.ivProduct6,
                binding.ivLike6,
                binding.tvBrandName6,
                binding.tvProductName6,
                binding.tvPercent6,
                binding.tvPrice6
            ),
        )
    }
}
