/*
 * Handles a like-icon tap on one of two products in a vertical item. The index picks ivLike1 for 0
 * and ivLike2 for any other value. The chosen icon is flipped only when the holder's login check
 * passes. The summary's product number is then always sent to the holder's like listener as text.
 * The holder provides login state and listener, read fresh on every tap.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.ProductSummary;
import com.alnedex.halfclub.databinding.LayoutProductVerticalItemBinding;
import com.alnedex.halfclub.util.Utils;

public final class VerticalProductSummaryClickListener implements View.OnClickListener {

    /**
     * 0 selects the first icon; everything else, negatives included, selects the second.
     */
    public final int index;
    public final HolderP058 holder;
    public final LayoutProductVerticalItemBinding binding;
    /**
     * The same summary supplies the number for both icons, so the index only decides which icon
     * flips.
     */
    public final ProductSummary summary;

    public VerticalProductSummaryClickListener(HolderP058 holder, LayoutProductVerticalItemBinding binding, ProductSummary summary, int index) {
        this.index = index;
        this.holder = holder;
        this.binding = binding;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            {
                HolderP058 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductVerticalItemBinding layoutProductVerticalItemBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductVerticalItemBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductVerticalItemBinding.ivLike1.isSelected();
                // For example, a product number 6078 becomes "6078".
                String prdNo = String.valueOf(summary.getPrdNo());
                // There is no null check on the listener, so the holder must assign it before the
                // item can be tapped.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderP058 holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductVerticalItemBinding layoutProductVerticalItemBinding = this.binding;
                // The second icon uses the same login-gated flip, and the report below still runs
                // regardless of it.
                if (isMember) {
                    ImageView imageView = layoutProductVerticalItemBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductVerticalItemBinding.ivLike2.isSelected();
                String prdNo = String.valueOf(summary.getPrdNo());
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
