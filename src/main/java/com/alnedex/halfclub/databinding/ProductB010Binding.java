/*
 * Binds the product_b010 resource: a ConstraintLayout root, also exposed as clB010, with an emblem
 * image, a main image, a content container and two text views. The inflate overloads inflate the
 * layout and pass the result to bind. Callers with an inflated view can call bind directly. bind
 * checks five ids in a fixed order and throws on the first one missing. clB010 is taken from the
 * root view itself rather than looked up by id.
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

public final class ProductB010Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clB010;

  @NonNull
  public final ImageView ivEmblemImage;

  @NonNull
  public final ImageView ivImage;

  /**
   * The container is exposed as a plain LinearLayout; this binding holds no references to any
   * children it may have beyond the ids below.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  private ProductB010Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clB010, @NonNull ImageView ivEmblemImage,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvSubText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clB010 = clB010;
    this.ivEmblemImage = ivEmblemImage;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB010Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB010Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, because attachToRoot is false. When attachToParent is
    // true, the root is added by hand afterwards.
    View root = inflater.inflate(R.layout.product_b010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB010Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The lookups run in the order iv_emblem_image, iv_image, ll_content, tv_sub_text, tv_title.
    // For example, a layout lacking only tv_title passes four checks and then reports tv_title.
    missingId: {
      // The cast runs before any lookup and has no id. A non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout clB010 = (ConstraintLayout) rootView;

      id = R.id.iv_emblem_image;
      ImageView ivEmblemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblemImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The id is tv_sub_text, as it stands in R.id, which is different from the subtitle ids used
      // by the other product bindings.
      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProductB010Binding((ConstraintLayout) rootView, clB010, ivEmblemImage, ivImage,
          llContent, tvSubText, tvTitle);
    }
    // Every failed check leaves its own id in id, so this message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
