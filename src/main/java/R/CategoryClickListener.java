/*
 * Turns a tap on a category row into a call on the row holder's click listener, passing the
 * clicked item together with the depth string of its model.
 */
package R;

import android.view.View;

import com.alnedex.halfclub.data.model.FilterCategoryItem;
import com.alnedex.halfclub.data.model.FilterCategoryItemModel;
import com.alnedex.halfclub.ui.view.filter.CategoryFilterFragment$setClickEvent$2;
import com.alnedex.halfclub.ui.view.filter.adapter.holder.CategoryItemHolder;

public final class CategoryClickListener implements View.OnClickListener {
   public final int kind;
   public final CategoryItemHolder holder;
   public final FilterCategoryItem item;
   public final FilterCategoryItemModel model;

   public CategoryClickListener(CategoryItemHolder holder, FilterCategoryItem item, FilterCategoryItemModel model, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.item = item;
      this.model = model;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            CategoryFilterFragment$setClickEvent$2 listener = this.holder.clickListener;
            // Depth is read from the model when the tap happens, not when the listener is built,
            // so a change made to the model after binding is seen here.
            String depth = this.model.getDepth();
            listener.onCategoryClick(this.item, depth);
            break;
         }
         // Any kind other than 0 lands here and makes the same call as kind 0.
         default: {
            CategoryFilterFragment$setClickEvent$2 listener = this.holder.clickListener;
            String depth = this.model.getDepth();
            listener.onCategoryClick(this.item, depth);
         }
      }
   }
}
