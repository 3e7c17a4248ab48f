/*
 * Binds a brand product detail row under a ConstraintLayout root, wrapping an included brand
 * product layout and a spacer. inflate inflates the layout and passes it to bind. bind casts the
 * root, resolves the include into a nested LayoutBrandProductBinding, then finds the spacer. The
 * root itself also fills the clP038 field. The first child that is not found ends binding with an
 * exception naming its ID.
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

public final class ItemHolderP038DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clP038;

  @NonNull
  public final LayoutBrandProductBinding incBrandProduct;

  @NonNull
  public final View viewMargin;

  private ItemHolderP038DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP038, @NonNull LayoutBrandProductBinding incBrandProduct,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clP038 = clP038;
    this.incBrandProduct = incBrandProduct;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP038DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP038DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; when attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_p038_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP038DetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID left in id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException first.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.inc_brand_product;
      // The include is null-checked before its nested bind, so that bind never receives null.
      View incBrandProduct = ViewBindings.findChildViewById(rootView, id);
      if (incBrandProduct == null) {
        break missingId;
      }
      LayoutBrandProductBinding binding_incBrandProduct = LayoutBrandProductBinding.bind(incBrandProduct);

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // rootView2 fills both the root and clP038.
      return new ItemHolderP038DetailBinding(rootView2, rootView2, binding_incBrandProduct,
          viewMargin);
    }
    // The stored ID becomes its full resource name, for example view_margin if only the include
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
