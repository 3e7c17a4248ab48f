/*
 * Handles a tap on one of three like icons in a three-product row. The kind picks the icon, and a
 * member check decides whether the icon's selected state flips. The row holder's product-like
 * listener is then given the product number.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;
import android.widget.ImageView;

import com.alnedex.halfclub.data.model.Hits;
import com.alnedex.halfclub.data.model.Source;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class LikeClickListener implements View.OnClickListener {

    public final int kind;
    public final HolderFilterProductTriple holder;
    public final LayoutProductTripleBinding binding;
    public final Hits hits;

    public LikeClickListener(HolderFilterProductTriple holder, LayoutProductTripleBinding binding, Hits hits, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.binding = binding;
        this.hits = hits;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 drives ivLike1, kind 1 drives ivLike2, and any other value drives ivLike3.
        switch (kind) {
            case 0:
                // The icon toggles only when Utils.isMember accepts the holder's view model, but
                // the listener below is called either way.
                if (Utils.isMember(holder.getDataStoreViewModel())) {
                    ImageView likeView = this.binding.ivLike1;
                    likeView.setSelected(!likeView.isSelected());
                }

                this.binding.ivLike1.isSelected();
                break;
            case 1:
                if (Utils.isMember(holder.getDataStoreViewModel())) {
                    ImageView likeView = this.binding.ivLike2;
                    likeView.setSelected(!likeView.isSelected());
                }

                this.binding.ivLike2.isSelected();
                break;
            default:
                if (Utils.isMember(holder.getDataStoreViewModel())) {
                    ImageView likeView = this.binding.ivLike3;
                    likeView.setSelected(!likeView.isSelected());
                }

                this.binding.ivLike3.isSelected();
                break;
        }

        Source source = this.hits.getSource();
        // A product number of 12345 yields "12345". With no source the Integer is null, and
        // String.valueOf then returns the text "null".
        String prdNo = String.valueOf(source != null ? Integer.valueOf(source.getPrdNo()) : null);
        this.holder.getOnProductLikeClickListener().onProductLikeClicked(prdNo);
    }
}
