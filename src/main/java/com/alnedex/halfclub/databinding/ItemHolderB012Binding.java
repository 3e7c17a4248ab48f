/*
 * Gives typed access to the views of the item_holder_b012 layout: a ConstraintLayout root holding
 * a LinearLayout, two TextViews and a ViewPager2. inflate produces the tree, and bind fills the
 * four public fields or throws if any lookup fails.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;

public final class ItemHolderB012Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBannerMore;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final ViewPager2 vpBanner;

  private ItemHolderB012Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBannerMore, @NonNull TextView tvSelectCount, @NonNull TextView tvTotalCount, @NonNull ViewPager2 vpBanner) {
    // The private constructor is reached only from bind, which has already checked that every
    // argument is non-null.
    this.rootView = rootView;
    this.llBannerMore = llBannerMore;
    this.tvSelectCount = tvSelectCount;
    this.tvTotalCount = tvTotalCount;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB012Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB012Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root and can still take
    // LayoutParams from parent. The optional attach happens on the next line and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_holder_b012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB012Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break out of this labeled block skips the constructor and
    // leaves id naming the missing view.
    missingId: {
      id = R.id.llBannerMore;
      LinearLayout llBannerMore = ViewBindings.findChildViewById(rootView, id);
      if (llBannerMore == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The cast assumes the caller passed this layout's root; a root of another type throws
      // ClassCastException here.
      return new ItemHolderB012Binding((ConstraintLayout) rootView, llBannerMore, tvSelectCount, tvTotalCount, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tvTotalCount is absent, the NullPointerException message carries that view's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
