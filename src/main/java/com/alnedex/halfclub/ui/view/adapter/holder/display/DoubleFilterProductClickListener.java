/*
 * Handles a like-icon tap on one of two products in a filter result row, where the product number
 * comes from the search hit's nested source record. Index 0 works on ivLike1 and every other value
 * on ivLike2. The icon is flipped only when the holder's login check passes, but the holder's like
 * listener is called either way. The holder supplies both the login state and the listener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.Hits;
import com.alnedex.halfclub.data.model.Source;
import com.alnedex.halfclub.databinding.LayoutProductDoubleBinding;
import com.alnedex.halfclub.util.Utils;

public final class DoubleFilterProductClickListener implements View.OnClickListener {

    /**
     * 0 selects the first icon; any other value, such as 1 or -1, selects the second.
     */
    public final int index;
    public final HolderFilterProduct holder;
    public final LayoutProductDoubleBinding binding;
    /**
     * Search hit whose source record holds the product number; the hit itself is stored, and its
     * source is read only when a tap happens.
     */
    public final Hits hits;

    public DoubleFilterProductClickListener(HolderFilterProduct holder, LayoutProductDoubleBinding binding, Hits hits, int index) {
        this.index = index;
        this.holder = holder;
        this.binding = binding;
        this.hits = hits;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            {
                HolderFilterProduct holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBinding layoutProductDoubleBinding = this.binding;
                // Only logged-in users see the like icon toggle
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBinding.ivLike1;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductDoubleBinding.ivLike1.isSelected();
                Source source = hits.getSource();
                // A hit with no source gives a null Integer, and String.valueOf turns it into the
                // text "null" instead of throwing; with a source, a number such as 12345 becomes
                // "12345".
                String prdNo = String.valueOf(source != null ? Integer.valueOf(source.getPrdNo()) : null);
                // The listener is used without a null check, so the holder must have it set before
                // any tap arrives here.
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
            default:
            {
                HolderFilterProduct holder = this.holder;
                boolean isMember = Utils.isLoggedIn(holder.dataStoreViewModel);
                LayoutProductDoubleBinding layoutProductDoubleBinding = this.binding;
                if (isMember) {
                    ImageView imageView = layoutProductDoubleBinding.ivLike2;
                    imageView.setSelected(!imageView.isSelected());
                }
                layoutProductDoubleBinding.ivLike2.isSelected();
                Source source = hits.getSource();
                String prdNo = String.valueOf(source != null ? Integer.valueOf(source.getPrdNo()) : null);
                holder.onProductLikeClickListener.onProductLikeClicked(prdNo);
            }
            break;
        }
    }
}
