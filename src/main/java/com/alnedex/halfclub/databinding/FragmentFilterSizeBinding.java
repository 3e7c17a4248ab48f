/*
 * Binds the fragment_filter_size layout, whose one required child is a RecyclerView under
 * rv_filter_size. inflate creates the tree and calls bind. bind finds that child, casts the root
 * to ConstraintLayout and returns both. An absent child leads to NullPointerException naming the
 * id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class FragmentFilterSizeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a root of another type makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilterSize;

  private FragmentFilterSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilterSize) {
    this.rootView = rootView;
    this.rvFilterSize = rvFilterSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it; attachment is by addView,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_filter_size;
      RecyclerView rvFilterSize = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterSize == null) {
        break missingId;
      }

      return new FragmentFilterSizeBinding((ConstraintLayout) rootView, rvFilterSize);
    }
    // Only reached through break; getResourceName expands id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
