/*
 * Binds the layout_detail_header tree. inflate builds it from the layout resource, and bind looks
 * up eight child views by id (a FrameLayout, four ImageViews, two TextViews and a plain View) and
 * stores them in public fields. Lookups run in field order and stop at the first missing view,
 * which raises NullPointerException naming its resource. A binding is built only when all eight
 * are found, so every field is non-null.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Layout_detail_header에 대한 바인딩.
 */
public final class LayoutDetailHeaderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; no public field holds this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under view_divider.
   */
  @NonNull
  public final View viewDivider;

  private LayoutDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCart, @NonNull ImageView ivBack, @NonNull ImageView ivCart,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull TextView tvCartCount,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.tvCartCount = tvCartCount;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater inflate할 LayoutInflater
   * @return LayoutDetailHeaderBinding
   */
  @NonNull
  public static LayoutDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutDetailHeaderBinding
   */
  @NonNull
  public static LayoutDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutDetailHeaderBinding
   */
  @NonNull
  public static LayoutDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.fl_cart;
      FrameLayout flCart = ViewBindings.findChildViewById(rootView, id);
      if (flCart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      // The found view is assigned to TextView with no explicit cast, so a view of another type
      // under tv_cart_count fails with ClassCastException rather than the missing-id message.
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to ConstraintLayout here,
      // so a root of another type fails at this point, after every lookup has already run.
      return new LayoutDetailHeaderBinding((ConstraintLayout) rootView, flCart, ivBack, ivCart,
          ivClose, ivSearch, tvCartCount, tvTitle, viewDivider);
    }
    // Example: if tv_title is absent, id still equals R.id.tv_title and the message ends with that
    // id's resource name; views found earlier are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
