package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.BestProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

/**
 * Like-tap handler for one cell of a three-product row of BestProductDTO items on HolderP041.
 * Index 0 uses ivLike1, 1 uses ivLike2, and any other value uses ivLike3.
 */
public final class TripleBestProductClickListener implements View.OnClickListener {

    public final int index;
    public final HolderP041 holder;
    public final LayoutProductTripleBinding binding;
    public final BestProductDTO product;

    public TripleBestProductClickListener(HolderP041 holder, LayoutProductTripleBinding binding, BestProductDTO product, int index) {
        this.index = index;
        this.holder = holder;
        this.binding = binding;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // productLikeListener is called in every branch whether or not the user is logged in.
        // Login gates only the local flip.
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
                // The heart has already flipped, and this method never reverts it. Only the
                // product number, as a string, reaches the listener.
                String prdNo = String.valueOf(product.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            case 1:
            {
                HolderP041 holder2 = this.holder;
                boolean isMember2 = Utils.isLoggedIn(holder2.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding2 = this.binding;
                if (isMember2) {
                    ImageView imageView2 = layoutProductTripleBinding2.ivLike2;
                    imageView2.setSelected(!imageView2.isSelected());
                }
                layoutProductTripleBinding2.ivLike2.isSelected();
                String prdNo2 = String.valueOf(product.getPrdNo());
                holder2.onProductLikeClickListener.onProductLikeClicked(prdNo2);
            }
            break;
            // Any index other than 0 or 1 toggles the third heart.
            default:
            {
                HolderP041 holder3 = this.holder;
                boolean isMember3 = Utils.isLoggedIn(holder3.dataStoreViewModel);
                LayoutProductTripleBinding layoutProductTripleBinding3 = this.binding;
                if (isMember3) {
                    ImageView imageView3 = layoutProductTripleBinding3.ivLike3;
                    imageView3.setSelected(!imageView3.isSelected());
                }
                layoutProductTripleBinding3.ivLike3.isSelected();
                String prdNo3 = String.valueOf(product.getPrdNo());
                holder3.onProductLikeClickListener.onProductLikeClicked(prdNo3);
            }
            break;
        }
    }
}
