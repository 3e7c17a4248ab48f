/*
 * Binds a layout_brand_product tree built from two includes, exposing each through its own nested
 * binding rather than as a raw view. bind finds each include by id and hands it to
 * LayoutBrandBinding.bind or LayoutProductTripleBinding.bind, so a child missing inside an include
 * is reported by that nested bind under the inner id. The root ConstraintLayout also serves as
 * clBrandProduct.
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

public final class LayoutBrandProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandProduct;

  @NonNull
  public final LayoutBrandBinding incBrand;

  @NonNull
  public final LayoutProductTripleBinding incProduct;

  private LayoutBrandProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrandProduct, @NonNull LayoutBrandBinding incBrand,
      @NonNull LayoutProductTripleBinding incProduct) {
    this.rootView = rootView;
    this.clBrandProduct = clBrandProduct;
    this.incBrand = incBrand;
    this.incProduct = incProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_brand_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type fails with ClassCastException before either
      // include is checked.
      ConstraintLayout clBrandProduct = (ConstraintLayout) rootView;

      id = R.id.incBrand;
      View incBrand = ViewBindings.findChildViewById(rootView, id);
      if (incBrand == null) {
        break missingId;
      }
      // LayoutBrandBinding.bind casts incBrand to ConstraintLayout and needs its eight children;
      // if one of them is absent, the exception names that inner id, such as tvRankCount, not
      // incBrand.
      LayoutBrandBinding binding_incBrand = LayoutBrandBinding.bind(incBrand);

      id = R.id.incProduct;
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      LayoutProductTripleBinding binding_incProduct = LayoutProductTripleBinding.bind(incProduct);

      return new LayoutBrandProductBinding((ConstraintLayout) rootView, clBrandProduct,
          binding_incBrand, binding_incProduct);
    }
    // This point is reached only when an include itself is absent, and id then holds R.id.incBrand
    // or R.id.incProduct, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
