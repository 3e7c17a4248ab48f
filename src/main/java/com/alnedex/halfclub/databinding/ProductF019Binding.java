/*
 * Maps the product_f019 layout to typed fields: a ConstraintLayout root, an image, a flag, three
 * title texts at top, middle and bottom, and a dim view. A caller either inflates the layout
 * through one of the two inflate methods or passes an existing root to bind. bind casts the root
 * and then looks up the six children in declaration order, and any absent child aborts the whole
 * bind with an exception that names its id. No instance is ever built with a null field.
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

public final class ProductF019Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same reference as rootView, exposed publicly under the layout's root id.
   */
  @NonNull
  public final ConstraintLayout clF019;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * This is typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDim;

  private ProductF019Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clF019, @NonNull ImageView ivImage,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvFlag, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvTopTitle, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clF019 = clF019;
    this.ivImage = ivImage;
    this.tvBottomTitle = tvBottomTitle;
    this.tvFlag = tvFlag;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductF019Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductF019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is done by hand on the next lines, so
    // a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.product_f019, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductF019Binding bind(@NonNull View rootView) {
    ConstraintLayout clF019 = (ConstraintLayout) rootView;

    int id;
    // Lookup order decides which id is reported when several are missing. With both tvMiddleTitle
    // and viewDim absent, the block exits at tvMiddleTitle and viewDim is never checked.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvMiddleTitle;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new ProductF019Binding((ConstraintLayout) rootView, clF019, ivImage, tvBottomTitle,
          tvFlag, tvMiddleTitle, tvTopTitle, viewDim);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
