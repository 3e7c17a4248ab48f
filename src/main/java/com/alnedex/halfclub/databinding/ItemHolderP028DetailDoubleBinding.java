/*
 * Inflates or binds the item_holder_p028_detail_double layout: a ConstraintLayout root holding an
 * included LayoutProductDoubleBinding and a margin View. Either inflate overload ends in bind,
 * which finds both children in order. It returns a complete binding or throws with the first
 * missing id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP028DetailDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same binding type as incProduct in ItemHolderP027DetailBinding.
   */
  @NonNull
  public final LayoutProductDoubleBinding incProduct;

  @NonNull
  public final View viewMargin;

  private ItemHolderP028DetailDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProductDoubleBinding incProduct, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.incProduct = incProduct;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP028DetailDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP028DetailDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_p028_detail_double, parent, false);
    // parent must be non-null when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP028DetailDoubleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // If viewMargin alone is missing, incProduct is found and wrapped first, then the block exits
    // with viewMargin's id.
    missingId: {
      id = R.id.incProduct;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      LayoutProductDoubleBinding binding_incProduct = LayoutProductDoubleBinding.bind(incProduct);

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ItemHolderP028DetailDoubleBinding((ConstraintLayout) rootView, binding_incProduct,
          viewMargin);
    }
    // getResourceName gives the full resource name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
