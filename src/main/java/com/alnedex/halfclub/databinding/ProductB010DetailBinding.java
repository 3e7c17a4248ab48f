/*
 * Binds the product_b010_detail resource: a ConstraintLayout root with a product image, a title
 * and a subtitle. The inflate overloads inflate the layout and hand it to bind, which can also
 * wrap an already inflated view. bind checks three ids in order and fails on the first one absent.
 * Unlike the B010 binding, it exposes no public field for the root, so the root is reached only
 * through getRoot.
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

public final class ProductB010DetailBinding implements ViewBinding {
  /**
   * This is the only reference to the root, and getRoot is the way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ProductB010DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB010DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB010DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the parent contributes layout params only
    // until the addView below.
    View root = inflater.inflate(R.layout.product_b010_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB010DetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order iv_product, tv_sub_title, tv_title. If iv_product is missing,
    // the error names it, and neither text view is searched for.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // The id here is tv_sub_title, as it stands in R.id, unlike the tv_subTitle id used by the
      // B006 and B007 bindings.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups succeed. A root of the wrong type
      // therefore fails with ClassCastException only once every child has been found.
      return new ProductB010DetailBinding((ConstraintLayout) rootView, ivProduct, tvSubTitle,
          tvTitle);
    }
    // getResourceName yields the package:id/entry form of whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
