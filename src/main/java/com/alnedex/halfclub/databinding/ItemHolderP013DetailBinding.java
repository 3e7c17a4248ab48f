/*
 * Binds the item_holder_p013_detail layout: a ConstraintLayout root with an included triple
 * product grid and a view with id viewMargin. inflate builds the tree and passes its root to bind,
 * which looks up both children by id, wrapping the include in LayoutProductGridTripleBinding. If
 * either child is absent, bind throws a NullPointerException naming the first id not found.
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

public final class ItemHolderP013DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included grid, made from the child with id incProduct, rather than
   * that View.
   */
  @NonNull
  public final LayoutProductGridTripleBinding incProduct;

  @NonNull
  public final View viewMargin;

  private ItemHolderP013DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProductGridTripleBinding incProduct, @NonNull View viewMargin) {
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
  public static ItemHolderP013DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP013DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_holder_p013_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP013DetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If incProduct is missing, viewMargin is never looked up and the error names incProduct.
    missingId: {
      id = R.id.incProduct;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      LayoutProductGridTripleBinding binding_incProduct = LayoutProductGridTripleBinding.bind(incProduct);

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new ItemHolderP013DetailBinding((ConstraintLayout) rootView, binding_incProduct,
          viewMargin);
    }
    // Reached only through a break; the name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
