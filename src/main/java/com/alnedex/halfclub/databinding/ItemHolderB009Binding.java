/*
 * Maps the item_holder_b009 layout onto typed fields: a ConstraintLayout root, an inner
 * ConstraintLayout, a title TextView and four numbered pairs of brand ImageView and brand-name
 * TextView. The inflate overloads build the view tree and forward its root to bind, which is also
 * the entry point for views inflated elsewhere. bind resolves the ten children one by one and, at
 * the first id it does not find, throws a NullPointerException carrying that id's resource name;
 * otherwise it returns the binding with every field set.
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

public final class ItemHolderB009Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clB009;

  @NonNull
  public final ImageView ivBrandImage1;

  @NonNull
  public final ImageView ivBrandImage2;

  @NonNull
  public final ImageView ivBrandImage3;

  @NonNull
  public final ImageView ivBrandImage4;

  @NonNull
  public final TextView tvBrandName1;

  @NonNull
  public final TextView tvBrandName2;

  @NonNull
  public final TextView tvBrandName3;

  @NonNull
  public final TextView tvBrandName4;

  @NonNull
  public final TextView tvTitle;

  private ItemHolderB009Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clB009, @NonNull ImageView ivBrandImage1, @NonNull ImageView ivBrandImage2, @NonNull ImageView ivBrandImage3, @NonNull ImageView ivBrandImage4, @NonNull TextView tvBrandName1, @NonNull TextView tvBrandName2, @NonNull TextView tvBrandName3, @NonNull TextView tvBrandName4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clB009 = clB009;
    this.ivBrandImage1 = ivBrandImage1;
    this.ivBrandImage2 = ivBrandImage2;
    this.ivBrandImage3 = ivBrandImage3;
    this.ivBrandImage4 = ivBrandImage4;
    this.tvBrandName1 = tvBrandName1;
    this.tvBrandName2 = tvBrandName2;
    this.tvBrandName3 = tvBrandName3;
    this.tvBrandName4 = tvBrandName4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB009Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB009Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a given parent shape the root's layout params without adding it;
    // the parent is touched only in the branch below, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_holder_b009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB009Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clB009;
      ConstraintLayout clB009 = ViewBindings.findChildViewById(rootView, id);
      if (clB009 == null) {
        break missingId;
      }

      id = R.id.ivBrandImage1;
      ImageView ivBrandImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage1 == null) {
        break missingId;
      }

      id = R.id.ivBrandImage2;
      ImageView ivBrandImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage2 == null) {
        break missingId;
      }

      id = R.id.ivBrandImage3;
      ImageView ivBrandImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage3 == null) {
        break missingId;
      }

      id = R.id.ivBrandImage4;
      ImageView ivBrandImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage4 == null) {
        break missingId;
      }

      // The first two name lookups use underscore ids while the images and the last two names use
      // camel-case ids; the field names hide this, so each layout id must keep the exact form used
      // here.
      id = R.id.tv_brand_name_1;
      TextView tvBrandName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName1 == null) {
        break missingId;
      }

      id = R.id.tv_brand_name_2;
      TextView tvBrandName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName2 == null) {
        break missingId;
      }

      id = R.id.tvBrandName3;
      TextView tvBrandName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName3 == null) {
        break missingId;
      }

      id = R.id.tvBrandName4;
      TextView tvBrandName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups returned non-null; the cast still requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemHolderB009Binding((ConstraintLayout) rootView, clB009, ivBrandImage1, ivBrandImage2, ivBrandImage3, ivBrandImage4, tvBrandName1, tvBrandName2, tvBrandName3, tvBrandName4, tvTitle);
    }
    // id is the last value assigned above, the lookup that broke out; if only tvBrandName4 is
    // missing, the first eight lookups succeed and the message names tvBrandName4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
