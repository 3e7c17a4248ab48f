/*
 * Gives typed access to a bottom bar made of five included menu items and one background view,
 * each item wrapped in its own ItemBottomMenuBinding rather than exposed as a raw view. Both
 * inflate overloads build the tree from layout_bottom_navigation and pass its root to bind. bind
 * resolves every required child by id and only then calls the private constructor. Callers reach
 * the tree through getRoot and the public final fields, which are set once and never reassigned.
 * An absent child makes bind throw a NullPointerException naming that id, so a partly built
 * binding is never returned.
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

import com.alnedex.halfclub.R;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each menu field holds the binding of an include found by a snake_case id such as
   * ic_navigation_brand, not the included view itself.
   */
  @NonNull
  public final ItemBottomMenuBinding icNavigationBrand;

  @NonNull
  public final ItemBottomMenuBinding icNavigationCategory;

  @NonNull
  public final ItemBottomMenuBinding icNavigationHome;

  @NonNull
  public final ItemBottomMenuBinding icNavigationLike;

  @NonNull
  public final ItemBottomMenuBinding icNavigationMy;

  @NonNull
  public final View viewNaviBg;

  private LayoutBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemBottomMenuBinding icNavigationBrand,
      @NonNull ItemBottomMenuBinding icNavigationCategory,
      @NonNull ItemBottomMenuBinding icNavigationHome,
      @NonNull ItemBottomMenuBinding icNavigationLike,
      @NonNull ItemBottomMenuBinding icNavigationMy, @NonNull View viewNaviBg) {
    this.rootView = rootView;
    this.icNavigationBrand = icNavigationBrand;
    this.icNavigationCategory = icNavigationCategory;
    this.icNavigationHome = icNavigationHome;
    this.icNavigationLike = icNavigationLike;
    this.icNavigationMy = icNavigationMy;
    this.viewNaviBg = viewNaviBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the parent's layout params on the
    // root while leaving attachment to attachToParent; when that flag is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ic_navigation_brand;
      View icNavigationBrand = ViewBindings.findChildViewById(rootView, id);
      if (icNavigationBrand == null) {
        break missingId;
      }
      // The found view becomes the root passed to ItemBottomMenuBinding.bind, and any exception
      // thrown in there propagates out of this method unchanged.
      ItemBottomMenuBinding binding_icNavigationBrand = ItemBottomMenuBinding.bind(icNavigationBrand);

      id = R.id.ic_navigation_category;
      View icNavigationCategory = ViewBindings.findChildViewById(rootView, id);
      if (icNavigationCategory == null) {
        break missingId;
      }
      ItemBottomMenuBinding binding_icNavigationCategory = ItemBottomMenuBinding.bind(icNavigationCategory);

      id = R.id.ic_navigation_home;
      View icNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (icNavigationHome == null) {
        break missingId;
      }
      ItemBottomMenuBinding binding_icNavigationHome = ItemBottomMenuBinding.bind(icNavigationHome);

      id = R.id.ic_navigation_like;
      View icNavigationLike = ViewBindings.findChildViewById(rootView, id);
      if (icNavigationLike == null) {
        break missingId;
      }
      ItemBottomMenuBinding binding_icNavigationLike = ItemBottomMenuBinding.bind(icNavigationLike);

      id = R.id.ic_navigation_my;
      View icNavigationMy = ViewBindings.findChildViewById(rootView, id);
      if (icNavigationMy == null) {
        break missingId;
      }
      ItemBottomMenuBinding binding_icNavigationMy = ItemBottomMenuBinding.bind(icNavigationMy);

      id = R.id.view_navi_bg;
      View viewNaviBg = ViewBindings.findChildViewById(rootView, id);
      if (viewNaviBg == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException here rather than with the missing-view error.
      return new LayoutBottomNavigationBinding((ConstraintLayout) rootView, binding_icNavigationBrand,
          binding_icNavigationCategory, binding_icNavigationHome, binding_icNavigationLike,
          binding_icNavigationMy, viewNaviBg);
    }
    // Resource names take the form package:type/entry. A missing home item reports
    // "com.alnedex.halfclub:id/ic_navigation_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
