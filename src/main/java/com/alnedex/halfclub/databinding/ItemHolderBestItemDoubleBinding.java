/*
 * Binds the item_holder_best_item_double layout, whose ConstraintLayout root holds two parallel
 * sets of views. Apart from clProductLayout, every field has a counterpart: the 1 and 2 suffixes
 * mark the two sets, and the star images come five per set. Both inflate overloads pass the new
 * tree to bind. bind checks 43 children in a fixed order and either builds a holder with all of
 * them or throws a NullPointerException that names the first missing ID. The fields are final and
 * public, so callers read views straight from the holder.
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

public final class ItemHolderBestItemDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that these two containers exist; it does not tie the suffix-1 views to
   * clProduct1, so which container holds which view is decided by the layout alone.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * The only child without a 1/2 counterpart.
   */
  @NonNull
  public final ConstraintLayout clProductLayout;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  /**
   * The ten star fields use two digits, the first matching the 1/2 suffix of the other fields and
   * the second running from 1 to 5; there is no array, so code that fills them in a loop must map
   * each index to its own field.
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
  public final LinearLayout llFlagContainer1;

  @NonNull
  public final LinearLayout llFlagContainer2;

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
   * Typed as a plain View, so any view type with this ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View viewHighlighting1;

  @NonNull
  public final View viewHighlighting2;

  /**
   * Takes the root plus 43 children in the order bind collects them; since most parameters share a
   * type, swapping two TextView arguments would still compile and would quietly cross-wire the
   * fields.
   */
  private ItemHolderBestItemDoubleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull ConstraintLayout clProductLayout, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivStar11, @NonNull ImageView ivStar12, @NonNull ImageView ivStar13, @NonNull ImageView ivStar14, @NonNull ImageView ivStar15, @NonNull ImageView ivStar21, @NonNull ImageView ivStar22, @NonNull ImageView ivStar23, @NonNull ImageView ivStar24, @NonNull ImageView ivStar25, @NonNull LinearLayout llFlagContainer1, @NonNull LinearLayout llFlagContainer2, @NonNull LinearLayout llProductInfo1, @NonNull LinearLayout llProductInfo2, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvCharacter1, @NonNull TextView tvCharacter2, @NonNull TextView tvHotRising1, @NonNull TextView tvHotRising2, @NonNull TextView tvMdProduct1, @NonNull TextView tvMdProduct2, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvRanking1, @NonNull TextView tvRanking2, @NonNull TextView tvRankingHighlighting1, @NonNull TextView tvRankingHighlighting2, @NonNull TextView tvReview1, @NonNull TextView tvReview2, @NonNull View viewHighlighting1, @NonNull View viewHighlighting2) {
    // The fields are final, so a binding never points at a different view after construction; a
    // new tree needs a new bind call.
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProductLayout = clProductLayout;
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
    this.llFlagContainer1 = llFlagContainer1;
    this.llFlagContainer2 = llFlagContainer2;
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
    this.viewHighlighting1 = viewHighlighting1;
    this.viewHighlighting2 = viewHighlighting2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View declared by ViewBinding to ConstraintLayout, so callers can use
    // ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemHolderBestItemDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the caller attaches the root itself; without a parent, the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestItemDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent;
    // the manual addView below gives the same attachment and keeps that return value. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_holder_best_item_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestItemDoubleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and is read only after a break leaves the labeled block, so
    // it names the last ID tried.
    int id;
    missingId: {
      // Each lookup assigns into a typed local; if the view with this ID is not a
      // ConstraintLayout, a ClassCastException is thrown here rather than the missing-view
      // exception built below.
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

      // IDs are not named uniformly (cl_product_1 beside clProductLayout, ivStar11 beside
      // iv_like_1), so the exact R.id spelling must match the layout.
      id = R.id.clProductLayout;
      ConstraintLayout clProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (clProductLayout == null) {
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
      // Each findChildViewById walks the root's children and their subtrees, so bind does 43 such
      // searches; call it once per inflated tree and keep the result rather than calling it on
      // every update.
      ImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.iv_product_2;
      ImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      // All stars of set 1 are checked before any star of set 2, so if ivStar12 and ivStar21 are
      // both absent the error names ivStar12.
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

      // From here on, checks alternate 1 then 2 for each kind of view, and the first missing view
      // wins: if tvPercent2 and tvPrice1 are both absent, the error reports tv_percent_2, because
      // percent is looked up before price.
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

      id = R.id.llProductInfo1;
      LinearLayout llProductInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo1 == null) {
        break missingId;
      }

      id = R.id.llProductInfo2;
      LinearLayout llProductInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo2 == null) {
        break missingId;
      }

      // A missing view is never skipped or given a default; one absent ID among the 43 makes bind
      // throw, so the layout must keep all of them even where a screen hides some.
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

      id = R.id.tvHotRising1;
      TextView tvHotRising1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRising1 == null) {
        break missingId;
      }

      id = R.id.tvHotRising2;
      TextView tvHotRising2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRising2 == null) {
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

      // tv_ranking_* and tv_ranking_highlighting_* are distinct IDs found independently, so both
      // must exist in the layout.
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

      id = R.id.tv_ranking_highlighting_2;
      TextView tvRankingHighlighting2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingHighlighting2 == null) {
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

      // These are the last two lookups; getting past them means all 43 children were found.
      id = R.id.viewHighlighting1;
      View viewHighlighting1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlighting1 == null) {
        break missingId;
      }

      id = R.id.viewHighlighting2;
      View viewHighlighting2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlighting2 == null) {
        break missingId;
      }

      // Only now is the root cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException after all 43 searches have run.
      return new ItemHolderBestItemDoubleBinding((ConstraintLayout) rootView, clProduct1, clProduct2, clProductLayout, ivLike1, ivLike2, ivProduct1, ivProduct2, ivStar11, ivStar12, ivStar13, ivStar14, ivStar15, ivStar21, ivStar22, ivStar23, ivStar24, ivStar25, llFlagContainer1, llFlagContainer2, llProductInfo1, llProductInfo2, tvBrandName1, tvBrandName2, tvCharacter1, tvCharacter2, tvHotRising1, tvHotRising2, tvMdProduct1, tvMdProduct2, tvPercent1, tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2, tvRanking1, tvRanking2, tvRankingHighlighting1, tvRankingHighlighting2, tvReview1, tvReview2, viewHighlighting1, viewHighlighting2);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a missing tvReview1 is
    // reported as <package>:id/tvReview1 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
