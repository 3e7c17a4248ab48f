/*
 * Wraps the fragment_filter_golf_count layout in a typed holder whose ConstraintLayout root must
 * hold a FlexboxLayout with id fbl_text. inflate creates the root and delegates to bind, which
 * stores the child only after finding it and otherwise throws NullPointerException with the
 * missing id's resource name.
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

public final class FragmentFilterGolfCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblText;

  private FragmentFilterGolfCountBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFilterGolfCountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterGolfCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_filter_golf_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterGolfCountBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fbl_text;
      FlexboxLayout fblText = ViewBindings.findChildViewById(rootView, id);
      if (fblText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentFilterGolfCountBinding((ConstraintLayout) rootView, fblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
