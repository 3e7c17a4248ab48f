/*
 * Binds the dialog_review_popup layout, exposing six required children as typed fields: a
 * Guideline, an ImageView and four TextViews under a ConstraintLayout root. bind finds them in
 * declaration order and builds the binding only when all six exist, otherwise throwing with the
 * first missing child's resource name. Both inflate overloads inflate the layout and hand its root
 * to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class DialogReviewPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it and fails
   * if it is absent.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvReviewGo;

  @NonNull
  public final TextView tvTitle;

  private DialogReviewPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull TextView tvLater, @NonNull TextView tvReviewGo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvReviewGo = tvReviewGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block with id naming the child just sought; if tv_later
    // is missing, the exception names tv_later and tv_review_go and tv_title go unchecked.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_review_go;
      TextView tvReviewGo = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws
      // ClassCastException here, once all six lookups have passed.
      return new DialogReviewPopupBinding((ConstraintLayout) rootView, centerLine, ivIcon,
          tvContent, tvLater, tvReviewGo, tvTitle);
    }
    // Converts the failing int id into its resource name, so the message points to the exact child
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is deferred to the check
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
