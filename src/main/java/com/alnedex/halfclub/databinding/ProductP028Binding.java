/*
 * Binds the product_p028 layout, which holds a header, two RecyclerViews and two parallel product
 * slots whose views carry suffixes 1 and 2 (container, like image, product image, dim image,
 * brand, percent, price, name and type text). inflate builds the tree and passes it to bind, which
 * resolves twenty-two ids in order, wraps the included header in its own LayoutHeaderTitleBinding,
 * and constructs the binding only when every id is found. The first missing id ends the search and
 * is reported in the thrown exception, so later ids are not checked in that call.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ProductP028Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container inside the root; the root itself is kept separately in rootView.
   */
  @NonNull
  public final ConstraintLayout clP028;

  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  /**
   * Holds a nested binding for the included header rather than a raw View, so callers reach the
   * header's own views through this object.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  /**
   * Dim image for slot 1, resolved like the other views; this binding sets no visibility or
   * content on it.
   */
  @NonNull
  public final ImageView ivProductDim1;

  @NonNull
  public final ImageView ivProductDim2;

  /**
   * Two separate RecyclerViews; this binding only finds them, and any adapter or layout manager
   * has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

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
  public final TextView tvProductType1;

  @NonNull
  public final TextView tvProductType2;

  /**
   * Private; bind is the only caller and supplies all twenty-two views in the order the fields are
   * declared.
   */
  private ProductP028Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clP028, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull LayoutHeaderTitleBinding incHeader, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivProductDim1, @NonNull ImageView ivProductDim2, @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvTab, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvProductType1, @NonNull TextView tvProductType2) {
    this.rootView = rootView;
    this.clP028 = clP028;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.incHeader = incHeader;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProductDim1 = ivProductDim1;
    this.ivProductDim2 = ivProductDim2;
    this.rvProduct = rvProduct;
    this.rvTab = rvTab;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvProductType1 = tvProductType1;
    this.tvProductType2 = tvProductType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductP028Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductP028Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the add below is the only attach and needs parent non-null.
    View root = inflater.inflate(R.layout.product_p028, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductP028Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so a break names the view that failed; each slot 1 view
    // is checked before its slot 2 twin, so with both iv_like ids absent only iv_like_1 is
    // reported.
    missingId: {
      id = R.id.clP028;
      ConstraintLayout clP028 = ViewBindings.findChildViewById(rootView, id);
      if (clP028 == null) {
        break missingId;
      }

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

      id = R.id.inc_header;
      // The header is fetched as a plain View because its typed wrapper is built from it on the
      // next lines.
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      // Runs only once inc_header was found; LayoutHeaderTitleBinding.bind then resolves the
      // header's own views, and anything it throws passes straight out of this method instead of
      // reaching the missing-id message below.
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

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

      // The RecyclerViews are looked up after all image views, so a missing one is reported only
      // if the ten earlier ids were found and the header was bound.
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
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

      id = R.id.tvProductType1;
      TextView tvProductType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType1 == null) {
        break missingId;
      }

      id = R.id.tvProductType2;
      TextView tvProductType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType2 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups pass; binding_incHeader, not the raw header
      // View, is stored, and the root must be a ConstraintLayout for the cast.
      return new ProductP028Binding((ConstraintLayout) rootView, clP028, clProduct1, clProduct2, binding_incHeader, ivLike1, ivLike2, ivProduct1, ivProduct2, ivProductDim1, ivProductDim2, rvProduct, rvTab, tvBrandName1, tvBrandName2, tvPercent1, tvPercent2, tvPrice1, tvPrice2, tvProductName1, tvProductName2, tvProductType1, tvProductType2);
    }
    // Only the failure path reaches here; getResourceName converts the last assigned id into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
