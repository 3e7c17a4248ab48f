/*
 * Gives typed access to the views of layout_product_double, whose root is a LinearLayout. Apart
 * from clProductLayoutDouble and the star images, every field comes as a pair distinguished by a
 * trailing 1 or 2; the star images are ivStar11 to ivStar15 and ivStar21 to ivStar25. inflate
 * builds the tree and passes it to bind, which performs forty-seven lookups in a fixed order. bind
 * throws a NullPointerException naming the first id it cannot find and otherwise hands all the
 * views to the private constructor. Every field is final and set exactly once, so an instance
 * never changes after creation.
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

public final class LayoutProductDoubleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * The only field without a numbered twin; it is looked up under its own camel-case id.
   */
  @NonNull
  public final ConstraintLayout clProductLayoutDouble;

  /**
   * Typed as ComposeView from androidx.compose.ui.platform. Because findChildViewById is generic,
   * the assignment in bind casts the found view, so the layout element with this id must be a
   * ComposeView or a ClassCastException is thrown there.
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

  /**
   * The ten star images are separate fields rather than an array, so any code that sets all of
   * them has to name each field.
   */
  @NonNull
  public final ImageView ivStar11;

  @NonNull
  public final ImageView ivStar12;

  @NonNull
  public final ImageView ivStar13;

  @NonNull
  public final ImageView ivStar14;

  @NonNull
  public final ImageView ivStar15;

  @NonNull
  public final ImageView ivStar21;

  @NonNull
  public final ImageView ivStar22;

  @NonNull
  public final ImageView ivStar23;

  @NonNull
  public final ImageView ivStar24;

  @NonNull
  public final ImageView ivStar25;

  @NonNull
  public final LinearLayout llDelivery1;

  @NonNull
  public final LinearLayout llDelivery2;

  @NonNull
  public final LinearLayout llDeliveryFee1;

  @NonNull
  public final LinearLayout llDeliveryFee2;

  @NonNull
  public final LinearLayout llFlagContainer1;

  @NonNull
  public final LinearLayout llFlagContainer2;

  @NonNull
  public final LinearLayout llProductReview1;

  @NonNull
  public final LinearLayout llProductReview2;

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
  public final TextView tvReview1;

  @NonNull
  public final TextView tvReview2;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Reachable only from bind, which ensures each argument is non-null. With forty-seven views,
   * many of the same type, the argument order here and in the call from bind must match exactly,
   * or views would land in the wrong fields without any compile error.
   */
  private LayoutProductDoubleBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull ConstraintLayout clProductLayoutDouble, @NonNull ComposeView composeContainer1, @NonNull ComposeView composeContainer2, @NonNull ImageView ivInfo1, @NonNull ImageView ivInfo2, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivStar11, @NonNull ImageView ivStar12, @NonNull ImageView ivStar13, @NonNull ImageView ivStar14, @NonNull ImageView ivStar15, @NonNull ImageView ivStar21, @NonNull ImageView ivStar22, @NonNull ImageView ivStar23, @NonNull ImageView ivStar24, @NonNull ImageView ivStar25, @NonNull LinearLayout llDelivery1, @NonNull LinearLayout llDelivery2, @NonNull LinearLayout llDeliveryFee1, @NonNull LinearLayout llDeliveryFee2, @NonNull LinearLayout llFlagContainer1, @NonNull LinearLayout llFlagContainer2, @NonNull LinearLayout llProductReview1, @NonNull LinearLayout llProductReview2, @NonNull LinearLayout llSetupFee1, @NonNull LinearLayout llSetupFee2, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1, @NonNull TextView tvCharacter2, @NonNull TextView tvDeliveryFee1, @NonNull TextView tvDeliveryFee2, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvReview1, @NonNull TextView tvReview2, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProductLayoutDouble = clProductLayoutDouble;
    this.composeContainer1 = composeContainer1;
    this.composeContainer2 = composeContainer2;
    this.ivInfo1 = ivInfo1;
    this.ivInfo2 = ivInfo2;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivStar11 = ivStar11;
    this.ivStar12 = ivStar12;
    this.ivStar13 = ivStar13;
    this.ivStar14 = ivStar14;
    this.ivStar15 = ivStar15;
    this.ivStar21 = ivStar21;
    this.ivStar22 = ivStar22;
    this.ivStar23 = ivStar23;
    this.ivStar24 = ivStar24;
    this.ivStar25 = ivStar25;
    this.llDelivery1 = llDelivery1;
    this.llDelivery2 = llDelivery2;
    this.llDeliveryFee1 = llDeliveryFee1;
    this.llDeliveryFee2 = llDeliveryFee2;
    this.llFlagContainer1 = llFlagContainer1;
    this.llFlagContainer2 = llFlagContainer2;
    this.llProductReview1 = llProductReview1;
    this.llProductReview2 = llProductReview2;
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
    this.tvReview1 = tvReview1;
    this.tvReview2 = tvReview2;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutProductDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters at inflation time. Attachment happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as a direct bind call, so a layout lacking any required id fails during
    // inflate.
    return bind(root);
  }

  @NonNull
  public static LayoutProductDoubleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // skipping the constructor call.
    missingId: {
      // Ids mix styles: cl_product_1 and iv_like_1 use underscores while clProductLayoutDouble,
      // composeContainer1 and ivInfo1 do not, so the Java field name alone does not reveal the XML
      // id.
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

      id = R.id.clProductLayoutDouble;
      ConstraintLayout clProductLayoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (clProductLayoutDouble == null) {
        break missingId;
      }

      // The inferred type ComposeView makes this assignment a checked cast of whatever view
      // carries the id.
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

      // Stars are checked from ivStar11 to ivStar15, then from ivStar21 to ivStar25. If ivStar13
      // and ivStar22 were both missing, the exception would name ivStar13 because it is checked
      // first.
      id = R.id.ivStar11;
      ImageView ivStar11 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar11 == null) {
        break missingId;
      }

      id = R.id.ivStar12;
      ImageView ivStar12 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar12 == null) {
        break missingId;
      }

      id = R.id.ivStar13;
      ImageView ivStar13 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar13 == null) {
        break missingId;
      }

      id = R.id.ivStar14;
      ImageView ivStar14 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar14 == null) {
        break missingId;
      }

      id = R.id.ivStar15;
      ImageView ivStar15 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar15 == null) {
        break missingId;
      }

      id = R.id.ivStar21;
      ImageView ivStar21 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar21 == null) {
        break missingId;
      }

      id = R.id.ivStar22;
      ImageView ivStar22 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar22 == null) {
        break missingId;
      }

      id = R.id.ivStar23;
      ImageView ivStar23 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar23 == null) {
        break missingId;
      }

      id = R.id.ivStar24;
      ImageView ivStar24 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar24 == null) {
        break missingId;
      }

      id = R.id.ivStar25;
      ImageView ivStar25 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar25 == null) {
        break missingId;
      }

      // Lookups follow the field declaration order and take both members of each pair before
      // moving on, so the id reported is always the earliest missing one in that order.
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

      id = R.id.llProductReview1;
      LinearLayout llProductReview1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductReview1 == null) {
        break missingId;
      }

      id = R.id.llProductReview2;
      LinearLayout llProductReview2 = ViewBindings.findChildViewById(rootView, id);
      if (llProductReview2 == null) {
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

      // From here the TextView ids switch between underscored names (tv_brand_name_1,
      // tv_percent_1) and camel-case ones (tvDeliveryFee1, tvReview1); each must match the layout
      // exactly.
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

      id = R.id.tvReview1;
      TextView tvReview1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReview1 == null) {
        break missingId;
      }

      id = R.id.tvReview2;
      TextView tvReview2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReview2 == null) {
        break missingId;
      }

      // viewDivider1 and viewDivider2 are typed as plain View, so any view class carrying these
      // ids satisfies the lookup.
      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // Reached only when all forty-seven lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout.
      return new LayoutProductDoubleBinding((LinearLayout) rootView, clProduct1, clProduct2, clProductLayoutDouble, composeContainer1, composeContainer2, ivInfo1, ivInfo2, ivLike1, ivLike2, ivProduct1, ivProduct2, ivStar11, ivStar12, ivStar13, ivStar14, ivStar15, ivStar21, ivStar22, ivStar23, ivStar24, ivStar25, llDelivery1, llDelivery2, llDeliveryFee1, llDeliveryFee2, llFlagContainer1, llFlagContainer2, llProductReview1, llProductReview2, llSetupFee1, llSetupFee2, tvBrandName1, tvBrandName2, tvCharacter1, tvCharacter2, tvDeliveryFee1, tvDeliveryFee2, tvPercent1, tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2, tvReview1, tvReview2, viewDivider1, viewDivider2);
    }
    // Converts the numeric id from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so a failed bind leaves no partly filled binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
