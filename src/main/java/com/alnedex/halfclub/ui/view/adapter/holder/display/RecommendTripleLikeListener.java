/*
 * Handles clicks on the three like icons of a recommended-product row in a detail holder, with
 * mode 0, 1 or any other value picking ivLike1, ivLike2 or ivLike3. A member's click flips the
 * chosen icon's selected state immediately. Every click then passes the product number as text to
 * the holder's like listener field.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import com.alnedex.halfclub.data.model.RecommendProductDTO;
import com.alnedex.halfclub.databinding.LayoutProductTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class RecommendTripleLikeListener implements View.OnClickListener {

    /**
     * Values other than 0 and 1 all reach the default branch and the third icon.
     */
    public final int mode;

    public final LayoutProductTripleBinding binding;
    public final RecommendProductDTO dto;
    public final HolderP028Detail detail;

    public RecommendTripleLikeListener(HolderP028Detail detail, LayoutProductTripleBinding binding, RecommendProductDTO dto, int mode) {
        this.mode = mode;
        this.detail = detail;
        this.binding = binding;
        this.dto = dto;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Membership is read from the holder's data store view model. A non-member click
                // leaves ivLike1 alone but is still reported.
                if (Utils.isMember(detail.dataStoreViewModel)) {
                    binding.ivLike1.setSelected(!binding.ivLike1.isSelected());
                }
                binding.ivLike1.isSelected();
                // Product 42 is sent as the text "42".
                String productNo = String.valueOf(dto.getPrdNo());
                detail.onProductLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
            case 1: {
                if (Utils.isMember(detail.dataStoreViewModel)) {
                    binding.ivLike2.setSelected(!binding.ivLike2.isSelected());
                }
                binding.ivLike2.isSelected();
                String productNo = String.valueOf(dto.getPrdNo());
                detail.onProductLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
            default: {
                if (Utils.isMember(detail.dataStoreViewModel)) {
                    binding.ivLike3.setSelected(!binding.ivLike3.isSelected());
                }
                binding.ivLike3.isSelected();
                String productNo = String.valueOf(dto.getPrdNo());
                detail.onProductLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
        }
    }
}
