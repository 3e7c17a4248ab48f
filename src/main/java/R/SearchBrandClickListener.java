/*
 * Handles a tap on one of two brand cells in a filter row. It recolours the cell's check mark and
 * label, flips the label's selected flag, and reports the brand with its new state to the holder's
 * listener. The kind picks the cell: 0 is the first cell and any other value is the second.
 */
package R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnedex.halfclub.data.model.SearchBrandItem;
import com.alnedex.halfclub.databinding.ItemHolderFilterBrandBinding;
import com.alnedex.halfclub.ui.view.filter.adapter.holder.SearchBrandItemHolder;

public final class SearchBrandClickListener implements View.OnClickListener {
   public final int kind;
   public final ItemHolderFilterBrandBinding binding;
   public final Context context;
   public final SearchBrandItemHolder holder;
   public final SearchBrandItem item;

   public SearchBrandClickListener(ItemHolderFilterBrandBinding binding, Context context, SearchBrandItemHolder holder, SearchBrandItem item, int kind) {
      this.kind = kind;
      this.binding = binding;
      this.context = context;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      SearchBrandItem item = this.item;
      SearchBrandItemHolder holder = this.holder;
      Context context = (Context)this.context;
      ItemHolderFilterBrandBinding binding = this.binding;
      switch (this.kind) {
         case 0: {
            int viewType = SearchBrandItemHolder.VIEW_TYPE;
            // Colours are picked from the state before the toggle. A selected label is about to be
            // cleared, so it gets the first colour pair, while an unselected one gets the same
            // colour resource on both the check mark and the text.
            if (binding.tvBrand1.isSelected()) {
               binding.ivCheck1.setBackgroundColor(context.getColor(2131099715));
               binding.tvBrand1.setTextColor(context.getColor(2131099713));
            } else {
               binding.ivCheck1.setBackgroundColor(context.getColor(2131099682));
               binding.tvBrand1.setTextColor(context.getColor(2131099682));
            }

            TextView brandView = binding.tvBrand1;
            // XOR with true negates the flag, and the listener then reads it back, so it gets the
            // state after the tap; for example, a cell that was unselected reports true.
            brandView.setSelected(brandView.isSelected() ^ true);
            holder.clickListener.onBrandClick(item.getBrandName(), item.getBrandCd(), binding.tvBrand1.isSelected());
            break;
         }
         default: {
            int viewType = SearchBrandItemHolder.VIEW_TYPE;
            // Same steps as kind 0, applied to the second cell's views.
            if (binding.tvBrand2.isSelected()) {
               binding.ivCheck2.setBackgroundColor(context.getColor(2131099715));
               binding.tvBrand2.setTextColor(context.getColor(2131099713));
            } else {
               binding.ivCheck2.setBackgroundColor(context.getColor(2131099682));
               binding.tvBrand2.setTextColor(context.getColor(2131099682));
            }

            TextView brandView = binding.tvBrand2;
            brandView.setSelected(brandView.isSelected() ^ true);
            holder.clickListener.onBrandClick(item.getBrandName(), item.getBrandCd(), binding.tvBrand2.isSelected());
         }
      }
   }
}
