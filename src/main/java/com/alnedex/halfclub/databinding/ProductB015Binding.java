/*
 * Binds a product tile layout with an image, a copy text and a plain View at view_dim, all under a
 * ConstraintLayout root. inflate creates the views, and bind checks four ids in order, either
 * returning a fully filled binding or throwing with the name of the first missing id.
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

public final class ProductB015Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB015;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCopy;

  /**
   * Kept as a plain View, so the layout may place any view class at view_dim.
   */
  @NonNull
  public final View viewDim;

  private ProductB015Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB015, @NonNull ImageView ivImage, @NonNull TextView tvCopy, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clB015 = clB015;
    this.ivImage = ivImage;
    this.tvCopy = tvCopy;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB015Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB015Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the tile root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_b015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB015Binding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break, id names the missing view. For
    // example, a missing tvCopy ends the search before view_dim is looked up.
    missingId: {
      id = R.id.clB015;
      ConstraintLayout clB015 = ViewBindings.findChildViewById(rootView, id);
      if (clB015 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // Reached only if all four lookups found a view; rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new ProductB015Binding((ConstraintLayout) rootView, clB015, ivImage, tvCopy, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
