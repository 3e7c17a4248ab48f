/*
 * Gives typed access to the item_holder_b026 layout, a ConstraintLayout root holding two
 * LinearLayouts that bind looks up by ID. inflate creates the tree and hands it to bind, which
 * throws if either LinearLayout is absent.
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

public final class ItemHolderB026Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  private ItemHolderB026Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContainer1, @NonNull LinearLayout llContainer2) {
    this.rootView = rootView;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB026Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB026Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_holder_b026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB026Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The containers are checked in order, so when both are missing the message names
      // llContainer1.
      id = R.id.llContainer1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.llContainer2;
      LinearLayout llContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer2 == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemHolderB026Binding((ConstraintLayout) rootView, llContainer1, llContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
