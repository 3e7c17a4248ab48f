/*
 * Binds a product tile layout with an image, a brand name and a content text under a
 * ConstraintLayout root. bind resolves four child views in order and throws on the first missing
 * one; otherwise it builds the binding through the private constructor.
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

public final class ProductB014Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB014;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvContent;

  private ProductB014Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB014, @NonNull ImageView ivImage, @NonNull TextView tvBrandName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clB014 = clB014;
    this.ivImage = ivImage;
    this.tvBrandName = tvBrandName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductB014Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductB014Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated tile as the returned view even when parent is given; parent
    // then only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.product_b014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductB014Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order clB014, iv_image, tv_brand_name, tv_content. If tv_brand_name is
    // null, for example, the block exits with id set to R.id.tv_brand_name and tv_content is never
    // looked up.
    missingId: {
      id = R.id.clB014;
      ConstraintLayout clB014 = ViewBindings.findChildViewById(rootView, id);
      if (clB014 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so calling bind on a root of another class throws
      // ClassCastException here.
      return new ProductB014Binding((ConstraintLayout) rootView, clB014, ivImage, tvBrandName, tvContent);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
