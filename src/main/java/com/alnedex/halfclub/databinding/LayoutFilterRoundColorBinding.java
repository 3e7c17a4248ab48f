/*
 * Binds the layout_filter_round_color tree. inflate builds it from the layout resource, and bind
 * finds a CircleImageView, a ConstraintLayout and a TextView by id, while the LinearLayout root
 * fills llLayout directly. A binding is built only when all three lookups succeed; the first
 * missing id is reported in a NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Layout_filter_round_color에 대한 바인딩.
 */
public final class LayoutFilterRoundColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civColor;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Same object as rootView: bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvText;

  private LayoutFilterRoundColorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civColor, @NonNull ConstraintLayout clLayout,
      @NonNull LinearLayout llLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.civColor = civColor;
    this.clLayout = clLayout;
    this.llLayout = llLayout;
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
   * @return LayoutFilterRoundColorBinding
   */
  @NonNull
  public static LayoutFilterRoundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutFilterRoundColorBinding
   */
  @NonNull
  public static LayoutFilterRoundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_round_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutFilterRoundColorBinding
   */
  @NonNull
  public static LayoutFilterRoundColorBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order civ_color, cl_layout, tv_text; the first one missing is the one
    // named in the exception.
    missingId: {
      id = R.id.civ_color;
      CircleImageView civColor = ViewBindings.findChildViewById(rootView, id);
      if (civColor == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      // This cast sits between lookups: if civ_color and cl_layout are found but the root is not a
      // LinearLayout, ClassCastException is thrown before tv_text is checked.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutFilterRoundColorBinding((LinearLayout) rootView, civColor, clLayout,
          llLayout, tvText);
    }
    // Example: with tv_text absent, id equals R.id.tv_text here, so the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
