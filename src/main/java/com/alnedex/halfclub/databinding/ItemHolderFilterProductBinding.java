/*
 * Binds item_holder_filter_product and exposes its root twice, as rootView and as clFilterProduct.
 * It also holds a nested binding for the included layout at inc_product and the LinearLayout
 * ll_product_empty. bind first casts the root, then finds the included view and wraps it with
 * LayoutProductDoubleBinding.bind, and finally finds ll_product_empty. An absent ID ends in a
 * NullPointerException naming it.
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

public final class ItemHolderFilterProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clFilterProduct;

  /**
   * Holds what LayoutProductDoubleBinding.bind returned for the included view, not the view
   * itself.
   */
  @NonNull
  public final LayoutProductDoubleBinding incProduct;

  @NonNull
  public final LinearLayout llProductEmpty;

  private ItemHolderFilterProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterProduct, @NonNull LayoutProductDoubleBinding incProduct,
      @NonNull LinearLayout llProductEmpty) {
    this.rootView = rootView;
    this.clFilterProduct = clFilterProduct;
    this.incProduct = incProduct;
    this.llProductEmpty = llProductEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderFilterProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; with attachToParent true it must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemHolderFilterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_filter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderFilterProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before the children are checked. It is used as clFilterProduct directly
      // instead of being searched for by ID.
      ConstraintLayout clFilterProduct = (ConstraintLayout) rootView;

      id = R.id.inc_product;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      // Runs only once inc_product has been found, and any exception from this nested bind leaves
      // the method before ll_product_empty is checked.
      LayoutProductDoubleBinding binding_incProduct = LayoutProductDoubleBinding.bind(incProduct);

      id = R.id.ll_product_empty;
      LinearLayout llProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llProductEmpty == null) {
        break missingId;
      }

      return new ItemHolderFilterProductBinding((ConstraintLayout) rootView, clFilterProduct,
          binding_incProduct, llProductEmpty);
    }
    // The ID left in id by the break is turned into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
