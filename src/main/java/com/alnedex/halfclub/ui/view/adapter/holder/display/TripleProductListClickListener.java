/*
 * Handles a like-icon tap on one of three products in a list row. The product number is taken from
 * the list item given at construction. Index 0 and 1 pick ivLike1 and ivLike2, and any other value
 * picks ivLike3. The chosen icon flips only when the holder's login check passes, while the
 * holder's like listener is called every time with the number as text. The holder provides both
 * login state and listener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductList;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleProductListClickListener implements View.OnClickListener {

    /**
     * Chooses the icon only: 0 and 1 map directly, everything else, such as 2 or -5, maps to the
     * third icon.
     */
    public final int index;
    public final HolderP038 holder;
    public final LayoutProductTripleBinding binding;
    /**
     * Item whose number is reported for whichever slot is tapped.
     */
    public final ProductList productList;

    public TripleProductListClickListener(HolderP038 holder, LayoutProductTripleBinding binding, ProductList productList, int index) {
        this.index = index;
        this.holder = holder;
        this.binding = binding;
        this.productList = productList;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            {
                HolderP038 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 8800 is reported as "8800".
                String prdNo = String.valueOf(productList.getPrdNo());
                // This call has no null check, so the holder must have its listener in place
                // before a tap, or it throws.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP038 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // The flip for slot two is gated the same way as slot one, and reporting is still
                // unconditional.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike2.isSelected();
                String prdNo = String.valueOf(productList.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderP038 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // This is the default branch, reached for every index besides 0 and 1.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike3;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike3.isSelected();
                String prdNo = String.valueOf(productList.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
