/*
 * Binds the views of the product_p_051 layout to typed fields. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated root to bind. bind looks up
 * each required child by ID and builds the binding only when all seven are found. Otherwise it
 * throws, naming the first missing ID. getRoot hands back the layout's root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ProductP051Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvContentSubTitle;

  @NonNull
  public final TextView tvContentTitle;

  private ProductP051Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanner,
      @NonNull ImageView ivBanner, @NonNull LineIndicatorView lvProgress,
      @NonNull NestedScrollableHost nshScroll, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvContentSubTitle, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.ivBanner = ivBanner;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvProduct = rvProduct;
    this.tvContentSubTitle = tvContentSubTitle;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductP051Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and is
    // added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductP051Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, so the call returns the layout root itself rather
    // than the parent. Any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.product_p_051, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. Here parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductP051Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block. The return inside is reached only when
    // all seven views are found.
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nsh_scroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_content_sub_title;
      TextView tvContentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout. A root of another type throws
      // ClassCastException here.
      return new ProductP051Binding((ConstraintLayout) rootView, clBanner, ivBanner, lvProgress,
          nshScroll, rvProduct, tvContentSubTitle, tvContentTitle);
    }
    // For example, if iv_banner is absent, id is still R.id.iv_banner, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
