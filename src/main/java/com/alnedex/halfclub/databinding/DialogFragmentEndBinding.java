/*
 * Holds typed references to every view of the dialog_fragment_end layout: product image, brand and
 * product names, price, normal price and percent text, two action texts, a flag container, a popup
 * container and a dim view. Both inflate overloads inflate the layout and delegate to bind, which
 * looks up twelve children by id in a fixed order and constructs the binding only when all are
 * found. The root ConstraintLayout is held twice, as rootView and as clContainer. A missing child
 * ends binding with a NullPointerException naming the first absent id.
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

public final class DialogFragmentEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts the root view itself into this field, so it and getRoot
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llEndPopup;

  @NonNull
  public final LinearLayout llFlagContainer;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvNormalWon;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Looked up with the id view_dim; the field name is the camel-case form of that id, so searching
   * the layout for viewDim will not find it.
   */
  @NonNull
  public final View viewDim;

  private DialogFragmentEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivProductImage,
      @NonNull LinearLayout llEndPopup, @NonNull LinearLayout llFlagContainer,
      @NonNull TextView tvBrandName, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvNormalWon, @NonNull TextView tvPercent,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull View viewDim) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivProductImage = ivProductImage;
    this.llEndPopup = llEndPopup;
    this.llFlagContainer = llFlagContainer;
    this.tvBrandName = tvBrandName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNormalPrice = tvNormalPrice;
    this.tvNormalWon = tvNormalWon;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added below, which
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Holds the id of the lookup in progress; a break leaves it on the view that was absent, which
    // is the only id reported even when several are missing.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llEndPopup;
      LinearLayout llEndPopup = ViewBindings.findChildViewById(rootView, id);
      if (llEndPopup == null) {
        break missingId;
      }

      id = R.id.llFlagContainer;
      LinearLayout llFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlagContainer == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNormalPrice;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tvNormalWon;
      TextView tvNormalWon = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWon == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.view_dim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      return new DialogFragmentEndBinding((ConstraintLayout) rootView, clContainer, ivProductImage,
          llEndPopup, llFlagContainer, tvBrandName, tvCancel, tvConfirm, tvNormalPrice, tvNormalWon,
          tvPercent, tvPrice, tvProductName, viewDim);
    }
    // Turns the numeric id into its resource name, for example the entry for tvPrice when that
    // view is absent, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
