/*
 * Handles clicks on the two like icons in a vertical best-item layout backed by a search hit, with
 * mode 0 picking ivLike1 and any other value ivLike2. Members see the icon flip immediately. Every
 * click then sends the hit's product number, as text, to the holder's like listener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import com.alnedex.halfclub.data.model.Hits;
import com.alnedex.halfclub.data.model.Source;
import com.alnedex.halfclub.databinding.ItemBestVerticalBinding;
import com.alnedex.halfclub.util.Utils;

public final class BestVerticalLikeListener implements View.OnClickListener {

    public final int mode;

    public final ItemBestVerticalBinding binding;
    public final Hits hits;
    public final HolderP061 holder;

    public BestVerticalLikeListener(HolderP061 holder, ItemBestVerticalBinding binding, Hits hits, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.binding = binding;
        this.hits = hits;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                if (Utils.isMember(holder.dataStoreViewModel)) {
                    binding.ivLike1.setSelected(!binding.ivLike1.isSelected());
                }
                binding.ivLike1.isSelected();
                // The hit may carry no source. The ternary is typed Integer, so String.valueOf
                // takes the Object overload, and a missing source yields the text "null" instead
                // of throwing. With a source whose number is 77, the listener gets "77".
                Source sourceOrNull = hits.getSource();
                String productNo = String.valueOf(sourceOrNull != null ? Integer.valueOf(sourceOrNull.getPrdNo()) : null);
                holder.onProductLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
            default: {
                if (Utils.isMember(holder.dataStoreViewModel)) {
                    binding.ivLike2.setSelected(!binding.ivLike2.isSelected());
                }
                binding.ivLike2.isSelected();
                Source sourceOrNull = hits.getSource();
                String productNo = String.valueOf(sourceOrNull != null ? Integer.valueOf(sourceOrNull.getPrdNo()) : null);
                holder.onProductLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
        }
    }
}
