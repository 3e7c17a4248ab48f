/*
 * Binds the product layout's views to typed fields, so callers can reach them without repeating id
 * lookups. A caller either inflates the layout with one of the inflate methods, which then pass
 * the new view to bind, or passes an already inflated view straight to bind. bind resolves each
 * required child by id in a fixed order and stops at the first one it cannot find, reporting that
 * id's resource name in a NullPointerException. The root is a ConstraintLayout and also fills the
 * clProduct field.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Instances come only from bind, and every field is final and non-null once construction succeeds,
 * so code holding a binding never needs null checks on its views.
 */
public final class LayoutProductVerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clProduct, because bind passes the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llFlagContainer;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View viewDim;

  /**
   * Private so that a binding exists only after bind has found every view; the constructor only
   * stores the references.
   */
  private LayoutProductVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull FrameLayout flImage,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llFlagContainer,
      @NonNull LinearLayout llPrice, @NonNull TextView tvBrandName,
      @NonNull TextView tvCharacter, @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.flImage = flImage;
    this.ivProduct = ivProduct;
    this.llFlagContainer = llFlagContainer;
    this.llPrice = llPrice;
    this.tvBrandName = tvBrandName;
    this.tvCharacter = tvCharacter;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and its layout attributes are not turned into
   * LayoutParams until it is added somewhere.
   */
  @NonNull
  public static LayoutProductVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce matching LayoutParams for
    // the root, while attaching is left to the explicit addView below; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_product_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout that lacks a required id fails here with that id's
    // name.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast without a check; any other root type
   * throws ClassCastException before the first lookup.
   */
  @NonNull
  public static LayoutProductVerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      // clProduct is the root view itself rather than a child found by id, so it has no lookup and
      // no null check.
      ConstraintLayout clProduct = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing the error names the earliest;
      // with both flImage and tvPrice absent, it reports flImage.
      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llFlagContainer;
      LinearLayout llFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlagContainer == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCharacter;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clProduct.
      return new LayoutProductVerBinding((ConstraintLayout) rootView, clProduct, flImage, ivProduct,
          llFlagContainer, llPrice, tvBrandName, tvCharacter, tvPercent, tvPrice, tvProductName,
          viewDim);
    }
    // Reached only through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
