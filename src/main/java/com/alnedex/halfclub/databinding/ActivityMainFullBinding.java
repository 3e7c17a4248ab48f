/*
 * Holds typed references to the views of the activity_main_full layout, including a ViewPager2 in
 * mainVp. inflate creates the view tree and passes its root to bind. bind looks up every required
 * child by id in a fixed order and turns the two included layouts into their own bindings. It
 * throws a NullPointerException naming the first id not found, so a returned binding never has a
 * null field. The root is cast to CoordinatorLayout and stored both as rootView and as
 * coordinatorLayoutContainer.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.MainTabScrollLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainFullBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView ciRecentProduct;

  @NonNull
  public final CircleImageView ciTop;

  /**
   * Not searched for: it is the cast root view, identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutContainer;

  @NonNull
  public final LayoutMainHeaderBinding includeAppbar;

  /**
   * Holds the bottom navigation's own binding, built from the included view during bind.
   */
  @NonNull
  public final LayoutBottomNavigationBinding includeLayoutBottomNavigation;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout llFloating;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final NestedScrollView nestedScrollBanner;

  @NonNull
  public final MainTabScrollLayout tabMain;

  private ActivityMainFullBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView ciRecentProduct, @NonNull CircleImageView ciTop,
      @NonNull CoordinatorLayout coordinatorLayoutContainer,
      @NonNull LayoutMainHeaderBinding includeAppbar,
      @NonNull LayoutBottomNavigationBinding includeLayoutBottomNavigation,
      @NonNull AppBarLayout layoutAppbar, @NonNull LinearLayout llFloating,
      @NonNull ViewPager2 mainVp, @NonNull NestedScrollView nestedScrollBanner,
      @NonNull MainTabScrollLayout tabMain) {
    this.rootView = rootView;
    this.ciRecentProduct = ciRecentProduct;
    this.ciTop = ciTop;
    this.coordinatorLayoutContainer = coordinatorLayoutContainer;
    this.includeAppbar = includeAppbar;
    this.includeLayoutBottomNavigation = includeLayoutBottomNavigation;
    this.layoutAppbar = layoutAppbar;
    this.llFloating = llFloating;
    this.mainVp = mainVp;
    this.nestedScrollBanner = nestedScrollBanner;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root and not the parent is what reaches bind;
    // attaching happens just below when requested.
    View root = inflater.inflate(R.layout.activity_main_full, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: a break jumps straight past the return to the error path, with id still
    // holding the id of the view just looked up.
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

      // Relies on the root being a CoordinatorLayout; no lookup or null check is made for it.
      CoordinatorLayout coordinatorLayoutContainer = (CoordinatorLayout) rootView;

      id = R.id.include_appbar;
      View includeAppbar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppbar == null) {
        break missingId;
      }
      // LayoutMainHeaderBinding.bind validates the included header's own children and may throw
      // before the remaining ids here are checked.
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

      id = R.id.main_vp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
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

      // Every required view was found, so the constructor gets only non-null values, in its
      // parameter order.
      return new ActivityMainFullBinding((CoordinatorLayout) rootView, ciRecentProduct, ciTop,
          coordinatorLayoutContainer, binding_includeAppbar, binding_includeLayoutBottomNavigation,
          layoutAppbar, llFloating, mainVp, nestedScrollBanner, tabMain);
    }
    // Only reached via break; the numeric id becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
