/*
 * Gives typed access to the views of layout_product_grid_triple, whose root is a ConstraintLayout.
 * The only numbered runs are ivImage1 to ivImage3 and ivStar1 to ivStar5; every other field stands
 * alone. inflate builds the tree and passes it to bind, which checks eighteen ids in declaration
 * order. bind either throws a NullPointerException naming the first absent id or passes all the
 * views to the private constructor, so every field of an instance is non-null.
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

public final class LayoutProductGridTripleBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id cl_layout; the Java name is in camel case while the id uses
   * underscores.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout llFlagContainer;

  @NonNull
  public final LinearLayout llReviewContainer;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurchaseCount;

  @NonNull
  public final TextView tvReviewCount;

  /**
   * Only bind calls this, after checking all eighteen views. Several parameters share a type, so
   * the order must match the call in bind.
   */
  private LayoutProductGridTripleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayout, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivLike, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull LinearLayout llFlagContainer, @NonNull LinearLayout llReviewContainer, @NonNull TextView tvCharacter, @NonNull TextView tvPercent, @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvPurchaseCount, @NonNull TextView tvReviewCount) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivLike = ivLike;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.llFlagContainer = llFlagContainer;
    this.llReviewContainer = llReviewContainer;
    this.tvCharacter = tvCharacter;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvPurchaseCount = tvPurchaseCount;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutProductGridTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductGridTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout parameters; attachToParent true requires a non-null
    // parent because attaching is done by addView.
    View root = inflater.inflate(R.layout.layout_product_grid_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductGridTripleBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that id. For example, if ivStar3 and
    // tvPrice are both absent, the message names ivStar3 because the stars are checked earlier.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // The five star images are looked up one by one in ascending order, and each must exist in
      // the layout under its exact camel-case id.
      id = R.id.ivStar1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.llFlagContainer;
      LinearLayout llFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlagContainer == null) {
        break missingId;
      }

      id = R.id.llReviewContainer;
      LinearLayout llReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReviewContainer == null) {
        break missingId;
      }

      // The remaining TextView ids mix underscored names (tv_character to tv_product_name) with
      // camel-case ones (tvPurchaseCount, tvReviewCount); renaming an id in the layout requires
      // the matching change here.
      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCount;
      TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeed; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new LayoutProductGridTripleBinding((ConstraintLayout) rootView, clLayout, ivImage1, ivImage2, ivImage3, ivLike, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, llFlagContainer, llReviewContainer, tvCharacter, tvPercent, tvPrice, tvProductName, tvPurchaseCount, tvReviewCount);
    }
    // Turns the failed lookup's numeric id into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
