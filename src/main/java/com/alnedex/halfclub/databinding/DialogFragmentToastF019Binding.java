/*
 * Binds the dialog_fragment_toast_f_019 layout: a ViewPager2 with a DotIndicatorView, two
 * TextViews and a plain View, all under a ConstraintLayout root that doubles as the container
 * field. bind checks the five children in a fixed order and builds the binding only if every one
 * is present; otherwise it throws with the first missing child's resource name. The inflate
 * overloads inflate the layout and then delegate to bind.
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
import com.alnedex.halfclub.ui.view.common.DotIndicatorView;

public final class DialogFragmentToastF019Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a separate child: bind passes the same cast object as both
   * rootView and clContainer.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DotIndicatorView dIndicator;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTodayClose;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpBanner;

  private DialogFragmentToastF019Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull DotIndicatorView dIndicator,
      @NonNull TextView tvClose, @NonNull TextView tvTodayClose, @NonNull View viewLine,
      @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.dIndicator = dIndicator;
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
  public static DialogFragmentToastF019Binding bind(@NonNull View rootView) {
    // Lookups run with the dot indicator first; if both d_indicator and vp_banner are absent, only
    // d_indicator is reported, because the first break ends the search.
    int id;
    missingId: {
      // Taken by casting the root rather than by a lookup, because the container is the root; a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.d_indicator;
      DotIndicatorView dIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dIndicator == null) {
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

      return new DialogFragmentToastF019Binding((ConstraintLayout) rootView, clContainer, dIndicator,
          tvClose, tvTodayClose, viewLine, vpBanner);
    }
    // Maps the failing id to a readable resource name for the exception message; a bare int would
    // say nothing about which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentToastF019Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentToastF019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_toast_f_019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
