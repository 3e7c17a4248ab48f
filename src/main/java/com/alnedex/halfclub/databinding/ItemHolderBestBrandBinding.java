/*
 * Binds the item_holder_best_brand layout, a ConstraintLayout root holding image, text and nested
 * list views. Either inflate overload produces the view tree and passes it to bind. bind checks
 * the children in declaration order and then either returns a holder with all eight of them or
 * throws a NullPointerException that names the first missing ID. The holder's references are
 * final, so callers can keep it alongside the inflated view and read the fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHolderBestBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBestBrand;

  @NonNull
  public final CircleImageView cvBrandImage;

  @NonNull
  public final ImageView ivLike;

  /**
   * rvList is only located here; no adapter is attached, so it shows nothing until the caller sets
   * one.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBrandLikeCount;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandSalesVolumeCount;

  @NonNull
  public final TextView tvRankCount;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private ItemHolderBestBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBestBrand, @NonNull CircleImageView cvBrandImage, @NonNull ImageView ivLike, @NonNull RecyclerView rvList, @NonNull TextView tvBrandLikeCount, @NonNull TextView tvBrandName, @NonNull TextView tvBrandSalesVolumeCount, @NonNull TextView tvRankCount) {
    this.rootView = rootView;
    this.clBestBrand = clBestBrand;
    this.cvBrandImage = cvBrandImage;
    this.ivLike = ivLike;
    this.rvList = rvList;
    this.tvBrandLikeCount = tvBrandLikeCount;
    this.tvBrandName = tvBrandName;
    this.tvBrandSalesVolumeCount = tvBrandSalesVolumeCount;
    this.tvRankCount = tvRankCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderBestBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied; inside a RecyclerView or other container, use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderBestBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_best_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderBestBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup assigns id first, so whichever check breaks out leaves id at that view's ID;
      // if tv_brand_name is absent but every view before it is present, the message ends in
      // id/tv_brand_name.
      id = R.id.clBestBrand;
      ConstraintLayout clBestBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBestBrand == null) {
        break missingId;
      }

      id = R.id.cvBrandImage;
      CircleImageView cvBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (cvBrandImage == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvBrandLikeCount;
      TextView tvBrandLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandLikeCount == null) {
        break missingId;
      }

      // ID names mix styles (tv_brand_name beside tvBrandLikeCount), so a rename in the layout
      // must match the exact R.id used here, or bind throws at runtime.
      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvBrandSalesVolumeCount;
      TextView tvBrandSalesVolumeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandSalesVolumeCount == null) {
        break missingId;
      }

      id = R.id.tvRankCount;
      TextView tvRankCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankCount == null) {
        break missingId;
      }

      return new ItemHolderBestBrandBinding((ConstraintLayout) rootView, clBestBrand, cvBrandImage, ivLike, rvList, tvBrandLikeCount, tvBrandName, tvBrandSalesVolumeCount, tvRankCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
