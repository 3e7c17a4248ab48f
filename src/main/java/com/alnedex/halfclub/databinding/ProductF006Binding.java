/*
 * Binds the product_f006 layout to typed fields holding its root ConstraintLayout, one image,
 * three text views and a dim view. The inflate overloads only produce a root view and defer to
 * bind. bind checks the five required children in a fixed order and turns the first absent one
 * into a NullPointerException that carries that id's resource name. Once built, an instance only
 * hands out the views it was given.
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

public final class ProductF006Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cast root, which is the very object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clF006;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View viewDim;

  private ProductF006Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clF006, @NonNull ImageView ivImage,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvFlag, @NonNull TextView tvTopTitle,
      @NonNull View viewDim) {
    this.rootView = rootView;
    this.clF006 = clF006;
    this.ivImage = ivImage;
    this.tvBottomTitle = tvBottomTitle;
    this.tvFlag = tvFlag;
    this.tvTopTitle = tvTopTitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductF006Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the root's own layout attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductF006Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // inflater itself is never asked to attach.
    View root = inflater.inflate(R.layout.product_f006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductF006Binding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
    // is looked up.
    ConstraintLayout clF006 = (ConstraintLayout) rootView;

    int id;
    // Breaking out leaves id at the lookup that failed, which gives the message its content. If
    // tvTopTitle alone is missing, the first three lookups pass and the error names id/tvTopTitle.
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

      return new ProductF006Binding((ConstraintLayout) rootView, clF006, ivImage, tvBottomTitle,
          tvFlag, tvTopTitle, viewDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
