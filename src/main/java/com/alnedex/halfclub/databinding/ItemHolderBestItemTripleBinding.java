/*
 * Binds the item_holder_best_item_triple layout, whose root is a LinearLayout, to three parallel
 * sets of views with the suffixes 1 to 3. Each set has two ImageViews and two TextViews. Both
 * inflate overloads end in bind, which looks up the twelve children in a fixed order and either
 * returns a holder with all of them or throws for the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderBestItemTripleBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, which have ConstraintLayout roots, this root is a
   * LinearLayout; getRoot and the cast in bind both rely on the layout's root keeping that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivLike3;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  /**
   * Private; bind is the only caller, so every argument is non-null and arrives in this fixed
   * order.
   */
  private ItemHolderBestItemTripleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivLike3, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvBrandName3, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3) {
    this.rootView = rootView;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until the
    // caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; when attaching is asked for,
    // it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_best_item_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ID spelling differs within a set: ivLike1 and ivLike2 map to iv_like_1 and iv_like_2, but
      // ivLike3 maps to ivLike3, so a rename in the layout must match each R.id exactly.
      id = R.id.iv_like_1;
      ImageView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.iv_like_2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      // All ivLike views are checked before the product images, so a layout lacking both ivLike3
      // and iv_product_1 reports ivLike3.
      id = R.id.ivLike3;
      ImageView ivLike3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike3 == null) {
        break missingId;
      }

      id = R.id.iv_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.iv_product_3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_1;
      TextView tvBrandName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName1 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_2;
      TextView tvBrandName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName2 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_3;
      TextView tvBrandName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName3 == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed; a root of another
      // type throws ClassCastException, not the missing-view error.
      return new ItemHolderBestItemTripleBinding((LinearLayout) rootView, ivLike1, ivLike2, ivLike3, ivProduct1, ivProduct2, ivProduct3, tvBrandName1, tvBrandName2, tvBrandName3, tvPrice1, tvPrice2, tvPrice3);
    }
    // id still holds the ID that failed; getResourceName gives its package:type/entry name, so a
    // missing tv_price_3 yields a message ending in id/tv_price_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
