/*
 * Gives typed access to the item_popular_brand layout, whose LinearLayout root holds two parallel
 * slots suffixed 1 and 2. Each slot has a ConstraintLayout, an up/down LinearLayout and
 * AppCompatImageView, and text views for rank and name. inflate creates the tree and passes it to
 * bind, which looks the children up one by one and throws naming the first missing id. The root
 * itself doubles as one of the public fields, so that field and getRoot return the same object.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemPopularBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItemPopularBrand1;

  @NonNull
  public final ConstraintLayout clItemPopularBrand2;

  @NonNull
  public final AppCompatImageView ivItemPopularBrandRankUpDown1;

  @NonNull
  public final AppCompatImageView ivItemPopularBrandRankUpDown2;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout llItemPopularBrand;

  @NonNull
  public final LinearLayout llPopularBrandRankUpDown1;

  @NonNull
  public final LinearLayout llPopularBrandRankUpDown2;

  /**
   * The slot 1 and slot 2 fields mirror each other. Code updating one slot must pick the matching
   * suffix, since the holder keeps no list or index over them.
   */
  @NonNull
  public final TextView tvItemPopularBrandRank1;

  @NonNull
  public final TextView tvItemPopularBrandRank2;

  @NonNull
  public final TextView tvItemPopularBrandRankName1;

  @NonNull
  public final TextView tvItemPopularBrandRankName2;

  private ItemPopularBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemPopularBrand1, @NonNull ConstraintLayout clItemPopularBrand2,
      @NonNull AppCompatImageView ivItemPopularBrandRankUpDown1,
      @NonNull AppCompatImageView ivItemPopularBrandRankUpDown2,
      @NonNull LinearLayout llItemPopularBrand, @NonNull LinearLayout llPopularBrandRankUpDown1,
      @NonNull LinearLayout llPopularBrandRankUpDown2, @NonNull TextView tvItemPopularBrandRank1,
      @NonNull TextView tvItemPopularBrandRank2, @NonNull TextView tvItemPopularBrandRankName1,
      @NonNull TextView tvItemPopularBrandRankName2) {
    this.rootView = rootView;
    this.clItemPopularBrand1 = clItemPopularBrand1;
    this.clItemPopularBrand2 = clItemPopularBrand2;
    this.ivItemPopularBrandRankUpDown1 = ivItemPopularBrandRankUpDown1;
    this.ivItemPopularBrandRankUpDown2 = ivItemPopularBrandRankUpDown2;
    this.llItemPopularBrand = llItemPopularBrand;
    this.llPopularBrandRankUpDown1 = llPopularBrandRankUpDown1;
    this.llPopularBrandRankUpDown2 = llPopularBrandRankUpDown2;
    this.tvItemPopularBrandRank1 = tvItemPopularBrandRank1;
    this.tvItemPopularBrandRank2 = tvItemPopularBrandRank2;
    this.tvItemPopularBrandRankName1 = tvItemPopularBrandRankName1;
    this.tvItemPopularBrandRankName2 = tvItemPopularBrandRankName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and not attached, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the LinearLayout root itself. Attaching follows by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_popular_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cl_item_popular_brand_1;
      ConstraintLayout clItemPopularBrand1 = ViewBindings.findChildViewById(rootView, id);
      if (clItemPopularBrand1 == null) {
        break missingId;
      }

      id = R.id.cl_item_popular_brand_2;
      ConstraintLayout clItemPopularBrand2 = ViewBindings.findChildViewById(rootView, id);
      if (clItemPopularBrand2 == null) {
        break missingId;
      }

      // The up/down images are typed AppCompatImageView, so the views under these ids must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      id = R.id.iv_item_popular_brand_rank_up_down1;
      AppCompatImageView ivItemPopularBrandRankUpDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPopularBrandRankUpDown1 == null) {
        break missingId;
      }

      id = R.id.iv_item_popular_brand_rank_up_down2;
      AppCompatImageView ivItemPopularBrandRankUpDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPopularBrandRankUpDown2 == null) {
        break missingId;
      }

      // No lookup and no missing-id check here: the root view is taken directly, so this step can
      // only fail through the cast if the root is not a LinearLayout.
      LinearLayout llItemPopularBrand = (LinearLayout) rootView;

      id = R.id.ll_popular_brand_rank_up_down1;
      LinearLayout llPopularBrandRankUpDown1 = ViewBindings.findChildViewById(rootView, id);
      if (llPopularBrandRankUpDown1 == null) {
        break missingId;
      }

      id = R.id.ll_popular_brand_rank_up_down2;
      LinearLayout llPopularBrandRankUpDown2 = ViewBindings.findChildViewById(rootView, id);
      if (llPopularBrandRankUpDown2 == null) {
        break missingId;
      }

      id = R.id.tv_item_popular_brand_rank_1;
      TextView tvItemPopularBrandRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopularBrandRank1 == null) {
        break missingId;
      }

      id = R.id.tv_item_popular_brand_rank_2;
      TextView tvItemPopularBrandRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopularBrandRank2 == null) {
        break missingId;
      }

      // Example: if only tv_item_popular_brand_rank_name_2 is missing, all earlier lookups
      // succeed, id ends at that resource and the message names it.
      id = R.id.tv_item_popular_brand_rank_name_1;
      TextView tvItemPopularBrandRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopularBrandRankName1 == null) {
        break missingId;
      }

      id = R.id.tv_item_popular_brand_rank_name_2;
      TextView tvItemPopularBrandRankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPopularBrandRankName2 == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once through llItemPopularBrand.
      return new ItemPopularBrandBinding((LinearLayout) rootView, clItemPopularBrand1,
          clItemPopularBrand2, ivItemPopularBrandRankUpDown1, ivItemPopularBrandRankUpDown2,
          llItemPopularBrand, llPopularBrandRankUpDown1, llPopularBrandRankUpDown2,
          tvItemPopularBrandRank1, tvItemPopularBrandRank2, tvItemPopularBrandRankName1,
          tvItemPopularBrandRankName2);
    }
    // getResourceName converts the remembered int id into a readable package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
