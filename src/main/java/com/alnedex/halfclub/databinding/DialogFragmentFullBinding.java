/*
 * Binds the views of the dialog_fragment_full layout: two image views, top, middle and bottom
 * title texts, close and close-for-today texts, and a line view. The inflate overloads produce the
 * tree and hand it to bind, which looks up eight children by id in order and constructs the
 * binding once all exist. Layout ids mix snake case such as iv_dim and camel case such as
 * tvBottomTitle, while every field is camel case. A missing child aborts with a
 * NullPointerException naming the first absent id.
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

public final class DialogFragmentFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDim;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvTodayClose;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewLine;

  private DialogFragmentFullBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDim,
      @NonNull ImageView ivFull, @NonNull TextView tvBottomTitle, @NonNull TextView tvClose,
      @NonNull TextView tvMiddleTitle, @NonNull TextView tvTodayClose,
      @NonNull TextView tvTopTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDim = ivDim;
    this.ivFull = ivFull;
    this.tvBottomTitle = tvBottomTitle;
    this.tvClose = tvClose;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvTodayClose = tvTodayClose;
    this.tvTopTitle = tvTopTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only on request, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource id is iv_dim while the field is ivDim; the lookup uses the id from the
      // layout, not the field name.
      id = R.id.iv_dim;
      ImageView ivDim = ViewBindings.findChildViewById(rootView, id);
      if (ivDim == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_close;
      TextView tvTodayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayClose == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the root is cast to ConstraintLayout only now, so a root
      // of another type fails with ClassCastException at this point.
      return new DialogFragmentFullBinding((ConstraintLayout) rootView, ivDim, ivFull,
          tvBottomTitle, tvClose, tvMiddleTitle, tvTodayClose, tvTopTitle, viewLine);
    }
    // Resolves the failing id to its resource name, for example the entry for tv_today_close, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
