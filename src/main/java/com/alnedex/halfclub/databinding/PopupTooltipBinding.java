/*
 * Binds the popup_tooltip resource: a ConstraintLayout root, also exposed as clTooltip, and the
 * TextView tv_popup_content. The inflate overloads inflate the layout and pass it to bind, which
 * can also be called on an existing view. tv_popup_content is the only view that bind looks up by
 * id. The clTooltip field is filled from the root view itself.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class PopupTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clTooltip;

  @NonNull
  public final TextView tvPopupContent;

  private PopupTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTooltip, @NonNull TextView tvPopupContent) {
    this.rootView = rootView;
    this.clTooltip = clTooltip;
    this.tvPopupContent = tvPopupContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment, when requested, happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.popup_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTooltipBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // clTooltip comes from casting the root rather than from a lookup, so it cannot trigger the
      // missing-id path. A root of another type throws ClassCastException here before any lookup.
      ConstraintLayout clTooltip = (ConstraintLayout) rootView;

      id = R.id.tv_popup_content;
      TextView tvPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupContent == null) {
        break missingId;
      }

      // rootView and clTooltip are both passed, and they are the same object, so the root field
      // and clTooltip always agree.
      return new PopupTooltipBinding((ConstraintLayout) rootView, clTooltip, tvPopupContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
