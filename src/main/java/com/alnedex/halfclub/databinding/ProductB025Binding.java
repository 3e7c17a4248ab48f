/*
 * Holds the container, image and title views of the product_b025 layout in public final fields,
 * resolved once at bind time. inflate creates the tree and delegates to bind; bind checks the
 * three ids in order and constructs the binding only when all exist.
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

public final class ProductB025Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB025;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvTitle;

  private ProductB025Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB025, @NonNull ImageView ivPlan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clB025 = clB025;
    this.ivPlan = ivPlan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB025Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root element's layout_ attributes
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB025Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_b025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB025Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any null lookup breaks out with id still holding
    // the failing id, and only a full pass reaches the return.
    missingId: {
      id = R.id.clB025;
      ConstraintLayout clB025 = ViewBindings.findChildViewById(rootView, id);
      if (clB025 == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductB025Binding((ConstraintLayout) rootView, clB025, ivPlan, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
