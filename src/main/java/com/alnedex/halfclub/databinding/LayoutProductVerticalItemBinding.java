/*
 * Binds a layout that holds two parallel sets of views, with field names ending in 1 or 2 and the
 * same widget types in each set, under a LinearLayout root. The inflate methods build the view
 * tree and hand its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up
 * 34 children by id in a fixed order and takes the root itself as the 35th field,
 * llProductContainer. The first lookup that returns null ends the search, and a
 * NullPointerException names that id; only a full set yields a binding.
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

public final class LayoutProductVerticalItemBinding implements ViewBinding {
  /**
   * Same object as llProductContainer; bind uses the passed view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are sorted by name, and each field ending in 1 is followed by its counterpart ending in
   * 2; the constructor parameters and bind's lookups keep this same order.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * ComposeView hosts that sit inside the classic view tree; they are only found here, and any
   * composable content has to be set on them by the caller.
   */
  @NonNull
  public final ComposeView composeContainer1;

  @NonNull
  public final ComposeView composeContainer2;

  @NonNull
  public final ImageView ivInfo1;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProductDim1;

  @NonNull
  public final ImageView ivProductDim2;

  @NonNull
  public final LinearLayout llDelivery1;

  @NonNull
  public final LinearLayout llDelivery2;

  @NonNull
  public final LinearLayout llDeliveryFee1;

  @NonNull
  public final LinearLayout llDeliveryFee2;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llPrice2;

  /**
   * Not a looked-up child: this is the root view, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llSetupFee1;

  @NonNull
  public final LinearLayout llSetupFee2;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvCharacter1;

  @NonNull
  public final TextView tvCharacter2;

  @NonNull
  public final TextView tvDeliveryFee1;

  @NonNull
  public final TextView tvDeliveryFee2;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvProductName1;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvSetupFee1;

  @NonNull
  public final TextView tvSetupFee2;

  /**
   * Takes the root plus 35 views in field order. Neighbours of the same type, such as tvPrice1 and
   * tvPrice2, would still compile if swapped, so the argument order in bind's return must match
   * this list exactly.
   */
  private LayoutProductVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2,
      @NonNull ComposeView composeContainer1, @NonNull ComposeView composeContainer2,
      @NonNull ImageView ivInfo1, @NonNull ImageView ivInfo2, @NonNull ImageView ivLike1,
      @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2,
      @NonNull ImageView ivProductDim1, @NonNull ImageView ivProductDim2,
      @NonNull LinearLayout llDelivery1, @NonNull LinearLayout llDelivery2,
      @NonNull LinearLayout llDeliveryFee1, @NonNull LinearLayout llDeliveryFee2,
      @NonNull LinearLayout llPrice1, @NonNull LinearLayout llPrice2,
      @NonNull LinearLayout llProductContainer, @NonNull LinearLayout llSetupFee1,
      @NonNull LinearLayout llSetupFee2, @NonNull TextView tvBrandName1,
      @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1,
      @NonNull TextView tvCharacter2, @NonNull TextView tvDeliveryFee1,
      @NonNull TextView tvDeliveryFee2, @NonNull TextView tvPercent1,
      @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvProductName1, @NonNull TextView tvProductName2,
      @NonNull TextView tvSetupFee1, @NonNull TextView tvSetupFee2) {
    // Only assignments; no null check is needed here because bind has already rejected any missing
    // view.
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.composeContainer1 = composeContainer1;
    this.composeContainer2 = composeContainer2;
    this.ivInfo1 = ivInfo1;
    this.ivInfo2 = ivInfo2;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProductDim1 = ivProductDim1;
    this.ivProductDim2 = ivProductDim2;
    this.llDelivery1 = llDelivery1;
    this.llDelivery2 = llDelivery2;
    this.llDeliveryFee1 = llDeliveryFee1;
    this.llDeliveryFee2 = llDeliveryFee2;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llProductContainer = llProductContainer;
    this.llSetupFee1 = llSetupFee1;
    this.llSetupFee2 = llSetupFee2;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvCharacter1 = tvCharacter1;
    this.tvCharacter2 = tvCharacter2;
    this.tvDeliveryFee1 = tvDeliveryFee1;
    this.tvDeliveryFee2 = tvDeliveryFee2;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvSetupFee1 = tvSetupFee1;
    this.tvSetupFee2 = tvSetupFee2;
  }

  /**
   * Returns the LinearLayout root, the same object as llProductContainer, so either can be used to
   * add the whole item to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable LayoutParams are built for the root; attaching
    // happens in the explicit addView that follows, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but the cast comes only after the first 18 lookups succeed.
   * With a wrong root type, a missing early id is reported first; otherwise a ClassCastException
   * is thrown at the llProductContainer step.
   */
  @NonNull
  public static LayoutProductVerticalItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out of this block to the error path, carrying the id assigned last.
    missingId: {
      // Each step assigns id before its lookup, so at a break id names the view that was not
      // found; if ivLike2 is absent, seven lookups succeed and the message names ivLike2.
      id = R.id.clProduct1;
      ConstraintLayout clProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct1 == null) {
        break missingId;
      }

      id = R.id.clProduct2;
      ConstraintLayout clProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct2 == null) {
        break missingId;
      }

      // The resource ids of the two Compose hosts use underscores while their fields use camel
      // case, so R.id.compose_container1 feeds composeContainer1.
      id = R.id.compose_container1;
      ComposeView composeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer1 == null) {
        break missingId;
      }

      id = R.id.compose_container2;
      ComposeView composeContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer2 == null) {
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

      id = R.id.ivLike1;
      ImageView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.ivLike2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      id = R.id.ivProduct1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.ivProduct2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      id = R.id.ivProductDim1;
      ImageView ivProductDim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim1 == null) {
        break missingId;
      }

      id = R.id.ivProductDim2;
      ImageView ivProductDim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim2 == null) {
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

      id = R.id.llPrice1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.llPrice2;
      LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      // The root fills this field, so nothing is looked up and id keeps llPrice2's value; if this
      // cast fails it throws ClassCastException and never reaches the missing-view message.
      LinearLayout llProductContainer = (LinearLayout) rootView;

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

      id = R.id.tvBrandName1;
      TextView tvBrandName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName1 == null) {
        break missingId;
      }

      id = R.id.tvBrandName2;
      TextView tvBrandName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName2 == null) {
        break missingId;
      }

      id = R.id.tvCharacter1;
      TextView tvCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter1 == null) {
        break missingId;
      }

      id = R.id.tvCharacter2;
      TextView tvCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter2 == null) {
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

      id = R.id.tvPercent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tvPercent2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent2 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvProductName1;
      TextView tvProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName1 == null) {
        break missingId;
      }

      id = R.id.tvProductName2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName2 == null) {
        break missingId;
      }

      id = R.id.tvSetupFee1;
      TextView tvSetupFee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupFee1 == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is the binding built.
      id = R.id.tvSetupFee2;
      TextView tvSetupFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupFee2 == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned views; the root is passed both as rootView and
      // as llProductContainer.
      return new LayoutProductVerticalItemBinding((LinearLayout) rootView, clProduct1, clProduct2,
          composeContainer1, composeContainer2, ivInfo1, ivInfo2, ivLike1, ivLike2, ivProduct1,
          ivProduct2, ivProductDim1, ivProductDim2, llDelivery1, llDelivery2, llDeliveryFee1,
          llDeliveryFee2, llPrice1, llPrice2, llProductContainer, llSetupFee1, llSetupFee2,
          tvBrandName1, tvBrandName2, tvCharacter1, tvCharacter2, tvDeliveryFee1, tvDeliveryFee2,
          tvPercent1, tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2, tvSetupFee1,
          tvSetupFee2);
    }
    // id here is the id of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
