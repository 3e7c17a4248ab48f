/*
 * Wraps the fragment_filter_color layout in a typed holder whose ConstraintLayout root must
 * contain a FlexboxLayout with id fbl_color. Both inflate overloads lead to bind, which either
 * returns a holder with that child resolved or throws NullPointerException naming fbl_color.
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

public final class FragmentFilterColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblColor;

  private FragmentFilterColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fblColor) {
    this.rootView = rootView;
    this.fblColor = fblColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater from attaching makes it return the layout root rather than the parent.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_filter_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterColorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fbl_color;
      FlexboxLayout fblColor = ViewBindings.findChildViewById(rootView, id);
      if (fblColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFilterColorBinding((ConstraintLayout) rootView, fblColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
