/*
 * Binds the item_holder_event_plan layout: a ConstraintLayout root, an included sub-layout under
 * id incPlan wrapped in its own LayoutPlanBinding, and a LinearLayout, llEventPlanEmpty. Either
 * inflate overload parses the layout and passes the root to bind. bind finds incPlan, binds it
 * through LayoutPlanBinding.bind, then finds llEventPlanEmpty and builds the instance. A missing
 * id throws NullPointerException.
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

public final class ItemHolderEventPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * incPlan is held as a LayoutPlanBinding rather than a View, so the included layout's contents
   * are reached through that type's members.
   */
  @NonNull
  public final LayoutPlanBinding incPlan;

  @NonNull
  public final LinearLayout llEventPlanEmpty;

  private ItemHolderEventPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlanBinding incPlan, @NonNull LinearLayout llEventPlanEmpty) {
    this.rootView = rootView;
    this.incPlan = incPlan;
    this.llEventPlanEmpty = llEventPlanEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderEventPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderEventPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_event_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderEventPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.incPlan;
      // The included root is typed as View here and handed to LayoutPlanBinding.bind, so any
      // exception from that call propagates before llEventPlanEmpty is checked.
      View incPlan = ViewBindings.findChildViewById(rootView, id);
      if (incPlan == null) {
        break missingId;
      }
      LayoutPlanBinding binding_incPlan = LayoutPlanBinding.bind(incPlan);

      id = R.id.llEventPlanEmpty;
      LinearLayout llEventPlanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEventPlanEmpty == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than NullPointerException.
      return new ItemHolderEventPlanBinding((ConstraintLayout) rootView, binding_incPlan,
          llEventPlanEmpty);
    }
    // With llEventPlanEmpty absent, the message names "com.alnedex.halfclub:id/llEventPlanEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
