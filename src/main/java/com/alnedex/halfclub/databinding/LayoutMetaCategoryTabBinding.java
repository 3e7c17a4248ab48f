/*
 * Binds the meta category tab layout, whose ConstraintLayout root holds one required LinearLayout
 * child. inflate builds the view tree and bind checks that child, then either builds the object or
 * throws naming the missing id.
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

public final class LayoutMetaCategoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  private LayoutMetaCategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTab) {
    this.rootView = rootView;
    this.llTab = llTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMetaCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMetaCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_meta_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMetaCategoryTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_tab is the only required child, so it is the only id this error can name.
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a layout missing ll_tab reports that
      // id even if its root is not a ConstraintLayout.
      return new LayoutMetaCategoryTabBinding((ConstraintLayout) rootView, llTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
