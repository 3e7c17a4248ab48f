package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.databinding.ItemHolderP051Binding
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel

/**
 * HolderP052's banner and plan-product strips, with VpHolderP060 cards (view type 76) and the
 * banner click logged as ClickTrackingAction kind 8.
 */
class HolderP060(
    binding: ItemHolderP051Binding,
    mainViewModel: MainViewModel,
    dataStoreViewModel: DataStoreViewModel,
    contentKey: String?,
    onProductLikeClickListener: ClickInterface.OnProductLikeClickListener
) : HolderP052(binding, mainViewModel, dataStoreViewModel, contentKey, onProductLikeClickListener) {
    override val planViewType = 76
    override val trackingKind = 8
}
