/*
 * Binds the item_tab layout's ConstraintLayout root, which is exposed again as clTab, and its five
 * children: a LinearLayout, two TextViews and two plain Views. inflate builds the tree from the
 * layout resource and hands the root to bind. bind resolves the children in a fixed order and
 * constructs the binding only once all of them are found. The first missing id ends the lookups
 * and becomes a NullPointerException carrying that id's resource name.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final LinearLayout llTabTitle;

  @NonNull
  public final TextView tvTabSubtitle;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * viewNewBadge.
   */
  @NonNull
  public final View viewIndicator;

  @NonNull
  public final View viewNewBadge;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTab,
      @NonNull LinearLayout llTabTitle, @NonNull TextView tvTabSubtitle,
      @NonNull TextView tvTabTitle, @NonNull View viewIndicator, @NonNull View viewNewBadge) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.llTabTitle = llTabTitle;
    this.tvTabSubtitle = tvTabSubtitle;
    this.tvTabTitle = tvTabTitle;
    this.viewIndicator = viewIndicator;
    this.viewNewBadge = viewNewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and is passed to
    // bind.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. If only view_new_badge is missing, the four earlier
    // lookups succeed and the message names view_new_badge.
    int id;
    missingId: {
      // The cast runs before the lookups, so a wrong root type fails with ClassCastException
      // first.
      ConstraintLayout clTab = (ConstraintLayout) rootView;

      id = R.id.ll_tab_title;
      LinearLayout llTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_subtitle;
      TextView tvTabSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_new_badge;
      View viewNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewNewBadge == null) {
        break missingId;
      }

      return new ItemTabBinding((ConstraintLayout) rootView, clTab, llTabTitle, tvTabSubtitle,
          tvTabTitle, viewIndicator, viewNewBadge);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
