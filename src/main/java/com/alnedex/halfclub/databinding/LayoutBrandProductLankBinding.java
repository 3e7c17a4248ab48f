/*
 * Binds layout_brand_product_lank, whose root is a LinearLayout, so getRoot returns a LinearLayout
 * rather than a ConstraintLayout. Unlike LayoutBrandProductBinding, the brand card views are
 * looked up directly in this tree and are not wrapped in a nested binding. They sit alongside a
 * product RecyclerView, a NestedScrollableHost and a LineIndicatorView. Both inflate overloads
 * feed the inflated root to bind, which checks thirteen ids in a fixed order and builds the
 * binding only if every one is found. The first absent id ends binding with a NullPointerException
 * naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBrandProductLankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clBrand is a child ConstraintLayout found by the snake_case id cl_brand; every other id in
   * this binding is camelCase.
   */
  @NonNull
  public final ConstraintLayout clBrand;

  /**
   * Despite its prefix, clBrandProduct is the root LinearLayout itself, the same object that
   * getRoot returns, and not a looked-up child.
   */
  @NonNull
  public final LinearLayout clBrandProduct;

  @NonNull
  public final CircleImageView cvBrandImage;

  @NonNull
  public final CircleImageView cvDim;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvBrandLikeCount;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandProductCount;

  @NonNull
  public final TextView tvRankCount;

  private LayoutBrandProductLankBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBrand, @NonNull LinearLayout clBrandProduct,
      @NonNull CircleImageView cvBrandImage, @NonNull CircleImageView cvDim, @NonNull ImageView ivDot,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivLike, @NonNull LineIndicatorView lvProgress,
      @NonNull NestedScrollableHost nshScroll, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvBrandLikeCount, @NonNull TextView tvBrandName,
      @NonNull TextView tvBrandProductCount, @NonNull TextView tvRankCount) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.clBrandProduct = clBrandProduct;
    this.cvBrandImage = cvBrandImage;
    this.cvDim = cvDim;
    this.ivDot = ivDot;
    this.ivDropdown = ivDropdown;
    this.ivLike = ivLike;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvProduct = rvProduct;
    this.tvBrandLikeCount = tvBrandLikeCount;
    this.tvBrandName = tvBrandName;
    this.tvBrandProductCount = tvBrandProductCount;
    this.tvRankCount = tvRankCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandProductLankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root LinearLayout gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandProductLankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand lets parent supply layout params while
    // attachToParent alone decides attachment; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_brand_product_lank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandProductLankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cl_brand;
      // findChildViewById searches below rootView rather than the root itself, which is why the
      // root's own field is taken by a cast instead of a lookup.
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      // Because this cast comes after the cl_brand check, a root lacking cl_brand reports that id
      // even when the root is not a LinearLayout; otherwise a wrong root type throws
      // ClassCastException here.
      LinearLayout clBrandProduct = (LinearLayout) rootView;

      id = R.id.cvBrandImage;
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

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lvProgress;
      // The custom types LineIndicatorView and NestedScrollableHost are matched by id only, and
      // the generic lookup casts to the declared type on assignment, so a view of another class
      // with the same id throws ClassCastException.
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nshScroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      // The RecyclerView is bound as a bare view; nothing here sets its adapter or layout manager.
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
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

      // The root is cast again for the rootView parameter, so rootView and clBrandProduct end up
      // as the same LinearLayout.
      return new LayoutBrandProductLankBinding((LinearLayout) rootView, clBrand, clBrandProduct,
          cvBrandImage, cvDim, ivDot, ivDropdown, ivLike, lvProgress, nshScroll, rvProduct,
          tvBrandLikeCount, tvBrandName, tvBrandProductCount, tvRankCount);
    }
    // Resource names read package:type/entry. A missing progress line gives
    // "com.alnedex.halfclub:id/lvProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
