/*
 * Holds typed references to the views of the activity_main layout. inflate builds the layout and
 * hands its root to bind. bind finds each required child by id and wraps the two included layouts
 * in their own binding objects. It either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find. The root also serves as
 * coordinatorLayoutContainer, so the layout's root must be a CoordinatorLayout. All fields are
 * final and set once in the private constructor.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView ciRecentProduct;

  @NonNull
  public final CircleImageView ciTop;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutContainer;

  @NonNull
  public final FrameLayout flDisplayContainer;

  /**
   * A nested binding rather than a raw view, so the header's own children are already checked by
   * the time this binding exists.
   */
  @NonNull
  public final LayoutMainHeaderBinding includeAppbar;

  @NonNull
  public final LayoutBottomNavigationBinding includeLayoutBottomNavigation;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final NestedScrollView nestedScrollBanner;

  @NonNull
  public final MainTabScrollLayout tabMain;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView ciRecentProduct, @NonNull CircleImageView ciTop,
      @NonNull CoordinatorLayout coordinatorLayoutContainer,
      @NonNull FrameLayout flDisplayContainer, @NonNull LayoutMainHeaderBinding includeAppbar,
      @NonNull LayoutBottomNavigationBinding includeLayoutBottomNavigation,
      @NonNull AppBarLayout layoutAppbar, @NonNull LinearLayout llFloating,
      @NonNull NestedScrollView nestedScrollBanner, @NonNull MainTabScrollLayout tabMain) {
    this.rootView = rootView;
    this.ciRecentProduct = ciRecentProduct;
    this.ciTop = ciTop;
    this.coordinatorLayoutContainer = coordinatorLayoutContainer;
    this.flDisplayContainer = flDisplayContainer;
    this.includeAppbar = includeAppbar;
    this.includeLayoutBottomNavigation = includeLayoutBottomNavigation;
    this.layoutAppbar = layoutAppbar;
    this.llFloating = llFloating;
    this.nestedScrollBanner = nestedScrollBanner;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than parent, which is what bind needs; a given parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after any break the variable names the view that
    // failed; if ci_top is absent, id still holds R.id.ci_top when the block is left.
    missingId: {
      id = R.id.ci_recent_product;
      CircleImageView ciRecentProduct = ViewBindings.findChildViewById(rootView, id);
      if (ciRecentProduct == null) {
        break missingId;
      }

      id = R.id.ci_top;
      CircleImageView ciTop = ViewBindings.findChildViewById(rootView, id);
      if (ciTop == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type makes bind throw ClassCastException instead of
      // the missing-view error.
      CoordinatorLayout coordinatorLayoutContainer = (CoordinatorLayout) rootView;

      id = R.id.fl_display_container;
      FrameLayout flDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDisplayContainer == null) {
        break missingId;
      }

      id = R.id.include_appbar;
      View includeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppbar == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error for a child inside the included
      // header, before later ids here are checked.
      LayoutMainHeaderBinding binding_includeAppbar = LayoutMainHeaderBinding.bind(includeAppbar);

      id = R.id.include_layout_bottom_navigation;
      View includeLayoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBottomNavigation == null) {
        break missingId;
      }
      LayoutBottomNavigationBinding binding_includeLayoutBottomNavigation = LayoutBottomNavigationBinding.bind(includeLayoutBottomNavigation);

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.ll_floating;
      LinearLayout llFloating = ViewBindings.findChildViewById(rootView, id);
      if (llFloating == null) {
        break missingId;
      }

      id = R.id.nestedScroll_banner;
      NestedScrollView nestedScrollBanner = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollBanner == null) {
        break missingId;
      }

      id = R.id.tab_main;
      MainTabScrollLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, ciRecentProduct, ciTop,
          coordinatorLayoutContainer, flDisplayContainer, binding_includeAppbar,
          binding_includeLayoutBottomNavigation, layoutAppbar, llFloating, nestedScrollBanner,
          tabMain);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
