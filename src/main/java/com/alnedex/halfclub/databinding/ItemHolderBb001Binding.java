/*
 * Binds the item_holder_bb001 layout: bind finds the fbBrand FlexboxLayout and the inc_header view
 * under the root, wraps the header in a LayoutHeaderTitleBinding, and returns a holder whose
 * fields stay fixed for its lifetime. fbBrand is looked up first, so when both views are absent
 * the exception names fbBrand.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemHolderBb001Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fbBrand;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  private ItemHolderBb001Binding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout fbBrand, @NonNull LayoutHeaderTitleBinding incHeader) {
    this.rootView = rootView;
    this.fbBrand = fbBrand;
    this.incHeader = incHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBb001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBb001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_bb001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBb001Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbBrand;
      // The generic lookup returns whatever view type the assignment asks for, so a view with this
      // ID that is not a FlexboxLayout raises ClassCastException here instead of the missing-view
      // exception.
      FlexboxLayout fbBrand = ViewBindings.findChildViewById(rootView, id);
      if (fbBrand == null) {
        break missingId;
      }

      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      // The root is cast only after every child has been found; a root of another type fails with
      // ClassCastException.
      return new ItemHolderBb001Binding((ConstraintLayout) rootView, fbBrand, binding_incHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
