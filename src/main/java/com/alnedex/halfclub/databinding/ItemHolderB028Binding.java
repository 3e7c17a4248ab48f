/*
 * Gives typed access to the item_holder_b028 layout: a ConstraintLayout root holding a
 * ConstraintLayout, an included view bound as LayoutProductDoubleBannerBinding, a DotIndicatorView
 * and a ViewPager2. bind finds the four children by ID in that order and returns a binding only if
 * all exist; otherwise it throws naming the first missing one. Both inflate overloads build the
 * tree and end in bind.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.DotIndicatorView;

public final class ItemHolderB028Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * A nested binding, not a View; the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutProductDoubleBannerBinding incProduct;

  @NonNull
  public final DotIndicatorView indicator;

  @NonNull
  public final ViewPager2 vpBanner;

  private ItemHolderB028Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBanner, @NonNull LayoutProductDoubleBannerBinding incProduct, @NonNull DotIndicatorView indicator, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.incProduct = incProduct;
    this.indicator = indicator;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB028Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB028Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the inflater returns the root and uses parent only for LayoutParams. A
    // true attachToParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_holder_b028, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB028Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.inc_product;
      // The include is found as a plain View and then wrapped by its own binding class before
      // indicator and vp_banner are checked.
      View incProduct = ViewBindings.findChildViewById(rootView, id);
      if (incProduct == null) {
        break missingId;
      }
      LayoutProductDoubleBannerBinding binding_incProduct = LayoutProductDoubleBannerBinding.bind(incProduct);

      id = R.id.indicator;
      DotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another view type throws ClassCastException
      // here instead of the missing-ID error.
      return new ItemHolderB028Binding((ConstraintLayout) rootView, clBanner, binding_incProduct, indicator, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
