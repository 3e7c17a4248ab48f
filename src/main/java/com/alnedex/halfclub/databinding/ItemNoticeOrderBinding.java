/*
 * Gives typed access to the item_notice_order layout, a ConstraintLayout root with a
 * ConstraintLayout, a RelativeLayout, an image, six text views and a plain View. Creation always
 * ends in bind, which resolves the ten children in field order. It either returns a holder whose
 * fields are all set or throws naming the first id that was not found. Ids such as cl_notice and
 * tv_content are searched only beneath the given root, so the same names in other layouts do not
 * interfere.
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

public final class ItemNoticeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlNoticeOrder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRefuseInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so whatever view class carries view_dim passes the lookup.
   */
  @NonNull
  public final View viewDim;

  private ItemNoticeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNotice, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlNoticeOrder, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvInfo, @NonNull TextView tvOrder, @NonNull TextView tvRefuseInfo,
      @NonNull TextView tvTitle, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clNotice = clNotice;
    this.ivImage = ivImage;
    this.rlNoticeOrder = rlNoticeOrder;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvOrder = tvOrder;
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
  public static ItemNoticeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent instead of the
    // layout root. It happens below through addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_notice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeOrderBinding bind(@NonNull View rootView) {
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

      id = R.id.rl_notice_order;
      RelativeLayout rlNoticeOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeOrder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_info and tv_order are looked up between tv_date and tv_refuse_info. If tv_info is
      // missing, id stays R.id.tv_info and the later lookups are skipped.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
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

      // Every reference is non-null at this point; the root cast assumes a ConstraintLayout root.
      return new ItemNoticeOrderBinding((ConstraintLayout) rootView, clNotice, ivImage,
          rlNoticeOrder, tvContent, tvDate, tvInfo, tvOrder, tvRefuseInfo, tvTitle, viewDim);
    }
    // Runs only after a break. getResourceName throws Resources.NotFoundException instead if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
