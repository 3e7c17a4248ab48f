/*
 * Handles clicks on the two like icons of a recommended-product row in a double detail holder,
 * with mode 0 selecting ivLike1 and any other value ivLike2. For members the icon flips
 * immediately. Every click sends the recommended product's number, as text, to the like listener
 * from the holder's getter.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import com.alnedex.halfclub.data.model.RecommendProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductDoubleBinding;
import com.alnedex.halfclub.util.Utils;

public final class RecommendDetailDoubleLikeListener implements View.OnClickListener {

    public final int mode;

    public final LayoutProductDoubleBinding binding;
    public final RecommendProductDTO dto;
    public final HolderP028DetailDouble holder;

    public RecommendDetailDoubleLikeListener(HolderP028DetailDouble holder, LayoutProductDoubleBinding binding, RecommendProductDTO dto, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.binding = binding;
        this.dto = dto;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Non-members leave the icon untouched but still reach the like listener below.
                if (Utils.isMember(holder.getDataStoreViewModel())) {
                    binding.ivLike1.setSelected(!binding.ivLike1.isSelected());
                }
                binding.ivLike1.isSelected();
                // The number goes out as decimal text, so product 8800 is sent as "8800".
                String productNo = String.valueOf(dto.getPrdNo());
                holder.getOnProductLikeClickListener().onProductLikeClicked(productNo);
                return;
            }
            default: {
                // The same member rule applies to the second icon.
                if (Utils.isMember(holder.getDataStoreViewModel())) {
                    binding.ivLike2.setSelected(!binding.ivLike2.isSelected());
                }
                binding.ivLike2.isSelected();
                String productNo = String.valueOf(dto.getPrdNo());
                holder.getOnProductLikeClickListener().onProductLikeClicked(productNo);
                return;
            }
        }
    }
}
