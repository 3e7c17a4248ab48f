/*
 * Binds the views of the item_holder_p058 layout: a LinearLayout root holding the included header,
 * a progress indicator, two NestedScrollableHost containers and two RecyclerViews. The inflate
 * overloads build the layout and pass its root to bind. bind checks six IDs in a fixed order and
 * constructs the binding only when all are found. The first absent ID stops the run and is
 * reported by resource name in a NullPointerException.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP058Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshProduct;

  /**
   * nshTab and nshProduct share a type, and so do rvTab and rvList, so swapping their R.id
   * constants in bind would still compile while binding each field to the other view.
   */
  @NonNull
  public final NestedScrollableHost nshTab;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  private ItemHolderP058Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress,
      @NonNull NestedScrollableHost nshProduct, @NonNull NestedScrollableHost nshTab,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.nshProduct = nshProduct;
    this.nshTab = nshTab;
    this.rvList = rvList;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP058Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP058Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's LayoutParams; attaching happens through addView below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP058Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int missingId;
    // Lookup order decides which ID is reported: if nsh_tab and rv_tab are both absent, the
    // message names nsh_tab.
    missingId: {
      missingId = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, R.id.inc_header);
      if (incHeader == null) {
        break missingId;
      }
      final LayoutHeaderTitleBinding binding_incHeader;
      // The included header's root becomes a nested LayoutHeaderTitleBinding, which is what the
      // incHeader field exposes.
      binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      missingId = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, R.id.lv_progress);
      if (lvProgress == null) {
        break missingId;
      }

      missingId = R.id.nsh_product;
      NestedScrollableHost nshProduct = ViewBindings.findChildViewById(rootView, R.id.nsh_product);
      if (nshProduct == null) {
        break missingId;
      }

      missingId = R.id.nsh_tab;
      NestedScrollableHost nshTab = ViewBindings.findChildViewById(rootView, R.id.nsh_tab);
      if (nshTab == null) {
        break missingId;
      }

      missingId = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, R.id.rv_tab);
      if (rvTab == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ItemHolderP058Binding((LinearLayout) rootView, binding_incHeader, lvProgress,
          nshProduct, nshTab, rvList, rvTab);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
