/*
 * Handles a like-icon tap on one of three products in a list detail row, reporting through the
 * holder's productLikeListener. Index 0 picks ivLike1, 1 picks ivLike2, and any other value picks
 * ivLike3. The icon is flipped only when the holder's login check passes. The product number from
 * the list item is then passed on as text whether or not the flip happened. The holder supplies
 * login state and listener at tap time.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductList;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleProductListDetailClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the first two icons; any other value, negatives included, selects the third.
     */
    public final int index;
    public final HolderP038Detail holder;
    public final LayoutProductTripleBinding binding;
    /**
     * Provides the reported number regardless of which slot was tapped.
     */
    public final ProductList productList;

    public TripleProductListDetailClickListener(HolderP038Detail holder, LayoutProductTripleBinding binding, ProductList productList, int index) {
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
                HolderP038Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 3150 becomes "3150".
                String prdNo = String.valueOf(productList.getPrdNo());
                // This holder names its listener productLikeListener; it is used with no null
                // check, so it must be set before any tap.
                holder.productLikeListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP038Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // The second icon gets the same login-gated flip, followed by the same report.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike2.isSelected();
                String prdNo = String.valueOf(productList.getPrdNo());
                holder.productLikeListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderP038Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Catches every index other than 0 and 1, so such values act on the third icon.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike3;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike3.isSelected();
                String prdNo = String.valueOf(productList.getPrdNo());
                holder.productLikeListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
