/*
 * Handles a like-icon tap on one of two product slots in a detail row. Index 0 drives ivLike1 and
 * any other value ivLike2. The chosen icon is flipped only when the holder's login check passes,
 * and the product number is then always passed to the holder's like listener as text. Flip first,
 * report second, so the icon's state and the report are decided separately.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.BestProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductDoubleBinding;
import com.alnedex.halfclub.util.Utils;

public final class DoubleProductDetailClickListener implements View.OnClickListener {

    /**
     * 0 selects the first slot; every other value, including negatives, takes the default branch.
     */
    public final int index;
    public final HolderP036Detail holder;
    public final LayoutProductDoubleBinding binding;
    /**
     * The same product supplies the number for both slots.
     */
    public final BestProductDTO product;

    public DoubleProductDetailClickListener(HolderP036Detail holder, LayoutProductDoubleBinding binding, BestProductDTO product, int index) {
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
                HolderP036Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBinding layoutProductDoubleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductDoubleBinding.ivLike1.isSelected();
                // For example, a product number 5021 is reported as "5021".
                String prdNo = String.valueOf(product.getPrdNo());
                // There is no null guard on the listener, so the holder must set it before the row
                // can be tapped.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderP036Detail holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBinding layoutProductDoubleBinding = this.binding;
                // This is the same login-gated flip as slot 0, applied to the second icon.
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductDoubleBinding.ivLike2.isSelected();
                String prdNo = String.valueOf(product.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
