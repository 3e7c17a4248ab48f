/*
 * Binds the dialog_permission_popup layout, whose two required children are an ImageView and a
 * TextView under a ConstraintLayout root. bind checks the image first and the text second,
 * throwing with the first absent one's id; the inflate overloads produce the layout and pass it to
 * bind.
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

public final class DialogPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPermissionBox;

  @NonNull
  public final TextView tvPermissionOk;

  private DialogPermissionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPermissionBox, @NonNull TextView tvPermissionOk) {
    this.rootView = rootView;
    this.ivPermissionBox = ivPermissionBox;
    this.tvPermissionOk = tvPermissionOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPopupBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the report: with both children missing, only iv_permission_box is named,
    // because its break skips the tv_permission_ok lookup.
    missingId: {
      id = R.id.iv_permission_box;
      ImageView ivPermissionBox = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionBox == null) {
        break missingId;
      }

      id = R.id.tv_permission_ok;
      TextView tvPermissionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionOk == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast, after both lookups have succeeded.
      return new DialogPermissionPopupBinding((ConstraintLayout) rootView, ivPermissionBox,
          tvPermissionOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the layout params while leaving the attach
    // decision to the check below.
    View root = inflater.inflate(R.layout.dialog_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
