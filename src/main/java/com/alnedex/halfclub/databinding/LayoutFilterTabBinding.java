/*
 * Binds the layout_filter_tab tree. inflate builds it from the layout resource, and bind collects
 * two ImageViews, a LinearLayout and two TextViews by id under a ConstraintLayout root, which
 * itself fills clFilter. Each lookup is checked in turn, and the first missing one raises
 * NullPointerException naming its id; a binding is returned only when all five are found.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Layout_filter_tab에 대한 바인딩.
 */
public final class LayoutFilterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, so clFilter and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTab;

  private LayoutFilterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ImageView ivDown, @NonNull ImageView ivReset,
      @NonNull LinearLayout llFilter, @NonNull TextView tvReset, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.ivDown = ivDown;
    this.ivReset = ivReset;
    this.llFilter = llFilter;
    this.tvReset = tvReset;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater inflate할 LayoutInflater
   * @return LayoutFilterTabBinding
   */
  @NonNull
  public static LayoutFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutFilterTabBinding
   */
  @NonNull
  public static LayoutFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutFilterTabBinding
   */
  @NonNull
  public static LayoutFilterTabBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_down, iv_reset, ll_filter, tv_reset, tv_tab. For example, with
    // iv_reset and tv_tab both missing, id holds R.id.iv_reset at the break and that name is
    // reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout clFilter = (ConstraintLayout) rootView;

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      // The result is assigned to LinearLayout without an explicit cast, so a view of another type
      // under ll_filter throws ClassCastException instead of reaching the null check.
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new LayoutFilterTabBinding((ConstraintLayout) rootView, clFilter, ivDown, ivReset,
          llFilter, tvReset, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
