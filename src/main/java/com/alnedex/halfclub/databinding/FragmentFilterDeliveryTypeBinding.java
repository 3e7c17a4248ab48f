/*
 * Wraps the fragment_filter_delivery_type layout in a typed holder over a ConstraintLayout root
 * that must contain a FlexboxLayout with id fbl_text. inflate produces the root and bind resolves
 * the child, throwing NullPointerException with the resource name when it is absent, so fblText is
 * non-null on every instance.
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

import com.google.android.flexbox.FlexboxLayout;
import com.alnedex.halfclub.R;

public final class FragmentFilterDeliveryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblText;

  private FragmentFilterDeliveryTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fblText) {
    this.rootView = rootView;
    this.fblText = fblText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDeliveryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached afterwards so that bind receives the layout root, not the parent.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_filter_delivery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDeliveryTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fbl_text;
      FlexboxLayout fblText = ViewBindings.findChildViewById(rootView, id);
      if (fblText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFilterDeliveryTypeBinding((ConstraintLayout) rootView, fblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
