/*
 * Binds the dialog_fragment_toast_big layout: a ViewPager2, a LineIndicatorView, two TextViews and
 * a plain View under a ConstraintLayout root. bind takes the root as the container, then finds the
 * five children in order, returning a binding only when all are present and otherwise throwing
 * with the missing child's resource name. The inflate overloads build the layout and hand its root
 * to bind.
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

public final class DialogFragmentToastBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, since bind assigns the cast root to both.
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

  private DialogFragmentToastBigBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentToastBigBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below reports the child that was missing.
    int id;
    missingId: {
      // The container is the root itself, so it is cast instead of looked up; a root of another
      // type throws ClassCastException before any child is checked.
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

      return new DialogFragmentToastBigBinding((ConstraintLayout) rootView, clContainer, lvProgress,
          tvClose, tvTodayClose, viewLine, vpBanner);
    }
    // Reached only through a break; resolving the id to its name gives, for an absent pager, a
    // message ending in id/vp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentToastBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentToastBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_toast_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
