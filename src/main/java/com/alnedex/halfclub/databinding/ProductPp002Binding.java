/*
 * Binds the views of the product_pp002 layout, including two embedded product cards, to typed
 * fields so callers can reach them without looking up ids. The inflate methods build the layout
 * and pass its root to bind. bind looks up every required id under the root and stops at the first
 * one it cannot find. Each embedded card is handed to ProductVerticalItemBinding.bind, which
 * resolves that card's own views. An instance exists only when all views were found, so every
 * public field is set, and a missing view ends in a NullPointerException that names its resource.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ProductPp002Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPp002;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ProductVerticalItemBinding incProduct1;

  /**
   * Second embedded product card, bound the same way as incProduct1 but from its own root view.
   */
  @NonNull
  public final ProductVerticalItemBinding incProduct2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerDim;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSubCopy;

  /**
   * Private so that bind is the only way in; each argument has already passed its null check
   * there.
   */
  private ProductPp002Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPp002, @NonNull ConstraintLayout clProduct, @NonNull ProductVerticalItemBinding incProduct1, @NonNull ProductVerticalItemBinding incProduct2, @NonNull ImageView ivBanner, @NonNull ImageView ivBannerDim, @NonNull ImageView ivProduct, @NonNull TextView tvBrandName, @NonNull TextView tvCharacter, @NonNull TextView tvCopy, @NonNull TextView tvPercent, @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvSubCopy) {
    this.rootView = rootView;
    this.clPp002 = clPp002;
    this.clProduct = clProduct;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.ivBanner = ivBanner;
    this.ivBannerDim = ivBannerDim;
    this.ivProduct = ivProduct;
    this.tvBrandName = tvBrandName;
    this.tvCharacter = tvCharacter;
    this.tvCopy = tvCopy;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSubCopy = tvSubCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProductPp002Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPp002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; passing parent only lets it derive layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.product_pp002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPp002Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all fifteen views were found.
    missingId: {
      id = R.id.clPp002;
      ConstraintLayout clPp002 = ViewBindings.findChildViewById(rootView, id);
      if (clPp002 == null) {
        break missingId;
      }

      id = R.id.clProduct;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.incProduct1;
      // The embedded card is fetched as a plain View. The nested bind then checks the card's own
      // children and throws its own exception if one of them is missing.
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      ProductVerticalItemBinding binding_incProduct1 = ProductVerticalItemBinding.bind(incProduct1);

      id = R.id.incProduct2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      ProductVerticalItemBinding binding_incProduct2 = ProductVerticalItemBinding.bind(incProduct2);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerDim;
      ImageView ivBannerDim = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerDim == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSubCopy;
      TextView tvSubCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCopy == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ProductPp002Binding((ConstraintLayout) rootView, clPp002, clProduct, binding_incProduct1, binding_incProduct2, ivBanner, ivBannerDim, ivProduct, tvBrandName, tvCharacter, tvCopy, tvPercent, tvPrice, tvProductName, tvSubCopy);
    }
    // getResourceName returns the full "package:type/entry" form of the id, so the message names
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
