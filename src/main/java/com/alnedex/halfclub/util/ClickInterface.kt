package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.MetaCategory

/**
 * Only a namespace for listener interfaces; several declare no methods, so implementing them
 * requires nothing.
 */
class ClickInterface {

    interface OnTooltipClickListener {
    }

    interface OnSelectFilterClickListener {
    }

    interface OnListSortClickListener {

    }

    interface OnFilterListSortClickListener {

    }

    interface OnMoreClickListener {

    }

    interface OnCopyrightLogoutClickListener {

    }

    interface OnMetaClickListener {
        fun onMetaClicked(viewType: ViewType, metaCategory: MetaCategory)
    }

    interface OnProductLikeClickListener{
        fun onProductLikeClicked(productId: String)
    }

    interface OnBrandLikeClickListener

    interface OnP042MetaClickListener

    interface OnFilterTabClickListener

    interface OnEventPlanTabClickListener

    interface OnP050TabClickListener

    interface OnDetailFilterTabClickListener
}
