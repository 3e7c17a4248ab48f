/*
 * Gives typed access to the item_holder_b004 layout: its ConstraintLayout root, an inner
 * ConstraintLayout, an ImageView and a TextView. inflate builds the view tree and defers to bind,
 * which looks up each child by id in a fixed order and either returns the filled binding or throws
 * a NullPointerException naming the first id it could not find.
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

public final class ItemHolderB004Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final TextView tvName;

  private ItemHolderB004Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLayout, @NonNull ImageView ivBannerImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivBannerImg = ivBannerImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderB004Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderB004Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater never attaches; a given parent only
    // shapes the layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_holder_b004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderB004Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it still holds the failing id for
    // the message below; with cl_layout present but ivBannerImg missing, the message names
    // ivBannerImg.
    int id;
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivBannerImg;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHolderB004Binding((ConstraintLayout) rootView, clLayout, ivBannerImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
