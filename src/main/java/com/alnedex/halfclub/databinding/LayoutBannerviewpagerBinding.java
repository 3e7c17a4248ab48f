/*
 * Binds the layout_bannerviewpager layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to its LinearLayout, TextView and ViewPager children. inflate builds the tree
 * and passes the root to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one it cannot find. Only the view references are held; no
 * adapter, page or indicator state is set up here.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alnedex.halfclub.R;

public final class LayoutBannerviewpagerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which is also the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bannerIndicators;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ViewPager viewPager;

  private LayoutBannerviewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bannerIndicators, @NonNull TextView bannerTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerIndicators = bannerIndicators;
    this.bannerTitle = bannerTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated FrameLayout as the returned view; attaching it is left to addView.
    View root = inflater.inflate(R.layout.layout_bannerviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerviewpagerBinding bind(@NonNull View rootView) {
    // Holds the current id; after a failed lookup it names the missing view.
    int id;
    missingId: {
      id = R.id.banner_indicators;
      LinearLayout bannerIndicators = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicators == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The ViewPager is found like the other children; null here means there is no view with id
      // viewPager under the root.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all three lookups succeed, so a layout root of another type
      // throws ClassCastException at this point.
      return new LayoutBannerviewpagerBinding((FrameLayout) rootView, bannerIndicators, bannerTitle,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
