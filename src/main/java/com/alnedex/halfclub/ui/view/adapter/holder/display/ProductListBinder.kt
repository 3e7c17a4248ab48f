/*
 * Binds rows for a HolderP058, with the kind field choosing the work. Kind 0 styles one sub-tab
 * text view and marks which tab is selected. Any other kind binds a list of DetailList products
 * into a product item layout. The three arguments arrive as Any and are cast, so a caller must
 * pass the binding, item and position types that match the kind or the cast throws. The tab branch
 * reads and writes the holder's selectedTabText, so the order in which tabs are bound decides
 * which tab ends up selected.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.alnedex.halfclub.R
import com.alnedex.halfclub.data.model.DetailList
import com.alnedex.halfclub.databinding.LayoutSubTabBinding
import com.alnedex.halfclub.databinding.ProductItemP058Binding
import com.alnedex.halfclub.util.setOnSingleClickListener

/**
 * Shared binder for both the tab list and the product list of a HolderP058; kind is fixed when it
 * is built and picks the branch on every call.
 */
class ProductListBinder(
  val holder: HolderP058,
  val kind: Int
) : Function3<Any, Any, Any, Unit> {
  override fun invoke(bindingArg: Any, itemArg: Any, positionArg: Any) {
    when (kind) {
      0 -> {
    val binding : LayoutSubTabBinding = bindingArg as LayoutSubTabBinding
    val item : String = itemArg as String
    val position : Int = positionArg as Int
    val tvTab = binding.tvTab

    tvTab.text = item
    val selectedTabItem = item
    // A tab is drawn unselected only when the holder already has a different, non-empty selection.
    // For example, if selectedTabText is "" and "A" is bound, "A" is drawn selected and stored; if
    // "B" is bound next, it is drawn unselected.
    if (holder.selectedTabText != selectedTabItem && holder.selectedTabText != "") {
        tvTab.includeFontPadding = false
        tvTab.typeface = ResourcesCompat.getFont(tvTab.context, R.font.pretendard_medium_500)
        tvTab.setTextColor(tvTab.context.getColor(R.color.halfclub_gray_300))
        tvTab.setBackgroundResource(R.drawable.bg_sub_category_item_d)
    } else {
        tvTab.includeFontPadding = false
        tvTab.typeface = ResourcesCompat.getFont(tvTab.context, R.font.pretendard_medium_500)
        tvTab.setTextColor(tvTab.context.getColor(R.color.halfclub_text_black))
        tvTab.setBackgroundResource(R.drawable.bg_sub_category_item_c)
        // Storing the text here makes it the reference for later binds, so only one tab text shows
        // as selected.
        holder.selectedTabText = selectedTabItem
    }
    // The click listener gets the holder, kind 0 and this tab's text, so a tap can act on this
    // tab.
    tvTab.setOnSingleClickListener(BestBrandClickListener(holder, 0, item))
  }
      else -> {
    val binding : ProductItemP058Binding = bindingArg as ProductItemP058Binding
    val productList : List<DetailList> = itemArg as List<DetailList>
    val position : Int = positionArg as Int
    for ((index, item) in productList.withIndex()) {
        binding.incProduct1.clProduct1.visibility = View.VISIBLE
        binding.incProduct1.clProduct2.visibility = View.VISIBLE
        // These holder values are read fresh on each loop pass and handed unchanged to
        // bindProduct.
        val cornerDesc = holder.cornerDesc
        val dispCornerName = holder.dispCornerName
        val categoryCode = holder.categoryCode
        val cornerTitle = holder.cornerTitle
        val firebaseAnalytics = holder.firebaseAnalytics
        val sectionName = holder.pageName
        val holderPosition = holder.position
        // This is the position of the whole product list in the holder's productAdapter, not the
        // position of one product.
        val groupPosition = holder.productAdapter.getPosition(productList)

        // Only entries at index 0 and 1 are bound; any later entries in the list are skipped.
        when (index) {
            0 ->
                holder.bindProduct(binding.incProduct1, item, index, cornerDesc, dispCornerName, categoryCode, cornerTitle, firebaseAnalytics, sectionName, holderPosition, groupPosition)
            1 ->
                holder.bindProduct(binding.incProduct1, item, index, cornerDesc, dispCornerName, categoryCode, cornerTitle, firebaseAnalytics, sectionName, holderPosition, groupPosition)
        }
    }
  }
}
  }
}
