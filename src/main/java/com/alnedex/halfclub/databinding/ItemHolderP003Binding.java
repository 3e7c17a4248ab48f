/*
 * Exposes the views of item_holder_p003, a ConstraintLayout root that also serves as clP003. Its
 * children are an included header, two included product layouts, an ImageView, a plain View, three
 * LinearLayouts, a RelativeLayout and four TextViews. inflate builds the tree and forwards it to
 * bind, which first casts the root, then finds the thirteen children by id in field order and
 * wraps each include in its binding class. A missing child stops the search and raises
 * NullPointerException naming that id, so a returned object has every field set.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP003Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(); no child lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout clP003;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  /**
   * Typed as LayoutProductVerBinding, so callers reach these product views through that class
   * rather than through ProductVerticalItemWhiteBinding, which ItemHolderP002Binding uses for its
   * product slots.
   */
  @NonNull
  public final LayoutProductVerBinding incProduct1;

  @NonNull
  public final LayoutProductVerBinding incProduct2;

  @NonNull
  public final View ivDim;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottomTextContainer;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvBottomPlanSubTitle;

  @NonNull
  public final TextView tvBottomPlanTitle;

  @NonNull
  public final TextView tvPlanSubTitle;

  @NonNull
  public final TextView tvPlanTitle;

  private ItemHolderP003Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clP003, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LayoutProductVerBinding incProduct1, @NonNull LayoutProductVerBinding incProduct2,
      @NonNull View ivDim, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBottomTextContainer, @NonNull LinearLayout llProductContainer,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvBottomPlanSubTitle, @NonNull TextView tvBottomPlanTitle,
      @NonNull TextView tvPlanSubTitle, @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.clP003 = clP003;
    this.incHeader = incHeader;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.ivDim = ivDim;
    this.ivImage = ivImage;
    this.llBottomTextContainer = llBottomTextContainer;
    this.llProductContainer = llProductContainer;
    this.llTitle = llTitle;
    this.rlContent = rlContent;
    this.tvBottomPlanSubTitle = tvBottomPlanSubTitle;
    this.tvBottomPlanTitle = tvBottomPlanTitle;
    this.tvPlanSubTitle = tvPlanSubTitle;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root receives no container layout params; use the three-argument
   * overload when a parent ViewGroup is available.
   */
  @NonNull
  public static ItemHolderP003Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_p003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP003Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another class fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clP003 = (ConstraintLayout) rootView;

      // Each include is null-checked as a plain View before its nested bind runs, so a missing
      // include is reported under its own id here.
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.inc_product1;
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      LayoutProductVerBinding binding_incProduct1 = LayoutProductVerBinding.bind(incProduct1);

      id = R.id.inc_product2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      LayoutProductVerBinding binding_incProduct2 = LayoutProductVerBinding.bind(incProduct2);

      id = R.id.iv_dim;
      View ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_text_container;
      LinearLayout llBottomTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTextContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_container;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The bottom texts are checked before the plan texts; if every text view were missing, the
      // message would name tv_bottom_plan_sub_title, the first one checked.
      id = R.id.tv_bottom_plan_sub_title;
      TextView tvBottomPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_plan_title;
      TextView tvBottomPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_sub_title;
      TextView tvPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      return new ItemHolderP003Binding((ConstraintLayout) rootView, clP003, binding_incHeader,
          binding_incProduct1, binding_incProduct2, ivDim, ivImage, llBottomTextContainer,
          llProductContainer, llTitle, rlContent, tvBottomPlanSubTitle, tvBottomPlanTitle,
          tvPlanSubTitle, tvPlanTitle);
    }
    // getResourceName maps the id to its full package, type and entry name, which is the string
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
