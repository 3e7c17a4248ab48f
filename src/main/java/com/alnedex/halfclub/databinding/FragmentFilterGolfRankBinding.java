/*
 * Wraps the fragment_filter_golf_rank layout in a typed holder over a ConstraintLayout root with
 * one required FlexboxLayout, fbl_text. Both inflate overloads hand the inflated root to bind,
 * which returns a holder with fblText non-null or throws NullPointerException naming the missing
 * id.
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

public final class FragmentFilterGolfRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblText;

  private FragmentFilterGolfRankBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFilterGolfRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterGolfRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root. Attaching happens
    // next, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_filter_golf_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterGolfRankBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fbl_text;
      FlexboxLayout fblText = ViewBindings.findChildViewById(rootView, id);
      if (fblText == null) {
        break missingId;
      }

      return new FragmentFilterGolfRankBinding((ConstraintLayout) rootView, fblText);
    }
    // This is reached only when fbl_text is absent, and getResourceName turns the id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
