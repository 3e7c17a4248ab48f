/*
 * Holds typed references to the views of the search screen layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or calls bind directly on a view tree that already
 * exists. bind looks up every view the class exposes under its ID. Only if each one is present
 * does it build an instance through the private constructor; otherwise it throws with the name of
 * the first ID it could not find. The fields are fixed at construction, and getRoot returns the
 * view tree they point into.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

/**
 * Implements ViewBinding, whose one required method is getRoot; each public final field is a view
 * found beneath that root and is set once in the constructor.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; it is the very
   * object passed to bind, cast there to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clP044;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final FlexboxLayout fbRecommendKeyword;

  /**
   * Group is a ConstraintLayout helper that sets visibility for all the views it references at
   * once, so a caller can show or hide a whole section through this one reference; the same holds
   * for the other three Group fields.
   */
  @NonNull
  public final Group gpSearchPopular;

  @NonNull
  public final Group gpSearchPopularBrand;

  @NonNull
  public final Group gpSearchRecent;

  @NonNull
  public final Group gpSearchRecommend;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final LinearLayout llPopularBrandMore;

  @NonNull
  public final LineIndicatorView lvBannerProgress;

  @NonNull
  public final LineIndicatorView lvBrandProgress;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshScroll;

  @NonNull
  public final RecyclerView rvPopularRank;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvRecentKeyword;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPersonalTitle;

  @NonNull
  public final TextView tvPopularBrandMore;

  @NonNull
  public final TextView tvPopularBrandTitle1;

  @NonNull
  public final TextView tvPopularBrandTitle2;

  @NonNull
  public final TextView tvPopularDate;

  @NonNull
  public final TextView tvPopularTitle1;

  @NonNull
  public final TextView tvPopularTitle2;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSearchRecentDelete;

  @NonNull
  public final TextView tvSearchRecentTitle;

  @NonNull
  public final View vIndicatorBottomSpace;

  @NonNull
  public final ViewPager2 vpPopularBrandRank;

  @NonNull
  public final ViewPager2 vpSearchBanner;

  /**
   * This field and the five after it are bound from IDs written in camelCase, such as
   * R.id.llSearchResult, rather than the snake_case IDs used above; the field names follow the
   * same pattern either way, but a rename in the layout must match the exact ID form used in bind.
   */
  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvPopularBrand;

  @NonNull
  public final RecyclerView rvPopularKeyword;

  @NonNull
  public final TextView tvPopularBrandCount;

  @NonNull
  public final TextView tvSearchPopularFallback;

  @NonNull
  public final FlexboxLayout fbSearchPopularKeyword;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clP044,
      @NonNull EditText etInputText, @NonNull FlexboxLayout fbRecommendKeyword,
      @NonNull Group gpSearchPopular, @NonNull Group gpSearchPopularBrand,
      @NonNull Group gpSearchRecent, @NonNull Group gpSearchRecommend,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llNoSearchResult, @NonNull LinearLayout llPopularBrandMore,
      @NonNull LineIndicatorView lvBannerProgress, @NonNull LineIndicatorView lvBrandProgress,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshScroll,
      @NonNull RecyclerView rvPopularRank, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvRecentKeyword, @NonNull RecyclerView rvSearchResult,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvPersonalTitle,
      @NonNull TextView tvPopularBrandMore, @NonNull TextView tvPopularBrandTitle1,
      @NonNull TextView tvPopularBrandTitle2, @NonNull TextView tvPopularDate,
      @NonNull TextView tvPopularTitle1, @NonNull TextView tvPopularTitle2,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvSearchRecentDelete,
      @NonNull TextView tvSearchRecentTitle, @NonNull View vIndicatorBottomSpace,
      @NonNull ViewPager2 vpPopularBrandRank, @NonNull ViewPager2 vpSearchBanner, @NonNull LinearLayout llSearchResult, @NonNull RecyclerView rvPopularBrand, @NonNull RecyclerView rvPopularKeyword, @NonNull TextView tvPopularBrandCount, @NonNull TextView tvSearchPopularFallback, @NonNull FlexboxLayout fbSearchPopularKeyword) {
    // Parameters are stored positionally and arrive in the same order as the argument list at the
    // call in bind. Many parameters share a type, such as the TextView and RecyclerView ones, so
    // swapping two arguments still compiles yet binds a field to the wrong view.
    this.rootView = rootView;
    this.clP044 = clP044;
    this.etInputText = etInputText;
    this.fbRecommendKeyword = fbRecommendKeyword;
    this.gpSearchPopular = gpSearchPopular;
    this.gpSearchPopularBrand = gpSearchPopularBrand;
    this.gpSearchRecent = gpSearchRecent;
    this.gpSearchRecommend = gpSearchRecommend;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.llNoSearchResult = llNoSearchResult;
    this.llPopularBrandMore = llPopularBrandMore;
    this.lvBannerProgress = lvBannerProgress;
    this.lvBrandProgress = lvBrandProgress;
    this.lvProgress = lvProgress;
    this.nshScroll = nshScroll;
    this.rvPopularRank = rvPopularRank;
    this.rvProduct = rvProduct;
    this.rvRecentKeyword = rvRecentKeyword;
    this.rvSearchResult = rvSearchResult;
    this.scrollView = scrollView;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvPopularBrandMore = tvPopularBrandMore;
    this.tvPopularBrandTitle1 = tvPopularBrandTitle1;
    this.tvPopularBrandTitle2 = tvPopularBrandTitle2;
    this.tvPopularDate = tvPopularDate;
    this.tvPopularTitle1 = tvPopularTitle1;
    this.tvPopularTitle2 = tvPopularTitle2;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSearchRecentDelete = tvSearchRecentDelete;
    this.tvSearchRecentTitle = tvSearchRecentTitle;
    this.vIndicatorBottomSpace = vIndicatorBottomSpace;
    this.vpPopularBrandRank = vpPopularBrandRank;
    this.vpSearchBanner = vpSearchBanner;
    this.llSearchResult = llSearchResult;
    this.rvPopularBrand = rvPopularBrand;
    this.rvPopularKeyword = rvPopularKeyword;
    this.tvPopularBrandCount = tvPopularBrandCount;
    this.tvSearchPopularFallback = tvSearchPopularFallback;
    this.fbSearchPopularKeyword = fbSearchPopularKeyword;
  }

  /**
   * Returns the exact root that bind received, typed as ConstraintLayout, so showing this view
   * shows the same tree the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root is then created without a
   * parent, so LayoutInflater cannot resolve the root's layout params against one, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used in addView below; with
   * a null parent that call throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching matters: with attachToRoot true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search and cast from the
    // wrong object. parent is still passed so the root receives layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching by hand after inflation keeps the returned root the layout's own root while still
    // placing it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if any expected view is absent from the inflated tree; when
    // attachToParent was true, the root has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * The view given must be the layout's root and a ConstraintLayout, because it is cast at the
   * end; any other root type fails there with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each break jumps straight past the return to the error path below, and id
    // still holds the ID of the lookup that failed, because every step assigns id before
    // searching. For example, if clP044 is found but et_input_text is not, the break at that check
    // leaves id equal to R.id.et_input_text.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView for the ID and returns
      // null when none has it; a view found with a type that does not fit the local variable fails
      // with ClassCastException instead of taking the null path.
      id = R.id.clP044;
      ConstraintLayout clP044 = ViewBindings.findChildViewById(rootView, id);
      // A null here means the ID is absent under rootView, so none of the later lookups run.
      if (clP044 == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.fb_recommend_keyword;
      FlexboxLayout fbRecommendKeyword = ViewBindings.findChildViewById(rootView, id);
      if (fbRecommendKeyword == null) {
        break missingId;
      }

      id = R.id.gp_search_popular;
      Group gpSearchPopular = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchPopular == null) {
        break missingId;
      }

      id = R.id.gp_search_popular_brand;
      Group gpSearchPopularBrand = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchPopularBrand == null) {
        break missingId;
      }

      id = R.id.gp_search_recent;
      Group gpSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchRecent == null) {
        break missingId;
      }

      id = R.id.gp_search_recommend;
      Group gpSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (gpSearchRecommend == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_search_result;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.ll_popular_brand_more;
      LinearLayout llPopularBrandMore = ViewBindings.findChildViewById(rootView, id);
      if (llPopularBrandMore == null) {
        break missingId;
      }

      id = R.id.lv_banner_progress;
      LineIndicatorView lvBannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvBannerProgress == null) {
        break missingId;
      }

      id = R.id.lv_brand_progress;
      LineIndicatorView lvBrandProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvBrandProgress == null) {
        break missingId;
      }

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nsh_scroll;
      NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
      if (nshScroll == null) {
        break missingId;
      }

      id = R.id.rv_popular_rank;
      RecyclerView rvPopularRank = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularRank == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_recent_keyword;
      RecyclerView rvRecentKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentKeyword == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_personal_title;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular_brand_more;
      TextView tvPopularBrandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBrandMore == null) {
        break missingId;
      }

      id = R.id.tv_popular_brand_title_1;
      TextView tvPopularBrandTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBrandTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_popular_brand_title_2;
      TextView tvPopularBrandTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBrandTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_popular_date;
      TextView tvPopularDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularDate == null) {
        break missingId;
      }

      id = R.id.tv_popular_title_1;
      TextView tvPopularTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_popular_title_2;
      TextView tvPopularTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_recent_delete;
      TextView tvSearchRecentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecentDelete == null) {
        break missingId;
      }

      id = R.id.tv_search_recent_title;
      TextView tvSearchRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecentTitle == null) {
        break missingId;
      }

      id = R.id.v_indicator_bottom_space;
      View vIndicatorBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBottomSpace == null) {
        break missingId;
      }

      id = R.id.vp_popular_brand_rank;
      ViewPager2 vpPopularBrandRank = ViewBindings.findChildViewById(rootView, id);
      if (vpPopularBrandRank == null) {
        break missingId;
      }

      id = R.id.vp_search_banner;
      ViewPager2 vpSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchBanner == null) {
        break missingId;
      }

      // Lookups from here on use the camelCase IDs; the order of lookups only decides which
      // missing ID is reported when several are absent, since the search stops at the first one.
      id = R.id.llSearchResult;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.rvPopularBrand;
      RecyclerView rvPopularBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularBrand == null) {
        break missingId;
      }

      id = R.id.rvPopularKeyword;
      RecyclerView rvPopularKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularKeyword == null) {
        break missingId;
      }

      id = R.id.tvPopularBrandCount;
      TextView tvPopularBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBrandCount == null) {
        break missingId;
      }

      id = R.id.tvSearchPopularFallback;
      TextView tvSearchPopularFallback = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPopularFallback == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every argument passed to the
      // constructor is non-null.
      id = R.id.fbSearchPopularKeyword;
      FlexboxLayout fbSearchPopularKeyword = ViewBindings.findChildViewById(rootView, id);
      if (fbSearchPopularKeyword == null) {
        break missingId;
      }

      // The rootView cast is the only check on the root's own type, and the argument order must
      // match the constructor's parameter list exactly.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clP044, etInputText,
          fbRecommendKeyword, gpSearchPopular, gpSearchPopularBrand, gpSearchRecent,
          gpSearchRecommend, ivArrow, ivBack, ivClear, ivSearch, llNoSearchResult,
          llPopularBrandMore, lvBannerProgress, lvBrandProgress, lvProgress, nshScroll,
          rvPopularRank, rvProduct, rvRecentKeyword, rvSearchResult, scrollView, tvPersonalTitle,
          tvPopularBrandMore, tvPopularBrandTitle1, tvPopularBrandTitle2, tvPopularDate,
          tvPopularTitle1, tvPopularTitle2, tvRecommendTitle, tvSearchRecentDelete,
          tvSearchRecentTitle, vIndicatorBottomSpace, vpPopularBrandRank, vpSearchBanner,
          llSearchResult, rvPopularBrand, rvPopularKeyword, tvPopularBrandCount, tvSearchPopularFallback, fbSearchPopularKeyword);
    }
    // getResourceName returns the qualified "package:type/entry" form. For example, a missing back
    // button reads "com.alnedex.halfclub:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so the exception names the layout
    // entry that was missing rather than a raw integer; getResourceName itself throws
    // Resources.NotFoundException if id has no name in the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
