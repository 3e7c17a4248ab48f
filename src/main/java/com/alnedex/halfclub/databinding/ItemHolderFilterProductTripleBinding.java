/*
 * Binds item_holder_filter_product_triple to a nested LayoutProductTripleBinding for the included
 * view at inc_product, the LinearLayout ll_product_empty and the View view_margin. inflate creates
 * the tree and passes it to bind. bind finds the three children in that order, turns the included
 * one into its own binding and builds the object only if none is missing. Unlike
 * ItemHolderFilterProductBinding, the root is not kept in a second field and is cast only at the
 * end.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderFilterProductTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds what LayoutProductTripleBinding.bind returned for the included view, not the view
   * itself.
   */
  @NonNull
  public final LayoutProductTripleBinding incProduct;

  @NonNull
  public final LinearLayout llProductEmpty;

  @NonNull
  public final View viewMargin;

  private ItemHolderFilterProductTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProductTripleBinding incProduct, @NonNull LinearLayout llProductEmpty,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.incProduct = incProduct;
    this.llProductEmpty = llProductEmpty;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterProductTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; with attachToParent true it must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemHolderFilterProductTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_product_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderFilterProductTripleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inc_product;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      // The wrapping happens right after the included view is found, so an exception from it
      // leaves the method before ll_product_empty or view_margin is checked.
      LayoutProductTripleBinding binding_incProduct = LayoutProductTripleBinding.bind(incProduct);

      id = R.id.ll_product_empty;
      LinearLayout llProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llProductEmpty == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ItemHolderFilterProductTripleBinding((ConstraintLayout) rootView,
          binding_incProduct, llProductEmpty, viewMargin);
    }
    // getResourceName turns the failing ID into a readable name for the message; if
    // ll_product_empty was missing, that is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
