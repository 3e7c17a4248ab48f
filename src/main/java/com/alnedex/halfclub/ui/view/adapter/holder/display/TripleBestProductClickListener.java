/*
 * Handles a like-icon tap on one of three best-product slots in a row. The stored index picks the
 * slot: 0, 1, or anything else for the third. That slot's icon is flipped only when the holder's
 * login check passes. The product number is then always sent to the holder's like listener as
 * text, whether or not the icon changed. The holder supplies both the login state and the
 * listener, read fresh on each tap.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.BestProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleBestProductClickListener implements View.OnClickListener {

    /**
     * Slot selector: 0 uses ivLike1, 1 uses ivLike2, and every other value, such as 2 or -1, falls
     * through to ivLike3.
     */
    public final int index;
    public final HolderP041 holder;
    public final LayoutProductTripleBinding binding;
    /**
     * Source of the reported number; the index only chooses which icon flips, never which product
     * is reported.
     */
    public final BestProductDTO product;

    public TripleBestProductClickListener(HolderP041 holder, LayoutProductTripleBinding binding, BestProductDTO product, int index) {
        this.index = index;
        this.holder = holder;
        this.binding = binding;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            {
                HolderP041 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 7001 is sent as "7001".
                String prdNo = String.valueOf(product.getPrdNo());
                // Called with no null check, so the holder's listener must be assigned before a
                // tap arrives, or this line throws.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP041 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // This is the same flip-then-report order as slot 0, on the second icon.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike2.isSelected();
                String prdNo = String.valueOf(product.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderP041 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Reached for any index other than 0 or 1, so out-of-range values act on the third
                // icon.
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike3;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike3.isSelected();
                String prdNo = String.valueOf(product.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
