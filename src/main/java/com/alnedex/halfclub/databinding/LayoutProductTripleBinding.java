/*
 * Binds a three-slot product layout. It inflates the layout resource, looks up forty-five child
 * views by id, and exposes them as final public fields alongside the LinearLayout root. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds non-null references to all views. bind checks the views in a fixed order and
 * stops at the first missing one, throwing with that view's resource name instead of returning a
 * partly filled object. Callers read the fields directly; nothing here sets text, images or
 * listeners.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Holds one reference per view. The numeric suffix 1, 2 or 3 on most field names groups the views
 * that share a slot, and the same order is kept in the constructor and in bind.
 */
public final class LayoutProductTripleBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and is exposed only through getRoot. bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the slot containers. The views with a matching suffix are searched from rootView,
   * not from these containers, so bind does not depend on which container a view sits in.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  @NonNull
  public final ConstraintLayout clProduct3;

  /**
   * A ComposeView lets a caller place Compose UI inside this XML-based row through its setContent
   * method. The binding only holds the reference.
   */
  @NonNull
  public final ComposeView composeContainer1;

  @NonNull
  public final ComposeView composeContainer2;

  @NonNull
  public final ComposeView composeContainer3;

  @NonNull
  public final ImageView ivInfo1;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final ImageView ivInfo3;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivLike3;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final LinearLayout llDelivery1;

  @NonNull
  public final LinearLayout llDelivery2;

  @NonNull
  public final LinearLayout llDelivery3;

  @NonNull
  public final LinearLayout llDeliveryFee1;

  @NonNull
  public final LinearLayout llDeliveryFee2;

  @NonNull
  public final LinearLayout llDeliveryFee3;

  @NonNull
  public final LinearLayout llFlagContainer1;

  @NonNull
  public final LinearLayout llFlagContainer2;

  /**
   * This is the only LinearLayout field without a slot suffix.
   */
  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llSetupFee1;

  @NonNull
  public final LinearLayout llSetupFee2;

  @NonNull
  public final LinearLayout llSetupFee3;

  /**
   * The TextViews come in groups of three ordered 1, 2, 3, matching the slot suffix used by the
   * image and layout fields above.
   */
  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvCharacter1;

  @NonNull
  public final TextView tvCharacter2;

  @NonNull
  public final TextView tvCharacter3;

  @NonNull
  public final TextView tvDeliveryFee1;

  @NonNull
  public final TextView tvDeliveryFee2;

  @NonNull
  public final TextView tvDeliveryFee3;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvProductName1;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductName3;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The long positional list must stay in the same order as the arguments passed
   * at the return in bind, because many neighbours share a type and a swap would still compile.
   */
  private LayoutProductTripleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull ConstraintLayout clProduct3, @NonNull ComposeView composeContainer1, @NonNull ComposeView composeContainer2, @NonNull ComposeView composeContainer3, @NonNull ImageView ivInfo1, @NonNull ImageView ivInfo2, @NonNull ImageView ivInfo3, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivLike3, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull LinearLayout llDelivery1, @NonNull LinearLayout llDelivery2, @NonNull LinearLayout llDelivery3, @NonNull LinearLayout llDeliveryFee1, @NonNull LinearLayout llDeliveryFee2, @NonNull LinearLayout llDeliveryFee3, @NonNull LinearLayout llFlagContainer1, @NonNull LinearLayout llFlagContainer2, @NonNull LinearLayout llProductContainer, @NonNull LinearLayout llSetupFee1, @NonNull LinearLayout llSetupFee2, @NonNull LinearLayout llSetupFee3, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvBrandName3, @NonNull TextView tvCharacter1, @NonNull TextView tvCharacter2, @NonNull TextView tvCharacter3, @NonNull TextView tvDeliveryFee1, @NonNull TextView tvDeliveryFee2, @NonNull TextView tvDeliveryFee3, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvProductName3) {
    // All fields are final, so the view references are fixed for the life of the binding; a
    // re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProduct3 = clProduct3;
    this.composeContainer1 = composeContainer1;
    this.composeContainer2 = composeContainer2;
    this.composeContainer3 = composeContainer3;
    this.ivInfo1 = ivInfo1;
    this.ivInfo2 = ivInfo2;
    this.ivInfo3 = ivInfo3;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.llDelivery1 = llDelivery1;
    this.llDelivery2 = llDelivery2;
    this.llDelivery3 = llDelivery3;
    this.llDeliveryFee1 = llDeliveryFee1;
    this.llDeliveryFee2 = llDeliveryFee2;
    this.llDeliveryFee3 = llDeliveryFee3;
    this.llFlagContainer1 = llFlagContainer1;
    this.llFlagContainer2 = llFlagContainer2;
    this.llProductContainer = llProductContainer;
    this.llSetupFee1 = llSetupFee1;
    this.llSetupFee2 = llSetupFee2;
    this.llSetupFee3 = llSetupFee3;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvCharacter1 = tvCharacter1;
    this.tvCharacter2 = tvCharacter2;
    this.tvCharacter3 = tvCharacter3;
    this.tvDeliveryFee1 = tvDeliveryFee1;
    this.tvDeliveryFee2 = tvDeliveryFee2;
    this.tvDeliveryFee3 = tvDeliveryFee3;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvProductName3 = tvProductName3;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the root's layout_ attributes
   * are not turned into LayoutParams, so the container that later adds the root decides them.
   */
  @NonNull
  public static LayoutProductTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only to build matching LayoutParams for the root. Attachment,
   * if requested, happens in a separate step.
   */
  @NonNull
  public static LayoutProductTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new layout root rather than
    // the parent, since the root is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_product_triple, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. With attachToParent false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree carries the expected ids. rootView must be a
   * LinearLayout, or the cast at the return fails with ClassCastException.
   */
  @NonNull
  public static LayoutProductTripleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    // Each lookup stores its id first and breaks out of this block on null, skipping the return.
    // For example, if cl_product_1 is found but cl_product_2 is not, id is left as
    // R.id.cl_product_2, the remaining forty-three lookups never run, and the exception message
    // names cl_product_2.
    missingId: {
      id = R.id.cl_product_1;
      // findChildViewById searches under rootView for the id and returns null when no such view
      // exists. The result is cast to the local variable's type, so a view of another class at
      // this id fails with ClassCastException rather than null.
      ConstraintLayout clProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct1 == null) {
        break missingId;
      }

      id = R.id.cl_product_2;
      ConstraintLayout clProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct2 == null) {
        break missingId;
      }

      // Ids are spelled exactly as the layout declares them, so snake_case and camelCase names are
      // mixed. Renaming an id in the layout means renaming the R.id reference here as well.
      id = R.id.clProduct3;
      ConstraintLayout clProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct3 == null) {
        break missingId;
      }

      id = R.id.composeContainer1;
      ComposeView composeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer1 == null) {
        break missingId;
      }

      id = R.id.composeContainer2;
      ComposeView composeContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer2 == null) {
        break missingId;
      }

      id = R.id.composeContainer3;
      ComposeView composeContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer3 == null) {
        break missingId;
      }

      id = R.id.ivInfo1;
      ImageView ivInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo1 == null) {
        break missingId;
      }

      id = R.id.ivInfo2;
      ImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2 == null) {
        break missingId;
      }

      id = R.id.ivInfo3;
      ImageView ivInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo3 == null) {
        break missingId;
      }

      id = R.id.iv_like_1;
      ImageView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.iv_like_2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      id = R.id.ivLike3;
      ImageView ivLike3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike3 == null) {
        break missingId;
      }

      id = R.id.iv_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.ivProduct3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.llDelivery1;
      LinearLayout llDelivery1 = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery1 == null) {
        break missingId;
      }

      id = R.id.llDelivery2;
      LinearLayout llDelivery2 = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery2 == null) {
        break missingId;
      }

      id = R.id.llDelivery3;
      LinearLayout llDelivery3 = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery3 == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee1;
      LinearLayout llDeliveryFee1 = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee1 == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee2;
      LinearLayout llDeliveryFee2 = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee2 == null) {
        break missingId;
      }

      id = R.id.llDeliveryFee3;
      LinearLayout llDeliveryFee3 = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryFee3 == null) {
        break missingId;
      }

      id = R.id.llFlagContainer1;
      LinearLayout llFlagContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llFlagContainer1 == null) {
        break missingId;
      }

      id = R.id.llFlagContainer2;
      LinearLayout llFlagContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llFlagContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_product_container;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.llSetupFee1;
      LinearLayout llSetupFee1 = ViewBindings.findChildViewById(rootView, id);
      if (llSetupFee1 == null) {
        break missingId;
      }

      id = R.id.llSetupFee2;
      LinearLayout llSetupFee2 = ViewBindings.findChildViewById(rootView, id);
      if (llSetupFee2 == null) {
        break missingId;
      }

      id = R.id.llSetupFee3;
      LinearLayout llSetupFee3 = ViewBindings.findChildViewById(rootView, id);
      if (llSetupFee3 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_1;
      TextView tvBrandName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName1 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_2;
      TextView tvBrandName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName2 == null) {
        break missingId;
      }

      id = R.id.tvBrandName3;
      TextView tvBrandName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName3 == null) {
        break missingId;
      }

      id = R.id.tv_character_1;
      TextView tvCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter1 == null) {
        break missingId;
      }

      id = R.id.tv_character_2;
      TextView tvCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter2 == null) {
        break missingId;
      }

      id = R.id.tvCharacter3;
      TextView tvCharacter3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter3 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee1;
      TextView tvDeliveryFee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee1 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee2;
      TextView tvDeliveryFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee2 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee3;
      TextView tvDeliveryFee3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee3 == null) {
        break missingId;
      }

      id = R.id.tv_percent_1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_percent_2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tvPercent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_product_name_1;
      TextView tvProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName1 == null) {
        break missingId;
      }

      id = R.id.tv_product_name_2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tvProductName3;
      TextView tvProductName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName3 == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups succeeded. The arguments are positional and
      // follow the constructor order field by field.
      return new LayoutProductTripleBinding((LinearLayout) rootView, clProduct1, clProduct2, clProduct3, composeContainer1, composeContainer2, composeContainer3, ivInfo1, ivInfo2, ivInfo3, ivLike1, ivLike2, ivLike3, ivProduct1, ivProduct2, ivProduct3, llDelivery1, llDelivery2, llDelivery3, llDeliveryFee1, llDeliveryFee2, llDeliveryFee3, llFlagContainer1, llFlagContainer2, llProductContainer, llSetupFee1, llSetupFee2, llSetupFee3, tvBrandName1, tvBrandName2, tvBrandName3, tvCharacter1, tvCharacter2, tvCharacter3, tvDeliveryFee1, tvDeliveryFee2, tvDeliveryFee3, tvPercent1, tvPercent2, tvPercent3, tvPrice1, tvPrice2, tvPrice3, tvProductName1, tvProductName2, tvProductName3);
    }
    // getResourceName turns the failed id back into its full resource name for the message. It
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
