/*
 * Collects typed references for item_holder_p002: a ConstraintLayout root with a
 * HorizontalScrollView, an ImageView, a plain View, four LinearLayouts, three TextViews and three
 * included layouts. bind resolves the thirteen children by id in a fixed order. The includes (the
 * header and two product items) are found as plain views and wrapped in their own binding classes.
 * An absent id stops the search and throws NullPointerException naming that id. inflate only
 * builds the view tree and forwards its root to bind.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP002Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hScrollTab;

  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  /**
   * incProduct1 and incProduct2 share the ProductVerticalItemWhiteBinding type but are separate
   * instances, each bound to its own included view, so the two product slots are filled
   * independently.
   */
  @NonNull
  public final ProductVerticalItemWhiteBinding incProduct1;

  @NonNull
  public final ProductVerticalItemWhiteBinding incProduct2;

  /**
   * Declared as plain View despite its name, so the layout may give iv_dim any view class without
   * breaking the lookup in bind.
   */
  @NonNull
  public final View ivDim;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final LinearLayout llProductMore;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvBrandMore;

  @NonNull
  public final TextView tvContentSubTitle;

  @NonNull
  public final TextView tvContentTitle;

  private ItemHolderP002Binding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hScrollTab, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull ProductVerticalItemWhiteBinding incProduct1,
      @NonNull ProductVerticalItemWhiteBinding incProduct2, @NonNull View ivDim,
      @NonNull ImageView ivImage, @NonNull LinearLayout llProductContainer,
      @NonNull LinearLayout llProductMore, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTitle, @NonNull TextView tvBrandMore,
      @NonNull TextView tvContentSubTitle, @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.hScrollTab = hScrollTab;
    this.incHeader = incHeader;
    this.incProduct1 = incProduct1;
    this.incProduct2 = incProduct2;
    this.ivDim = ivDim;
    this.ivImage = ivImage;
    this.llProductContainer = llProductContainer;
    this.llProductMore = llProductMore;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.tvBrandMore = tvBrandMore;
    this.tvContentSubTitle = tvContentSubTitle;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params even when not attaching. Attaching with addView
    // afterwards keeps root pointing at the inflated item rather than at the parent that inflate
    // would return when attaching.
    View root = inflater.inflate(R.layout.item_holder_p002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP002Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports: with both hScroll_tab
      // and iv_image absent, the break happens at hScroll_tab, so that name is reported.
      id = R.id.hScroll_tab;
      HorizontalScrollView hScrollTab = ViewBindings.findChildViewById(rootView, id);
      if (hScrollTab == null) {
        break missingId;
      }

      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      // The two product includes are bound one after the other; if inc_product1 is present but
      // inc_product2 is absent, the first nested binding is already built and is simply dropped
      // when the block is left.
      id = R.id.inc_product1;
      View incProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct1 == null) {
        break missingId;
      }
      ProductVerticalItemWhiteBinding binding_incProduct1 = ProductVerticalItemWhiteBinding.bind(incProduct1);

      id = R.id.inc_product2;
      View incProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (incProduct2 == null) {
        break missingId;
      }
      ProductVerticalItemWhiteBinding binding_incProduct2 = ProductVerticalItemWhiteBinding.bind(incProduct2);

      id = R.id.iv_dim;
      View ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_product_container;
      LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_more;
      LinearLayout llProductMore = ViewBindings.findChildViewById(rootView, id);
      if (llProductMore == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand_more;
      TextView tvBrandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandMore == null) {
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

      // Reached only when all thirteen lookups succeed; the root cast here is the first point
      // where a root that is not a ConstraintLayout would fail.
      return new ItemHolderP002Binding((ConstraintLayout) rootView, hScrollTab, binding_incHeader,
          binding_incProduct1, binding_incProduct2, ivDim, ivImage, llProductContainer,
          llProductMore, llTab, llTitle, tvBrandMore, tvContentSubTitle, tvContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
