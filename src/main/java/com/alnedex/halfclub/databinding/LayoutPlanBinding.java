/*
 * Binds the plan layout to a typed object holding an image, title and subtitle texts, two day
 * texts and the root ConstraintLayout. inflate builds the view tree and hands it to bind. bind
 * takes the root as clPlan, then checks each child in order, building the binding when all are
 * present or throwing with the first missing id.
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

public final class LayoutPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvDDay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPlan,
      @NonNull ImageView ivPlan, @NonNull TextView tvDDay, @NonNull TextView tvDay,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPlan = clPlan;
    this.ivPlan = ivPlan;
    this.tvDDay = tvDDay;
    this.tvDay = tvDay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes first, so a wrong root type throws ClassCastException before any child
      // lookup; clPlan and getRoot are the same object.
      ConstraintLayout clPlan = (ConstraintLayout) rootView;

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      // tv_d_day and tv_day are separate ids and both are required; if both are missing, tv_d_day
      // is checked first and is the one named.
      id = R.id.tv_d_day;
      TextView tvDDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no @NonNull field is null.
      return new LayoutPlanBinding((ConstraintLayout) rootView, clPlan, ivPlan, tvDDay, tvDay,
          tvSubTitle, tvTitle);
    }
    // The numeric id becomes its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
