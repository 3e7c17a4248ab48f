/*
 * Binds the dialog_fragment_toast_small layout, which has the same child set and lookup order as
 * the big variant: a ViewPager2, a LineIndicatorView, two TextViews and a plain View under a
 * ConstraintLayout root. bind treats the root as the container and requires all five children,
 * throwing with the first absent child's resource name. Both inflate overloads finish by calling
 * bind on the inflated root.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;

public final class DialogFragmentToastSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to the object getRoot returns; bind stores the one cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LineIndicatorView lvProgress;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTodayClose;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpBanner;

  private DialogFragmentToastSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull LineIndicatorView lvProgress,
      @NonNull TextView tvClose, @NonNull TextView tvTodayClose, @NonNull View viewLine,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.lvProgress = lvProgress;
    this.tvClose = tvClose;
    this.tvTodayClose = tvTodayClose;
    this.viewLine = viewLine;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentToastSmallBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so after a break it identifies the absent child; for
    // example, a missing tv_today_close leaves this set to R.id.tv_today_close.
    int id;
    missingId: {
      // The root serves as the container, so it is cast rather than found; a root of any other
      // type throws ClassCastException before the first lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.lv_progress;
      LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
      if (lvProgress == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_today_close;
      TextView tvTodayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayClose == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new DialogFragmentToastSmallBinding((ConstraintLayout) rootView, clContainer,
          lvProgress, tvClose, tvTodayClose, viewLine, vpBanner);
    }
    // Builds the exception text from the resource name of the failing id, such as one ending in
    // id/lv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentToastSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentToastSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_toast_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
