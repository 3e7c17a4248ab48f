/*
 * Inflates or binds the item_holder_p027_detail layout: a ConstraintLayout root holding an
 * included LayoutProductDoubleBinding and a margin View. bind requires both children and throws
 * naming the first one missing. The clP027 field is the root view itself.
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

public final class ItemHolderP027DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since the root carries this id.
   */
  @NonNull
  public final ConstraintLayout clP027;

  @NonNull
  public final LayoutProductDoubleBinding incProduct;

  @NonNull
  public final View viewMargin;

  private ItemHolderP027DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP027, @NonNull LayoutProductDoubleBinding incProduct,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clP027 = clP027;
    this.incProduct = incProduct;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP027DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP027DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated root is returned and bound; a given parent just supplies layout params.
    View root = inflater.inflate(R.layout.item_holder_p027_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout throws
   * ClassCastException before any missing child is checked.
   */
  @NonNull
  public static ItemHolderP027DetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    ConstraintLayout clP027 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.incProduct;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      // The included view is wrapped in LayoutProductDoubleBinding before viewMargin is looked up.
      LayoutProductDoubleBinding binding_incProduct = LayoutProductDoubleBinding.bind(incProduct);

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ItemHolderP027DetailBinding((ConstraintLayout) rootView, clP027,
          binding_incProduct, viewMargin);
    }
    // Reached only by a break, with id holding incProduct or viewMargin, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
