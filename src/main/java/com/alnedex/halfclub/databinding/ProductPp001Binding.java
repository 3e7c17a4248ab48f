/*
 * Holds typed references to the product_pp001 layout's ConstraintLayout root and 20 child views.
 * Six are unnumbered: clItem, clProductPp001, ivBanner, ivBannerDim and two content TextViews. The
 * rest form two slots numbered 1 and 2, each with an ImageView, a LinearLayout and five TextViews.
 * Both inflate overloads end in bind, which resolves every ID in a fixed order and either builds
 * the instance through the private constructor or throws naming the first ID it could not find.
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

public final class ProductPp001Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view given to bind, distinct from the child
   * ConstraintLayouts clItem and clProductPp001 that bind finds below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child ConstraintLayouts are found by ID from the root like every other field, so how they
   * nest is not checked here.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clProductPp001;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerDim;

  /**
   * Fields with trailing 1 or 2 pair up by digit only. Each is looked up by its own ID from the
   * root, so nothing here checks that ivItem1 and llItem1 share a parent.
   */
  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final TextView tvContentSubTitle;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvItemSubTitle1;

  @NonNull
  public final TextView tvItemSubTitle2;

  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemTitle2;

  /**
   * Bound to the underscored IDs tv_price_1 and tv_price_2, unlike the camelCase IDs of the other
   * numbered fields.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  /**
   * Takes the 20 child views in the order bind passes them. Many parameters share a type, so
   * swapping two arguments of one type, such as tvPrice1 and tvPriceUnit1, still compiles but
   * binds the wrong view; the argument order in bind must match this parameter list.
   */
  private ProductPp001Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clProductPp001, @NonNull ImageView ivBanner, @NonNull ImageView ivBannerDim, @NonNull ImageView ivItem1, @NonNull ImageView ivItem2, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2, @NonNull TextView tvContentSubTitle, @NonNull TextView tvContentTitle, @NonNull TextView tvDiscount1, @NonNull TextView tvDiscount2, @NonNull TextView tvItemSubTitle1, @NonNull TextView tvItemSubTitle2, @NonNull TextView tvItemTitle1, @NonNull TextView tvItemTitle2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPriceUnit1, @NonNull TextView tvPriceUnit2) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clProductPp001 = clProductPp001;
    this.ivBanner = ivBanner;
    this.ivBannerDim = ivBannerDim;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.tvContentSubTitle = tvContentSubTitle;
    this.tvContentTitle = tvContentTitle;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvItemSubTitle1 = tvItemSubTitle1;
    this.tvItemSubTitle2 = tvItemSubTitle2;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ProductPp001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPp001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and bind runs on
    // it, while the parent still supplies layout params. The manual addView below throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.product_pp001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPp001Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first failure in this order.
    // For example, with both ivBanner and tvPriceUnit2 absent the message names iv_banner, which
    // is tried third, while tvPriceUnit2 is tried last.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.clProductPp001;
      ConstraintLayout clProductPp001 = ViewBindings.findChildViewById(rootView, id);
      if (clProductPp001 == null) {
        break missingId;
      }

      // ivBanner uses the underscored ID iv_banner while ivBannerDim, found next, uses a camelCase
      // ID.
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerDim;
      ImageView ivBannerDim = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerDim == null) {
        break missingId;
      }

      id = R.id.ivItem1;
      ImageView ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.ivItem2;
      ImageView ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.llItem1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.llItem2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.tv_content_sub_title;
      TextView tvContentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount1;
      TextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tvDiscount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tvItemSubTitle1;
      TextView tvItemSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemSubTitle2;
      TextView tvItemSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle1;
      TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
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

      id = R.id.tvPriceUnit1;
      TextView tvPriceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit1 == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit2;
      TextView tvPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit2 == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ProductPp001Binding((ConstraintLayout) rootView, clItem, clProductPp001, ivBanner, ivBannerDim, ivItem1, ivItem2, llItem1, llItem2, tvContentSubTitle, tvContentTitle, tvDiscount1, tvDiscount2, tvItemSubTitle1, tvItemSubTitle2, tvItemTitle1, tvItemTitle2, tvPrice1, tvPrice2, tvPriceUnit1, tvPriceUnit2);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
