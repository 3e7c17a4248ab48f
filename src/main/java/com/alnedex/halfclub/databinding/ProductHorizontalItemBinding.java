/*
 * Gives a list-style product card, laid out from product_horizontal_item, typed access to its
 * views. These are three images for the like mark, the product and a dim overlay, two LinearLayout
 * groups, and five text views for brand, a character label, percent, price and product name. The
 * inflate methods create the view tree and pass its root to bind. bind casts that root to
 * ConstraintLayout and resolves ten children by id, one after another. The first child it cannot
 * find stops binding with a NullPointerException naming that id.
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

public final class ProductHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a public name, the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivProductDim;

  /**
   * This and llProductInfo are typed as LinearLayout. The lookup result is assigned to that type,
   * so a view of another class under these ids throws ClassCastException instead of being bound.
   */
  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ProductHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivLike, @NonNull ImageView ivProduct,
      @NonNull ImageView ivProductDim, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProductInfo, @NonNull TextView tvBrandName,
      @NonNull TextView tvCharacter, @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivLike = ivLike;
    this.ivProduct = ivProduct;
    this.ivProductDim = ivProductDim;
    this.llPrice = llPrice;
    this.llProductInfo = llProductInfo;
    this.tvBrandName = tvBrandName;
    this.tvCharacter = tvCharacter;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and unattached, for callers that place the card themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that the one add below is the only attach.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.product_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHorizontalItemBinding bind(@NonNull View rootView) {
    // Cast once up front, so a wrong root type fails before any of the ten lookups run.
    ConstraintLayout clProduct = (ConstraintLayout) rootView;

    int id;
    // Every lookup uses rootView as the search root. Ids are tried in the order written, and id
    // always holds the last one tried. For example, with tvPrice missing, eight lookups succeed,
    // id becomes R.id.tvPrice, and the message ends in id/tvPrice.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivProductDim;
      ImageView ivProductDim = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llProductInfo;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held as clProduct.
      return new ProductHorizontalItemBinding((ConstraintLayout) rootView, clProduct, ivLike,
          ivProduct, ivProductDim, llPrice, llProductInfo, tvBrandName, tvCharacter, tvPercent,
          tvPrice, tvProductName);
    }
    // This is reached only through a break, so id is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
