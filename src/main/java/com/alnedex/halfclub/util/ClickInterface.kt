/*
 * Groups the click callbacks that views and adapters use to report taps back to their host, with
 * the outer class acting only as a namespace. Some callbacks have empty default bodies, so an
 * implementer can leave them as no-ops. Others are abstract and must be implemented, and some of
 * the interfaces declare no methods at all.
 */
package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.MetaCategory

class ClickInterface {

    interface OnTooltipClickListener {
    }

    interface OnSelectFilterClickListener {
    }

    interface OnListSortClickListener {
        fun onListSort(type: ViewType, listSortType: String)
    }

    interface OnFilterListSortClickListener {
        /**
         * The empty default body lets an implementer ignore filter sorting without overriding this
         * method.
         */
        fun onFilterListSortClick(categoryNo: String, listSortType: String) {}
    }

    interface OnMoreClickListener {

    }

    interface OnCopyrightLogoutClickListener {
        /** The footer's logout: onResult(true) logs out and refreshes the footer's sign label. */
        fun onCopyrightLogoutClick(onResult: (Boolean) -> Unit) {}
    }

    interface OnMetaClickListener {
        fun onMetaClicked(viewType: ViewType, metaCategory: MetaCategory)
    }

    interface OnProductLikeClickListener{
        fun onProductLikeClicked(productId: String)
    }

    interface OnBrandLikeClickListener {
        fun onBrandLikeClick(key: String?, toLike: Boolean)
    }

    interface OnP042MetaClickListener {
        /**
         * Also a default no-op, so only screens that react to tab changes need to override it.
         */
        fun onTabClick(index: Int, metaCategory: MetaCategory) {}
    }

    interface OnFilterTabClickListener {
        fun onFilterTabClick(filterTab: String, filterValue: String?)
    }

    interface OnEventPlanTabClickListener {
        fun onEventPlanTabClick(tabIndex: Int, metaCode: String)
    }

    interface OnP050TabClickListener {
        fun onP050TabClick(onlyHalf: Boolean)
    }

    interface OnDetailFilterTabClickListener
}
