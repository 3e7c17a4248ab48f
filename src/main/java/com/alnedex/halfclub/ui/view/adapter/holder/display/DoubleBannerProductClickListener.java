/*
 * Handles a tap on a like icon in a two-product banner row. The stored index picks the slot, and
 * that slot's icon is flipped only when the holder's login check passes. The product number is
 * then handed to the holder's like listener as text. The holder supplies both the login state and
 * the listener, so this class keeps nothing beyond the four values its constructor stores. The
 * icon changes before any listener runs.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductsDTO;
import com.alnedex.halfclub.databinding.LayoutProductDoubleBannerBinding;
import com.alnedex.halfclub.util.ClickInterface;
import com.alnedex.halfclub.util.Utils;

public final class DoubleBannerProductClickListener implements View.OnClickListener {

    /**
     * Slot selector: 0 targets ivLike1, and every other value, negatives included, falls to the
     * default branch and targets ivLike2.
     */
    public final int index;
    /**
     * Source of both the login state and the like listener; both are read at tap time, not at
     * construction.
     */
    public final HolderB028 holder;
    public final LayoutProductDoubleBannerBinding binding;
    /**
     * The number reported comes from this object whichever slot is tapped; the index only chooses
     * the icon.
     */
    public final ProductsDTO product;

    public DoubleBannerProductClickListener(HolderB028 holder, LayoutProductDoubleBannerBinding binding, ProductsDTO product, int index) {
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
                HolderB028 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBannerBinding layoutProductDoubleBannerBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBannerBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                // The listener is checked for null here, so with no listener the icon may still
                // flip but nothing is reported.
                ClickInterface.OnProductLikeClickListener clickListener = holder.clickListener;
                if (clickListener != null) {
                    layoutProductDoubleBannerBinding.ivLike1.isSelected();
                    // The number is sent as text, e.g. a product number 12345 becomes "12345".
                    clickListener.onProductLikeClicked(String.valueOf(product.getPrdNo()));
                }
            }
            break;
            default:
            {
                HolderB028 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBannerBinding layoutProductDoubleBannerBinding = this.binding;
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBannerBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                ClickInterface.OnProductLikeClickListener clickListener = holder.clickListener;
                // This early return has the same effect as the null check in slot 0; the icon flip
                // above has already happened by this point.
                if (clickListener == null) {
                    return;
                }
                layoutProductDoubleBannerBinding.ivLike2.isSelected();
                clickListener.onProductLikeClicked(String.valueOf(product.getPrdNo()));
            }
            break;
        }
    }
}
