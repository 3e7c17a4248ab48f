/*
 * Binds layout item_best_vertical to typed view fields. inflate builds the tree without attaching
 * it, adds it to the parent only when asked, and then passes the root to bind. bind looks up
 * twenty-four child views by id in a fixed order, and it also casts the root LinearLayout to
 * clProductLayout. It creates the binding only when every lookup has succeeded. If any view is
 * absent, bind leaves the labelled block and throws a NullPointerException naming the first id not
 * found. Most fields come in pairs with the suffixes 1 and 2, looked up side by side.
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

public final class ItemBestVerticalBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind stores the same object in
   * clProductLayout, so the two fields always point to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * This field is not a looked-up child: bind assigns the root view itself here. Any change made
   * through it acts on the view that getRoot returns.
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

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvCharacter1;

  @NonNull
  public final TextView tvCharacter2;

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

  /**
   * The constructor is private, so instances come only from bind. bind passes a view only after
   * checking that its lookup returned a non-null result.
   */
  private ItemBestVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2,
      @NonNull LinearLayout clProductLayout, @NonNull ImageView ivDim1, @NonNull ImageView ivDim2,
      @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1,
      @NonNull ImageView ivProduct2, @NonNull TextView tvBrandName1,
      @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1,
      @NonNull TextView tvCharacter2, @NonNull TextView tvMdProduct1,
      @NonNull TextView tvMdProduct2, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvProductName1,
      @NonNull TextView tvProductName2, @NonNull TextView tvRanking1, @NonNull TextView tvRanking2,
      @NonNull TextView tvRankingHighlighting1, @NonNull TextView tvRankingHighlighting2) {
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
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvCharacter1 = tvCharacter1;
    this.tvCharacter2 = tvCharacter2;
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
  }

  /**
   * Returns the root LinearLayout. Since a binding exists only after bind succeeds, this is never
   * null.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived layout
   * params and is not added to any view.
   */
  @NonNull
  public static ItemBestVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that LayoutInflater uses parent only to build layout
    // params and returns the layout's own root rather than parent. bind needs that root as its
    // rootView.
    View root = inflater.inflate(R.layout.item_best_vertical, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are absent the error names the earliest one.
   * For example, with tv_percent_1 and tv_price_2 both missing, it reports tv_percent_1. rootView
   * must be a LinearLayout.
   */
  @NonNull
  public static ItemBestVerticalBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this block to the throw below. The block otherwise ends in a
    // return, so the throw runs only after a break.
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

      // This cast throws ClassCastException if the root is not a LinearLayout. It comes after the
      // two ConstraintLayout lookups, so a missing cl_product_1 or cl_product_2 is reported first.
      LinearLayout clProductLayout = (LinearLayout) rootView;

      // Each remaining lookup sets id before searching. If the result is null, the throw then
      // reports this exact view.
      id = R.id.iv_dim_1;
      ImageView ivDim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim1 == null) {
        break missingId;
      }

      id = R.id.iv_dim_2;
      ImageView ivDim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDim2 == null) {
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

      // The TextView pairs follow, each checked as 1 then 2. Reordering these blocks changes which
      // id an error names when more than one is absent.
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

      id = R.id.tv_md_product_1;
      TextView tvMdProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMdProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_md_product_2;
      TextView tvMdProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMdProduct2 == null) {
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

      id = R.id.tv_ranking_1;
      TextView tvRanking1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking1 == null) {
        break missingId;
      }

      id = R.id.tv_ranking_2;
      TextView tvRanking2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking2 == null) {
        break missingId;
      }

      id = R.id.tv_ranking_highlighting_1;
      TextView tvRankingHighlighting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingHighlighting1 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-four found views are
      // non-null.
      id = R.id.tv_ranking_highlighting_2;
      TextView tvRankingHighlighting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingHighlighting2 == null) {
        break missingId;
      }

      // The root is passed twice here: directly as rootView, and as clProductLayout, which is the
      // same object cast earlier.
      return new ItemBestVerticalBinding((LinearLayout) rootView, clProduct1, clProduct2,
          clProductLayout, ivDim1, ivDim2, ivLike1, ivLike2, ivProduct1, ivProduct2, tvBrandName1,
          tvBrandName2, tvCharacter1, tvCharacter2, tvMdProduct1, tvMdProduct2, tvPercent1,
          tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2, tvRanking1, tvRanking2,
          tvRankingHighlighting1, tvRankingHighlighting2);
    }
    // getResourceName gives "package:type/entry", e.g. "com.alnedex.halfclub:id/tv_price_2" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name. The exception is unchecked,
    // so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
