/*
 * Gives typed access to the views of layout_product_double_banner, a tree whose root is a
 * LinearLayout. The views come in numbered sets: clProduct and ivProduct run from 1 to 3,
 * tvAdTextContent stands alone, and all remaining fields run from 1 to 2. inflate creates the tree
 * and passes it to bind, which performs twenty-three lookups in declaration order and stops at the
 * first one that returns null, reporting that id in a NullPointerException. Only when all lookups
 * succeed does bind call the private constructor, so an instance never holds a null field and each
 * field keeps the same view for the binding's lifetime.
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

public final class LayoutProductDoubleBannerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clProduct1 to clProduct3 are looked up under the ids cl_product_1, cl_product_2 and
   * clProduct3, so a field name does not show which spelling the layout uses; check bind before
   * renaming an id.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  @NonNull
  public final ConstraintLayout clProduct3;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final LinearLayout llFlagContainer1;

  @NonNull
  public final LinearLayout llFlagContainer2;

  @NonNull
  public final TextView tvAdTextContent;

  @NonNull
  public final TextView tvAdTextTitle1;

  @NonNull
  public final TextView tvAdTextTitle2;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvCharacter1;

  @NonNull
  public final TextView tvCharacter2;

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

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null there. The argument order must match the call in bind, because many
   * parameters share a type and a swap would still compile.
   */
  private LayoutProductDoubleBannerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull ConstraintLayout clProduct3, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull LinearLayout llFlagContainer1, @NonNull LinearLayout llFlagContainer2, @NonNull TextView tvAdTextContent, @NonNull TextView tvAdTextTitle1, @NonNull TextView tvAdTextTitle2, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1, @NonNull TextView tvCharacter2, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2) {
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProduct3 = clProduct3;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.llFlagContainer1 = llFlagContainer1;
    this.llFlagContainer2 = llFlagContainer2;
    this.tvAdTextContent = tvAdTextContent;
    this.tvAdTextTitle1 = tvAdTextTitle1;
    this.tvAdTextTitle2 = tvAdTextTitle2;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvCharacter1 = tvCharacter1;
    this.tvCharacter2 = tvCharacter2;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutProductDoubleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout parameters
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDoubleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout parameters and is never attached
    // by the inflater. Attaching is left to addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_double_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDoubleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view in this order. For example, with iv_like_1 and tv_price_2 both absent, the
    // message names iv_like_1.
    missingId: {
      id = R.id.cl_product_1;
      ConstraintLayout clProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct1 == null) {
        break missingId;
      }

      id = R.id.cl_product_2;
      ConstraintLayout clProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct2 == null) {
        break missingId;
      }

      // This id is written in camel case while its neighbours cl_product_1 and cl_product_2 use
      // underscores, and the layout must define it with exactly this spelling.
      id = R.id.clProduct3;
      ConstraintLayout clProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct3 == null) {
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

      // As with clProduct3, this id uses camel case while iv_product_1 and iv_product_2 use
      // underscores.
      id = R.id.ivProduct3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      // From here the lookups switch between camel-case ids (llFlagContainer1, tvAdTextTitle2) and
      // underscored ones (tv_brand_name_1 onwards); each must match the layout's id exactly.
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

      id = R.id.tvAdTextContent;
      TextView tvAdTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTextContent == null) {
        break missingId;
      }

      id = R.id.tvAdTextTitle1;
      TextView tvAdTextTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTextTitle1 == null) {
        break missingId;
      }

      id = R.id.tvAdTextTitle2;
      TextView tvAdTextTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTextTitle2 == null) {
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

      // Runs only when all twenty-three lookups succeed; the cast throws a ClassCastException if
      // the layout's root element is not a LinearLayout.
      return new LayoutProductDoubleBannerBinding((LinearLayout) rootView, clProduct1, clProduct2, clProduct3, ivLike1, ivLike2, ivProduct1, ivProduct2, ivProduct3, llFlagContainer1, llFlagContainer2, tvAdTextContent, tvAdTextTitle1, tvAdTextTitle2, tvBrandName1, tvBrandName2, tvCharacter1, tvCharacter2, tvPercent1, tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2);
    }
    // Resolves the numeric id left by the failed lookup into its resource name, so the exception
    // text identifies the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
