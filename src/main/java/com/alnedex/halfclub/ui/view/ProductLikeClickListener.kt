package com.alnedex.halfclub.ui.view

import androidx.lifecycle.lifecycleScope
import com.alnedex.halfclub.util.ClickInterface
import com.alnedex.halfclub.util.Utils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Toggles the product's like state once the login check passes, then redraws the first product
 * row.
 */
class ProductLikeClickListener(private val listFragment: ListFragment) : ClickInterface.OnProductLikeClickListener {
    override fun onProductLikeClicked(prdNo: String) {
        val context = listFragment.requireContext()
        Utils.checkLoginThen(context, listFragment.customDialog, listFragment.dataStoreViewModel) {
            listFragment.lifecycleScope.launch {
                // first() reads one snapshot of the stored list, so the toggle uses the state at
                // click time.
                val likeList = listFragment.dataStoreViewModel.getLikeList(listFragment.requireContext()).first()
                
                if (likeList.contains(prdNo)) {
                    listFragment.dataStoreViewModel.deleteLikeData(listFragment.requireContext(), prdNo)
                    listFragment.showGrayToast("찜 상품이 해제 되었습니다.")
                } else {
                    listFragment.dataStoreViewModel.saveLikeData(listFragment.requireContext(), prdNo)
                    listFragment.showToast("찜 상품에 추가되었습니다.")
                }

                // Only the first ProductRowModel is redrawn; with none in the list, nothing is
                // notified.
                val idx0 = listFragment.items.indexOfFirst { it is ProductRowModel }
                if (idx0 >= 0) listFragment.listAdapter.notifyItemChanged(idx0)
            }
        }
    }
}
