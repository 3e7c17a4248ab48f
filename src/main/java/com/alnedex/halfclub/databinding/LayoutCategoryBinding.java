/*
 * Binds layout_category, a root ConstraintLayout holding an ImageView and a TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks ivCategory and then tvName,
 * and builds the binding only when both are found. The root is exposed twice, through getRoot and
 * through clCategory.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class LayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCategory is the root cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvName;

  private LayoutCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivCategory,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.ivCategory = ivCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; it is added to parent only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before either
      // id is tried.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.ivCategory;
      // A view with this id that is not an ImageView throws ClassCastException on this assignment
      // rather than the missing-view error.
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutCategoryBinding((ConstraintLayout) rootView, clCategory, ivCategory, tvName);
    }
    // id still holds the last lookup tried. A missing ivCategory reports
    // "com.alnedex.halfclub:id/ivCategory", and tvName is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
