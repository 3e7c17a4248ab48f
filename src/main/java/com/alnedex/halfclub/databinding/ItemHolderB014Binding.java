/*
 * Gives typed access to the views of the item_holder_b014 layout: a ConstraintLayout root holding
 * an included header, a LineIndicatorView and a RecyclerView. bind finds each child by ID, wraps
 * the included header in a LayoutHeaderTitleBinding and returns a binding only if every lookup
 * succeeds. Both inflate overloads end in bind.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;

public final class ItemHolderB014Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the header's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final RecyclerView rvBrand;

  private ItemHolderB014Binding(@NonNull ConstraintLayout rootView, @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress, @NonNull RecyclerView rvBrand) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.rvBrand = rvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB014Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB014Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent. A true attachToParent then adds the
    // root to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_holder_b014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB014Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_header;
      // The include is fetched as a plain View because only its ID is known here; its children are
      // bound by LayoutHeaderTitleBinding.bind below.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-ID error.
      return new ItemHolderB014Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress, rvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
