/*
 * Gives typed access to the item_holder_b027 layout: a ConstraintLayout root holding an included
 * header, wrapped as a LayoutHeaderTitleBinding, and a LinearLayout. bind resolves both by ID and
 * throws naming the first one absent; inflate builds the tree and calls bind.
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

public final class ItemHolderB027Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LinearLayout llContainer;

  private ItemHolderB027Binding(@NonNull ConstraintLayout rootView, @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB027Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB027Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root and not parent. When attachToParent is true, the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_b027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB027Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is looked up first, so a layout missing both the include and ll_container
      // reports inc_header.
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The nested binding is created before ll_container is checked, so it is built even when
      // that later lookup fails.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemHolderB027Binding((ConstraintLayout) rootView, binding_incHeader, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
