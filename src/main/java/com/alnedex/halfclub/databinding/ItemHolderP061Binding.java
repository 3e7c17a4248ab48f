/*
 * Binds the item_holder_p061 layout. Its views come in two parallel sets whose fields end in 1 and
 * 2, plus five star image views per set, suffixed 11 to 15 and 21 to 25. The inflate overloads
 * create the layout and hand its root to bind, which performs forty lookups by ID in a fixed order
 * and only then builds the binding. The root is stored twice: once as the private root returned by
 * getRoot and once as clProductLayout. The first ID not found stops binding with a
 * NullPointerException naming that resource.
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

public final class ItemHolderP061Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * Unlike every other public field, this one is not found by ID but is the root cast to
   * LinearLayout, so it can never be the view named in the missing-view error.
   */
  @NonNull
  public final LinearLayout clProductLayout;

  @NonNull
  public final ImageView ivDim1;

  @NonNull
  public final ImageView ivDim2;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  /**
   * The stars are ten separate fields rather than an array, so code that walks one set's stars
   * must name the five fields itself, for example ivStar11 through ivStar15 for set 1.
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
  public final LinearLayout llProductInfo1;

  @NonNull
  public final LinearLayout llProductInfo2;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvCharacter1;

  @NonNull
  public final TextView tvCharacter2;

  @NonNull
  public final TextView tvHotRising1;

  @NonNull
  public final TextView tvHotRising2;

  @NonNull
  public final TextView tvMdProduct1;

  @NonNull
  public final TextView tvMdProduct2;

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
  public final TextView tvRanking1;

  @NonNull
  public final TextView tvRanking2;

  @NonNull
  public final TextView tvRankingHighlighting1;

  @NonNull
  public final TextView tvRankingHighlighting2;

  @NonNull
  public final TextView tvReview1;

  @NonNull
  public final TextView tvReview2;

  /**
   * Private, so an instance can only come from bind, which passes the root twice: as rootView and
   * again as clProductLayout. The parameters are positional and many share a type, so reordering
   * the arguments in bind would still compile while wiring views to the wrong fields.
   */
  private ItemHolderP061Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2,
      @NonNull LinearLayout clProductLayout, @NonNull ImageView ivDim1, @NonNull ImageView ivDim2,
      @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1,
      @NonNull ImageView ivProduct2, @NonNull ImageView ivStar11, @NonNull ImageView ivStar12,
      @NonNull ImageView ivStar13, @NonNull ImageView ivStar14, @NonNull ImageView ivStar15,
      @NonNull ImageView ivStar21, @NonNull ImageView ivStar22, @NonNull ImageView ivStar23,
      @NonNull ImageView ivStar24, @NonNull ImageView ivStar25, @NonNull LinearLayout llProductInfo1,
      @NonNull LinearLayout llProductInfo2, @NonNull TextView tvBrandName1,
      @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1, @NonNull TextView tvCharacter2,
      @NonNull TextView tvHotRising1, @NonNull TextView tvHotRising2,
      @NonNull TextView tvMdProduct1, @NonNull TextView tvMdProduct2, @NonNull TextView tvPercent1,
      @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull TextView tvProductName1, @NonNull TextView tvProductName2,
      @NonNull TextView tvRanking1, @NonNull TextView tvRanking2,
      @NonNull TextView tvRankingHighlighting1, @NonNull TextView tvRankingHighlighting2,
      @NonNull TextView tvReview1, @NonNull TextView tvReview2) {
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProductLayout = clProductLayout;
    this.ivDim1 = ivDim1;
    this.ivDim2 = ivDim2;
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
    this.llProductInfo1 = llProductInfo1;
    this.llProductInfo2 = llProductInfo2;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvCharacter1 = tvCharacter1;
    this.tvCharacter2 = tvCharacter2;
    this.tvHotRising1 = tvHotRising1;
    this.tvHotRising2 = tvHotRising2;
    this.tvMdProduct1 = tvMdProduct1;
    this.tvMdProduct2 = tvMdProduct2;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvRanking1 = tvRanking1;
    this.tvRanking2 = tvRanking2;
    this.tvRankingHighlighting1 = tvRankingHighlighting1;
    this.tvRankingHighlighting2 = tvRankingHighlighting2;
    this.tvReview1 = tvReview1;
    this.tvReview2 = tvReview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP061Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build LayoutParams from the root's layout_*
    // attributes, so those XML values are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP061Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to create LayoutParams.
    // The addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_holder_p061, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, so a missing view raises the exception with the
      // root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP061Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int missingId;
    // Each failed check breaks to the code after this block, where missingId holds the ID of the
    // first view not found, because the assignments stop at that point. For example, if tv_price_2
    // and tvReview1 are both missing, the checks never reach tvReview1 and the message names
    // tv_price_2.
    missingId: {
      missingId = R.id.cl_product_1;
      // cl_product_1 is checked first, so a layout lacking it reports that ID no matter what else
      // is absent.
      ConstraintLayout clProduct1 = ViewBindings.findChildViewById(rootView, R.id.cl_product_1);
      if (clProduct1 == null) {
        break missingId;
      }

      missingId = R.id.cl_product_2;
      ConstraintLayout clProduct2 = ViewBindings.findChildViewById(rootView, R.id.cl_product_2);
      if (clProduct2 == null) {
        break missingId;
      }

      // The root view itself doubles as the product layout.
      LinearLayout clProductLayout = (LinearLayout) rootView;

      missingId = R.id.iv_dim_1;
      ImageView ivDim1 = ViewBindings.findChildViewById(rootView, R.id.iv_dim_1);
      if (ivDim1 == null) {
        break missingId;
      }

      missingId = R.id.iv_dim_2;
      ImageView ivDim2 = ViewBindings.findChildViewById(rootView, R.id.iv_dim_2);
      if (ivDim2 == null) {
        break missingId;
      }

      missingId = R.id.iv_like_1;
      ImageView ivLike1 = ViewBindings.findChildViewById(rootView, R.id.iv_like_1);
      if (ivLike1 == null) {
        break missingId;
      }

      missingId = R.id.iv_like_2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, R.id.iv_like_2);
      if (ivLike2 == null) {
        break missingId;
      }

      missingId = R.id.iv_product_1;
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, R.id.iv_product_1);
      if (ivProduct1 == null) {
        break missingId;
      }

      missingId = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, R.id.iv_product_2);
      if (ivProduct2 == null) {
        break missingId;
      }

      // From here on, some R.id constants are camelCase (ivStar11, llProductInfo1, tvHotRising1,
      // tvReview1) and others snake_case, following the IDs as written in the layout, while every
      // field is camelCase; the field name alone therefore does not show which constant to use.
      missingId = R.id.ivStar11;
      ImageView ivStar11 = ViewBindings.findChildViewById(rootView, R.id.ivStar11);
      if (ivStar11 == null) {
        break missingId;
      }

      missingId = R.id.ivStar12;
      ImageView ivStar12 = ViewBindings.findChildViewById(rootView, R.id.ivStar12);
      if (ivStar12 == null) {
        break missingId;
      }

      missingId = R.id.ivStar13;
      ImageView ivStar13 = ViewBindings.findChildViewById(rootView, R.id.ivStar13);
      if (ivStar13 == null) {
        break missingId;
      }

      missingId = R.id.ivStar14;
      ImageView ivStar14 = ViewBindings.findChildViewById(rootView, R.id.ivStar14);
      if (ivStar14 == null) {
        break missingId;
      }

      missingId = R.id.ivStar15;
      ImageView ivStar15 = ViewBindings.findChildViewById(rootView, R.id.ivStar15);
      if (ivStar15 == null) {
        break missingId;
      }

      missingId = R.id.ivStar21;
      ImageView ivStar21 = ViewBindings.findChildViewById(rootView, R.id.ivStar21);
      if (ivStar21 == null) {
        break missingId;
      }

      missingId = R.id.ivStar22;
      ImageView ivStar22 = ViewBindings.findChildViewById(rootView, R.id.ivStar22);
      if (ivStar22 == null) {
        break missingId;
      }

      missingId = R.id.ivStar23;
      ImageView ivStar23 = ViewBindings.findChildViewById(rootView, R.id.ivStar23);
      if (ivStar23 == null) {
        break missingId;
      }

      missingId = R.id.ivStar24;
      ImageView ivStar24 = ViewBindings.findChildViewById(rootView, R.id.ivStar24);
      if (ivStar24 == null) {
        break missingId;
      }

      missingId = R.id.ivStar25;
      ImageView ivStar25 = ViewBindings.findChildViewById(rootView, R.id.ivStar25);
      if (ivStar25 == null) {
        break missingId;
      }

      // llProductInfo1 and llProductInfo2 are ordinary child lookups, unlike clProductLayout, even
      // though they share its LinearLayout type.
      missingId = R.id.llProductInfo1;
      LinearLayout llProductInfo1 = ViewBindings.findChildViewById(rootView, R.id.llProductInfo1);
      if (llProductInfo1 == null) {
        break missingId;
      }

      missingId = R.id.llProductInfo2;
      LinearLayout llProductInfo2 = ViewBindings.findChildViewById(rootView, R.id.llProductInfo2);
      if (llProductInfo2 == null) {
        break missingId;
      }

      missingId = R.id.tv_brand_name_1;
      TextView tvBrandName1 = ViewBindings.findChildViewById(rootView, R.id.tv_brand_name_1);
      if (tvBrandName1 == null) {
        break missingId;
      }

      missingId = R.id.tv_brand_name_2;
      TextView tvBrandName2 = ViewBindings.findChildViewById(rootView, R.id.tv_brand_name_2);
      if (tvBrandName2 == null) {
        break missingId;
      }

      missingId = R.id.tv_character_1;
      TextView tvCharacter1 = ViewBindings.findChildViewById(rootView, R.id.tv_character_1);
      if (tvCharacter1 == null) {
        break missingId;
      }

      missingId = R.id.tv_character_2;
      TextView tvCharacter2 = ViewBindings.findChildViewById(rootView, R.id.tv_character_2);
      if (tvCharacter2 == null) {
        break missingId;
      }

      missingId = R.id.tvHotRising1;
      TextView tvHotRising1 = ViewBindings.findChildViewById(rootView, R.id.tvHotRising1);
      if (tvHotRising1 == null) {
        break missingId;
      }

      missingId = R.id.tvHotRising2;
      TextView tvHotRising2 = ViewBindings.findChildViewById(rootView, R.id.tvHotRising2);
      if (tvHotRising2 == null) {
        break missingId;
      }

      missingId = R.id.tv_md_product_1;
      TextView tvMdProduct1 = ViewBindings.findChildViewById(rootView, R.id.tv_md_product_1);
      if (tvMdProduct1 == null) {
        break missingId;
      }

      missingId = R.id.tv_md_product_2;
      TextView tvMdProduct2 = ViewBindings.findChildViewById(rootView, R.id.tv_md_product_2);
      if (tvMdProduct2 == null) {
        break missingId;
      }

      missingId = R.id.tv_percent_1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, R.id.tv_percent_1);
      if (tvPercent1 == null) {
        break missingId;
      }

      missingId = R.id.tv_percent_2;
      TextView tvPercent2 = ViewBindings.findChildViewById(rootView, R.id.tv_percent_2);
      if (tvPercent2 == null) {
        break missingId;
      }

      missingId = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, R.id.tv_price_1);
      if (tvPrice1 == null) {
        break missingId;
      }

      missingId = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, R.id.tv_price_2);
      if (tvPrice2 == null) {
        break missingId;
      }

      missingId = R.id.tv_product_name_1;
      TextView tvProductName1 = ViewBindings.findChildViewById(rootView, R.id.tv_product_name_1);
      if (tvProductName1 == null) {
        break missingId;
      }

      missingId = R.id.tv_product_name_2;
      TextView tvProductName2 = ViewBindings.findChildViewById(rootView, R.id.tv_product_name_2);
      if (tvProductName2 == null) {
        break missingId;
      }

      missingId = R.id.tv_ranking_1;
      TextView tvRanking1 = ViewBindings.findChildViewById(rootView, R.id.tv_ranking_1);
      if (tvRanking1 == null) {
        break missingId;
      }

      missingId = R.id.tv_ranking_2;
      TextView tvRanking2 = ViewBindings.findChildViewById(rootView, R.id.tv_ranking_2);
      if (tvRanking2 == null) {
        break missingId;
      }

      missingId = R.id.tv_ranking_highlighting_1;
      TextView tvRankingHighlighting1 = ViewBindings.findChildViewById(rootView, R.id.tv_ranking_highlighting_1);
      if (tvRankingHighlighting1 == null) {
        break missingId;
      }

      missingId = R.id.tv_ranking_highlighting_2;
      TextView tvRankingHighlighting2 = ViewBindings.findChildViewById(rootView, R.id.tv_ranking_highlighting_2);
      if (tvRankingHighlighting2 == null) {
        break missingId;
      }

      // tvReview1 and tvReview2 are the last two checks, so reaching the constructor call below
      // means all forty IDs resolved to views.
      missingId = R.id.tvReview1;
      TextView tvReview1 = ViewBindings.findChildViewById(rootView, R.id.tvReview1);
      if (tvReview1 == null) {
        break missingId;
      }

      missingId = R.id.tvReview2;
      TextView tvReview2 = ViewBindings.findChildViewById(rootView, R.id.tvReview2);
      if (tvReview2 == null) {
        break missingId;
      }

      // The root goes in as rootView and again as clProductLayout; the second cast to LinearLayout
      // cannot fail here because the same cast already succeeded earlier in bind.
      return new ItemHolderP061Binding((LinearLayout) rootView, clProduct1, clProduct2,
          clProductLayout, ivDim1, ivDim2, ivLike1, ivLike2, ivProduct1, ivProduct2, ivStar11,
          ivStar12, ivStar13, ivStar14, ivStar15, ivStar21, ivStar22, ivStar23, ivStar24, ivStar25,
          llProductInfo1, llProductInfo2, tvBrandName1, tvBrandName2, tvCharacter1, tvCharacter2,
          tvHotRising1, tvHotRising2, tvMdProduct1, tvMdProduct2, tvPercent1, tvPercent2, tvPrice1,
          tvPrice2, tvProductName1, tvProductName2, tvRanking1, tvRanking2, tvRankingHighlighting1,
          tvRankingHighlighting2, tvReview1, tvReview2);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message shows the id entry of the missing view, for example ivStar23.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
