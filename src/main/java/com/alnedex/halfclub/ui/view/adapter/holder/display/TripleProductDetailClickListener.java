/*
 * Handles a like-icon tap on one of three product slots in a detail row. The index chooses
 * ivLike1, ivLike2 or, for any other value, ivLike3. The icon is flipped only when the holder's
 * login check passes. The product number goes to the holder's like listener as text on every tap,
 * so a tap that does not pass that check still reports.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.BestProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class TripleProductDetailClickListener implements View.OnClickListener {

    /**
     * 0 and 1 name the first two slots; every other value, including negatives, maps to the third.
     */
    public final int index;
    public final HolderP036DetailTriple holder;
    public final LayoutProductTripleBinding binding;
    /**
     * One product serves all three slots; the number reported does not depend on the index.
     */
    public final BestProductDTO product;

    public TripleProductDetailClickListener(HolderP036DetailTriple holder, LayoutProductTripleBinding binding, BestProductDTO product, int index) {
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
                HolderP036DetailTriple holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductTripleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductTripleBinding.ivLike1.isSelected();
                // For example, a product number 4410 is passed as "4410".
                String prdNo = String.valueOf(product.getPrdNo());
                // There is no null guard on the listener, so the holder must set it before the row
                // accepts taps.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP036DetailTriple holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // This is the second slot: the same login-gated flip, then the same report.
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
                HolderP036DetailTriple holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding = this.binding;
                // Any index other than 0 or 1 ends up here and acts on the third icon.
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
