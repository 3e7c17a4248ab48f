/*
 * Binds the layout_filter_round tree, whose root is a LinearLayout. inflate builds it from the
 * layout resource, and bind finds a ConstraintLayout under cl_layout and a TextView under tv_text.
 * bind returns a binding only when both are present; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Layout_filter_round에 대한 바인딩.
 */
public final class LayoutFilterRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final TextView tvText;

  private LayoutFilterRoundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater inflate할 LayoutInflater
   * @return LayoutFilterRoundBinding
   */
  @NonNull
  public static LayoutFilterRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutFilterRoundBinding
   */
  @NonNull
  public static LayoutFilterRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, if given, only supplies layout params;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutFilterRoundBinding
   */
  @NonNull
  public static LayoutFilterRoundBinding bind(@NonNull View rootView) {
    int id;
    // cl_layout is checked before tv_text, so when both are missing the message names cl_layout.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a root of another type throws
      // ClassCastException here.
      return new LayoutFilterRoundBinding((LinearLayout) rootView, clLayout, tvText);
    }
    // Only reached by break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
