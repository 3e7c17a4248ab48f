/*
 * Binds the product_b007 resource: a ConstraintLayout root, also exposed as clB007, with a banner
 * image, an ad flag text, a title and a subtitle. The inflate overloads inflate the layout and
 * pass it to bind, the same entry point used for an existing view. bind looks up four ids in a
 * fixed order and throws on the first one missing. The clB007 field is taken from the root view
 * itself, so it is never looked up by id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ProductB007Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as getRoot, so changes made through either one affect a single
   * view.
   */
  @NonNull
  public final ConstraintLayout clB007;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvAdFlag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ProductB007Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clB007, @NonNull ImageView ivBanner, @NonNull TextView tvAdFlag,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clB007 = clB007;
    this.ivBanner = ivBanner;
    this.tvAdFlag = tvAdFlag;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB007Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching, if requested, is a separate
    // addView, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.product_b007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB007Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order iv_banner, tv_ad_flag, tv_subTitle, tv_title, and id tracks the
    // one being tried. With tv_ad_flag and tv_title both absent, the message names tv_ad_flag.
    missingId: {
      // The root cast comes first, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view message.
      ConstraintLayout clB007 = (ConstraintLayout) rootView;

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // tv_ad_flag is the one id this binding looks up beyond those used by the B006 binding; the
      // remaining ids are the same ones.
      id = R.id.tv_ad_flag;
      TextView tvAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFlag == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clB007 and rootView are the same view passed twice, which keeps the public field and
      // getRoot identical.
      return new ProductB007Binding((ConstraintLayout) rootView, clB007, ivBanner, tvAdFlag,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
