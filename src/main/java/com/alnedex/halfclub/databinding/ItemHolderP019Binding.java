/*
 * Inflates or binds the item_holder_p019 layout and holds typed references under a LinearLayout
 * root: a ConstraintLayout, an included LayoutHeaderTitleBinding, a LineIndicatorView, a
 * NestedScrollableHost and a RecyclerView. Inflation always goes through bind, which checks the
 * children in order. It either returns a fully populated binding or throws naming the first id it
 * could not find.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP019Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP019;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvProduct;

  private ItemHolderP019Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clP019, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshScroll,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.clP019 = clP019;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP019Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only shapes layout params, and
    // attaching is left to the step below so the root view, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.item_holder_p019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP019Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run clP019, incHeader, lvProgress, nshScroll, rvProduct; the first one that returns
    // null decides the reported id.
    missingId: {
      id = R.id.clP019;
      ConstraintLayout clP019 = ViewBindings.findChildViewById(rootView, id);
      if (clP019 == null) {
        break missingId;
      }

      id = R.id.incHeader;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.lvProgress;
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
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a non-LinearLayout root with
      // all children present throws ClassCastException at this point.
      return new ItemHolderP019Binding((LinearLayout) rootView, clP019, binding_incHeader,
          lvProgress, nshScroll, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an unchecked NullPointerException carrying the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
