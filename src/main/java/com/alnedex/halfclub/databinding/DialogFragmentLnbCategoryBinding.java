/*
 * Gives typed access to the dialog_fragment_lnb_category layout: an app bar, a coordinator
 * container, three recycler views, and two included layouts exposed as their own bindings. bind
 * resolves the children by id in order; for each include it first finds the included root view,
 * then binds it with that layout's binding class, so callers reach the header and bottom
 * navigation views through nested fields. Any absent view stops binding with a
 * NullPointerException naming the first missing id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnedex.halfclub.R;

public final class DialogFragmentLnbCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutContainer;

  /**
   * A nested binding rather than a view: the included header's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutDetailHeaderBinding incHeader;

  @NonNull
  public final LayoutBottomNavigationBinding includeLayoutBottomNavigation;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDetailCategory;

  private DialogFragmentLnbCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayoutContainer,
      @NonNull LayoutDetailHeaderBinding incHeader,
      @NonNull LayoutBottomNavigationBinding includeLayoutBottomNavigation,
      @NonNull RecyclerView rvBanner, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvDetailCategory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayoutContainer = coordinatorLayoutContainer;
    this.incHeader = incHeader;
    this.includeLayoutBottomNavigation = includeLayoutBottomNavigation;
    this.rvBanner = rvBanner;
    this.rvCategory = rvCategory;
    this.rvDetailCategory = rvDetailCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLnbCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLnbCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_lnb_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLnbCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayoutContainer;
      CoordinatorLayout coordinatorLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayoutContainer == null) {
        break missingId;
      }

      id = R.id.inc_header;
      // Found as a plain View because it is the root of an included layout; its typed views come
      // from the nested bind call below.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // Built right after the lookup, so the field holds the nested binding and never the raw
      // included view.
      LayoutDetailHeaderBinding binding_incHeader = LayoutDetailHeaderBinding.bind(incHeader);

      id = R.id.include_layout_bottom_navigation;
      View includeLayoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBottomNavigation == null) {
        break missingId;
      }
      // Same pattern as the header include: the bottom navigation root is found first, then
      // wrapped in its own binding.
      LayoutBottomNavigationBinding binding_includeLayoutBottomNavigation = LayoutBottomNavigationBinding.bind(includeLayoutBottomNavigation);

      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDetailCategory;
      RecyclerView rvDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups, so a root of another
      // type fails with ClassCastException at this point.
      return new DialogFragmentLnbCategoryBinding((LinearLayout) rootView, appBarLayout,
          coordinatorLayoutContainer, binding_incHeader, binding_includeLayoutBottomNavigation,
          rvBanner, rvCategory, rvDetailCategory);
    }
    // Reached only through a break, for example when rvCategory is absent, and names that id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
