/*
 * Binds the item_holder_b028_title layout, whose only required child is the inc_header view. bind
 * looks that view up, wraps it in a LayoutHeaderTitleBinding and stores the nested binding
 * together with the ConstraintLayout root. Both inflate overloads end in bind, so they share the
 * lookup and its failure path.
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

public final class ItemHolderB028TitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  private ItemHolderB028TitleBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutHeaderTitleBinding incHeader) {
    this.rootView = rootView;
    this.incHeader = incHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB028TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB028TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_b028_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB028TitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // The lookup yields only a plain View; binding it here lets callers reach the included
      // header's own views through incHeader without searching again.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      return new ItemHolderB028TitleBinding((ConstraintLayout) rootView, binding_incHeader);
    }
    // Reached only after a break, with id still set to R.id.inc_header; the ID is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
