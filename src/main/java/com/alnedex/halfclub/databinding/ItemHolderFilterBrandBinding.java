/*
 * Binds the item_holder_filter_brand layout to six typed fields in two numbered sets, each an
 * ImageView, a LinearLayout and a TextView with suffix 1 or 2. The inflate methods build the view
 * tree and hand it to bind. bind finds each child by ID and builds the object only when all six
 * exist; otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderFilterBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final LinearLayout llBrand1;

  @NonNull
  public final LinearLayout llBrand2;

  @NonNull
  public final TextView tvBrand1;

  @NonNull
  public final TextView tvBrand2;

  private ItemHolderFilterBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull LinearLayout llBrand1,
      @NonNull LinearLayout llBrand2, @NonNull TextView tvBrand1, @NonNull TextView tvBrand2) {
    this.rootView = rootView;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.llBrand1 = llBrand1;
    this.llBrand2 = llBrand2;
    this.tvBrand1 = tvBrand1;
    this.tvBrand2 = tvBrand2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is created without layout parameters from a
   * container.
   */
  @NonNull
  public static ItemHolderFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it; the parent
   * given to the inflater only supplies layout parameters.
   */
  @NonNull
  public static ItemHolderFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_check_1, iv_check_2, ll_brand_1, ll_brand_2, tv_brand_1,
   * tv_brand_2. If both ll_brand_2 and tv_brand_1 are missing, the message names only ll_brand_2,
   * because the block is left before tv_brand_1 is searched.
   */
  @NonNull
  public static ItemHolderFilterBrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check_1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check_2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_brand_1;
      LinearLayout llBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrand1 == null) {
        break missingId;
      }

      id = R.id.ll_brand_2;
      LinearLayout llBrand2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrand2 == null) {
        break missingId;
      }

      id = R.id.tv_brand_1;
      TextView tvBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand1 == null) {
        break missingId;
      }

      id = R.id.tv_brand_2;
      TextView tvBrand2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand2 == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ItemHolderFilterBrandBinding((ConstraintLayout) rootView, ivCheck1, ivCheck2,
          llBrand1, llBrand2, tvBrand1, tvBrand2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
