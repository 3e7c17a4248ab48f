/*
 * Binds layout_category_tab, a root ConstraintLayout containing a LinearLayout and a TextView.
 * Both inflate overloads inflate the layout and send the root to bind. bind looks up llTab and
 * then tvTab, and only after both are found does it call the private constructor. Because the
 * fields are public and final, callers read the views directly from a binding that never changes.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class LayoutCategoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCategoryTab refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clCategoryTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTab;

  private LayoutCategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoryTab, @NonNull LinearLayout llTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.clCategoryTab = clCategoryTab;
    this.llTab = llTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; adding to it happens separately,
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast ahead of the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException before llTab is checked.
      ConstraintLayout clCategoryTab = (ConstraintLayout) rootView;

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Both lookups succeeded here, so rootView and clCategoryTab are passed as the same
      // ConstraintLayout.
      return new LayoutCategoryTabBinding((ConstraintLayout) rootView, clCategoryTab, llTab, tvTab);
    }
    // A missing llTab stops binding there and reports "com.alnedex.halfclub:id/llTab" before
    // tvTab is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
