package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderBestItemTripleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike1;

  @NonNull
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivLike3;

  private ItemHolderBestItemTripleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike1, @NonNull ImageView ivLike2, @NonNull ImageView ivLike3) {
    this.rootView = rootView;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_best_item_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestItemTripleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_like_1;
      ImageView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.iv_like_2;
      ImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      id = R.id.ivLike3;
      ImageView ivLike3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike3 == null) {
        break missingId;
      }

      return new ItemHolderBestItemTripleBinding((LinearLayout) rootView, ivLike1, ivLike2, ivLike3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
