/*
 * Binds the payment benefit layout to a typed object holding the logo and chevron images, the
 * inner container, three text views and the root ConstraintLayout. inflate builds the view tree
 * from the layout resource and passes it to bind. bind first takes the root as clPaymentBenefit,
 * then looks up each child by id in a fixed order and either builds the binding or throws naming
 * the first missing id. Every field is final and set once, so one binding stays tied to one view
 * tree.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class LayoutPaymentBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaymentBenefit;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDiscountBenefit;

  @NonNull
  public final TextView tvDiscountCondition;

  @NonNull
  public final TextView tvPaymentMethod;

  private LayoutPaymentBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentBenefit, @NonNull ImageView ivChevron,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llContainer,
      @NonNull TextView tvDiscountBenefit, @NonNull TextView tvDiscountCondition,
      @NonNull TextView tvPaymentMethod) {
    this.rootView = rootView;
    this.clPaymentBenefit = clPaymentBenefit;
    this.ivChevron = ivChevron;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.tvDiscountBenefit = tvDiscountBenefit;
    this.tvDiscountCondition = tvDiscountCondition;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach; when attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.layout_payment_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported; clPaymentBenefit and getRoot
      // return the same object.
      ConstraintLayout clPaymentBenefit = (ConstraintLayout) rootView;

      // If iv_chevron and tv_payment_method are both missing, the chevron lookup fails first, so
      // the error names only iv_chevron.
      id = R.id.iv_chevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // findChildViewById searches the root's children, so ll_container must sit inside the root
      // for this lookup to succeed.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_discount_benefit;
      TextView tvDiscountBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBenefit == null) {
        break missingId;
      }

      id = R.id.tv_discount_condition;
      TextView tvDiscountCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCondition == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps every @NonNull field
      // filled.
      return new LayoutPaymentBenefitBinding((ConstraintLayout) rootView, clPaymentBenefit,
          ivChevron, ivLogo, llContainer, tvDiscountBenefit, tvDiscountCondition, tvPaymentMethod);
    }
    // getResourceName gives the full package:type/entry name of the id for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind true instead of handing back a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
