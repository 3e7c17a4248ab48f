/*
 * Binds the product_item_p058 layout, whose only named child is an included layout with the id
 * incProduct1. bind finds the view under that id and passes it to
 * LayoutProductVerticalItemBinding.bind. The result becomes the public incProduct1 field, next to
 * the root ConstraintLayout returned by getRoot.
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

public final class ProductItemP058Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProductVerticalItemBinding incProduct1;

  private ProductItemP058Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProductVerticalItemBinding incProduct1) {
    this.rootView = rootView;
    this.incProduct1 = incProduct1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemP058Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemP058Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is explicit below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.product_item_p058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemP058Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.incProduct1;
      // If the include is absent, the error names incProduct1. Any exception thrown by the nested
      // bind call is not caught here and leaves this method unchanged.
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      LayoutProductVerticalItemBinding binding_incProduct1 = LayoutProductVerticalItemBinding.bind(incProduct1);

      // The root is cast only at this point, after the nested bind. A non-ConstraintLayout root
      // therefore fails with ClassCastException only once the include has been found.
      return new ProductItemP058Binding((ConstraintLayout) rootView, binding_incProduct1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
