/*
 * Binds a detail row that wraps an included triple-product layout and a spacer under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind finds the
 * include, converts it into a nested LayoutProductTripleBinding, then finds the spacer. It throws
 * on the first ID it cannot find, before any binding is constructed.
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

public final class ItemHolderP036DetailTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProductTripleBinding incProduct;

  @NonNull
  public final View viewMargin;

  private ItemHolderP036DetailTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProductTripleBinding incProduct, @NonNull View viewMargin) {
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
  public static ItemHolderP036DetailTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP036DetailTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p036_detail_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP036DetailTripleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      id = R.id.inc_product;
      // The include is checked for null before it is wrapped, so the nested bind never receives
      // null.
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      LayoutProductTripleBinding binding_incProduct = LayoutProductTripleBinding.bind(incProduct);

      id = R.id.view_margin;
      // This lookup runs only after the include was found and bound. If view_margin is absent, id
      // holds view_margin at the break.
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemHolderP036DetailTripleBinding((ConstraintLayout) rootView, binding_incProduct,
          viewMargin);
    }
    // The stored ID becomes a full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
