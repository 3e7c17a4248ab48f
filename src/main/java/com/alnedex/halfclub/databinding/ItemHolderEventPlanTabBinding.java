/*
 * Ties the views of the item_holder_event_plan_tab layout to typed final fields, so callers can
 * reach them without their own lookups. Callers get an instance from one of the static inflate
 * methods, which create the view tree and pass it to bind, or by calling bind directly on a tree
 * they already hold. bind looks up sixteen child views by ID in a fixed order. It builds the
 * object only when every one of them is present, and otherwise throws with the name of the first
 * absent ID. The fields are set once in the private constructor and never reassigned, so an
 * instance stays tied to the one view tree it was built from.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderEventPlanTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEventAlways;

  @NonNull
  public final FrameLayout flEventPaymentMethod;

  @NonNull
  public final FrameLayout flEventPlan;

  @NonNull
  public final FrameLayout flEventSpecial;

  @NonNull
  public final LinearLayout llEventPlanTab;

  @NonNull
  public final LinearLayout llMetaTab;

  @NonNull
  public final NestedScrollableHost nshTab;

  @NonNull
  public final TextView tvEventAlways;

  @NonNull
  public final TextView tvEventPaymentMethod;

  @NonNull
  public final TextView tvEventPlan;

  @NonNull
  public final TextView tvEventSpecial;

  @NonNull
  public final View viewLineEventAlways;

  @NonNull
  public final View viewLineEventPlan;

  @NonNull
  public final View viewLineEventSpecial;

  @NonNull
  public final View viewLinePaymentMethod;

  @NonNull
  public final View viewMargin;

  /**
   * Private, so bind is the only way in, which means every argument has already been checked for
   * null.
   */
  private ItemHolderEventPlanTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEventAlways, @NonNull FrameLayout flEventPaymentMethod,
      @NonNull FrameLayout flEventPlan, @NonNull FrameLayout flEventSpecial,
      @NonNull LinearLayout llEventPlanTab, @NonNull LinearLayout llMetaTab,
      @NonNull NestedScrollableHost nshTab, @NonNull TextView tvEventAlways,
      @NonNull TextView tvEventPaymentMethod, @NonNull TextView tvEventPlan,
      @NonNull TextView tvEventSpecial, @NonNull View viewLineEventAlways,
      @NonNull View viewLineEventPlan, @NonNull View viewLineEventSpecial,
      @NonNull View viewLinePaymentMethod, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.flEventAlways = flEventAlways;
    this.flEventPaymentMethod = flEventPaymentMethod;
    this.flEventPlan = flEventPlan;
    this.flEventSpecial = flEventSpecial;
    this.llEventPlanTab = llEventPlanTab;
    this.llMetaTab = llMetaTab;
    this.nshTab = nshTab;
    this.tvEventAlways = tvEventAlways;
    this.tvEventPaymentMethod = tvEventPaymentMethod;
    this.tvEventPlan = tvEventPlan;
    this.tvEventSpecial = tvEventSpecial;
    this.viewLineEventAlways = viewLineEventAlways;
    this.viewLineEventPlan = viewLineEventPlan;
    this.viewLineEventSpecial = viewLineEventSpecial;
    this.viewLinePaymentMethod = viewLinePaymentMethod;
    this.viewMargin = viewMargin;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and adding it to one is left to the caller.
   */
  @NonNull
  public static ItemHolderEventPlanTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderEventPlanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, so the parent, when given, only supplies layout parameters
    // for the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_holder_event_plan_tab, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view, so later IDs are never searched. For example, if
   * fl_event_plan is absent, id still holds R.id.fl_event_plan when the block is left, and that is
   * the only name reported, even if view_margin is also missing.
   */
  @NonNull
  public static ItemHolderEventPlanTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_event_always;
      FrameLayout flEventAlways = ViewBindings.findChildViewById(rootView, id);
      if (flEventAlways == null) {
        break missingId;
      }

      id = R.id.fl_event_payment_method;
      FrameLayout flEventPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (flEventPaymentMethod == null) {
        break missingId;
      }

      id = R.id.fl_event_plan;
      FrameLayout flEventPlan = ViewBindings.findChildViewById(rootView, id);
      if (flEventPlan == null) {
        break missingId;
      }

      id = R.id.fl_event_special;
      FrameLayout flEventSpecial = ViewBindings.findChildViewById(rootView, id);
      if (flEventSpecial == null) {
        break missingId;
      }

      id = R.id.ll_event_plan_tab;
      LinearLayout llEventPlanTab = ViewBindings.findChildViewById(rootView, id);
      if (llEventPlanTab == null) {
        break missingId;
      }

      id = R.id.ll_meta_tab;
      LinearLayout llMetaTab = ViewBindings.findChildViewById(rootView, id);
      if (llMetaTab == null) {
        break missingId;
      }

      id = R.id.nsh_tab;
      // The found view is assigned to a NestedScrollableHost variable, so a view of another class
      // at nsh_tab fails with a ClassCastException rather than a missing-view error.
      NestedScrollableHost nshTab = ViewBindings.findChildViewById(rootView, id);
      if (nshTab == null) {
        break missingId;
      }

      id = R.id.tv_event_always;
      TextView tvEventAlways = ViewBindings.findChildViewById(rootView, id);
      if (tvEventAlways == null) {
        break missingId;
      }

      id = R.id.tv_event_payment_method;
      TextView tvEventPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_event_plan;
      TextView tvEventPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPlan == null) {
        break missingId;
      }

      id = R.id.tv_event_special;
      TextView tvEventSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSpecial == null) {
        break missingId;
      }

      id = R.id.view_line_event_always;
      View viewLineEventAlways = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEventAlways == null) {
        break missingId;
      }

      id = R.id.view_line_event_plan;
      View viewLineEventPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEventPlan == null) {
        break missingId;
      }

      id = R.id.view_line_event_special;
      View viewLineEventSpecial = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEventSpecial == null) {
        break missingId;
      }

      id = R.id.view_line_payment_method;
      View viewLinePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children were found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemHolderEventPlanTabBinding((ConstraintLayout) rootView, flEventAlways,
          flEventPaymentMethod, flEventPlan, flEventSpecial, llEventPlanTab, llMetaTab, nshTab,
          tvEventAlways, tvEventPaymentMethod, tvEventPlan, tvEventSpecial, viewLineEventAlways,
          viewLineEventPlan, viewLineEventSpecial, viewLinePaymentMethod, viewMargin);
    }
    // getResourceName turns the integer ID into its "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
