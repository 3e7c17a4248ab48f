/*
 * Handles a like-icon tap on one of three products in a list page row. The index chooses the icon:
 * 0, 1, or any other value for the third. That icon is flipped only when the holder's login check
 * passes. The holder's like listener then always receives the list item's product number as text,
 * so the report does not depend on the flip. The holder provides both login state and listener,
 * read on each tap.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductList;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleProductListPageClickListener implements View.OnClickListener {

    /**
     * Slot choice: 0 maps to ivLike1, 1 to ivLike2, and all other values to ivLike3.
     */
    public final int index;
    public final HolderP039 holder;
    public final LayoutProductTripleBinding binding;
    /**
     * Its number is sent for all three slots; the index never changes which product is reported.
     */
    public final ProductList productList;

    public TripleProductListPageClickListener(HolderP039 holder, LayoutProductTripleBinding binding, ProductList productList, int index) {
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
                HolderP039 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 9120 is sent as "9120".
                String prdNo = String.valueOf(productList.getPrdNo());
                // This listener is dereferenced without a check, so the holder must set it before
                // taps reach this handler.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP039 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Slot two repeats slot one's order: flip if the login check passes, then report.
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
                HolderP039 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // The default branch covers every index except 0 and 1.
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
