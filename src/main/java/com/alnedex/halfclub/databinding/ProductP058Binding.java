/*
 * Holds typed references to the product_p058 layout's ConstraintLayout root and 48 child views,
 * six numbered slots in each of the eight field groups clProduct, ivLike, ivProduct, ivProductDim,
 * tvBrandName, tvPercent, tvPrice and tvProductName. Both inflate overloads end in bind, which
 * resolves all 48 IDs group by group and slot by slot. It then either builds the instance through
 * the private constructor or throws naming the first ID it could not find. In most groups slots 1
 * and 2 map to underscored IDs such as cl_product_1 while slots 3 to 6 map to camelCase IDs such
 * as clProduct3, so field names do not predict resource names.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ProductP058Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view given to bind, cast to ConstraintLayout,
   * and is separate from the six clProduct containers below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to cl_product_1, cl_product_2, then clProduct3 to clProduct6. bind finds every view by
   * ID from the root, not from these containers, so nothing here checks that ivLike1 actually sits
   * inside clProduct1. All fields are public and final: callers may change a view's state but
   * cannot swap the reference.
   */
  @NonNull
  public final ConstraintLayout clProduct1;

  @NonNull
  public final ConstraintLayout clProduct2;

  @NonNull
  public final ConstraintLayout clProduct3;

  @NonNull
  public final ConstraintLayout clProduct4;

  @NonNull
  public final ConstraintLayout clProduct5;

  @NonNull
  public final ConstraintLayout clProduct6;

  /**
   * One ImageView per slot, bound to iv_like_1, iv_like_2, then ivLike3 to ivLike6.
   */
  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivLike3;

  @NonNull
  public final ImageView ivLike4;

  @NonNull
  public final ImageView ivLike5;

  @NonNull
  public final ImageView ivLike6;

  /**
   * One ImageView per slot, bound to iv_product_1, iv_product_2, then ivProduct3 to ivProduct6.
   */
  @NonNull
  public final ImageView ivProduct1;

  @NonNull
  public final ImageView ivProduct2;

  @NonNull
  public final ImageView ivProduct3;

  @NonNull
  public final ImageView ivProduct4;

  @NonNull
  public final ImageView ivProduct5;

  @NonNull
  public final ImageView ivProduct6;

  /**
   * Unlike the other groups, every ID here is camelCase, ivProductDim1 to ivProductDim6, including
   * slots 1 and 2.
   */
  @NonNull
  public final ImageView ivProductDim1;

  @NonNull
  public final ImageView ivProductDim2;

  @NonNull
  public final ImageView ivProductDim3;

  @NonNull
  public final ImageView ivProductDim4;

  @NonNull
  public final ImageView ivProductDim5;

  @NonNull
  public final ImageView ivProductDim6;

  /**
   * One TextView per slot, bound to tv_brand_name_1, tv_brand_name_2, then tvBrandName3 to
   * tvBrandName6.
   */
  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvBrandName4;

  @NonNull
  public final TextView tvBrandName5;

  @NonNull
  public final TextView tvBrandName6;

  /**
   * One TextView per slot, bound to tv_percent_1, tv_percent_2, then tvPercent3 to tvPercent6.
   */
  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPercent2;

  @NonNull
  public final TextView tvPercent3;

  @NonNull
  public final TextView tvPercent4;

  @NonNull
  public final TextView tvPercent5;

  @NonNull
  public final TextView tvPercent6;

  /**
   * One TextView per slot, bound to tv_price_1, tv_price_2, then tvPrice3 to tvPrice6.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrice5;

  @NonNull
  public final TextView tvPrice6;

  /**
   * One TextView per slot, bound to tv_product_name_1, tv_product_name_2, then tvProductName3 to
   * tvProductName6.
   */
  @NonNull
  public final TextView tvProductName1;

  @NonNull
  public final TextView tvProductName2;

  @NonNull
  public final TextView tvProductName3;

  @NonNull
  public final TextView tvProductName4;

  @NonNull
  public final TextView tvProductName5;

  @NonNull
  public final TextView tvProductName6;

  /**
   * Takes the 48 child views in the same order bind passes them. Many parameters share a type, so
   * swapping two arguments of one type still compiles and silently binds the wrong slot; the
   * argument order in bind must match this parameter list.
   */
  private ProductP058Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clProduct1, @NonNull ConstraintLayout clProduct2, @NonNull ConstraintLayout clProduct3, @NonNull ConstraintLayout clProduct4, @NonNull ConstraintLayout clProduct5, @NonNull ConstraintLayout clProduct6, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivLike3, @NonNull ImageView ivLike4, @NonNull ImageView ivLike5, @NonNull ImageView ivLike6, @NonNull ImageView ivProduct1, @NonNull ImageView ivProduct2, @NonNull ImageView ivProduct3, @NonNull ImageView ivProduct4, @NonNull ImageView ivProduct5, @NonNull ImageView ivProduct6, @NonNull ImageView ivProductDim1, @NonNull ImageView ivProductDim2, @NonNull ImageView ivProductDim3, @NonNull ImageView ivProductDim4, @NonNull ImageView ivProductDim5, @NonNull ImageView ivProductDim6, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvBrandName3, @NonNull TextView tvBrandName4, @NonNull TextView tvBrandName5, @NonNull TextView tvBrandName6, @NonNull TextView tvPercent1, @NonNull TextView tvPercent2, @NonNull TextView tvPercent3, @NonNull TextView tvPercent4, @NonNull TextView tvPercent5, @NonNull TextView tvPercent6, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4, @NonNull TextView tvPrice5, @NonNull TextView tvPrice6, @NonNull TextView tvProductName1, @NonNull TextView tvProductName2, @NonNull TextView tvProductName3, @NonNull TextView tvProductName4, @NonNull TextView tvProductName5, @NonNull TextView tvProductName6) {
    this.rootView = rootView;
    this.clProduct1 = clProduct1;
    this.clProduct2 = clProduct2;
    this.clProduct3 = clProduct3;
    this.clProduct4 = clProduct4;
    this.clProduct5 = clProduct5;
    this.clProduct6 = clProduct6;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
    this.ivLike4 = ivLike4;
    this.ivLike5 = ivLike5;
    this.ivLike6 = ivLike6;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.ivProduct4 = ivProduct4;
    this.ivProduct5 = ivProduct5;
    this.ivProduct6 = ivProduct6;
    this.ivProductDim1 = ivProductDim1;
    this.ivProductDim2 = ivProductDim2;
    this.ivProductDim3 = ivProductDim3;
    this.ivProductDim4 = ivProductDim4;
    this.ivProductDim5 = ivProductDim5;
    this.ivProductDim6 = ivProductDim6;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvBrandName4 = tvBrandName4;
    this.tvBrandName5 = tvBrandName5;
    this.tvBrandName6 = tvBrandName6;
    this.tvPercent1 = tvPercent1;
    this.tvPercent2 = tvPercent2;
    this.tvPercent3 = tvPercent3;
    this.tvPercent4 = tvPercent4;
    this.tvPercent5 = tvPercent5;
    this.tvPercent6 = tvPercent6;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrice5 = tvPrice5;
    this.tvPrice6 = tvPrice6;
    this.tvProductName1 = tvProductName1;
    this.tvProductName2 = tvProductName2;
    this.tvProductName3 = tvProductName3;
    this.tvProductName4 = tvProductName4;
    this.tvProductName5 = tvProductName5;
    this.tvProductName6 = tvProductName6;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductP058Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductP058Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and bind
    // runs on it. The parent only supplies layout params here. The manual addView below throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.product_p058, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 48 IDs with ViewBindings.findChildViewById against rootView and returns only
   * after every one is found. A view of the wrong type at an ID fails its assignment with
   * ClassCastException rather than producing the missing-view error.
   */
  @NonNull
  public static ProductP058Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first failure in this
    // order. For example, with both iv_like_2 and ivProduct5 absent the error names iv_like_2,
    // because the ivLike group is checked before the ivProduct group.
    missingId: {
      // Slots 1 and 2 use underscored IDs; renaming them in the layout to match slots 3 to 6 means
      // changing these references too.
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

      // From slot 3 on, this group switches to camelCase IDs.
      id = R.id.clProduct3;
      ConstraintLayout clProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct3 == null) {
        break missingId;
      }

      id = R.id.clProduct4;
      ConstraintLayout clProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct4 == null) {
        break missingId;
      }

      id = R.id.clProduct5;
      ConstraintLayout clProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct5 == null) {
        break missingId;
      }

      id = R.id.clProduct6;
      ConstraintLayout clProduct6 = ViewBindings.findChildViewById(rootView, id);
      if (clProduct6 == null) {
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

      id = R.id.ivLike3;
      ImageView ivLike3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike3 == null) {
        break missingId;
      }

      id = R.id.ivLike4;
      ImageView ivLike4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike4 == null) {
        break missingId;
      }

      id = R.id.ivLike5;
      ImageView ivLike5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike5 == null) {
        break missingId;
      }

      id = R.id.ivLike6;
      ImageView ivLike6 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike6 == null) {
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

      id = R.id.ivProduct3;
      ImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = R.id.ivProduct4;
      ImageView ivProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct4 == null) {
        break missingId;
      }

      id = R.id.ivProduct5;
      ImageView ivProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct5 == null) {
        break missingId;
      }

      id = R.id.ivProduct6;
      ImageView ivProduct6 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct6 == null) {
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

      id = R.id.ivProductDim3;
      ImageView ivProductDim3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim3 == null) {
        break missingId;
      }

      id = R.id.ivProductDim4;
      ImageView ivProductDim4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim4 == null) {
        break missingId;
      }

      id = R.id.ivProductDim5;
      ImageView ivProductDim5 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim5 == null) {
        break missingId;
      }

      id = R.id.ivProductDim6;
      ImageView ivProductDim6 = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDim6 == null) {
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

      id = R.id.tvBrandName3;
      TextView tvBrandName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName3 == null) {
        break missingId;
      }

      id = R.id.tvBrandName4;
      TextView tvBrandName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName4 == null) {
        break missingId;
      }

      id = R.id.tvBrandName5;
      TextView tvBrandName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName5 == null) {
        break missingId;
      }

      id = R.id.tvBrandName6;
      TextView tvBrandName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName6 == null) {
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

      id = R.id.tvPercent3;
      TextView tvPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent3 == null) {
        break missingId;
      }

      id = R.id.tvPercent4;
      TextView tvPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent4 == null) {
        break missingId;
      }

      id = R.id.tvPercent5;
      TextView tvPercent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent5 == null) {
        break missingId;
      }

      id = R.id.tvPercent6;
      TextView tvPercent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent6 == null) {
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

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice4;
      TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tvPrice5;
      TextView tvPrice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice5 == null) {
        break missingId;
      }

      id = R.id.tvPrice6;
      TextView tvPrice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice6 == null) {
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

      id = R.id.tvProductName3;
      TextView tvProductName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName3 == null) {
        break missingId;
      }

      id = R.id.tvProductName4;
      TextView tvProductName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName4 == null) {
        break missingId;
      }

      id = R.id.tvProductName5;
      TextView tvProductName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName5 == null) {
        break missingId;
      }

      id = R.id.tvProductName6;
      TextView tvProductName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName6 == null) {
        break missingId;
      }

      // Reached only when all 48 lookups succeeded; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ProductP058Binding((ConstraintLayout) rootView, clProduct1, clProduct2, clProduct3, clProduct4, clProduct5, clProduct6, ivLike1, ivLike2, ivLike3, ivLike4, ivLike5, ivLike6, ivProduct1, ivProduct2, ivProduct3, ivProduct4, ivProduct5, ivProduct6, ivProductDim1, ivProductDim2, ivProductDim3, ivProductDim4, ivProductDim5, ivProductDim6, tvBrandName1, tvBrandName2, tvBrandName3, tvBrandName4, tvBrandName5, tvBrandName6, tvPercent1, tvPercent2, tvPercent3, tvPercent4, tvPercent5, tvPercent6, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrice5, tvPrice6, tvProductName1, tvProductName2, tvProductName3, tvProductName4, tvProductName5, tvProductName6);
    }
    // Reached only through a break. getResourceName turns the failing ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
