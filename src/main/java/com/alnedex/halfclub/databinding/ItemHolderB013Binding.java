/*
 * Gives typed access to the views of the item_holder_b013 layout: a ConstraintLayout root holding
 * a ConstraintLayout, a LinearLayout, two TextViews and a ViewPager2. inflate builds the view tree
 * and passes its root to bind, which looks up the five children in a fixed order and returns a
 * binding only if all are found. Callers use getRoot for the top view and the public fields for
 * the children.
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

public final class ItemHolderB013Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB013;

  @NonNull
  public final LinearLayout llPageInfo;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final ViewPager2 vpBanner;

  private ItemHolderB013Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB013, @NonNull LinearLayout llPageInfo, @NonNull TextView tvSelectCount, @NonNull TextView tvTotalCount, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.clB013 = clB013;
    this.llPageInfo = llPageInfo;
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
  public static ItemHolderB013Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the returned root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of parent. A true
    // attachToParent then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_holder_b013, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB013Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. The first one that returns null breaks out with id
    // still holding that view's ID, for example llPageInfo when both it and vp_banner are missing.
    missingId: {
      id = R.id.clB013;
      ConstraintLayout clB013 = ViewBindings.findChildViewById(rootView, id);
      if (clB013 == null) {
        break missingId;
      }

      id = R.id.llPageInfo;
      LinearLayout llPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPageInfo == null) {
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

      return new ItemHolderB013Binding((ConstraintLayout) rootView, clB013, llPageInfo, tvSelectCount, tvTotalCount, vpBanner);
    }
    // Turns the failing ID into its resource name, so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
