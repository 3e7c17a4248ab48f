/*
 * Gives typed access to the views of the item_holder_p_065 layout: a ConstraintLayout root holding
 * an included header, a NestedScrollableHost and a RecyclerView. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order. It then either builds the
 * holder with every reference set or throws naming the first id it could not find.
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
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP065Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included header is exposed through its own binding, built from the found include root,
   * rather than as a bare View.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final NestedScrollableHost nshProduct;

  @NonNull
  public final RecyclerView rvProduct;

  private ItemHolderP065Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull NestedScrollableHost nshProduct,
      @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.nshProduct = nshProduct;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP065Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no parent-generated layout
    // params, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP065Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_holder_p_065, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP065Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.nsh_product;
      NestedScrollableHost nshProduct = ViewBindings.findChildViewById(rootView, id);
      if (nshProduct == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ItemHolderP065Binding((ConstraintLayout) rootView, binding_incHeader, nshProduct,
          rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
