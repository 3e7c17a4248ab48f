/*
 * Wraps the views of the dialog_fragment_navigation layout in typed final fields, so callers need
 * no lookups of their own. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only once every required child has been found. The
 * children are checked in a fixed order, and the first absent one raises an exception naming its
 * resource id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class DialogFragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutDetailHeaderBinding incHeader;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDetailCategory;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewLine;

  private DialogFragmentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDetailHeaderBinding incHeader, @NonNull RecyclerView rvBanner,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDetailCategory,
      @NonNull TextView tvCategory, @NonNull View viewLine) {
    this.rootView = rootView;
    this.incHeader = incHeader;
    this.rvBanner = rvBanner;
    this.rvCategory = rvCategory;
    this.rvDetailCategory = rvDetailCategory;
    this.tvCategory = tvCategory;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNavigationBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so that when a lookup fails it still holds the id of the child
    // that was missing.
    int id;
    // Each break jumps past this block to the throw below; only a run in which all six children
    // are found reaches the return.
    missingId: {
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutDetailHeaderBinding binding_incHeader = LayoutDetailHeaderBinding.bind(incHeader);

      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_detail_category;
      RecyclerView rvDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailCategory == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new DialogFragmentNavigationBinding((ConstraintLayout) rootView, binding_incHeader,
          rvBanner, rvCategory, rvDetailCategory, tvCategory, viewLine);
    }
    // Turns the int id into its resource name, so a missing rv_banner gives a message ending in
    // id/rv_banner rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
