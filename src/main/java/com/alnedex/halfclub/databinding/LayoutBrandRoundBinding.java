/*
 * Binds layout_brand_round, a small tree made of a root ConstraintLayout holding two
 * CircleImageView children and one TextView. Both inflate overloads inflate the layout and hand
 * the root to bind. bind checks ivBrand, ivDim and tvBrandName in that order before calling the
 * private constructor. The public fields are final, so a binding always reflects the tree it was
 * built from.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutBrandRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBrand aliases the root: it is the same ConstraintLayout that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final CircleImageView ivBrand;

  @NonNull
  public final CircleImageView ivDim;

  @NonNull
  public final TextView tvBrandName;

  private LayoutBrandRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrand, @NonNull CircleImageView ivBrand,
      @NonNull CircleImageView ivDim, @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.ivBrand = ivBrand;
    this.ivDim = ivDim;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is done below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_brand_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is checked.
      ConstraintLayout clBrand = (ConstraintLayout) rootView;

      id = R.id.ivBrand;
      CircleImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivDim;
      CircleImageView ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so every field passed here is non-null.
      return new LayoutBrandRoundBinding((ConstraintLayout) rootView, clBrand, ivBrand, ivDim,
          tvBrandName);
    }
    // An absent name text yields "Missing required view with ID:
    // com.alnedex.halfclub:id/tvBrandName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
