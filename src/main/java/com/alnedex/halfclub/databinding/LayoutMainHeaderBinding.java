/*
 * Binds the main header layout to a typed object holding the cart frame, the cart count text,
 * several icon ImageViews, the strip banner image and the root container. inflate builds the view
 * tree from the layout resource and passes it to bind. bind checks each required child in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The
 * private constructor sets every field once, so a binding keeps pointing at the views found when
 * bind ran.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class LayoutMainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainHeaderCart;

  @NonNull
  public final ImageView ivMainHeaderCart;

  @NonNull
  public final ImageView ivMainHeaderLogo;

  @NonNull
  public final ImageView ivMainHeaderLogoGif;

  @NonNull
  public final ImageView ivMainHeaderNotice;

  @NonNull
  public final ImageView ivMainHeaderNoticeNew;

  @NonNull
  public final ImageView ivMainHeaderSearch;

  @NonNull
  public final ImageView ivStripBannerB029;

  @NonNull
  public final LinearLayout llMainHeaderContainer;

  @NonNull
  public final TextView tvMainHeaderCartCount;

  private LayoutMainHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainHeaderCart, @NonNull ImageView ivMainHeaderCart,
      @NonNull ImageView ivMainHeaderLogo, @NonNull ImageView ivMainHeaderLogoGif,
      @NonNull ImageView ivMainHeaderNotice, @NonNull ImageView ivMainHeaderNoticeNew,
      @NonNull ImageView ivMainHeaderSearch, @NonNull ImageView ivStripBannerB029,
      @NonNull LinearLayout llMainHeaderContainer, @NonNull TextView tvMainHeaderCartCount) {
    this.rootView = rootView;
    this.flMainHeaderCart = flMainHeaderCart;
    this.ivMainHeaderCart = ivMainHeaderCart;
    this.ivMainHeaderLogo = ivMainHeaderLogo;
    this.ivMainHeaderLogoGif = ivMainHeaderLogoGif;
    this.ivMainHeaderNotice = ivMainHeaderNotice;
    this.ivMainHeaderNoticeNew = ivMainHeaderNoticeNew;
    this.ivMainHeaderSearch = ivMainHeaderSearch;
    this.ivStripBannerB029 = ivStripBannerB029;
    this.llMainHeaderContainer = llMainHeaderContainer;
    this.tvMainHeaderCartCount = tvMainHeaderCartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the view is not attached here, so the
    // attachToParent branch below decides whether it is added.
    View root = inflater.inflate(R.layout.layout_main_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written. If both iv_main_header_logo and tv_mainHeader_cart_count
    // are absent, the logo lookup fails first, so id still holds the logo id when the block exits
    // and only that name appears in the error.
    missingId: {
      id = R.id.fl_main_header_cart;
      // findChildViewById searches the root's children, so each required view must sit inside the
      // root rather than be the root itself.
      FrameLayout flMainHeaderCart = ViewBindings.findChildViewById(rootView, id);
      if (flMainHeaderCart == null) {
        break missingId;
      }

      id = R.id.iv_main_header_cart;
      ImageView ivMainHeaderCart = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderCart == null) {
        break missingId;
      }

      id = R.id.iv_main_header_logo;
      ImageView ivMainHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_header_logo_gif;
      ImageView ivMainHeaderLogoGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderLogoGif == null) {
        break missingId;
      }

      id = R.id.iv_main_header_notice;
      ImageView ivMainHeaderNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderNotice == null) {
        break missingId;
      }

      id = R.id.iv_main_header_notice_new;
      ImageView ivMainHeaderNoticeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderNoticeNew == null) {
        break missingId;
      }

      id = R.id.iv_main_header_search;
      ImageView ivMainHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHeaderSearch == null) {
        break missingId;
      }

      id = R.id.iv_strip_banner_b029;
      ImageView ivStripBannerB029 = ViewBindings.findChildViewById(rootView, id);
      if (ivStripBannerB029 == null) {
        break missingId;
      }

      // The container is the root view cast, not a child found by id, so it and getRoot give the
      // same object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llMainHeaderContainer = (LinearLayout) rootView;

      id = R.id.tv_mainHeader_cart_count;
      TextView tvMainHeaderCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeaderCartCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all @NonNull fields really hold
      // views.
      return new LayoutMainHeaderBinding((LinearLayout) rootView, flMainHeaderCart, ivMainHeaderCart,
          ivMainHeaderLogo, ivMainHeaderLogoGif, ivMainHeaderNotice, ivMainHeaderNoticeNew,
          ivMainHeaderSearch, ivStripBannerB029, llMainHeaderContainer, tvMainHeaderCartCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
