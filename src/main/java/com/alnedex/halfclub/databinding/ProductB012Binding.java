/*
 * Binds a single product tile layout whose root is a ConstraintLayout. inflate builds it, bind
 * looks up five child views by id and fails fast on the first missing one, and the public final
 * fields give callers direct access.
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

public final class ProductB012Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB012;

  /**
   * Typed as a plain View, so any view class at iv_dim is accepted; the iv prefix does not require
   * an ImageView.
   */
  @NonNull
  public final View ivDim;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  private ProductB012Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB012, @NonNull View ivDim, @NonNull ImageView ivImage, @NonNull TextView tvSubText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clB012 = clB012;
    this.ivDim = ivDim;
    this.ivImage = ivImage;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB012Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tile root is returned for bind. A non-null parent only supplies
    // LayoutParams, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_b012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB012Binding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is stored before the null check, so breaking out leaves id naming the
    // first absent view. For example, a missing iv_image stops the search before tv_sub_text and
    // tv_title are looked up.
    missingId: {
      id = R.id.clB012;
      ConstraintLayout clB012 = ViewBindings.findChildViewById(rootView, id);
      if (clB012 == null) {
        break missingId;
      }

      id = R.id.iv_dim;
      View ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ProductB012Binding((ConstraintLayout) rootView, clB012, ivDim, ivImage, tvSubText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
