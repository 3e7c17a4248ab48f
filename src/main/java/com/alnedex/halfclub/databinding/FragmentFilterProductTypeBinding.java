/*
 * Wraps the fragment_filter_product_type layout in a typed holder. inflate creates the views and
 * passes the root to bind. bind requires one FlexboxLayout child under fbl_text and returns the
 * holder with that child and the root, or throws if the child is absent.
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

public final class FragmentFilterProductTypeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root to ConstraintLayout only after the child lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fblText;

  private FragmentFilterProductTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFilterProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps bind working on the
    // inflated root itself; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_filter_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterProductTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fbl_text;
      FlexboxLayout fblText = ViewBindings.findChildViewById(rootView, id);
      if (fblText == null) {
        break missingId;
      }

      return new FragmentFilterProductTypeBinding((ConstraintLayout) rootView, fblText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
