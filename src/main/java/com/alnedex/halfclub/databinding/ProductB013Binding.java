/*
 * Binds a product tile layout rooted in a ConstraintLayout, holding an image, a gradient image and
 * two text views. inflate and bind work the same way as in the other product bindings, and every
 * field is guaranteed non-null once bind returns.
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

public final class ProductB013Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named clB015 and bound to R.id.clB015, the same id name used in
   * ProductB015Binding. The two bindings search separate layouts, so each finds its own view.
   */
  @NonNull
  public final ConstraintLayout clB015;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  private ProductB013Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB015, @NonNull ImageView ivGradient, @NonNull ImageView ivImage, @NonNull TextView tvCopy1, @NonNull TextView tvCopy2) {
    this.rootView = rootView;
    this.clB015 = clB015;
    this.ivGradient = ivGradient;
    this.ivImage = ivImage;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB013Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.product_b013 with attachToRoot false so that bind receives the tile root.
    // Attaching to parent, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_b013, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB013Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the missing view's id, so only the first
    // absent view is reported. For example, if ivGradient is missing, iv_image, tvCopy1 and
    // tvCopy2 are never searched.
    missingId: {
      id = R.id.clB015;
      ConstraintLayout clB015 = ViewBindings.findChildViewById(rootView, id);
      if (clB015 == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCopy1;
      TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tvCopy2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      return new ProductB013Binding((ConstraintLayout) rootView, clB015, ivGradient, ivImage, tvCopy1, tvCopy2);
    }
    // The full resource name of that id goes into the NullPointerException message, so a binding
    // with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
