/*
 * Handles a like-icon tap on one of three products in a list page detail row. Index 0 uses
 * ivLike1, 1 uses ivLike2, and every other value uses ivLike3. The icon is flipped only when the
 * holder's login check passes. The holder's like listener is then always given the list item's
 * product number as text. Login state and listener both come from the holder at the moment of the
 * tap.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductList;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleProductListPageDetailClickListener implements View.OnClickListener {

    /**
     * 0 and 1 pick the first two icons; any other integer, such as 3 or -1, picks the third.
     */
    public final int index;
    public final HolderP039Detail holder;
    public final LayoutProductTripleBinding binding;
    /**
     * A single item supplies the reported number, whichever icon was tapped.
     */
    public final ProductList productList;

    public TripleProductListPageDetailClickListener(HolderP039Detail holder, LayoutProductTripleBinding binding, ProductList productList, int index) {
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
                HolderP039Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 2604 is passed as "2604".
                String prdNo = String.valueOf(productList.getPrdNo());
                // This call has no null check, so the holder's listener must exist before the
                // first tap or it throws.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP039Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // The second slot gets the same gated flip and unconditional report as the first.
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
                HolderP039Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Reached by every index that is neither 0 nor 1.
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
