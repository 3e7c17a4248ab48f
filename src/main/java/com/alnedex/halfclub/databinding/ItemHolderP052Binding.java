/*
 * Binds the views of the item_holder_p052 layout into one object holding typed, final references.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up each
 * required child by ID, wraps the included header in its own binding, and builds the instance only
 * after every lookup has succeeded. The first view missing in lookup order stops binding with a
 * NullPointerException naming that view's resource, so a caller never gets a partly filled
 * binding.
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

public final class ItemHolderP052Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llPlanContainer;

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

  /**
   * Private so that instances come only from bind, after all nine lookups have produced non-null
   * views.
   */
  private ItemHolderP052Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull ImageView ivBanner, @NonNull LinearLayout llPlanContainer,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshScroll,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvContentSubTitle,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.incHeader = incHeader;
    this.ivBanner = ivBanner;
    this.llPlanContainer = llPlanContainer;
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
  public static ItemHolderP052Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP052Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // kept separate and done by hand below.
    View root = inflater.inflate(R.layout.item_holder_p052, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so if a
    // view is missing, the exception is thrown with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP052Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int missingId;
    // Every failed check breaks out of this block to the throw below, carrying the ID last stored
    // in missingId. For example, if iv_banner and rv_product are both absent, only iv_banner is
    // reported because it is checked first.
    missingId: {
      missingId = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, R.id.cl_banner);
      if (clBanner == null) {
        break missingId;
      }

      missingId = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, R.id.inc_header);
      if (incHeader == null) {
        break missingId;
      }
      final LayoutHeaderTitleBinding binding_incHeader;
      // This runs only after the null check, so the nested bind always receives a real view.
      binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      missingId = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        break missingId;
      }

      missingId = R.id.llPlanContainer;
      LinearLayout llPlanContainer = ViewBindings.findChildViewById(rootView, R.id.llPlanContainer);
      if (llPlanContainer == null) {
        break missingId;
      }

      missingId = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, R.id.lv_progress);
      if (lvProgress == null) {
        break missingId;
      }

      missingId = R.id.nsh_scroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, R.id.nsh_scroll);
      if (nshScroll == null) {
        break missingId;
      }

      missingId = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, R.id.rv_product);
      if (rvProduct == null) {
        break missingId;
      }

      missingId = R.id.tv_content_sub_title;
      TextView tvContentSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_content_sub_title);
      if (tvContentSubTitle == null) {
        break missingId;
      }

      missingId = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, R.id.tv_content_title);
      if (tvContentTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ItemHolderP052Binding((ConstraintLayout) rootView, clBanner, binding_incHeader,
          ivBanner, llPlanContainer, lvProgress, nshScroll, rvProduct, tvContentSubTitle,
          tvContentTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names an id entry
    // such as tv_content_title rather than a bare integer.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
