/*
 * Binds the layout_title resource, whose only required content is the included header view
 * inc_header, wrapped in its own LayoutHeaderTitleBinding. Inflation goes through the inflate
 * overloads into bind. bind finds the include's root and then delegates to the header binding's
 * bind for the views inside it. Callers reach the header's views through incHeader, and reach the
 * ConstraintLayout root through getRoot.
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

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so the header's child views are reached
   * through this field.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  private LayoutTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderTitleBinding incHeader) {
    this.rootView = rootView;
    this.incHeader = incHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.inc_header;
      // The lookup is typed as a plain View because the include is handed on to another binding
      // instead of being stored directly.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // Any exception thrown by the header's bind propagates unchanged out of this method. It does
      // not go through the missingId path, so it will not name inc_header.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      return new LayoutTitleBinding((ConstraintLayout) rootView, binding_incHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
