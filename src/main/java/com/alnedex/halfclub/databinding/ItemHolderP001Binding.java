/*
 * Gives typed access to item_holder_p001, whose LinearLayout root holds a ConstraintLayout, an
 * included header layout, a LineIndicatorView, a NestedScrollableHost and a ViewPager2. bind looks
 * up each child by id in field order. It hands the included header view to
 * LayoutHeaderTitleBinding.bind, so callers reach the header through a nested binding. It throws
 * NullPointerException naming the first id it cannot find. The inflate overloads only create the
 * view tree and forward its root to bind.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP001Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clP001;

  /**
   * Holds the nested binding object for the include rather than the included view itself.
   */
  @NonNull
  public final LayoutHeaderTitleBinding incHeader;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final NestedScrollableHost nshBanner;

  @NonNull
  public final ViewPager2 vpBanner;

  private ItemHolderP001Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clP001, @NonNull LayoutHeaderTitleBinding incHeader,
      @NonNull LineIndicatorView lvProgress, @NonNull NestedScrollableHost nshBanner,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.clP001 = clP001;
    this.incHeader = incHeader;
    this.lvProgress = lvProgress;
    this.nshBanner = nshBanner;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderP001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderP001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_p001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderP001Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_p001;
      ConstraintLayout clP001 = ViewBindings.findChildViewById(rootView, id);
      if (clP001 == null) {
        break missingId;
      }

      // The include is first found as a plain View and null-checked under the same missing-id
      // rule. Only then is it bound, and that nested bind runs before the remaining children are
      // looked up.
      id = R.id.inc_header;
      View incHeader = ViewBindings.findChildViewById(rootView, id);
      if (incHeader == null) {
        break missingId;
      }
      LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.nsh_banner;
      NestedScrollableHost nshBanner = ViewBindings.findChildViewById(rootView, id);
      if (nshBanner == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new ItemHolderP001Binding((LinearLayout) rootView, clP001, binding_incHeader,
          lvProgress, nshBanner, vpBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
