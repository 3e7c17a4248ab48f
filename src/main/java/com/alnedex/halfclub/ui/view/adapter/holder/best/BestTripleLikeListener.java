/*
 * Handles clicks on the three like icons of a product row in the best list, with mode 0, 1 or any
 * other value choosing ivLike1, ivLike2 or ivLike3. A member's click flips that icon's selected
 * state on the spot. Members and non-members alike then have the product number sent as text to
 * the holder's like listener.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.best;

import android.view.View;

import com.alnedex.halfclub.data.model.BestProductDTO;
import com.alnedex.halfclub.databinding.ItemHolderBestItemTripleBinding;
import com.alnedex.halfclub.util.Utils;

public final class BestTripleLikeListener implements View.OnClickListener {

    /**
     * Set once by the constructor; values above 1, and negative ones, all fall to the third icon.
     */
    public final int mode;

    public final ItemHolderBestItemTripleBinding binding;
    public final BestProductDTO dto;
    public final BestItemTripleHolder holder;

    public BestTripleLikeListener(BestItemTripleHolder holder, ItemHolderBestItemTripleBinding binding, BestProductDTO dto, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.binding = binding;
        this.dto = dto;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Only members get the icon toggled locally. Non-members still reach the like listener
                // below, and their icon stays unchanged.
                if (Utils.isMember(holder.dataStoreViewModel)) {
                    binding.ivLike1.setSelected(!binding.ivLike1.isSelected());
                }
                binding.ivLike1.isSelected();
                // Product numbers go out as decimal text, so product 58 becomes "58".
                String productNo = String.valueOf(dto.getPrdNo());
                holder.productLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
            case 1: {
                if (Utils.isMember(holder.dataStoreViewModel)) {
                    binding.ivLike2.setSelected(!binding.ivLike2.isSelected());
                }
                binding.ivLike2.isSelected();
                String productNo = String.valueOf(dto.getPrdNo());
                holder.productLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
            default: {
                // Non-members skip the toggle here too, so ivLike3 keeps its current state while
                // the click is still reported.
                if (Utils.isMember(holder.dataStoreViewModel)) {
                    binding.ivLike3.setSelected(!binding.ivLike3.isSelected());
                }
                binding.ivLike3.isSelected();
                String productNo = String.valueOf(dto.getPrdNo());
                holder.productLikeClickListener.onProductLikeClicked(productNo);
                return;
            }
        }
    }
}
