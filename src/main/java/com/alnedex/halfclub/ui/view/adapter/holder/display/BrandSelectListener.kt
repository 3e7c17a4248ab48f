/*
 * Handles clicks on P041 brand views, where the secondary constructor's argument order sets the
 * mode: (holder, position) opens the brand URL, and (position, holder) selects the brand. The
 * selected position is kept in the shared SingletonData.golfRank, so a click on the brand that is
 * already selected does nothing.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.fetchBrandProductResponse
import kotlinx.coroutines.launch

// P041 brand views: index 0 opens the brand URL, otherwise selects the brand at position and passes its code on.
class BrandSelectListener private constructor(
    private val index: Int,
    private val position: Int,
    private val holder: HolderP041
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) {
            Utils.startWebView(holder.context, holder.brandInfoList[position].brandUrl, "", "", holder.sourceTag)
        } else if (SingletonData.golfRank != position) {
            // The position is stored before the fetch, so a second click on the same brand is
            // skipped.
            SingletonData.golfRank = position
            holder.updateBrandSelection(position)
            var brandCd: String? = ""
            val brands = holder.brandInfoList
            // If the list is empty, brandCd keeps its non-null starting value and the fetch still
            // runs.
            if (brands.isNotEmpty()) {
                brandCd = brands[position].brandCd
            }
            if (brandCd != null) {
                // The fetch runs in viewModelScope, so it ends when the view model is cleared.
                holder.mainViewModel.viewModelScope.launch { holder.mainViewModel.fetchBrandProductResponse(brandCd) }
            }
        }
    }

    constructor(position: Int, holder: HolderP041) : this(1, position, holder)
    constructor(holder: HolderP041, position: Int) : this(0, position, holder)
}
