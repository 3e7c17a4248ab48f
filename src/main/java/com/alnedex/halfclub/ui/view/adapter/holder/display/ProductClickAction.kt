/*
 * Opens a product's detail page in the in-app web view, then sends a product-category log for the
 * click. The variant picks a branch, but every branch makes the same two calls with the same
 * arguments. The only difference is the tag given to the exception report: HolderP004_1 to
 * HolderP004_5 for variants 0 to 4, and HolderP004_6 for any other value, including negative ones.
 * The log call reuses the parameter slots of Utils.sendProductCategoryLog. The partner id goes in
 * the first code slot, categoryName in the component slot, itemPosition + 1 in the slot-position
 * slot, a fixed 1 in the product-position slot, sourceTag as the ad source and campaignTag as the
 * page label.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.ProductSummary
import com.alnedex.halfclub.util.Utils

/**
 * A click listener written as a plain function type. categoryName, pageName and linkTag go into
 * the web-view call as its description, name and reference arguments. partnerId is a non-null
 * String, so an empty string is the only way to send no partner code. itemPosition is treated as
 * zero-based.
 */
class ProductClickAction(
    val holder: HolderP004,
    val product: ProductSummary,
    val categoryName: String?,
    val pageName: String,
    val linkTag: String,
    val partnerId: String,
    val itemPosition: Int,
    val analytics: FirebaseAnalytics?,
    val sourceTag: String,
    val campaignTag: String?,
    val variant: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                // Navigation runs outside the try block, so a failure here is not reported under
                // the variant's tag and propagates out of invoke.
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                try {
                    var mPartnerId: String? = partnerId
                    // An empty partner id is sent as null, and any other value is sent as it is.
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    // Example: itemPosition 0 gives a slot position of 1, and the product position
                    // is always 1, whatever the click.
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            // If converting the product number to a string throws, the stack trace
                            // is printed and an empty product id is logged instead of skipping the
                            // event.
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // The error is reported with this variant's tag and swallowed, so the click
                    // handler never throws after the page has opened.
                    AppHelpers.reportException(
                        e,
                        "HolderP004_1 FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            // Variant 1 makes the same navigation and log calls as variant 0. Only its report tag,
            // HolderP004_2, differs.
            1 -> {
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                try {
                    var mPartnerId: String? = partnerId
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // A failed log for variant 1 is reported under HolderP004_2 and not rethrown.
                    AppHelpers.reportException(
                        e,
                        "HolderP004_2 FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            // Variant 2 repeats the same steps and reports failures under HolderP004_3.
            2 -> {
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                // As in every branch, an empty partner id becomes null before the log call.
                try {
                    var mPartnerId: String? = partnerId
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    AppHelpers.reportException(
                        e,
                        "HolderP004_3 FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            // Variant 3 repeats the same steps and reports failures under HolderP004_4.
            3 -> {
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                try {
                    var mPartnerId: String? = partnerId
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // A failed log for variant 3 is reported under HolderP004_4 and not rethrown.
                    AppHelpers.reportException(
                        e,
                        "HolderP004_4 FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            // Variant 4 repeats the same steps and reports failures under HolderP004_5.
            4 -> {
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                try {
                    var mPartnerId: String? = partnerId
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // A failed log for variant 4 is reported under HolderP004_5 and not rethrown.
                    AppHelpers.reportException(
                        e,
                        "HolderP004_5 FirebaseAnalytics Exception",
                        e
                    )
                }
            }

            else -> {
                // Any variant other than 0 to 4, such as 5 or -1, lands here. It runs the same
                // steps and reports failures under HolderP004_6.
                Utils.startWebViewWithRef(
                    holder.context,
                    product.prdDtlUrl,
                    categoryName,
                    pageName,
                    linkTag,
                    "",
                    holder.dsCode
                )
                try {
                    var mPartnerId: String? = partnerId
                    mPartnerId = if ("" == mPartnerId) null else mPartnerId
                    Utils.sendProductCategoryLog(
                        analytics,
                        mPartnerId,
                        holder.context.getString(R.string.plan_area),
                        categoryName,
                        itemPosition + 1,
                        1,
                        sourceTag,
                        try {
                            product.prdNo.toString()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            ""
                        },
                        product.prdNm,
                        holder.context.getString(R.string.slotarea_product),
                        campaignTag,
                        holder.context,
                        holder.dataStoreViewModel,
                        holder.mainViewModel,
                        HalfApplication.getInstance().referrerCode,
                        HalfApplication.getInstance().referrerName
                    )
                } catch (e: java.lang.Exception) {
                    // A failed log is reported under HolderP004_6 and swallowed, the same way as
                    // in the other branches.
                    AppHelpers.reportException(
                        e,
                        "HolderP004_6 FirebaseAnalytics Exception",
                        e
                    )
                }
            }
        }
    }
}
