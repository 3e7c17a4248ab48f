/*
 * Gives typed access to the item_notice_event layout, a ConstraintLayout root holding a
 * ConstraintLayout, a RelativeLayout, an image, five text views and a plain View. The inflate
 * overloads create the tree and defer to bind, which finds the nine children by id one after
 * another. The first absent id ends the search and is reported in a NullPointerException, so a
 * holder only exists with all nine references non-null. Each field is assigned with its declared
 * view type, so a layout edit that changes a view's class breaks bind rather than later use.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemNoticeEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlNoticeEvent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvRefuseInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_dim satisfies bind.
   */
  @NonNull
  public final View viewDim;

  private ItemNoticeEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlNoticeEvent, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvEvent, @NonNull TextView tvRefuseInfo, @NonNull TextView tvTitle,
      @NonNull View viewDim) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.ivImage = ivImage;
    this.rlNoticeEvent = rlNoticeEvent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvRefuseInfo = tvRefuseInfo;
    this.tvTitle = tvTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent. The explicit addView below then attaches it when requested.
    View root = inflater.inflate(R.layout.item_notice_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_notice_event;
      RelativeLayout rlNoticeEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeEvent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: without tv_date, the break leaves id at R.id.tv_date, so getResourceName later
      // yields that name, and tv_event and the lookups after it are never run.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_refuse_info;
      TextView tvRefuseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another class fails here.
      return new ItemNoticeEventBinding((ConstraintLayout) rootView, clNotice, ivImage,
          rlNoticeEvent, tvContent, tvDate, tvEvent, tvRefuseInfo, tvTitle, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
