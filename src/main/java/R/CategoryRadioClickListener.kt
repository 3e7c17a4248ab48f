/*
 * Handles a tap on one of two radio options in a category filter row; index 0 picks the first
 * option and any other index picks the second. A tap records the category in shared singleton
 * state, toggles that option, clears the other option when this one becomes selected, restyles its
 * label and reports the category with the model's depth to the holder's click listener.
 */
package R

import android.view.View
import com.alnedex.halfclub.data.model.FilterCategoryItem
import com.alnedex.halfclub.data.model.FilterCategoryItemModel
import com.alnedex.halfclub.databinding.ItemHolderFilterCategoryRadioBinding
import com.alnedex.halfclub.ui.view.filter.adapter.holder.CategoryRadioItemHolder
import com.alnedex.halfclub.util.SingletonData

class CategoryRadioClickListener(
    val categoryItem: FilterCategoryItem,
    val binding: ItemHolderFilterCategoryRadioBinding,
    val holder: CategoryRadioItemHolder,
    val model: FilterCategoryItemModel,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(index) {
            0 -> {
                SingletonData.itemCategory = categoryItem
                // Because this toggles, a second tap deselects the option, and the other option is
                // cleared only on selection, so both options can end up unselected.
                binding.ivRadio1.isSelected = !binding.ivRadio1.isSelected
                if (binding.ivRadio1.isSelected) binding.ivRadio2.isSelected = false
                holder.applyStyle(binding.tvCategory1, binding.ivRadio1.isSelected)
                holder.clickListener.onCategoryClick(categoryItem, model.depth)
            }
            else -> {
                SingletonData.itemCategory = categoryItem
                binding.ivRadio2.isSelected = !binding.ivRadio2.isSelected
                if (binding.ivRadio2.isSelected) binding.ivRadio1.isSelected = false
                holder.applyStyle(binding.tvCategory2, binding.ivRadio2.isSelected)
                holder.clickListener.onCategoryClick(categoryItem, model.depth)
            }
        }

    }
}
