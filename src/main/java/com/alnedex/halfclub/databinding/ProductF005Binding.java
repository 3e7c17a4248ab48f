/*
 * Keeps typed references to the views of the product_f005 layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind casts the root to ConstraintLayout and then finds six child views by id in a fixed
 * order. It stops at the first view it cannot find and throws an error that names that id. All
 * fields are set once in the private constructor and point into a single view tree.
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

public final class ProductF005Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both.
   * The tree's root is therefore reachable through this public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout clF005;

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

  @NonNull
  public final View viewDim;

  private ProductF005Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clF005, @NonNull ImageView ivImage,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvFlag, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvTopTitle, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clF005 = clF005;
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
  public static ProductF005Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductF005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the inflater can make layout params from it without adding
    // the view. The add happens below only on request, and a null parent with attachToParent true
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.product_f005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductF005Binding bind(@NonNull View rootView) {
    ConstraintLayout clF005 = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the view being sought. For
    // example, if only tvFlag is absent, ivImage and tvBottomTitle are found, id becomes
    // R.id.tvFlag, and the message ends in id/tvFlag.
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

      return new ProductF005Binding((ConstraintLayout) rootView, clF005, ivImage, tvBottomTitle,
          tvFlag, tvMiddleTitle, tvTopTitle, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
