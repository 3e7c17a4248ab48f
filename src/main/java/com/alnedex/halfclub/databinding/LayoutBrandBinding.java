/*
 * Wraps an inflated layout_brand tree in typed fields: a root ConstraintLayout, two
 * CircleImageView children, two ImageView children and four TextView children. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the eight child ids in a
 * fixed order and calls the private constructor only when all are present. The same bind is reused
 * by LayoutBrandProductBinding to wrap its included brand card, so the tree it receives may be an
 * include rather than a freshly inflated layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBestBrand is not a separate child: bind casts the root for it, so it refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBestBrand;

  @NonNull
  public final CircleImageView cvBrandImage;

  @NonNull
  public final CircleImageView cvDim;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvBrandLikeCount;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandProductCount;

  @NonNull
  public final TextView tvRankCount;

  private LayoutBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBestBrand, @NonNull CircleImageView cvBrandImage,
      @NonNull CircleImageView cvDim, @NonNull ImageView ivDot, @NonNull ImageView ivLike,
      @NonNull TextView tvBrandLikeCount, @NonNull TextView tvBrandName,
      @NonNull TextView tvBrandProductCount, @NonNull TextView tvRankCount) {
    this.rootView = rootView;
    this.clBestBrand = clBestBrand;
    this.cvBrandImage = cvBrandImage;
    this.cvDim = cvDim;
    this.ivDot = ivDot;
    this.ivLike = ivLike;
    this.tvBrandLikeCount = tvBrandLikeCount;
    this.tvBrandName = tvBrandName;
    this.tvBrandProductCount = tvBrandProductCount;
    this.tvRankCount = tvRankCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only if
    // attachToParent is true; passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a single id is checked.
      ConstraintLayout clBestBrand = (ConstraintLayout) rootView;

      id = R.id.cvBrandImage;
      // findChildViewById is generic, so this assignment casts to CircleImageView; a view carrying
      // this id but of another type throws ClassCastException here instead of the missing-view
      // error.
      CircleImageView cvBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (cvBrandImage == null) {
        break missingId;
      }

      id = R.id.cvDim;
      CircleImageView cvDim = ViewBindings.findChildViewById(rootView, id);
      if (cvDim == null) {
        break missingId;
      }

      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvBrandLikeCount;
      TextView tvBrandLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandLikeCount == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvBrandProductCount;
      TextView tvBrandProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandProductCount == null) {
        break missingId;
      }

      id = R.id.tvRankCount;
      TextView tvRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the check order decides which id is
      // reported when several are absent, cvBrandImage being tried first.
      return new LayoutBrandBinding((ConstraintLayout) rootView, clBestBrand, cvBrandImage, cvDim,
          ivDot, ivLike, tvBrandLikeCount, tvBrandName, tvBrandProductCount, tvRankCount);
    }
    // For example, an absent rank text gives "Missing required view with ID:
    // com.alnedex.halfclub:id/tvRankCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
