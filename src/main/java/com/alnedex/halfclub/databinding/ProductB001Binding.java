/*
 * Binds the product_b001 resource: a LinearLayout root, also exposed as llCategory, holding two
 * category containers, two image wrappers, two images and two names. The inflate overloads inflate
 * the layout and pass it to bind, which can also take an existing view. bind looks up seven ids in
 * a fixed order and stops at the first one missing. On that failure the missing id is reported and
 * the remaining ids are never looked up. The fields come in numbered pairs, with suffix 1 for one
 * slot and suffix 2 for the other.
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

public final class ProductB001Binding implements ViewBinding {
  /**
   * This holds the same object as llCategory, because bind fills both from one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCategory1;

  @NonNull
  public final ConstraintLayout clCategory2;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  /**
   * This field is not looked up by id; bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llImage1;

  @NonNull
  public final LinearLayout llImage2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ProductB001Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCategory1, @NonNull ConstraintLayout clCategory2,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llImage1, @NonNull LinearLayout llImage2, @NonNull TextView tvName1,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.clCategory1 = clCategory1;
    this.clCategory2 = clCategory2;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.llCategory = llCategory;
    this.llImage1 = llImage1;
    this.llImage2 = llImage2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can use its layout params; attachToRoot stays false and
    // attaching happens separately.
    View root = inflater.inflate(R.layout.product_b001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB001Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in the order of the assignments below, and id always holds the last id tried.
    // For example, if both iv_image1 and tv_name2 are absent, the message names iv_image1, and
    // tv_name2 is never searched for.
    missingId: {
      id = R.id.cl_category1;
      ConstraintLayout clCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (clCategory1 == null) {
        break missingId;
      }

      id = R.id.cl_category2;
      ConstraintLayout clCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (clCategory2 == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      // Unlike its neighbours, this field is the root cast to LinearLayout rather than a found
      // child. It therefore has no id and cannot break out to the error path, though a root of
      // another type throws ClassCastException here.
      LinearLayout llCategory = (LinearLayout) rootView;

      id = R.id.ll_image1;
      LinearLayout llImage1 = ViewBindings.findChildViewById(rootView, id);
      if (llImage1 == null) {
        break missingId;
      }

      id = R.id.ll_image2;
      LinearLayout llImage2 = ViewBindings.findChildViewById(rootView, id);
      if (llImage2 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // rootView and llCategory refer to one view, so both the private root and the public
      // llCategory field hold it.
      return new ProductB001Binding((LinearLayout) rootView, clCategory1, clCategory2, ivImage1,
          ivImage2, llCategory, llImage1, llImage2, tvName1, tvName2);
    }
    // Each id tried in the block is assigned to id before its lookup, so this name is always the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
