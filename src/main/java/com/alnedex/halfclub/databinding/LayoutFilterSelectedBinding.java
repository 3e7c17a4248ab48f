/*
 * Binds the layout_filter_selected tree, whose root is a LinearLayout. inflate builds it from the
 * layout resource, and bind looks up four children by id: a CircleImageView, a ConstraintLayout,
 * an ImageView and a TextView. Lookups run in field order, and the first missing view ends binding
 * with a NullPointerException naming its id, so a returned binding never holds null fields.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Layout_filter_selected에 대한 바인딩.
 */
public final class LayoutFilterSelectedBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is not looked up by id and not shared with any public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civColor;

  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvText;

  private LayoutFilterSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civColor, @NonNull ConstraintLayout clBrand,
      @NonNull ImageView ivRemove, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.civColor = civColor;
    this.clBrand = clBrand;
    this.ivRemove = ivRemove;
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
   * @return LayoutFilterSelectedBinding
   */
  @NonNull
  public static LayoutFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate을 위한 메소드 제공
   * @param inflater  inflate할 LayoutInflater
   * @param parent  부모 ViewGroup
   * @param attachToParent  parent에 추가할지 여부
   * @return LayoutFilterSelectedBinding
   */
  @NonNull
  public static LayoutFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false limits parent to supplying layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * binding을 위한 메소드 제공
   * @param rootView View
   * @return LayoutFilterSelectedBinding
   */
  @NonNull
  public static LayoutFilterSelectedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was missing; with both
    // iv_remove and tv_text absent, iv_remove is reported.
    missingId: {
      id = R.id.civ_color;
      CircleImageView civColor = ViewBindings.findChildViewById(rootView, id);
      if (civColor == null) {
        break missingId;
      }

      id = R.id.cl_brand;
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups, so a root of another type
      // throws ClassCastException here.
      return new LayoutFilterSelectedBinding((LinearLayout) rootView, civColor, clBrand, ivRemove,
          tvText);
    }
    // Reached only by break; views found before the missing one are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
