/*
 * Gives typed access to the item_holder_pp_001 layout, whose ConstraintLayout root holds an
 * included header and a LinearLayout. inflate always routes through bind, which finds each child
 * by id, wraps the header in its own binding and returns the holder, or throws naming the first
 * missing id.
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

public final class ItemHolderPp001Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  /**
   * Typed as LinearLayout, so the view found under ll_product must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llProduct;

  private ItemHolderPp001Binding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LinearLayout llProduct) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.llProduct = llProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderPp001Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's own layout params from the XML are not applied and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderPp001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_pp_001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderPp001Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      return new ItemHolderPp001Binding((ConstraintLayout) rootView, binding_incHeader, llProduct);
    }
    // For example, when ll_product is absent, id still holds R.id.ll_product. getResourceName
    // turns it into a package:id/ll_product style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
